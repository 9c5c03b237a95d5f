/*
 * Keeps the daily flag score in preferences: a solved count, a points sum and the day number of
 * the last solve. setSolvedToday writes only when the stored day is not today, so each day counts
 * once.
 */
package logo.quiz.commons.daily.score;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Daily flags solved, their points and the day last solved, in the default preferences.
 */
public class DailyLogoScoreService {

  private static final String COUNT_KEY = "DAILY_LOGO_COMPLETE_COUNT";
  private static final String POINTS_KEY = "DAILY_LOGO_POINTS";
  private static final String SOLVED_DAY_KEY = "DAILY_LOGO_SOLVED_DAY";

  /** Days since the epoch in this device's time zone. */
  public static long getToday() {
    final long now = System.currentTimeMillis();
    // Adding the zone's offset before dividing makes the day change at local midnight; at UTC+2,
    // 23:00 UTC already falls on the next day number.
    return TimeUnit.MILLISECONDS.toDays(now + java.util.TimeZone.getDefault().getOffset(now));
  }

  public static int getCompleteLogosCount(final SharedPreferences preferences) {
    return preferences.getInt(COUNT_KEY, 0);
  }

  public static int getPointsCount(final SharedPreferences preferences) {
    return preferences.getInt(POINTS_KEY, 0);
  }

  public static boolean isSolvedToday(final SharedPreferences preferences) {
    // The default -1 means never solved, and it cannot equal a day number since the epoch.
    return preferences.getLong(SOLVED_DAY_KEY, -1) == getToday();
  }

  public static void setSolvedToday(final SharedPreferences preferences, final int points) {
    if (!isSolvedToday(preferences)) {
      preferences.edit().putInt(COUNT_KEY, getCompleteLogosCount(preferences) + 1)
          .putInt(POINTS_KEY, getPointsCount(preferences) + points)
          .putLong(SOLVED_DAY_KEY, getToday()).commit();
    }
  }
}
