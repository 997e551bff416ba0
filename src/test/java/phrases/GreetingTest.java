/*
 * Checks the holiday greeting. getRandomQuote returns the text of the quote dated today without
 * its first two characters. QuoteStore reads the quotes array into items of a dd.MM date and a
 * text starting with ": ". A day stored as already greeted brings no greeting dialog. today uses
 * Locale.US, so its digits are ASCII, and its first five characters are the dd.MM key the quotes
 * use.
 */
package phrases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenvitra.consolegameslv02.MainActivity;
import com.zenvitra.consolegameslv02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

    private final String today = new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date());

    @Test
    public void randomQuoteIsTodaysTextWithoutItsFirstTwoCharacters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the list leaves only the two quotes added here as possible matches.
        activity.quotes.items.clear();
        // 86400000 ms is 24 hours, so this gives yesterday's dd.MM.
        String yesterday = new SimpleDateFormat("dd.MM", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L));
        activity.quotes.items.add(new Quote(yesterday, ": Вчерашний праздник"));
        // With no quote for today the result is an empty string, not null.
        assertEquals("", activity.getRandomQuote());
        activity.quotes.items.add(new Quote(today.substring(0, 5), ": С праздником!"));
        // ": С праздником!" loses its first two characters, leaving "С праздником!".
        assertEquals("С праздником!", activity.getRandomQuote());
    }

    @Test
    public void holderKeepsDateAndTextOfEachItem() {
        QuoteStore quotes = new QuoteStore(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.quotes).length,
                quotes.items.size());
        for (Quote quote : quotes.items) {
            assertTrue(quote.date, quote.date.matches("\\d\\d\\.\\d\\d"));
            assertTrue(quote.text, quote.text.startsWith(": "));
        }
        // Item 2 pins both fields of one parsed entry against the array's own order.
        assertEquals("08.03", quotes.items.get(2).date);
        assertEquals(": С Международным женским днём!", quotes.items.get(2).text);
    }

    @Test
    public void dayAlreadyGreetedShowsNoGreeting() {
        RuntimeEnvironment.getApplication().getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE)
                .edit().putString("celebrationData", today).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView caption = dialog.findViewById(R.id.caption);
            // Other dialogs, such as the start window, may still show; only a dialog whose caption
            // is the greeting caption fails the test.
            assertFalse(caption != null
                    && caption.getText().toString().equals(activity.getString(R.string.celebre_caption)));
        }
    }
}
