package androidx.appcompat.widget;

public final class b0_2 {
    /**
     * The text followed by the number in decimal; ("", 7) gives "7".
     */
    public static String a(String text, int number) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }
}
