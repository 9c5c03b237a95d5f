package guess.country.flag;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.LevelInterface;
import logo.quiz.commons.ScoreUtilProvider;

/**
 * Wraps methods in ScoreUtil {@link ScoreUtil}
 *
 */
public class ScoreUtilProviderImpl implements ScoreUtilProvider {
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
		// Lazy creation with no synchronization, so only single-threaded access is assumed.
		if (instance == null) {
			instance = new ScoreUtilProviderImpl();
		}
		return instance;
	}
  
	/**
	 * Wraps {@link ScoreUtil#initLogos(Context)}
	 */
	public void initLogos(Context context) {
		ScoreUtil.initLogos(context);
	}
  
	/**
	 * Wraps {@link ScoreUtil#getNewLogosCount()}
	 */
	public int getNewLogosCount() {
		return ScoreUtil.getNewLogosCount();
	}
  
	/**
	 * Wraps {@link ScoreUtil#setNewLogosCount(int)}
	 */
	public void setNewLogosCount(int newLogosCount) {
		ScoreUtil.setNewLogosCount(newLogosCount);
	}
  
	/**
	 * Wraps {@link ScoreUtil#getCompletedLogosBeforeLevel(Activity, int)}
	 */
    public int getCompletedLogosBeforeLevel(Activity rootActivity, int levelIndex) {
        return ScoreUtil.getCompletedLogosBeforeLevel(rootActivity, levelIndex);
    }
    
    /**
     * Wraps {@link ScoreUtil#getBrandsCount(Context)}
     */
    public int getBrandsCount(Context context) {
        return ScoreUtil.getBrandsCount(context);
    }
    
    /**
     * Wraps {@link ScoreUtil#getLevelsInfo(Context)}
     */
    public LevelInterface[] getLevelsInfo(Context context) {
        return ScoreUtil.getLevelsInfo(context);
    }
    
    /**
     * Wraps {@link ScoreUtil#getAvailibleHintsCount(Activity)}
     */
    public int getAvailibleHintsCount(Activity rootActivity) {
        return ScoreUtil.getAvailibleHintsCount(rootActivity);
    }

    /**
     * Wraps {@link ScoreUtil#getBrands(Context)}
     */
    public BrandTO[] getBrands(Context context) {
        return ScoreUtil.getBrands(context);
    }

    /**
     * Wraps {@link ScoreUtil#getBrands(Context, int)}
     */
    public BrandTO[] getBrands(Context context, int forLevel) {
        return ScoreUtil.getBrands(context, forLevel);
    }
    
    /**
     * Wraps {@link ScoreUtil#setActiveBrandsLevel(BrandTO[])}
     */
    public void setActiveBrandsLevel(BrandTO[] activeBrandsLevel) {
        ScoreUtil.setActiveBrandsLevel(activeBrandsLevel);
    }
    
	/**
	 * Normal mode adds no suffix to shared preference keys, so its counters use the bare key
	 * names.
	 */
	@Override
	public String getGameModeName() {
		return "";
	}
	/**
	 * Returns null, so callers must handle a missing category map for this mode.
	 */
	@Override
	public Map<String, Integer> getCaterogies() {
		return null;
	}

}
