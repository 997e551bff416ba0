package app.strings;

public final class AssignZero {
    /**
     * The char is appended as a character; ("", 'a', " = 0\n") gives "a = 0\n".
     */
    public static String concat(String left, char name, String right) {
        StringBuilder builder = new StringBuilder();
        builder.append(left);
        builder.append(name);
        builder.append(right);
        return builder.toString();
    }
}
