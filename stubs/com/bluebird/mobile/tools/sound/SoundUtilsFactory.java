package com.bluebird.mobile.tools.sound;

import android.content.Context;

/**
 * Replacement for the maker's tools library (not served by any registry): one SoundUtils per
 * process.
 */
public class SoundUtilsFactory {

  private static SoundUtils instance;

  public static SoundUtils getInstance(final Context context) {
    if (instance == null) {
      instance = new SoundUtils(context.getApplicationContext());
    }
    return instance;
  }
}
