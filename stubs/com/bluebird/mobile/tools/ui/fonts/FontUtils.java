package com.bluebird.mobile.tools.ui.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Replacement for the maker's tools library (not served by any registry): sets a typeface read
 * from the app's assets.
 */
public class FontUtils {

  public static void setFont(final TextView view, final String assetName, final Context context) {
    view.setTypeface(Typeface.createFromAsset(context.getAssets(), assetName));
  }
}
