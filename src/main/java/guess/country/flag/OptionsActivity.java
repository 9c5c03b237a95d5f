/*
 * Options screen that covers both the normal mode and map mode. It gives the shared options base
 * the normal-mode provider and menu service, and adds map-mode handling wherever totals or resets
 * must include both modes. Save games are built either from this activity or from raw saved bytes.
 */
package guess.country.flag;

import android.os.Bundle;

import guess.country.flag.menu.AllLogosMenuServiceFactory;
import guess.country.flag.save.SaveGameLogoQuiz;
import guess.country.flag.score.MapModeScoreServiceFactory;

import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.screens.options.OptionsCommonsFragmentActivity;
import logo.quiz.commons.utils.menu.MenuService;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

public class OptionsActivity extends OptionsCommonsFragmentActivity {
	public void onCreate(Bundle savedInstanceState) {
		
	    super.onCreate(savedInstanceState);
	}
	
	/**
	   * Returns LogoQuiz Constants {@link Constants}
	   * 
	   * @return LogoQuiz Constants {@link Constants}
	   */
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
	  protected ScoreUtilProvider getHardModeScoreUtilProvider() {
	    // Despite the method name, this returns the map-mode provider, the same singleton that
	    // MapModeLogosListActivity uses.
	    return MapModeScoreUtilProviderImpl.getInstance();
	  }
	  
	  @Override
	  protected void resetAllSettings() {
	    // The shared reset runs first. Map-mode data is then cleared in order: the score service
	    // is reset, the logo list is reinitialised, and the active level is cleared by passing
	    // null.
	    super.resetAllSettings();
	    //Map Mode specific
	    MapModeScoreServiceFactory.getInstance(getHardModeScoreUtilProvider()).reset();
	    getHardModeScoreUtilProvider().initLogos(this);
	    getHardModeScoreUtilProvider().setActiveBrandsLevel(null);
	  }
	  
	  protected MenuService getMenuService() {
		    return AllLogosMenuServiceFactory.getInstance(getScoreUtilProvider());
		  }
	  
	  @Override
	    protected SameGameState getSaveGame() {
	      return new SaveGameLogoQuiz(this);
	    }
	    
	    @Override
	    protected int  getGuessedLogosCount() {
	      // The guessed total is the sum of both modes, so 12 normal plus 5 map gives 17.
	      ScoreService scoreService = ScoreServiceFactory.getInstance(getScoreUtilProvider());
	      ScoreService hardModeScoreService = MapModeScoreServiceFactory.getInstance(getHardModeScoreUtilProvider());
	      return scoreService.getCompletedLogosCount(getApplicationContext()) +
	    		  hardModeScoreService.getCompletedLogosCount(getApplicationContext());
	    }
	    
	    @Override
	    protected SameGameState createSaveGame(byte[] saveFile) {
	      // Used when restoring from saved bytes, while getSaveGame builds the state from this
	      // activity.
	      return new SaveGameLogoQuiz(saveFile);
	      
	    }
}
