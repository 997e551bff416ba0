package android.support.v4.media;

public final class b_2 {
    /**
     * A new builder that starts with text, so callers can keep appending.
     */
    public static StringBuilder a(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
