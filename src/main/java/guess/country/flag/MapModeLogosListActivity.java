/*
 * Lists the map-mode items and opens the answer form for a tapped one, wiring in the map-mode
 * score provider, score service, menu service and constants. The first tap in the process goes
 * through LoadingActivityTask, which shows the loading view and opens the form before its empty
 * background step runs. Later taps open the form directly. onResume hides the loading view again,
 * so it is cleared when the user comes back to the list.
 */
package guess.country.flag;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import guess.country.flag.menu.MapLogosMenuServiceFactory;
import guess.country.flag.score.MapModeScoreServiceFactory;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.LogosListActivityCommons;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.utils.menu.MenuService;
import logo.quiz.commons.utils.score.ScoreService;

public class MapModeLogosListActivity  extends LogosListActivityCommons {
	
	/**
	 * Static, so it is shared by every instance of this activity and stays false for the rest of
	 * the process once the first tap has been handled.
	 */
	public static boolean isFirstClick=true;
	protected String logosFormActivityName = "MapModeLogosFormActivity";
	
	@Override
	public String getLogosFormActivityName() {
		return logosFormActivityName;
	}
	  
	  /**
	   * Provides mode type specific implementation of ScoreUtilProvider
	   */
	  protected ScoreUtilProvider getScoreUtilProvider() {
	    return MapModeScoreUtilProviderImpl.getInstance();
	  }
	  
	  protected ScoreService getScoreService() {
		    return MapModeScoreServiceFactory.getInstance(getScoreUtilProvider());
	  }
	  
	  protected MenuService getMenuService() {
		    return MapLogosMenuServiceFactory.getInstance(getScoreUtilProvider());
		  }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		findViewById(R.id.loading).setVisibility(View.GONE);
	}
	
	  
	/**
	   * Returns LogoQuiz Constants {@link Constants}
	   * 
	   * @return LogoQuiz Constants {@link Constants}
	   */
	  protected ConstantsProvider getConstants() {
	    return new Constants();
	  }
	  
	  @Override
	  protected void onLogoClick(int position, BrandTO brandTO) {
		  if (isFirstClick) {
			  new LoadingActivityTask(brandTO, position).execute();
			  isFirstClick = false;
		  } else {
			  super.openFormActivity(position, brandTO);
		  }
	    
	  }
	
	class LoadingActivityTask extends AsyncTask<Void, Void , Void> {
		BrandTO brandTO;
		int position;
		
		LoadingActivityTask(BrandTO pBrandTO, int pPosition) {
			brandTO = pBrandTO;
			position = pPosition;
		}
		
		@Override
	    protected void onPreExecute() {
			// Runs on the UI thread before the background step, so the loading view appears and
			// the form launch starts as soon as execute() is called.
			findViewById(R.id.loading).setVisibility(View.VISIBLE);
			 MapModeLogosListActivity.super.openFormActivity(position, brandTO);
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}
		
		@Override
	    protected void onProgressUpdate(Void... progress) {
	    }

	    @Override
	    protected void onPostExecute(Void r) {
	    }
	}
}
