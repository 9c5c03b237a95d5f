/*
 * Connects the shared daily-puzzle screen to this app's constants, score sources and save format.
 * Most overrides only forward to the superclass. The rest take the hint count from ScoreUtil,
 * build SaveGameLogoQuiz saves and add classic and map-mode progress into one points total.
 */
package guess.country.flag;

import android.app.Activity;
import android.os.Bundle;

import guess.country.flag.save.SaveGameLogoQuiz;
import guess.country.flag.score.MapModeScoreServiceFactory;

import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.daily.DailyLogoFormActivityCommons;
import logo.quiz.commons.utils.score.ScoreService;

public class DailyLogoActivity extends DailyLogoFormActivityCommons
{
    /**
     * One Constants instance per activity, and getConstants returns it.
     */
    protected ConstantsProvider constants = new Constants();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCorrectAnswer()
    {
        super.onCorrectAnswer();
    }

    @Override
    protected int getAvailibleHintsCount(Activity a)
    {
        return ScoreUtil.getAvailibleHintsCount(this);
    }

    @Override
    protected ConstantsProvider getConstants()
    {
        return constants;
    }

    @Override
    protected ScoreUtilProvider getScoreUtilProvider()
    {
        return super.getScoreUtilProvider();
    }

    /**
     * The map-mode provider, used only by getAllPoints to reach the map-mode score service.
     */
    protected ScoreUtilProvider getMapModeScoreUtilProvider()
    {
        return MapModeScoreUtilProviderImpl.getInstance();
    }

    @Override
    protected ScoreService getScoreService()
    {
        return super.getScoreService();
    }

    @Override
    protected void onWrongAnswer(boolean isHintUsed)
    {
        super.onWrongAnswer(isHintUsed);
    }

    @Override
    protected int getAllPoints()
    {
        // The total adds classic points, daily ones included, to the map-mode completed count. For
        // example, 120 points and 15 completed map entries give 135.
        return getScoreService().getCompletedWithDailyPoints(getApplicationContext()) + MapModeScoreServiceFactory.getInstance(getMapModeScoreUtilProvider()).getCompletedLogosCount(getApplicationContext());
    }

    @Override
    protected SameGameState getSaveGame()
    {
        return new SaveGameLogoQuiz(this);
    }
}
