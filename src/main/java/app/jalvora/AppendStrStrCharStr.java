/*
 * Appends two strings, a char and a string to the given builder, then returns its full text,
 * including any earlier content.
 */
package app.jalvora;

public final class AppendStrStrCharStr {
  public static String append(StringBuilder builder, String left, String middle, char first, String right) {
    builder.append(left);
    builder.append(middle);
    builder.append(first);
    builder.append(right);
    return builder.toString();
  }
}
