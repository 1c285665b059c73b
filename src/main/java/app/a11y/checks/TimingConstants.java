/*
 * Holds eight mutable public static timing, count, scale and range fields, each starting at Java's
 * default zero.
 */
package app.a11y.checks;

public final class TimingConstants {

  public static long startTime;
  public static long endTime;
  public static int count;
  public static long duration;
  public static int maxCount;
  public static float scale;
  public static int minValue;
  public static int maxValue;
}
