/*
 * Overrides three hooks of DailyLogoPopUp so the daily logo pop-up uses a Halloween layout and
 * Halloween images for the solved and unsolved states. The constructor passes the ticker and
 * activity straight to the parent.
 */
package logo.quiz.commons.specialevents;

import android.app.Activity;
import android.content.Context;

import logo.quiz.commons.R;
import logo.quiz.commons.daily.DailyLogoPopUp;
import logo.quiz.commons.daily.DailyLogoTicker;

public class HalloweenDailyLogoPopUp extends DailyLogoPopUp {

    public HalloweenDailyLogoPopUp(DailyLogoTicker dailyLogoTicker, Activity activity) {
        super(dailyLogoTicker, activity);
    }

    @Override
    protected int getDailyLogoPopUpLayout(Context context) {
        return R.layout.halloween_daily_logo_pop_up;
    }

    @Override
    protected int getSolvedPuzzleName(Context context) {
        return R.drawable.halloween_daily_logo_correct;
    }

    @Override
    protected int getNotSolvedPuzzleName(Context context) {
        return R.drawable.halloween_daily_logo_question;
    }
}
