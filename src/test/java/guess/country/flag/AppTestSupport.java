package guess.country.flag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import guess.country.flag.score.MapModeScoreServiceFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import logo.quiz.commons.LevelUtil;
import logo.quiz.commons.LogosListActivityCommons;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

/** Starts screens as the app does and writes what they show. */
final class AppTestSupport {

  /**
   * Keyed by activity, so leave() can drive the lifecycle of screens started through start().
   */
  private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

  private AppTestSupport() {
  }

  /** Leaves the screen as the system does: pause, then stop. */
  static void leave(final Activity activity) {
    // Only activities started through start() are known; any other gives a NullPointerException.
    controllers.get(activity).pause().stop();
  }

  static android.content.Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** The manifest's launcher activity, started from the launcher's intent. */
  static Activity launch() throws ClassNotFoundException {
    final Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    return start(intent);
  }

  /** Starts the activity that the intent names, as the system would. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T start(final Intent intent) throws ClassNotFoundException {
    // The intent must name an explicit component, or getComponent() is null.
    final Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    final ActivityController<T> controller = Robolectric.buildActivity(type, intent);
    // controller.get() is the same object setup() returns, so leave() can find it.
    controllers.put(controller.get(), controller);
    return controller.setup().get();
  }

  /** Starts the activity that the given one asked for last. */
  static <T extends Activity> T next(final Activity from) throws ClassNotFoundException {
    // This takes the intent off the queue. If nothing was started it is null, and start fails.
    return start(Shadows.shadowOf(from).getNextStartedActivity());
  }

  /** Static game data as a fresh process has it, built from this test's empty preferences. */
  static void freshGame() {
    // Static fields outlive a test in the same process, so each mode is rebuilt from the empty
    // preferences and its new-flags count is set to zero.
    for (ScoreUtilProvider provider : new ScoreUtilProvider[]{ScoreUtilProviderImpl.getInstance(),
        MapModeScoreUtilProviderImpl.getInstance()}) {
      provider.setActiveBrandsLevel(null);
      provider.initLogos(context());
      provider.setNewLogosCount(0);
    }
    // Otherwise cached points from an earlier test would carry over.
    ScoreServiceFactory.getInstance(ScoreUtilProviderImpl.getInstance()).reset();
    MapModeScoreServiceFactory.getInstance(MapModeScoreUtilProviderImpl.getInstance()).reset();
    LogosListActivity.isFirstClick = true;
    MapModeLogosListActivity.isFirstClick = true;
  }

  /** Opens the form of the flag at that position of the level. */
  static <T extends Activity> T form(final Class<T> type, final int level, final int position)
      throws ClassNotFoundException {
    LevelUtil.setActiveLevel(context(), level);
    return start(new Intent(context(), type).putExtra(LogosListActivityCommons.POSITION_EXTRA, position));
  }

  static void screenshot(final Activity activity, final String name) throws IOException {
    final View root = activity.getWindow().getDecorView();
    // A fixed 480×800 layout gives every screenshot the same size. The PNG goes under target/.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
