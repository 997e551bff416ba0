/*
 * Pairs a date string with quote text; both fields stay public.
 */
package phrases;

public class Quote {
    public String date;
    public String text;

    public Quote(String date, String text) {
        this.date = date;
        this.text = text;
    }
}
