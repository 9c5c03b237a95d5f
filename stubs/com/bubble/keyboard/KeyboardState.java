package com.bubble.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for the maker's keyboard library (not served by any registry): keeps what was typed
 * and not yet checked, per brand id, in a private preferences file.
 */
public class KeyboardState {

  private static final String FILE = "KEYBOARD_STATE";

  private static SharedPreferences prefs(final Context context) {
    return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  public static String get(final Context context, final String brandId) {
    return prefs(context).getString(brandId, "");
  }

  public static void save(final Context context, final String brandId, final String typed) {
    prefs(context).edit().putString(brandId, typed).apply();
  }

  public static void clearAll(final Context context) {
    prefs(context).edit().clear().apply();
  }
}
