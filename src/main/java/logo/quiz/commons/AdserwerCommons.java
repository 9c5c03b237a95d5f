/*
 * Builds banner views and the store link. getAdview creates the banner and hides it when the
 * screen's activity reports its "remove ads" product as owned. loadAdmob requests an ad only for a
 * banner that is still visible, so that hiding step is what stops ads after the purchase.
 * getPromoIntent opens this app's own store page by package name.
 */
package logo.quiz.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;

/**
 * Banner ads and the store page of this app.
 */
public class AdserwerCommons {

  /** The banner, hidden once the screen's "remove ads" product is owned. */
  public static AdView getAdview(final Activity activity, final String adUnitId) {
    final AdView adView = new AdView(activity);
    adView.setAdUnitId(adUnitId);
    // Only a LogoQuizAbstractFragmentActivity exposes the constants, so any other activity keeps
    // its banner visible.
    if (activity instanceof LogoQuizAbstractFragmentActivity
        && BillingClient.isOwned(((LogoQuizAbstractFragmentActivity) activity).getConstants().getRemoveAdId())) {
      adView.setVisibility(View.GONE);
    }
    return adView;
  }

  public static AdView loadAdmob(final AdView adView, final Activity activity, final String adUnitId,
                                 final String maxAdContentRating, final boolean personalized) {
    // A banner hidden by getAdview is returned without a request.
    if (adView.getVisibility() == View.VISIBLE) {
      adView.loadAd();
    }
    return adView;
  }

  public static Intent getPromoIntent(final Context context) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
  }
}
