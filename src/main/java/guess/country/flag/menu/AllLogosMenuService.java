/*
 * Builds the menu score shown across the whole app by adding three completed counts: the inherited
 * default score service, the map-mode score service and the daily-logo counter kept in default
 * shared preferences. The map-mode service is fetched once, when the object is built. The default
 * service can be rebound later by AllLogosMenuServiceFactory. refreshScore sums the three counts
 * and passes the total, with the hint count, to the inherited overload.
 */
package guess.country.flag.menu;

import android.app.Activity;
import android.preference.PreferenceManager;

import guess.country.flag.MapModeScoreUtilProviderImpl;
import guess.country.flag.score.MapModeScoreService;
import guess.country.flag.score.MapModeScoreServiceFactory;

import java.io.Serializable;

import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.daily.score.DailyLogoScoreService;
import logo.quiz.commons.utils.menu.DefaultMenuService;

public class AllLogosMenuService extends DefaultMenuService implements Serializable {

  static final long serialVersionUID = 2342303828846222884L;

  private MapModeScoreService mapModeScoreService;

  public AllLogosMenuService(ScoreUtilProvider scoreUtilProvider) {
    super(scoreUtilProvider);
    // This is the same shared instance that MapModeScoreServiceFactory hands out, bound here to
    // MapModeScoreUtilProviderImpl's provider; that factory resets the provider on every call.
    this.mapModeScoreService = MapModeScoreServiceFactory.getInstance(MapModeScoreUtilProviderImpl.getInstance());
  }

  @Override
  protected void refreshScore(final Activity activity, final boolean scaleScoreWith) {
    // Example: 40 default completions, 12 map-mode completions and 3 daily completions give a
    // score of 55.
    refreshScore(defaultScoreService.getCompletedLogosCount(activity.getApplicationContext())
        + mapModeScoreService.getCompletedLogosCount(activity.getApplicationContext())
        + DailyLogoScoreService.getCompleteLogosCount(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()))
        , defaultHintsService.getAvailibleHintsCount(activity), activity, scaleScoreWith);
  }

}
