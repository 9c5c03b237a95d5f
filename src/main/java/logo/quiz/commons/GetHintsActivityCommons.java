/*
 * Shop screen for hints. freeHint shows a rewarded ad; when its reward callback fires, the
 * rewarded amount is added to the shared hint store and the count is redrawn. removeAds starts the
 * purchase of the mode's remove-ads product and only reports the result in a toast.
 */
package logo.quiz.commons;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.RewardedAd;

/**
 * Hints shop: a free hint for a rewarded ad, and "remove ads".
 */
public abstract class GetHintsActivityCommons extends LogoQuizAbstractFragmentActivity {

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.get_hints);
    refreshHintsCount();
  }

  private void refreshHintsCount() {
    ((TextView) findViewById(R.id.hintsCount)).setText(getString(R.string.hints_count,
        getRepository().getAllHintsCount()));
  }

  public void freeHint(final View view) {
    RewardedAd.show(this, amount -> {
      // The count is read back from the store after the add, so the screen matches what useHint
      // will spend.
      getRepository().addHints(amount);
      refreshHintsCount();
    });
  }

  public void removeAds(final View view) {
    BillingClient.launchPurchase(getConstants().getRemoveAdId(), (productId, purchased) ->
        DeviceUtilCommons.showLongToast(getString(purchased ? R.string.purchase_completed
            : R.string.purchase_not_completed), this));
  }
}
