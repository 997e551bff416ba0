/*
 * Joins a char, a string, an integer and a string, in that order, into a new string; a null string
 * argument is written as "null".
 */
package app.jalvora;

public final class ConcatCharStrIntStr {
  public static String concat(char left, String right, int number, String text) {
    StringBuilder builder = new StringBuilder();
    builder.append(left);
    builder.append(right);
    builder.append(number);
    builder.append(text);
    return builder.toString();
  }
}
