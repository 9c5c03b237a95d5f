package logo.quiz.commons;

import android.os.Bundle;

import logo.quiz.commons.type.BrandCompleteState;

/**
 * Statistics screen; the app fills the figures.
 */
public abstract class StatisticsActivityCommons extends LogoQuizAbstractFragmentActivity {

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.statistics);
  }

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
      boolean isCompleted = level.getLogosCount() > 0;
      for (BrandTO brand : scoreUtilProvider.getBrands(this)) {
        if (brand.getCategory().equals(level.getCategory()) && brand.getCompleteState() != BrandCompleteState.GUESSED) {
          isCompleted = false;
        }
      }
      if (isCompleted) {
        count++;
      }
    }
    return count;
  }
}
