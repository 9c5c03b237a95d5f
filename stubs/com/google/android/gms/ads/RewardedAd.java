package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for the AdMob rewarded ad (ads are not rebuilt here): shows nothing and hands the
 * reward at once.
 */
public class RewardedAd {

  public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(int amount);
  }

  public static void show(final Activity activity, final OnUserEarnedRewardListener listener) {
    listener.onUserEarnedReward(1);
  }
}
