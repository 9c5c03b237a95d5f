/*
 * Overrides the default decorator's two hooks. Because the colour is nonzero, the base class
 * applies it to the back button, and each pop-up gets its own new ticker.
 */
package logo.quiz.commons.specialevents.decorators;

import android.app.Activity;

import logo.quiz.commons.daily.DailyLogoPopUp;
import logo.quiz.commons.daily.DailyLogoTicker;
import logo.quiz.commons.specialevents.ChristmasDailyLogoPopUp;

/** Red back button and the Christmas daily pop-up. */
public class ChristmasDecorator extends DefaultDecorator {

  @Override
  protected int getNavigationButtonColor() {
    return 0xFFC62828;
  }

  @Override
  public DailyLogoPopUp getDailyLogoPopUp(final Activity activity) {
    return new ChristmasDailyLogoPopUp(new DailyLogoTicker(), activity);
  }
}
