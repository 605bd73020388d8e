/*
 * Turns the real system clock into game time by scaling epoch milliseconds. That game time is then
 * formatted or used to find the next game-hour boundary. Each format helper builds a new
 * SimpleDateFormat and pins it to GMT, so labels match raw offsets.
 */
package app.data.tiers;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class GameClock
{
  public static String formatTwelveHour(double t)
  {
    SimpleDateFormat format = twelveHourFormat();
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    return format.format(t);
  }

  public static String formatTwentyFourHour(double t)
  {
    SimpleDateFormat format = twentyFourHourFormat();
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    return format.format(t);
  }

  public static SimpleDateFormat twelveHourFormat()
  {
    return new SimpleDateFormat("hh:mm a");
  }

  public static SimpleDateFormat twentyFourHourFormat()
  {
    return new SimpleDateFormat("HH:mm");
  }

  public long getHourOfDay()
  {
    SimpleDateFormat format = new SimpleDateFormat("H");
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    // Pattern "H" yields 0–23, which is parsed into a long.
    return Long.parseLong(format.format(getEorzeaTime()));
  }

  public long getNextHourMillis()
  {
    double time = getEorzeaTime();
    // Rounds game time down to a whole hour and adds one hour; for example, 7,250,000 becomes
    // 10,800,000.
    long nextHour = 3600000 + ((long) Math.floor(time / 3600000) * 3600000);
    // converts the next game hour back to real-time milliseconds
    return (long) Math.floor(nextHour / 20.571428571428573);
  }

  public String formatNow(boolean format24)
  {
    double t = getEorzeaTime();

    // true gives "HH:mm" output; false gives "hh:mm a" output.
    if (format24)
    {
      return formatTwentyFourHour(t);
    }
    else
    {
      return formatTwelveHour(t);
    }
  }

  /**
   * Game-time milliseconds, floored to a whole number but returned as a double.
   */
  public double getEorzeaTime()
  {
    // the game clock runs this many times faster than real time
    return Math.floor(System.currentTimeMillis() * 20.571428571428573);
  }

}
