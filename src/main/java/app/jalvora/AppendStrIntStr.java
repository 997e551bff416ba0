/*
 * Appends a string, an integer and a string to the given builder, then returns all of its text,
 * including any earlier content.
 */
package app.jalvora;

public final class AppendStrIntStr {
  public static String append(StringBuilder builder, String left, int number, String right) {
    builder.append(left);
    builder.append(number);
    builder.append(right);
    return builder.toString();
  }
}
