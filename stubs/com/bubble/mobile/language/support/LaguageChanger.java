package com.bubble.mobile.language.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import logo.quiz.commons.R;

/**
 * Replacement for the maker's language library (not served by any registry): the languages that
 * the app has strings for; the chosen one is stored in a private file and applied to each screen's
 * context and to the application's resources.
 */
public class LaguageChanger {

  private static final String FILE = "LANGUAGE_CHANGER";
  private static final String KEY = "LANGUAGE";
  private static final String[] CODES = {"en", "pl"};
  private static final String[] NAMES = {"English", "Polski"};
  private static final int[] IMAGES = {R.drawable.united_kingdom_flag, R.drawable.poland_flag};

  public static class Language {
    private final int id;

    Language(final int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  public int[] getLanguageImages() {
    return IMAGES;
  }

  public String[] getLanguageNames() {
    return NAMES;
  }

  private static SharedPreferences prefs(final Context context) {
    return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  /** The stored language, else the one of the default locale, else the first. */
  public Language getCurrentLaguage(final Context context) {
    final String code = prefs(context).getString(KEY, Locale.getDefault().getLanguage());
    for (int i = 0; i < CODES.length; i++) {
      if (CODES[i].equals(code)) {
        return new Language(i);
      }
    }
    return new Language(0);
  }

  public void setLanguage(final Context context, final int id) {
    prefs(context).edit().putString(KEY, CODES[id]).commit();
  }

  public Context setLocale(final Context base) {
    final String code = prefs(base).getString(KEY, null);
    if (code == null) {
      return base;
    }
    final Locale locale = new Locale(code);
    Locale.setDefault(locale);
    final Configuration configuration = new Configuration(base.getResources().getConfiguration());
    configuration.setLocale(locale);
    final Resources appResources = base.getApplicationContext().getResources();
    appResources.updateConfiguration(configuration, appResources.getDisplayMetrics());
    return base.createConfigurationContext(configuration);
  }
}
