/*
 * Reads and writes one game mode's progress string in the default preferences, and derives counts
 * and points from it. Counting trims each entry, while points match entries by index against the
 * provider's brand list and add the stars of each "1". Points are cached in one PointsInfo until
 * reset(), which setLogoState calls after each write. The key can be changed by overriding
 * getCompleteLogosKey.
 */
package logo.quiz.commons.utils.score;

import android.content.Context;
import android.preference.PreferenceManager;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.LevelUtil;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.daily.score.DailyLogoScoreService;
import logo.quiz.commons.type.BrandCompleteState;

/**
 * Progress is the comma string under getCompleteLogosKey(), one entry per brand in list order:
 * "1" guessed, "~" almost guessed.
 */
public class DefaultScoreService implements ScoreService {

  /** The classic mode's progress key. */
  public static final String COMPLETE_LOGOS_KEY = "COMPLETE_LOGOS";

  private ScoreUtilProvider scoreUtilProvider;
  private PointsInfo pointsInfo;

  public DefaultScoreService(final ScoreUtilProvider scoreUtilProvider) {
    this.scoreUtilProvider = scoreUtilProvider;
  }

  public void setScoreUtilProvider(final ScoreUtilProvider scoreUtilProvider) {
    this.scoreUtilProvider = scoreUtilProvider;
  }

  protected String getCompleteLogosKey() {
    return COMPLETE_LOGOS_KEY;
  }

  private String[] getCompleteLogos(final Context context) {
    // With nothing saved, the default "0,0" gives two unguessed entries. Spaces are removed before
    // splitting, so "1, ~,0" reads as "1", "~", "0".
    return PreferenceManager.getDefaultSharedPreferences(context).getString(getCompleteLogosKey(), "0,0")
        .replaceAll(" ", "").split(",");
  }

  public int getCompletedLogosCount(final Context context) {
    return getCompletedLogosCount(getCompleteLogos(context));
  }

  public static int getCompletedLogosCount(final String[] completeLogos) {
    return count(completeLogos, "1");
  }

  private static int count(final String[] completeLogos, final String state) {
    int count = 0;
    for (String entry : completeLogos) {
      if (state.equals(entry.trim())) {
        count++;
      }
    }
    return count;
  }

  public int getAlmostGuessedLogosCount(final Context context) {
    return count(getCompleteLogos(context), "~");
  }

  /** Completed points are the stars of the guessed brands; kept until reset() or a new answer. */
  public PointsInfo getPointsInfo(final Context context) {
    if (pointsInfo == null) {
      final String[] completeLogos = getCompleteLogos(context);
      final BrandTO[] brands = scoreUtilProvider.getBrands(context);
      int points = 0;
      // Stops at the shorter array, so brands past the saved string earn nothing and extra entries
      // are ignored.
      for (int i = 0; i < brands.length && i < completeLogos.length; i++) {
        if ("1".equals(completeLogos[i])) {
          points += LevelUtil.getLevelStars(brands[i], context);
        }
      }
      pointsInfo = new PointsInfo(points);
    }
    return pointsInfo;
  }

  public int getCompletedWithDailyPoints(final Context context) {
    return getPointsInfo(context).getCompletedPoints()
        + DailyLogoScoreService.getPointsCount(PreferenceManager.getDefaultSharedPreferences(context));
  }

  public void setLogoState(final Context context, final BrandTO brand, final String state) {
    final BrandTO[] brands = scoreUtilProvider.getBrands(context);
    final String[] completeLogos = getCompleteLogos(context);
    final StringBuilder value = new StringBuilder();
    for (int i = 0; i < brands.length; i++) {
      // Matches by name, not by reference, so every listed brand with that name gets the new
      // state, as does the brand passed in.
      final boolean isThisBrand = brands[i].getStringsLogoName().equals(brand.getStringsLogoName());
      if (isThisBrand) {
        brands[i].setCompleteState(toState(state));
      }
      // Rebuilds the string to the brand list's length. This brand gets the new state; other
      // brands keep their saved entry, or "0" past its end. For example, saved "1,0" with three
      // brands and the third set to "~" gives "1,0,~".
      value.append(i > 0 ? "," : "").append(isThisBrand ? state : i < completeLogos.length ? completeLogos[i] : "0");
    }
    brand.setCompleteState(toState(state));
    setCompletedLogos(value.toString(), getCompleteLogosKey(), context);
    // Drops the cached points so the next read counts the new entry.
    reset();
  }

  private static BrandCompleteState toState(final String state) {
    return "1".equals(state) ? BrandCompleteState.GUESSED
        : "~".equals(state) ? BrandCompleteState.ALMOST_GUESSED : BrandCompleteState.NOT_GUESSED;
  }

  public void reset() {
    pointsInfo = null;
  }

  public static void setCompletedLogos(final String value, final String prefsKey, final Context context) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(prefsKey, value).commit();
  }
}
