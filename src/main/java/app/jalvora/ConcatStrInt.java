/*
 * Turns a string and an int into one String, with the int written in decimal by StringBuilder.
 */
package app.jalvora;

public final class ConcatStrInt {
    /**
     * The text followed by the number in decimal; ("", 7) gives "7".
     */
    public static String concat(String text, int number) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }
}
