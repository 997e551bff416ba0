/*
 * Appends two strings, an integer and a string to the given builder, then returns its full text,
 * including any earlier content.
 */
package app.jalvora;

public final class AppendStrStrIntStr {
  public static String append(StringBuilder builder, String first, String second, int number, String text) {
    builder.append(first);
    builder.append(second);
    builder.append(number);
    builder.append(text);
    return builder.toString();
  }
}
