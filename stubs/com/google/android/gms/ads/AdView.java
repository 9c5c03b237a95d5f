package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the AdMob banner (ads are not rebuilt here): a plain grey strip that names its ad
 * unit; nothing is fetched.
 */
public class AdView extends TextView {

  private String adUnitId;

  public AdView(final Context context) {
    super(context);
    setBackgroundColor(Color.LTGRAY);
    setTextColor(Color.DKGRAY);
    setGravity(Gravity.CENTER);
    setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
  }

  public void setAdUnitId(final String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  /**
   * Fetches nothing, unlike AdMob's loadAd, which requests an ad.
   */
  public void loadAd() {
    setText("Ad: " + adUnitId);
  }

  public void resume() {
  }

  public void pause() {
  }

  public void destroy() {
  }
}
