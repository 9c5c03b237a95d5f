package logo.quiz.commons.daily;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.DeviceUtilCommons;
import logo.quiz.commons.FormActivityCommons;
import logo.quiz.commons.LevelUtil;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.daily.score.DailyLogoScoreService;

/**
 * Today's flag, one of the classic flags chosen by the day; solving it counts in
 * DailyLogoScoreService, not in the classic progress.
 */
public abstract class DailyLogoFormActivityCommons extends FormActivityCommons {

  /** The classic mode's provider, the app's "ScoreUtilProviderImpl". */
  protected ScoreUtilProvider getScoreUtilProvider() {
    // getInstance is looked up on the app's class and called with a null receiver, so it must be
    // static; any reflection failure becomes an IllegalStateException.
    try {
      return (ScoreUtilProvider) DeviceUtilCommons.getClassByName(this, "ScoreUtilProviderImpl")
          .getMethod("getInstance").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The flag at (days since the epoch) mod the flags count. */
  public static BrandTO getTodayBrand(final BrandTO[] brands, final long day) {
    // An empty array throws ArithmeticException. With 200 flags, day 19001 gives index 19001 % 200
    // = 1.
    return brands[(int) (day % brands.length)];
  }

  @Override
  protected BrandTO getBrand() {
    return getTodayBrand(getScoreUtilProvider().getBrands(this), DailyLogoScoreService.getToday());
  }

  private SharedPreferences getPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(this);
  }

  @Override
  protected boolean isGuessed() {
    return DailyLogoScoreService.isSolvedToday(getPreferences());
  }

  @Override
  protected void setLogoState(final String state) {
    // Only a guess counts. The points are the current flag's level stars, and they are added at
    // most once a day.
    if ("1".equals(state)) {
      DailyLogoScoreService.setSolvedToday(getPreferences(), LevelUtil.getLevelStars(brand, this));
    }
  }

  protected void onCorrectAnswer() {
    super.onCorrectAnswer();
  }

  protected void onWrongAnswer(final boolean isHintUsed) {
    super.onWrongAnswer(isHintUsed);
  }
}
