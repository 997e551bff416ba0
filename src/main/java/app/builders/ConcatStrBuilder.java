/*
 * Starts a StringBuilder holding one string and returns the builder rather than a String.
 */
package app.builders;

public final class ConcatStrBuilder {
    /**
     * A new builder that starts with text, so callers can keep appending.
     */
    public static StringBuilder concat(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
