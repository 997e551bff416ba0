/*
 * Joins a prefix, left text, a separator char and right text into a fresh builder, which is
 * returned for further appends.
 */
package app.jalvora;

public final class ConcatStrStrCharStrBuilder {
  public static StringBuilder concat(String prefix, String left, char sep, String right) {
    StringBuilder builder = new StringBuilder();
    builder.append(prefix);
    builder.append(left);
    builder.append(sep);
    builder.append(right);
    return builder;
  }
}
