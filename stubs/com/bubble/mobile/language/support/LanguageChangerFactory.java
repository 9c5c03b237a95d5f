package com.bubble.mobile.language.support;

import android.content.Context;

/**
 * Replacement for the maker's language library (not served by any registry): one LaguageChanger
 * per process.
 */
public class LanguageChangerFactory {

  private static LaguageChanger instance;

  public static LaguageChanger getInstance(final Context context) {
    if (instance == null) {
      instance = new LaguageChanger();
    }
    return instance;
  }
}
