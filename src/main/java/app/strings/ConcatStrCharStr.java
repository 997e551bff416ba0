/*
 * Joins a string, one character and a string through ConcatStrCharStrBuilder and returns its
 * toString result.
 */
package app.strings;

import app.jalvora.ConcatStrCharStrBuilder;

public final class ConcatStrCharStr {
    /**
     * The char is appended as a character; ("", 'a', " = 0\n") gives "a = 0\n".
     */
    public static String concat(String left, char name, String right) {
        return ConcatStrCharStrBuilder.concat(left, name, right).toString();
    }
}
