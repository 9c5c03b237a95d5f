package logo.quiz.commons;

import android.content.Context;
import android.preference.PreferenceManager;

import logo.quiz.commons.type.BrandCompleteState;

/**
 * The level being played, kept in the default preferences, and the points a flag is worth.
 */
public class LevelUtil {

  private static final String ACTIVE_LEVEL_KEY = "ACTIVE_LEVEL";

  public static void setActiveLevel(final Context context, final int level) {
    // apply saves in the background. The value can be read at once in this process.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(ACTIVE_LEVEL_KEY, level).apply();
  }

  public static int getActiveLevel(final Context context) {
    // Level 1 until one is chosen. Levels count from 1, and startLevel subtracts 1 to get the
    // index.
    return PreferenceManager.getDefaultSharedPreferences(context).getInt(ACTIVE_LEVEL_KEY, 1);
  }

  /** How many of the brands in that category are guessed. */
  public static int getGuessedCount(final BrandTO[] brands, final String category) {
    int guessed = 0;
    for (BrandTO brand : brands) {
      // Categories are compared as exact strings, so a brand counts only for a level with the same
      // category name.
      if (brand.getCategory().equals(category) && brand.getCompleteState() == BrandCompleteState.GUESSED) {
        guessed++;
      }
    }
    return guessed;
  }

  /** A guessed flag is worth its difficulty, 1 to 4. */
  public static int getLevelStars(final BrandTO brand, final Context context) {
    return brand.level;
  }
}
