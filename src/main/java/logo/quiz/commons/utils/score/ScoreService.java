package logo.quiz.commons.utils.score;

import android.content.Context;

import logo.quiz.commons.BrandTO;

/**
 * One game mode's progress: which flags are guessed and the points they give.
 */
public interface ScoreService {

  int getCompletedLogosCount(Context context);

  int getAlmostGuessedLogosCount(Context context);

  PointsInfo getPointsInfo(Context context);

  /**
   * In DefaultScoreService, this is classic points plus the stored daily flag points.
   */
  int getCompletedWithDailyPoints(Context context);

  /** Writes the brand's progress entry ("1" guessed, "~" almost) and its state. */
  void setLogoState(Context context, BrandTO brand, String state);

  /**
   * Drops cached points, so the next getPointsInfo recounts from preferences.
   */
  void reset();
}
