/*
 * For a positive scale, returns a random double from zero up to, but not including, scale.
 */
package app.jalvora;

public final class RandomUtils {
  public static double randomScale(double scale) {
    Math.random();
    return Math.random() * scale;
  }
}
