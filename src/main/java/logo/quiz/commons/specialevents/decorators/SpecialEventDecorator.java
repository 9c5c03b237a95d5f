package logo.quiz.commons.specialevents.decorators;

import android.app.Activity;

import logo.quiz.commons.daily.DailyLogoPopUp;

/**
 * The look of a special event: the screens' back button and the daily pop-up.
 */
public interface SpecialEventDecorator {

  void decoreNavigationButton(Activity activity);

  /**
   * In the shown decorators, each call builds a new pop-up with its own ticker.
   */
  DailyLogoPopUp getDailyLogoPopUp(Activity activity);
}
