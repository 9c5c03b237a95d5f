/*
 * Statistics base screen that counts a mode's open and completed levels for subclasses to show.
 */
package logo.quiz.commons;

import android.os.Bundle;

/**
 * Statistics screen; the app fills the figures.
 */
public abstract class StatisticsActivityCommons extends LogoQuizAbstractFragmentActivity {

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.statistics);
  }

  /**
   * Counts the levels open at the given number of completed flags, by each level's own rule.
   */
  protected int countLevelsUnlocked(final int completedLogos, final ScoreUtilProvider scoreUtilProvider) {
    int count = 0;
    for (LevelInterface level : scoreUtilProvider.getLevelsInfo(this)) {
      if (level.isUnlocked(completedLogos)) {
        count++;
      }
    }
    return count;
  }

  /** Levels whose flags are all guessed. */
  protected int countLevelsCompleted(final ScoreUtilProvider scoreUtilProvider) {
    int count = 0;
    for (LevelInterface level : scoreUtilProvider.getLevelsInfo(this)) {
      // Levels with no flags are skipped, so an empty level never counts as completed.
      if (level.getLogosCount() > 0
          && LevelUtil.getGuessedCount(scoreUtilProvider.getBrands(this), level.getCategory()) == level.getLogosCount()) {
        count++;
      }
    }
    return count;
  }
}
