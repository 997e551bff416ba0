/*
 * Joins a prefix, left text, a separator char, right text and an integer into a fresh builder; for
 * example "p", "a", '=', "b", 3 holds "pa=b3".
 */
package app.jalvora;

public final class ConcatStrStrCharStrIntBuilder {
  public static StringBuilder concat(String prefix, String left, char sep, String right, int value) {
    StringBuilder builder = new StringBuilder();
    builder.append(prefix);
    builder.append(left);
    builder.append(sep);
    builder.append(right);
    builder.append(value);
    return builder;
  }
}
