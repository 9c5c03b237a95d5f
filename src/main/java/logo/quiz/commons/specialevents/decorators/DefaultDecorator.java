package logo.quiz.commons.specialevents.decorators;

import android.app.Activity;
import android.view.View;

import logo.quiz.commons.R;
import logo.quiz.commons.daily.DailyLogoPopUp;
import logo.quiz.commons.daily.DailyLogoTicker;

/** No event: the back button stays as it is, and the plain daily pop-up. */
public class DefaultDecorator implements SpecialEventDecorator {

  /** The event's back button colour; 0 leaves the button as it is. */
  protected int getNavigationButtonColor() {
    return 0;
  }

  public void decoreNavigationButton(final Activity activity) {
    final View back = activity.findViewById(R.id.backButtonMenu);
    // Screens without the button are skipped. Because 0 means no change, a fully transparent
    // colour cannot be asked for.
    if (back != null && getNavigationButtonColor() != 0) {
      back.setBackgroundColor(getNavigationButtonColor());
    }
  }

  public DailyLogoPopUp getDailyLogoPopUp(final Activity activity) {
    // Each pop-up gets a new ticker, so pop-ups never share a countdown.
    return new DailyLogoPopUp(new DailyLogoTicker(), activity);
  }
}
