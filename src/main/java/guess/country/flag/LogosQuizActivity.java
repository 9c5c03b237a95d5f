/*
 * Main menu screen built on the shared quiz menu and extended with map mode. onCreate adds a
 * map-mode play button, replaces the large shop button with the small one and sets a font. It then
 * checks whether the device language has changed since the last launch. Classic and map-mode
 * progress live in separate providers, and saves, restarts and guessed-logo counts here all cover
 * both.
 */
package guess.country.flag;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bluebird.mobile.tools.ui.fonts.FontUtils;
import com.bubble.keyboard.KeyboardClassic;
import com.bubble.keyboard.KeyboardState;

import guess.country.flag.save.SaveGameLogoQuiz;
import guess.country.flag.score.MapModeScoreServiceFactory;

import java.util.Locale;

import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.DeviceUtilCommons;
import logo.quiz.commons.LevelUtil;
import logo.quiz.commons.LogoQuizActivityCommons;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

public class LogosQuizActivity extends LogoQuizActivityCommons 
{
    /**
     * SharedPreferences key that stores the display-language name seen at the last launch.
     */
    public static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LinearLayout buttonsContainer = (LinearLayout) findViewById(R.id.mainMenuButtonsContainer);
        // The button is inflated with the container as its parent but not attached. It is then
        // added at index 1, so it becomes the second button.
        Button mapModeBtn = (Button) getLayoutInflater().inflate(R.layout.map_mode_play_button,
                buttonsContainer, false);
        mapModeBtn.setBackgroundResource(R.drawable.button_play_maps);
        buttonsContainer.addView(mapModeBtn, 1);

        findViewById(R.id.shopBtn).setVisibility(View.GONE);
        findViewById(R.id.shopSmallBtn).setVisibility(View.VISIBLE);

        FontUtils.setFont((Button) findViewById(R.id.btnStartMapMode), "Roboto-Bold.ttf", getApplicationContext());
        
        clearKeyboardTextInputsAfterLanguageChange();
    }
    
    private void clearKeyboardTextInputsAfterLanguageChange()
    {
        String currentLanguage = Locale.getDefault().getDisplayLanguage();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String storedLanguage = preferences.getString(LANGUAGE_KEY,null);
        
        // A null stored value also counts as changed, because equals(null) is false. So the first
        // check below comes down to isLanguageChanged.
        boolean isLanguageChanged = !currentLanguage.equals(storedLanguage);
        
        if(storedLanguage == null || isLanguageChanged)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(LANGUAGE_KEY,currentLanguage);
            editor.apply();
        }
        
        // Clearing happens only when an earlier language was saved and differs, so a first launch
        // clears nothing. For example, with English stored and French current: French is saved,
        // keyboard state and keys are cleared, and both modes' level and category data are reset
        // before their logos are loaded again.
        if(storedLanguage != null && isLanguageChanged)
        {
            KeyboardState.clearAll(this);
            KeyboardClassic.clearAllKeybaordKeys(this);

            ScoreUtil.levelsInfo = null;
            ScoreUtil.caterogies = null;
            MapScoreUtil.levelsInfo = null;
            MapScoreUtil.caterogies = null;

            ScoreUtil.initLogos(getApplicationContext());
            MapScoreUtil.initLogos(getApplicationContext());
        }
    }

    @Override
    protected ConstantsProvider getConstants()
    {
        return new Constants();
    }
    

    @Override
    protected ScoreUtilProvider getScoreUtilProvider() {
        return ScoreUtilProviderImpl.getInstance();
    }
    
    protected ScoreUtilProvider getMapModeScoreUtilProvider() {
        return MapModeScoreUtilProviderImpl.getInstance();
    }
    
    public void playMapMode(View v)
    {
        // Sets the active level to 1, then resolves the activity class by name. CLEAR_TOP with
        // SINGLE_TOP reuses a map-levels screen already in the back stack and finishes the screens
        // above it, instead of creating another one.
        LevelUtil.setActiveLevel(getApplicationContext(), 1);
        Intent intent = new Intent(getApplicationContext(), DeviceUtilCommons.getClassByName(getApplicationContext(),"MapModeLevelsActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    
    @Override
    protected SameGameState createSaveGame(byte[] bytes) {
    	return new SaveGameLogoQuiz(bytes);
    }
    
    @Override
    protected void restartScoreUtil() {
    	super.restartScoreUtil();
    	// After the shared restart, the map-mode score service is reset, the provider's active
    	// brands level is cleared and its logos are loaded again, in that order.
    	MapModeScoreServiceFactory.getInstance(getHardModeScoreUtilProvider()).reset();
        getHardModeScoreUtilProvider().setActiveBrandsLevel(null);
        getHardModeScoreUtilProvider().initLogos(this);
    }
    
    @Override
    protected SameGameState createSaveGame(int level) {
    	return new SaveGameLogoQuiz(this); 
    }
    
    protected ScoreUtilProvider getHardModeScoreUtilProvider() {
    	return MapModeScoreUtilProviderImpl.getInstance();
    }
    
    @Override
    protected int getGuessedLogosCount() {
    	ScoreService easyScoreService = ScoreServiceFactory.getInstance(getScoreUtilProvider());
		ScoreService hardScoreService = MapModeScoreServiceFactory.getInstance(getHardModeScoreUtilProvider());
		// The completed counts of both modes added together. For example, 30 classic plus 12 map
		// gives 42.
		return easyScoreService.getCompletedLogosCount(getApplicationContext())
				+ hardScoreService.getCompletedLogosCount(getApplicationContext());
    }
}
