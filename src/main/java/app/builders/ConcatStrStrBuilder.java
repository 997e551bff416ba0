/*
 * Joins two strings into a fresh StringBuilder, left first, for callers that append more
 * afterwards.
 */
package app.builders;

public final class ConcatStrStrBuilder {
    /**
     * Returns a new builder, so callers can keep appending; ("a", "b") gives "ab".
     */
    public static StringBuilder concat(String left, String right) {
        StringBuilder builder = new StringBuilder();
        builder.append(left);
        builder.append(right);
        return builder;
    }
}
