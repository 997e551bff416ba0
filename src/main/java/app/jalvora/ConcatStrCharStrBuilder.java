/*
 * Joins a string, a char and a string into a fresh builder, which is returned so callers can keep
 * appending.
 */
package app.jalvora;

public final class ConcatStrCharStrBuilder {
  public static StringBuilder concat(String left, char sep, String right) {
    StringBuilder builder = new StringBuilder();
    builder.append(left);
    builder.append(sep);
    builder.append(right);
    return builder;
  }
}
