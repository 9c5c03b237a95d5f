/*
 * Level picker for classic mode, built on the shared levels screen. Clicking a level runs
 * LoadingActivityTask, which shows the loading view and then starts the level through the
 * superclass. onResume hides the view again, so it stays visible only until the user returns to
 * this screen.
 */
package guess.country.flag;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.LevelsActivityCommons;
import logo.quiz.commons.OnLevelClickListener;
import logo.quiz.commons.ScoreUtilProvider;

public class LevelsActivity extends LevelsActivityCommons 
{          
    /**
     * getLevelBg returns this value unchanged, and nothing here assigns it again.
     */
    protected int levelBg = -1;
    
	public LevelsActivity()
	{
	}
	
    @Override
    public int getLevelBg() {
		return levelBg;
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		findViewById(R.id.loading).setVisibility(View.GONE);
	}

	@Override
	protected ConstantsProvider getConstants()
	{
		return new Constants();
	}

	@Override
	protected ScoreUtilProvider getScoreUtilProvider()
	{
		return ScoreUtilProviderImpl.getInstance();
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
       * AsyncTask runs onPreExecute on the thread that called execute, here the UI thread handling
       * the click. So the loading view appears and the level starts before any background step,
       * and doInBackground does nothing.
       */
      @Override
      protected void onPreExecute()
      {
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            LevelsActivity.super.startLevel(level, clickedView);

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
