package logo.quiz.commons;

/**
 * The app's keys and ids that the common screens read.
 */
public interface ConstantsProvider {

  String getInAppPublicKey();

  String getFacebookProfileId();

  String getAdmobRemoveAdId();

  String getChartboostAppId();

  String getChartboostAppSignature();

  /**
   * The product whose ownership hides the banners and that the hints shop sells.
   */
  String getRemoveAdId();

  int getSwarmconnectAppId();

  String getSwarmconnectAppKey();

  int getSwarmconnectHighScoreId();
}
