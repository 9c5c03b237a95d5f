/*
 * Supplies this app's service identifiers and keys to the shared quiz code through the
 * ConstantsProvider interface, which screens reach through getConstants. The constructor sets two
 * of the values as instance fields. The rest come from static constants or literals, so every
 * instance returns the same values.
 */
package guess.country.flag;

import logo.quiz.commons.ConstantsProvider;

public class Constants implements ConstantsProvider {
	private String inAppPublicKey;
	private String facebookProfileId;
	
	public static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
		/**
		 * The instance fields are set here, so each new Constants() holds its own copy of these
		 * two values.
		 */
		public Constants() {
			inAppPublicKey = "YOUR_IN_APP_PUBLIC_KEY";
			facebookProfileId = "YOUR_FACEBOOK_PROFILE_ID";
		}
		
		@Override
		public String getInAppPublicKey() {
			return inAppPublicKey;
		}
		
		@Override
		public String getFacebookProfileId() {
			return facebookProfileId;
		}
		
		/**
		 * Returns the same literal as getRemoveAdId and Adserwer.REMOVE_AD_ID. If the product
		 * identifier changes, all three must change together.
		 */
		@Override
		public String getAdmobRemoveAdId() {
			return "ad1";
		}
		
		@Override
		public String getChartboostAppId() {
			return CHARTBOOST_APP_ID;
		}
		
		@Override
		public String getChartboostAppSignature() {
			return CHARTBOOST_APP_SIGNATURE;
		}
		
		@Override
		public String getRemoveAdId() {
			return "ad1";
		}
		
		/**
		 * swarmconnect
		 */
		public static final int SWARMCONNECT_APP_ID = 0; 
		public static final String SWARMCONNECT_APP_KEY = "YOUR_SWARMCONNECT_APP_KEY"; 
		public static final int SWARMCONNECT_HIGH_SCORE_ID = 8249;
		
		@Override
		public int getSwarmconnectAppId() {
			return SWARMCONNECT_APP_ID;
		}
		
		@Override
		public String getSwarmconnectAppKey() {
			return SWARMCONNECT_APP_KEY;
		}

		@Override
		public int getSwarmconnectHighScoreId() {
			return SWARMCONNECT_HIGH_SCORE_ID;
		}
		public static final String TAP_JOY_APP_ID = "YOUR_TAPJOY_APP_ID";
		public static final String TAP_JOY_APP_SECRET = "YOUR_TAPJOY_APP_SECRET";
		
		public static final String TAP_JOY_APP_CURRENCY_ID = "YOUR_TAPJOY_CURRENCY_ID";
}
