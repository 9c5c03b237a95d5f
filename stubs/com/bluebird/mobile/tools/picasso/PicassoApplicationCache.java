package com.bluebird.mobile.tools.picasso;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Replacement for the maker's tools library (not served by any registry): hands on to the
 * application-wide Picasso instance.
 */
public class PicassoApplicationCache {

  public static Picasso with(final Context context) {
    return Picasso.with(context.getApplicationContext());
  }
}
