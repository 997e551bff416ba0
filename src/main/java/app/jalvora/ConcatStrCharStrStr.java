/*
 * Joins a string, a char and two strings into a new string; for example "a", '-', "b", "c" gives
 * "a-bc".
 */
package app.jalvora;

public final class ConcatStrCharStrStr {
  public static String concat(String left, char first, String middle, String right) {
    StringBuilder builder = new StringBuilder();
    builder.append(left);
    builder.append(first);
    builder.append(middle);
    builder.append(right);
    return builder.toString();
  }
}
