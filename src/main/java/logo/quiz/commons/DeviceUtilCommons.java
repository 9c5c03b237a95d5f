/*
 * Toast helpers, plus a lookup of the app's own classes by simple name so that shared screens can
 * open the app's subclasses.
 */
package logo.quiz.commons;

import android.content.Context;
import android.widget.Toast;

public class DeviceUtilCommons {

  public static void showLongToast(final String text, final Context context) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
  }

  public static void showShortToast(final String text, final Context context) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  /** The app's class of that simple name, in the app's package. */
  public static Class<?> getClassByName(final Context context, final String name) {
    try {
      // For example, "LevelsActivity" in package p resolves to "p.LevelsActivity".
      return Class.forName(context.getPackageName() + "." + name);
    } catch (ClassNotFoundException e) {
      // A missing class becomes an unchecked error that carries the requested name.
      throw new IllegalArgumentException(name, e);
    }
  }
}
