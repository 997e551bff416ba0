/*
 * Joins two strings, a char and a string into a new string; for example "a", "b", '=', "c" gives
 * "ab=c".
 */
package app.jalvora;

public final class ConcatStrStrCharStr {
  public static String concat(String left, String middle, char first, String right) {
    StringBuilder builder = new StringBuilder();
    builder.append(left);
    builder.append(middle);
    builder.append(first);
    builder.append(right);
    return builder.toString();
  }
}
