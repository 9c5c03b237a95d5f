package com.android.billingclient.api;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Play billing (billing is not rebuilt here): every purchase answers unpaid, and a
 * product is owned only when a test's own call to setOwnedForTest says so.
 */
public class BillingClient {

  private static final Set<String> owned = new HashSet<>();

  public interface PurchaseListener {
    void onPurchaseResult(String productId, boolean purchased);
  }

  /**
   * Answers at once, unlike Play billing's later callback.
   */
  public static void launchPurchase(final String productId, final PurchaseListener listener) {
    listener.onPurchaseResult(productId, isOwned(productId));
  }

  public static boolean isOwned(final String productId) {
    return owned.contains(productId);
  }

  public static void setOwnedForTest(final String productId, final boolean isOwned) {
    if (isOwned) {
      owned.add(productId);
    } else {
      owned.remove(productId);
    }
  }
}
