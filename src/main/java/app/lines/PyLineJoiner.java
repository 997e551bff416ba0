/*
 * Appends a line ending to a code line through ConcatStrStrBuilder and returns the String.
 */
package app.lines;

import app.builders.ConcatStrStrBuilder;

public final class PyLineJoiner {
    /**
     * Joins code and its line end; ("a = []", "\n") gives "a = []\n".
     */
    public static String concat(String code, String end) {
        return ConcatStrStrBuilder.concat(code, end).toString();
    }
}
