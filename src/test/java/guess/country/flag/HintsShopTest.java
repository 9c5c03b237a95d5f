/*
 * Robolectric tests of the hints shop, the ad banner and the Repository that holds the hint count.
 * Each test starts from freshGame(), which leaves 3 hints. tearDown clears the test ownership of
 * "ad1" on BillingClient so that a bought remove-ads does not carry over. The last test also shows
 * that hint changes reach an open form through the repository's callbacks.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import logo.quiz.commons.Application;
import logo.quiz.commons.Repository;

@RunWith(RobolectricTestRunner.class)
public class HintsShopTest {

  /**
   * The repository is taken from the application's shared container, the same one the activities
   * use.
   */
  private final Repository repository = ((Application) AppTestSupport.context()).getAppContainer().getRepository();

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  @After
  public void tearDown() {
    BillingClient.setOwnedForTest("ad1", false);
  }

  /**
   * The banner is the first child of the ad container.
   */
  private static AdView banner(final Activity activity) {
    return (AdView) ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0);
  }

  private static String text(final Activity activity, final int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void aPlayerGetsAFreeHintButCannotRemoveAdsUnpaid() throws Exception {
    final Activity menu = AppTestSupport.launch();
    menu.findViewById(R.id.shopSmallBtn).performClick();
    final Activity shop = AppTestSupport.next(menu);
    assertEquals("Hints: 3", text(shop, R.id.hintsCount));

    ((ViewGroup) shop.findViewById(R.id.hintsCount).getParent()).getChildAt(2).performClick();
    assertEquals("Hints: 4", text(shop, R.id.hintsCount));
    assertEquals("Hints: 4", text(shop, R.id.hintsInfo));
    assertEquals(shop.getString(R.string.adserwer_nice_get_new_hint), ShadowToast.getTextOfLatestToast());

    ((ViewGroup) shop.findViewById(R.id.hintsCount).getParent()).getChildAt(3).performClick();
    assertEquals(shop.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, banner(shop).getVisibility());
    assertEquals("banner-stand-in", banner(shop).getAdUnitId());

    ((ViewGroup) menu.findViewById(R.id.mainMenuButtonsContainer)).getChildAt(6).performClick();
    final Intent promo = Shadows.shadowOf(menu).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, promo.getAction());
    assertEquals("market://details?id=guess.country.flag", promo.getDataString());
  }

  @Test
  public void noBannerShowsOnceRemoveAdsIsOwned() throws Exception {
    BillingClient.setOwnedForTest("ad1", true);
    assertEquals(View.GONE, banner(AppTestSupport.launch()).getVisibility());
  }

  @Test
  public void hintsMoveWithTheirCallbacksAndNeverGoBelowZero() throws Exception {
    final List<String> calls = new ArrayList<>();
    // Each callback records its count, so the list at the end shows exactly which changes fired a
    // callback and in what order.
    repository.setNewHintsAppeared(count -> {
      calls.add("new " + count);
      return Unit.INSTANCE;
    });
    repository.setUsedHintsAppeared(count -> {
      calls.add("used " + count);
      return Unit.INSTANCE;
    });
    // Setting the count fires no callback. addHints(2) fires "new 2" and useHint fires "used 1",
    // leaving 1 + 2 − 1 = 2.
    repository.setAllHintsCount(1);
    repository.addHints(2);
    assertTrue(repository.useHint());
    assertEquals(2, repository.getAllHintsCount());
    // A negative count is clamped to 0, and useHint at 0 returns false without calling back.
    repository.setAllHintsCount(-4);
    assertEquals(0, repository.getAllHintsCount());
    assertFalse(repository.useHint());
    assertEquals(List.of("new 2", "used 1"), calls);

    // With a form open, new hints show a toast there, and using one leaves 0 + 2 − 1 = 1.
    final Activity form = AppTestSupport.form(LogosFormActivity.class, 1, 0);
    repository.addHints(2);
    assertEquals(form.getString(R.string.adserwer_you_get_x_new_hints, 2), ShadowToast.getTextOfLatestToast());
    form.findViewById(R.id.hintButton).performClick();
    assertEquals("Hints: 1", text(form, R.id.hintsInfo));
  }
}
