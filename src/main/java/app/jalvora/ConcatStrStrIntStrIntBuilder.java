/*
 * Joins a prefix, left text, an integer, right text and a second integer into a fresh builder; for
 * example "p", "x", 1, "y", 2 holds "px1y2".
 */
package app.jalvora;

public final class ConcatStrStrIntStrIntBuilder {
  public static StringBuilder concat(String prefix, String left, int leftValue, String right, int value) {
    StringBuilder builder = new StringBuilder();
    builder.append(prefix);
    builder.append(left);
    builder.append(leftValue);
    builder.append(right);
    builder.append(value);
    return builder;
  }
}
