package app.lines;

public final class PyLineJoiner {
    /**
     * Joins code and its line end; ("a = []", "\n") gives "a = []\n".
     */
    public static String concat(String code, String end) {
        StringBuilder builder = new StringBuilder();
        builder.append(code);
        builder.append(end);
        return builder.toString();
    }
}
