/*
 * Adapts the static map-mode scoring methods of MapScoreUtil to the ScoreUtilProvider interface,
 * so shared screens and services can use map mode through one object. Every interface method
 * except getGameModeName and getCaterogies passes its arguments straight to MapScoreUtil and holds
 * no state of its own. The shared state lives in MapScoreUtil. A single instance is created lazily
 * by getInstance and reused.
 */
package guess.country.flag;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.LevelInterface;
import logo.quiz.commons.ScoreUtilProvider;

/**
 * Wraps methods in MapScoreUtil {@link MapScoreUtil}
 *
 */
public class MapModeScoreUtilProviderImpl implements ScoreUtilProvider {
  /**
   * Instance of current implementation of {@link ScoreUtilProvider}
   * 
   */
  private static ScoreUtilProvider instance;
  
  /**
   * Factory method
   * 
   * @return instance of ScoreUtilProvider
   */
  public static ScoreUtilProvider getInstance() {
    // Created on the first call; later calls return the same object, so every caller of
    // getInstance shares it.
    if (instance == null) {
      instance = new MapModeScoreUtilProviderImpl();
    }
    return instance;
  }
  
  /**
   * Wraps {@link MapScoreUtil#initLogos(Context)}
   */
  public void initLogos(Context context) {
    MapScoreUtil.initLogos(context);
  }
  
  /**
   * Wraps {@link MapScoreUtil#getNewLogosCount()}
   */
  public int getNewLogosCount() {
    return MapScoreUtil.getNewLogosCount();
  }
  
  /**
   * Wraps {@link MapScoreUtil#setNewLogosCount(int)}
   */
  public void setNewLogosCount(int newLogosCount) {
    MapScoreUtil.setNewLogosCount(newLogosCount);
  }
  
  /**
   * Wraps {@link MapScoreUtil#getCompletedLogosBeforeLevel(Activity, int)}
   */
    public int getCompletedLogosBeforeLevel(
            Activity rootActivity, int levelIndex) {
        return MapScoreUtil.getCompletedLogosBeforeLevel(
            rootActivity, levelIndex);
    }
    
    /**
     * Wraps {@link MapScoreUtil#getBrandsCount(Context)}
     */
    public int getBrandsCount(Context context) {
        return MapScoreUtil.getBrandsCount(context);
    }
    
    /**
     * Wraps {@link MapScoreUtil#getLevelsInfo(Context)}
     */
    public LevelInterface[] getLevelsInfo(Context context) {
        return MapScoreUtil.getLevelsInfo(context);
    }
    

    /**
     * Wraps {@link MapScoreUtil#getAvailibleHintsCount(Activity)}
     */
    public int getAvailibleHintsCount(Activity rootActivity) {
        return MapScoreUtil.getAvailibleHintsCount(rootActivity);
    }

    /**
     * Wraps {@link MapScoreUtil#getBrands(Context)}
     */
    public BrandTO[] getBrands(Context context) {
        return MapScoreUtil.getBrands(context);
    }

    /**
     * Wraps {@link MapScoreUtil#getBrands(Context, int)}
     */
    public BrandTO[] getBrands(Context context, int forLevel) {
        return MapScoreUtil.getBrands(context, forLevel);
    }
    
    /**
     * Wraps {@link MapScoreUtil#setActiveBrandsLevel(BrandTO[])}
     */
    public void setActiveBrandsLevel(BrandTO[] activeBrandsLevel) {
        MapScoreUtil.setActiveBrandsLevel(activeBrandsLevel);
    }
    
	@Override
	public String getGameModeName() {
		// Callers such as StatisticsActivity append this name to preference keys, so "guessTries"
		// becomes "guessTriesMAP_MODE_TYPE_NAME". This keeps map-mode counters apart from the
		// normal mode, whose name is empty.
		return "MAP_MODE_TYPE_NAME";
	}
	@Override
	public Map<String, Integer> getCaterogies() {
		// Returns null rather than a map, so callers must check for null before reading
		// categories.
		return null;
	}

}
