/*
 * Joins a prefix, left text, a separator char, right text and a closing char into a fresh builder,
 * which is returned so callers can keep appending.
 */
package app.jalvora;

public final class ConcatStrStrCharStrCharBuilder {
  public static StringBuilder concat(String prefix, String left, char sep, String right, char suffix) {
    StringBuilder builder = new StringBuilder();
    builder.append(prefix);
    builder.append(left);
    builder.append(sep);
    builder.append(right);
    builder.append(suffix);
    return builder;
  }
}
