/*
 * Joins a string, a char, a string, an integer and a string into a new string; for example "x",
 * ':', "n", 5, "!" gives "x:n5!".
 */
package app.jalvora;

public final class ConcatStrCharStrIntStr {
  public static String concat(String left, char first, String middle, int number, String right) {
    StringBuilder builder = new StringBuilder();
    builder.append(left);
    builder.append(first);
    builder.append(middle);
    builder.append(number);
    builder.append(right);
    return builder.toString();
  }
}
