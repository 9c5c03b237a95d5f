package logo.quiz.commons.ads;

/**
 * The player's ads consent; none is asked here, so ads are not personalized.
 */
public final class AdsConsentHelper {

  public static final AdsConsentHelper INSTANCE = new AdsConsentHelper();

  private AdsConsentHelper() {
  }

  public boolean isPersonalizedAds() {
    // Always false, so callers get non-personalized ads.
    return false;
  }
}
