/*
 * Joins three strings with one char between each neighbouring pair into a new string; for example
 * "a", '=', "b", ';', "c" gives "a=b;c".
 */
package app.jalvora;

public final class ConcatStrCharStrCharStr {
  public static String concat(String left, char first, String middle, char second, String right) {
    StringBuilder builder = new StringBuilder();
    builder.append(left);
    builder.append(first);
    builder.append(middle);
    builder.append(second);
    builder.append(right);
    return builder.toString();
  }
}
