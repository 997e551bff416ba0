/*
 * For a positive scale, returns a random double from offset up to, but not including, offset plus
 * scale.
 */
package app.jalvora;

public final class RandomScaledOffset {
  public static double randomScaleOffset(double scale, double offset) {
    return Math.random() * scale + offset;
  }
}
