/*
 * Level picker for map mode, built on the shared levels screen. It takes the score provider, score
 * service and menu service from map-mode factories, each fed with MapModeScoreUtilProviderImpl.
 * Level clicks go through LoadingActivityTask, which shows the loading view and starts the level,
 * and onResume hides the view again.
 */
package guess.country.flag;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import guess.country.flag.menu.MapLogosMenuServiceFactory;
import guess.country.flag.score.MapModeScoreServiceFactory;

import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.LevelsActivityCommons;
import logo.quiz.commons.OnLevelClickListener;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.utils.menu.MenuService;
import logo.quiz.commons.utils.score.ScoreService;

public class MapModeLevelsActivity extends LevelsActivityCommons
{
    /**
     * getLogosListActivityName returns this as the name of this mode's list screen.
     */
    protected String logosListActivityName = "MapModeLogosListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ConstantsProvider getConstants()
    {
        return new Constants();
    }

    @Override
    protected ScoreUtilProvider getScoreUtilProvider()
    {
        return MapModeScoreUtilProviderImpl.getInstance();
    }
    
    @Override
    public String getLogosListActivityName() {
    	return logosListActivityName;
    }
    
    @Override
    protected ScoreService getScoreService() {
    	// Built from getScoreUtilProvider, so this service and the provider point to the same
    	// map-mode data. getMenuService uses the same provider.
    	return MapModeScoreServiceFactory.getInstance(getScoreUtilProvider());
    }
    
    @Override
    protected MenuService getMenuService() {
    	return MapLogosMenuServiceFactory.getInstance(getScoreUtilProvider());
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    protected OnLevelClickListener getOnLevelClickListener()
    {
        return new OnLevelClickListener()
        {
            @Override
            public void onClick(int n, View v)
            {
                new LoadingActivityTask(n, v).execute();
            }
       };
    }

    class LoadingActivityTask extends AsyncTask<Void, Void, Void>
    {
      private int level;
      private View clickedView;
      
      LoadingActivityTask(int level, View clickedView)
      {
        this.level = level;
        this.clickedView = clickedView;
      }

      /**
       * Runs on the UI thread before any background step. The background step does nothing, so the
       * task only sets the order of these two calls.
       */
      @Override
      protected void onPreExecute()
      {
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            MapModeLevelsActivity.super.startLevel(level,clickedView);
      }

      @Override
      protected Void doInBackground(Void... arg0)
      {
            return null;
      }

      @Override
      protected void onProgressUpdate(Void... values)
      {
      }


      @Override
      protected void onPostExecute(Void result)
      {

      }
    }
}
