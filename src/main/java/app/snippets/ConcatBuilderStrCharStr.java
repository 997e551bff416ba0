/*
 * Writes into a builder the caller owns, so repeated calls accumulate, and each return is the full
 * text so far.
 */
package app.snippets;

public final class ConcatBuilderStrCharStr {
    /**
     * Appends to the caller's builder and returns its whole contents, including earlier text.
     */
    public static String concat(StringBuilder builder, String left, char name, String right) {
        builder.append(left);
        builder.append(name);
        builder.append(right);
        return builder.toString();
    }
}
