/*
 * Logo list for classic mode, built on the shared list screen. The first logo click since the
 * class loaded goes through LoadingActivityTask, which shows the loading view and opens the form.
 * Later clicks open the form directly, and onResume hides the loading view when the user returns.
 */
package guess.country.flag;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.LogosListActivityCommons;
import logo.quiz.commons.ScoreUtilProvider;

public class LogosListActivity extends LogosListActivityCommons    
{
    /**
     * The field is static, so every instance shares it, and once set to false it stays false for
     * the rest of the process.
     */
    public static boolean isFirstClick = true;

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
    protected void onLogoClick(int pos, BrandTO b)
    {
        if (isFirstClick)
        {
            new LoadingActivityTask(b, pos).execute();
            // The flag is cleared after execute. By then onPreExecute has already run on this
            // thread and opened the form.
            isFirstClick = false;
        }
        else
        {
            super.openFormActivity(pos, b);

        }
    }


	class LoadingActivityTask extends AsyncTask<Void, Void, Void>
	{

	  BrandTO brandTO;
		int position;

		LoadingActivityTask(BrandTO brandTO, int position)
		{
			this.brandTO = brandTO;
				this.position = position;

		}

		@Override
		protected void onPreExecute()
		{
			findViewById(R.id.loading).setVisibility(View.VISIBLE);
			LogosListActivity.super.openFormActivity(position, brandTO);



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
