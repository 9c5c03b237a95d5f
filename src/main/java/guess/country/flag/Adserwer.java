/*
 * Extends the shared ad server and adds the product identifier for removing ads.
 */
package guess.country.flag;

import logo.quiz.commons.AdserwerCommons;

public class Adserwer extends AdserwerCommons   {
	
	public static final String REMOVE_AD_ID = "ad1";
}
