/*
 * Formats the current date as dd.MM.yyyy with US-locale digits; the constructor does not store
 * mode.
 */
package dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    public DateHelper(int mode) {
    }

    /**
     * сегодняшняя дата в виде "dd.MM.yyyy"
     */
    public String currentDate() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date());
    }
}
