/*
 * Fills a screen's header with the score and the hint count. It uses the score service and
 * provider from the last setDefaultScoreService call. The score shows the guessed count, or, once
 * switchScore flips showPoints, the completed points plus the daily points. Views missing from a
 * screen are skipped.
 */
package logo.quiz.commons.utils.menu;

import android.app.Activity;
import android.widget.TextView;

import logo.quiz.commons.R;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

public class DefaultMenuService implements MenuService {

  protected ScoreService defaultScoreService;
  protected ScoreUtilProvider defaultHintsService;
  private boolean showPoints;

  public DefaultMenuService(final ScoreUtilProvider scoreUtilProvider) {
    setDefaultScoreService(scoreUtilProvider);
  }

  public void setDefaultScoreService(final ScoreUtilProvider scoreUtilProvider) {
    defaultScoreService = getScoreService(scoreUtilProvider);
    defaultHintsService = scoreUtilProvider;
  }

  protected ScoreService getScoreService(final ScoreUtilProvider scoreUtilProvider) {
    return ScoreServiceFactory.getInstance(scoreUtilProvider);
  }

  public void refreshScore(final Activity activity) {
    refreshScore(activity, false);
  }

  protected void refreshScore(final Activity activity, final boolean scaleScoreWith) {
    refreshScore(defaultScoreService.getCompletedLogosCount(activity.getApplicationContext()),
        defaultHintsService.getAvailibleHintsCount(activity), activity, scaleScoreWith);
  }

  protected void refreshScore(final int score, final int hints, final Activity activity, final boolean scaleScoreWith) {
    final TextView scoreView = activity.findViewById(R.id.scoreInfo);
    if (scoreView != null) {
      // In points mode the score argument is ignored and points are read again; for example, 40
      // classic stars plus 5 daily points show 45 in score_points.
      scoreView.setText(showPoints ? activity.getString(R.string.score_points,
          defaultScoreService.getCompletedWithDailyPoints(activity.getApplicationContext())) : String.valueOf(score));
    }
    final TextView hintsView = activity.findViewById(R.id.hintsInfo);
    if (hintsView != null) {
      hintsView.setText(activity.getString(R.string.hints_count, hints));
    }
  }

  public void switchScore(final Activity activity) {
    // The flag lives in the instance that MenuServiceFactory keeps as one static object, so the
    // choice carries over to every screen using it.
    showPoints = !showPoints;
    refreshScore(activity);
  }
}
