/*
 * Statistics screen that shows combined figures for the normal mode and map mode. For guessed
 * logos and score it also adds the daily figures from the default shared preferences. onCreate
 * lets the base class run first, then fills each TextView with a sum taken from both score
 * services or from preference counters keyed per mode. The map-mode score service is fetched
 * lazily once and cached in a field.
 */
package guess.country.flag;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import guess.country.flag.menu.AllLogosMenuServiceFactory;
import guess.country.flag.score.MapModeScoreServiceFactory;

import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.StatisticsActivityCommons;
import logo.quiz.commons.daily.score.DailyLogoScoreService;
import logo.quiz.commons.utils.menu.MenuService;
import logo.quiz.commons.utils.score.ScoreService;

public class StatisticsActivity extends StatisticsActivityCommons
{
	/**
	 * Filled on first use by getMapScoreService and reused for every later statistic.
	 */
	protected ScoreService mapModeScoreService;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Runs first so the base activity is set up before the views below are looked up and
    	// filled.
    	super.onCreate(savedInstanceState);

    	SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
        getApplicationContext());
        
        TextView tv = (TextView)this.findViewById(R.id.statsGuessedLogos);
        // Both completed counts are kept in locals because they are used again later to count
        // unlocked levels for each mode.
        int completedLogosNumber = getScoreService().
		    	getCompletedLogosCount(getApplicationContext());
        int completedHardLogosNumber = getMapScoreService().
        		getCompletedLogosCount(getApplicationContext());
        // Three sources are summed, so 10 normal, 4 map and 2 daily give 16. The empty-string
        // prefix turns the int sum into display text.
        tv.setText("" + (completedLogosNumber + completedHardLogosNumber +
        		DailyLogoScoreService.getCompleteLogosCount(sharedPreferences)));
        
        tv = (TextView)this.findViewById(R.id.statsScore);
        tv.setText("" + (getScoreService().getPointsInfo(getApplicationContext()).getCompletedPoints()
        	+ getMapScoreService().getPointsInfo(getApplicationContext()).getCompletedPoints()
        	+ DailyLogoScoreService.getPointsCount(sharedPreferences)));
        
        tv = (TextView)this.findViewById(R.id.statsAlmostGuessed);
        int normalModeNumber = getScoreService().getAlmostGuessedLogosCount(getApplicationContext());
        int hardModeNumber = getMapScoreService().getAlmostGuessedLogosCount(getApplicationContext());
        tv.setText("" + (normalModeNumber + hardModeNumber));
        
        tv = (TextView)this.findViewById(R.id.statsGuessTries);
        // Each key is a prefix plus the mode name. The normal provider's name is empty, so its key
        // is plain "guessTries", while map mode reads "guessTriesMAP_MODE_TYPE_NAME". A missing
        // key counts as 0.
        normalModeNumber = sharedPreferences.getInt(
			"guessTries" + getScoreUtilProvider().getGameModeName(), 0);
        hardModeNumber = sharedPreferences.getInt(
        			"guessTries" + getMapScoreUtilProvider().getGameModeName(), 0);
        tv.setText("" + (normalModeNumber + hardModeNumber));
        
        tv = (TextView)this.findViewById(R.id.statsPerfectGuessCount);
        // Same key pattern as above with the "perfectGuess" prefix, defaulting to 0 for each mode.
        normalModeNumber = sharedPreferences.getInt(
			"perfectGuess" + getScoreUtilProvider().getGameModeName(), 0);
        hardModeNumber = sharedPreferences.getInt(
        			"perfectGuess" + getMapScoreUtilProvider().getGameModeName(), 0);
        tv.setText("" + (normalModeNumber + hardModeNumber));
        
        tv = (TextView)this.findViewById(R.id.statsLevelsUnlocked);
        // Unlocked levels are counted separately for each mode from that mode's completed count,
        // then added.
        normalModeNumber = countLevelsUnlocked(completedLogosNumber, getScoreUtilProvider());
        hardModeNumber = countLevelsUnlocked(completedHardLogosNumber, getMapScoreUtilProvider());
        tv.setText("" + (normalModeNumber + hardModeNumber));
        
        tv = (TextView)this.findViewById(R.id.statsLevelsCompleted);
        normalModeNumber = countLevelsCompleted(getScoreUtilProvider());
        hardModeNumber = countLevelsCompleted(getMapScoreUtilProvider());
        tv.setText("" + (normalModeNumber + hardModeNumber));
        
        tv = (TextView)this.findViewById(R.id.statsGuessedLogosHeader);
        // The header joins the two string resources with " + " to show that each figure is a sum.
        tv.setText(getString(R.string.stats_normal) + " + " + getString(R.string.stats_hard));

    }
    
    /**
	   * Returns LogoQuiz Constants {@link Constants}
	   * 
	   * @return LogoQuiz Constants {@link Constants}
	   */
    @Override
	  protected ConstantsProvider getConstants() {
	    return new Constants();
	  }
    
    /**
	   * Provides mode type specific implementation of ScoreUtilProvider
	   */
	  protected ScoreUtilProvider getScoreUtilProvider() {
	    return ScoreUtilProviderImpl.getInstance();
	  }
	  
	  /**
	   * Provides the map mode implementation of ScoreUtilProvider
	   */
	  protected ScoreUtilProvider getMapScoreUtilProvider() {
	    return MapModeScoreUtilProviderImpl.getInstance();
	  }
	  
	  protected MenuService getMenuService() {
		    return AllLogosMenuServiceFactory.getInstance(getScoreUtilProvider());
		  }
	  
	  protected ScoreService getMapScoreService() {
		    // Created once per activity instance; later statistics reuse the cached service.
		    if (mapModeScoreService == null) {
		    	mapModeScoreService = MapModeScoreServiceFactory.getInstance(getMapScoreUtilProvider());
		    }
		    return mapModeScoreService;
		  }
}
