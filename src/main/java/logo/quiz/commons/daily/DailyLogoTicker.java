/*
 * Counts down to the next local midnight. start() runs one tick at once and then reposts it on the
 * main-thread handler every second, writing the time left into the given text. stop() removes the
 * pending tick. Only one tick is held, so start() first stops any earlier one.
 */
package logo.quiz.commons.daily;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Counts down to midnight, when the next daily flag comes, and writes the time left into a text
 * each second while it runs.
 */
public class DailyLogoTicker {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private Runnable tick;

  /**
   * Works on a clone so the caller's calendar is untouched, then moves it to 00:00:00.000 of the
   * next day; at 23:59:30 this returns 30000.
   */
  public static long getMillisToMidnight(final Calendar now) {
    final Calendar midnight = (Calendar) now.clone();
    midnight.add(Calendar.DAY_OF_MONTH, 1);
    midnight.set(Calendar.HOUR_OF_DAY, 0);
    midnight.set(Calendar.MINUTE, 0);
    midnight.set(Calendar.SECOND, 0);
    midnight.set(Calendar.MILLISECOND, 0);
    return midnight.getTimeInMillis() - now.getTimeInMillis();
  }

  /**
   * Truncates to whole seconds; for example, 3725000 ms gives "01:02:05".
   */
  public static String format(final long millis) {
    final long seconds = millis / 1000;
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
  }

  public void start(final TextView textView, final String format) {
    stop();
    tick = new Runnable() {
      @Override
      public void run() {
        textView.setText(String.format(format, format(getMillisToMidnight(Calendar.getInstance()))));
        handler.postDelayed(this, 1000);
      }
    };
    tick.run();
  }

  public void stop() {
    if (tick != null) {
      handler.removeCallbacks(tick);
      tick = null;
    }
  }
}
