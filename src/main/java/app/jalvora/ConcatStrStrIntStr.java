/*
 * Joins two strings, an integer and a string into a new string; for example "a", "b", 7, "c" gives
 * "ab7c".
 */
package app.jalvora;

public final class ConcatStrStrIntStr {
  public static String concat(String left, String middle, int number, String right) {
    StringBuilder builder = new StringBuilder();
    builder.append(left);
    builder.append(middle);
    builder.append(number);
    builder.append(right);
    return builder.toString();
  }
}
