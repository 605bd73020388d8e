/*
 * Lists the 24 hours of a game day, from _12A (0 ms) to _11P (23 hours). Each constant stores its
 * offset from midnight in milliseconds. It also stores a label built once, at construction, by
 * GameClock.formatTwelveHour, and toString returns that label.
 */
package app.data.tiers;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

public enum ClockHour
{
  _12A(HOURS.toMillis(0)), _1A(HOURS.toMillis(1)), _2A(HOURS.toMillis(2)), _3A(HOURS.toMillis(3)),
  _4A(HOURS.toMillis(4)), _5A(HOURS.toMillis(5)), _6A(HOURS.toMillis(6)), _7A(HOURS.toMillis(7)),
  _8A(HOURS.toMillis(8)), _9A(HOURS.toMillis(9)), _10A(HOURS.toMillis(10)), _11A(HOURS.toMillis(11)),
  _12P(HOURS.toMillis(12)), _1P(HOURS.toMillis(13)), _2P(HOURS.toMillis(14)), _3P(HOURS.toMillis(15)),
  _4P(HOURS.toMillis(16)), _5P(HOURS.toMillis(17)), _6P(HOURS.toMillis(18)), _7P(HOURS.toMillis(19)),
  _8P(HOURS.toMillis(20)), _9P(HOURS.toMillis(21)), _10P(HOURS.toMillis(22)), _11P(HOURS.toMillis(23));

  private long millis;
  private String label;

  ClockHour(long millis)
  {
    // The label is formatted in GMT, so _1P (46,800,000 ms) reads "01:00 PM" whatever the
    // machine's zone.
    this.label = GameClock.formatTwelveHour(millis);
    this.millis = millis;
  }

  public long getHours()
  {
    // Converts the offset back to whole hours; for example, _3P gives 15.
    return MILLISECONDS.toHours(millis);
  }

  public long getMillis()
  {
    return millis;
  }

  @Override
  public String toString()
  {
    return label;
  }
}
