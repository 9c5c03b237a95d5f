/*
 * Base activity for the quiz screens. onCreate(bundle, layout) fixes portrait orientation, sets
 * the layout and wires the back button. It also registers repository callbacks that refresh the
 * menu score when hints are used or granted, adds a banner ad when the layout has a container for
 * one, and then refreshes the score and decorates the navigation button for special events. The
 * lifecycle overrides pause, resume and destroy the banner and release the shared sound utilities.
 * Subclasses supply the constants and the score provider that selects the shared menu and score
 * services.
 */
package logo.quiz.commons;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bluebird.mobile.tools.activities.AbstractFragmentActivity;
import com.bluebird.mobile.tools.sound.SoundUtilsFactory;
import com.bubble.mobile.language.support.LanguageChangerFactory;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;

import logo.quiz.commons.ads.AdsConsentHelper;
import logo.quiz.commons.specialevents.DefaultDecoratorFactory;
import logo.quiz.commons.specialevents.dates.ChristmasEventDate;
import logo.quiz.commons.specialevents.dates.HalloweenEventDate;
import logo.quiz.commons.specialevents.dates.SpecialEventDate;
import logo.quiz.commons.specialevents.decorators.SpecialEventDecorator;
import logo.quiz.commons.utils.menu.MenuService;
import logo.quiz.commons.utils.menu.MenuServiceFactory;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

public abstract class LogoQuizAbstractFragmentActivity extends AbstractFragmentActivity {

  private static final String TAG = "LogoQuizAbstractFrAct";

  private AdView                            adView;
  private int                               admobShowDelay = 500;

  protected boolean isAdReceived = false;

  /**
   * Subclasses call this overload so that the layout is set before the findViewById lookups below;
   * a layout without the back button or the ad container simply skips those steps.
   */
  public void onCreate(final Bundle savedInstanceState, int layout) {
    super.onCreate(savedInstanceState);
    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(layout);

    final View backButton = findViewById(R.id.backButtonMenu);
    if(backButton != null){
      backButton.setOnClickListener(view -> back(view));
    }

    getRepository().setUsedHintsAppeared(appeared -> {
      // Refreshing the score touches views, so it is posted with runOnUiThread instead of running
      // on the callback's thread; the Kotlin function type requires returning Unit.INSTANCE.
      runOnUiThread(() -> getMenuService().refreshScore(LogoQuizAbstractFragmentActivity.this));

      return Unit.INSTANCE;
    });

    getRepository().setNewHintsAppeared(appeared -> {
      runOnUiThread(() -> {
        // Example: 3 new hints show a long toast with the count, 1 shows the short fixed message,
        // and 0 shows no toast, but the score is refreshed in every case.
        if (appeared > 1) {
          DeviceUtilCommons.showLongToast(getString(R.string.adserwer_you_get_x_new_hints, appeared), getApplicationContext());
        } else if (appeared == 1) {
          DeviceUtilCommons.showShortToast(getString(R.string.adserwer_nice_get_new_hint), getApplicationContext());
        }

        getMenuService().refreshScore(LogoQuizAbstractFragmentActivity.this);
      });

      return Unit.INSTANCE;
    });

    // Volume keys on these screens adjust the music stream.
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

    // If there is no container or ads are switched off, adView stays null and every lifecycle
    // override below skips the ad.
    if (findViewById(R.id.adContainer) != null && isAddmobOn()) {
      ((ViewGroup) findViewById(R.id.adContainer)).addView(this.adView = AdserwerCommons.getAdview(this, getAdmobBannerAdUnitId()));
      // The view returned by loadAdmob replaces the reference to the one just added; whether ads
      // are personalized follows the stored consent choice.
      this.adView = AdserwerCommons.loadAdmob(adView, this, getAdmobBannerAdUnitId(), getMaxAdContentRating(),
              AdsConsentHelper.INSTANCE.isPersonalizedAds());
    }

    getMenuService().refreshScore(this);
    getSpecialEventDecorator().decoreNavigationButton(this);
  }

  protected Repository getRepository() {
    return ((Application) getApplication()).getAppContainer().getRepository();
  }

  protected String getMaxAdContentRating() {
    // The string is looked up by name at runtime instead of through R, so its value comes from the
    // running app package; a missing name gives id 0, for which getString throws
    // Resources.NotFoundException.
    final int id = getApplicationContext().getResources()
            .getIdentifier("max_ad_content_rating", "string", getApplicationContext().getPackageName());
    return getApplicationContext().getString(id);
  }

  protected String getAdmobBannerAdUnitId() {
    final int id = getApplicationContext().getResources()
            .getIdentifier("ADMOB_BANNER_AD_UNIT_ID", "string", getApplicationContext().getPackageName());
    return getApplicationContext().getString(id);
  }

  protected String getAdmobAppId() {
    final int id = getApplicationContext().getResources()
            .getIdentifier("ADMOB_APP_ID", "string", getApplicationContext().getPackageName());
    return getApplicationContext().getString(id);
  }


  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adView != null) {
      // Ad calls are wrapped so that an exception from the ad view never interrupts the activity's
      // lifecycle.
      try {
        adView.resume();
      } catch (Exception e) {
        // nothing to do
      }
    }
  }

  @Override
  public void onPause() {
    if (adView != null) {
      try {
        adView.pause();
      } catch (Exception e) {
        // nothing to do
      }
    }
    // The sound utilities are released on pause, stop and destroy; only the pause path passes
    // true.
    SoundUtilsFactory.getInstance(getApplicationContext()).release(true);
    super.onPause();
  }

  public void back(final View view) {
    // Calls the superclass back handling directly, so any onBackPressed override in a subclass is
    // bypassed.
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    if (adView != null) {
      try {
        adView.destroy();
      } catch (Exception e) {
        // nothing to do
      }
    }
    SoundUtilsFactory.getInstance(getApplicationContext()).release(false);
    super.onDestroy();
  }

  @Override
  public void onStop() {
    SoundUtilsFactory.getInstance(getApplicationContext()).release(false);
    super.onStop();
  }

  protected abstract ConstantsProvider getConstants();

  protected abstract ScoreUtilProvider getScoreUtilProvider();

  protected boolean isAddmobOn() {
    return true;
  }

  public void promo(final View view) {
    startActivity(AdserwerCommons.getPromoIntent(getApplicationContext()));
  }

  protected MenuService getMenuService() {
    // Both getters query their factory on every call with the current provider, so they return the
    // shared instance bound to this activity's provider.
    return MenuServiceFactory.getInstance(getScoreUtilProvider());
  }

  public void emptyClick(final View view) {
    // nothing to do
  }

  public void switchScore(final View view) {
    getMenuService().switchScore(this);
  }

  protected ScoreService getScoreService() {
    return ScoreServiceFactory.getInstance(getScoreUtilProvider());
  }

  public void setAdmobShowDelay(int admobShowDelay) {
    this.admobShowDelay = admobShowDelay;
  }

  protected SpecialEventDecorator getSpecialEventDecorator() {
    // Each call asks the factory for a decorator built from new Halloween and Christmas event
    // dates.
    return DefaultDecoratorFactory.getInstance(new SpecialEventDate[]{new HalloweenEventDate(this.getApplicationContext()),
        new ChristmasEventDate(this.getApplicationContext())}, this.getApplicationContext());
  }

  @Override
  protected void attachBaseContext(final Context base) {
    // Wraps the base context with the selected locale before the activity is attached, so the
    // resources loaded afterwards use that language.
    super.attachBaseContext(LanguageChangerFactory.getInstance(base).setLocale(base));
  }
}
