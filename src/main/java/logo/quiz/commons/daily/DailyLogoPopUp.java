/*
 * Builds and shows a dialog for today's daily flag. It reads from the default preferences whether
 * today is solved, then picks the solved or unsolved image and shows the play button only while
 * the flag is unsolved. The play button dismisses the dialog and starts the activity that the
 * helper finds by the name "DailyLogoActivity". When the dialog opens, the ticker starts writing
 * the countdown into the timer text. The protected getters for the layout and the two images can
 * be overridden.
 */
package logo.quiz.commons.daily;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import logo.quiz.commons.DeviceUtilCommons;
import logo.quiz.commons.R;
import logo.quiz.commons.daily.score.DailyLogoScoreService;

/**
 * Today's daily flag: solved or not, the time left until the next one, and a play button while it
 * is unsolved.
 */
public class DailyLogoPopUp {

  private final DailyLogoTicker dailyLogoTicker;
  private final Activity activity;

  public DailyLogoPopUp(final DailyLogoTicker dailyLogoTicker, final Activity activity) {
    this.dailyLogoTicker = dailyLogoTicker;
    this.activity = activity;
  }

  protected int getDailyLogoPopUpLayout(final Context context) {
    return R.layout.daily_logo_pop_up;
  }

  protected int getSolvedPuzzleName(final Context context) {
    return R.drawable.daily_logo_correct;
  }

  protected int getNotSolvedPuzzleName(final Context context) {
    return R.drawable.daily_logo_question;
  }

  public Dialog show() {
    final Dialog dialog = new Dialog(activity);
    dialog.setContentView(getDailyLogoPopUpLayout(activity));
    final boolean solved = DailyLogoScoreService.isSolvedToday(PreferenceManager.getDefaultSharedPreferences(activity));
    ((ImageView) dialog.findViewById(R.id.dailyLogoImage))
        .setImageResource(solved ? getSolvedPuzzleName(activity) : getNotSolvedPuzzleName(activity));
    final View play = dialog.findViewById(R.id.dailyLogoPlay);
    play.setVisibility(solved ? View.GONE : View.VISIBLE);
    play.setOnClickListener(v -> {
      dialog.dismiss();
      activity.startActivity(new Intent(activity, DeviceUtilCommons.getClassByName(activity, "DailyLogoActivity")));
    });
    dailyLogoTicker.start((TextView) dialog.findViewById(R.id.dailyLogoTimer), activity.getString(R.string.daily_time_left));
    // Stopping the ticker on dismiss removes its pending tick; without this the handler would keep
    // reposting the tick every second after the dialog is gone.
    dialog.setOnDismissListener(d -> dailyLogoTicker.stop());
    dialog.show();
    return dialog;
  }
}
