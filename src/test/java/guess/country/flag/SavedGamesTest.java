/*
 * Robolectric tests of saving and restoring progress through SavedGames and SaveGameLogoQuiz. A
 * saved game carries classic progress, map progress and the hint count; leaving the main menu
 * saves it, and starting the menu loads it back unless it holds fewer flags than the device.
 * Restored state is checked in the preferences, in brand complete states and in the score on
 * screen. Other tests cover a byte round trip, the new-flags toast for progress shorter than the
 * current flag list, and loading from the options screen after a confirmation.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.games.SavedGames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import guess.country.flag.save.SaveGameLogoQuiz;
import logo.quiz.commons.Application;
import logo.quiz.commons.Repository;
import logo.quiz.commons.type.BrandCompleteState;

@RunWith(RobolectricTestRunner.class)
public class SavedGamesTest {

  private final Context context = AppTestSupport.context();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
  private final Repository repository = ((Application) context).getAppContainer().getRepository();

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  /** Guesses the first classic flag (USA) and the first North American outline (Canada). */
  private void playBothModes() throws Exception {
    ClassicModeTest.answer(AppTestSupport.form(LogosFormActivity.class, 1, 0), "United States");
    ClassicModeTest.answer(AppTestSupport.form(MapModeLogosFormActivity.class, 1, 0), "Canada");
  }

  /** A new device: the game's preferences gone, hints back to the start. */
  private void clearDevice() {
    // Clearing the preferences removes every progress string; the hints are set back to 3 by hand
    // because the repository holds them apart from these preferences.
    prefs.edit().clear().commit();
    repository.setAllHintsCount(3);
    AppTestSupport.freshGame();
  }

  @Test
  public void progressComesBackFromTheSavedGameWhenTheMainMenuStarts() throws Exception {
    // Nothing is saved before the first game; leaving the menu after playing both modes with 9
    // hints stores the game.
    assertNull(SavedGames.load(context));
    AppTestSupport.launch();
    playBothModes();
    repository.setAllHintsCount(9);
    AppTestSupport.leave(AppTestSupport.launch());
    clearDevice();

    final Activity menu = AppTestSupport.launch();
    assertEquals('1', prefs.getString("COMPLETE_LOGOS", "").charAt(0));
    // After commas and "0" entries are removed, exactly one character is left, the single guessed
    // outline.
    assertEquals(1, prefs.getString("MAP_COMPLETE_LOGOS_KEY", "").replace(",", "").replace("0", "").length());
    assertEquals(BrandCompleteState.GUESSED, ScoreUtil.getBrands(context, 1)[0].getCompleteState());
    assertEquals(BrandCompleteState.GUESSED, MapScoreUtil.getBrands(context, 1)[0].getCompleteState());
    assertEquals(9, repository.getAllHintsCount());
    // The restored score is 2, one flag per mode.
    assertEquals("2", ((TextView) menu.findViewById(R.id.scoreInfo)).getText().toString());
  }

  @Test
  public void progressSavedByAnOlderVersionGivesOneNewFlagsToastOnTheFirstStartOnly() throws Exception {
    // The classic string has 3 entries and the map string has 1 + 177 = 178. The toast therefore
    // reports (179 − 3) + (179 − 178) = 176 + 1 new flags, and only on the first start.
    prefs.edit().putString("COMPLETE_LOGOS", "1,0,1").putString("MAP_COMPLETE_LOGOS_KEY",
        "0" + ",0".repeat(177)).commit();
    ScoreUtil.initLogos(context);
    MapScoreUtil.initLogos(context);
    final Activity menu = AppTestSupport.launch();
    assertEquals(menu.getString(R.string.new_flags, 176 + 1), ShadowToast.getTextOfLatestToast());
    ShadowToast.reset();
    AppTestSupport.launch();
    assertNull(ShadowToast.getLatestToast());
  }

  @Test
  public void theBytesKeepBothModesAndHintsAndTheCountSumsThem() throws Exception {
    final Activity menu = AppTestSupport.launch();
    playBothModes();
    repository.setAllHintsCount(5);
    // Builds a save from the menu, turns it into bytes and rebuilds it from them, so what is
    // tested is what the bytes carry; the guessed count adds one flag from each mode.
    final SaveGameLogoQuiz saved = new SaveGameLogoQuiz(new SaveGameLogoQuiz(menu).getBytes());
    assertEquals(2, saved.getGuessedLogosCount(context));
    final String classic = prefs.getString("COMPLETE_LOGOS", "");
    final String map = prefs.getString("MAP_COMPLETE_LOGOS_KEY", "");

    clearDevice();
    // loadState puts back both progress strings exactly and the 5 hints.
    saved.loadState(context);
    assertEquals(classic, prefs.getString("COMPLETE_LOGOS", ""));
    assertEquals(map, prefs.getString("MAP_COMPLETE_LOGOS_KEY", ""));
    assertEquals(5, repository.getAllHintsCount());
  }

  @Test
  public void aSavedGameWithFewerFlagsIsNotLoadedAtStart() throws Exception {
    ClassicModeTest.answer(AppTestSupport.form(LogosFormActivity.class, 1, 0), "United States");
    // The save taken after one flag is written back after a second flag is guessed. The next start
    // must keep the two-flag progress rather than load the smaller save.
    final byte[] oneFlag = SavedGames.load(context);
    ClassicModeTest.answer(AppTestSupport.form(LogosFormActivity.class, 1, 1), "Canada");
    final String twoFlags = prefs.getString("COMPLETE_LOGOS", "");
    SavedGames.save(context, oneFlag);

    AppTestSupport.launch();
    assertEquals(twoFlags, prefs.getString("COMPLETE_LOGOS", ""));
  }

  @Test
  public void optionsLoadAsksWithBothCountsAndYesLoads() throws Exception {
    AppTestSupport.launch();
    playBothModes();
    SavedGames.save(context, new SaveGameLogoQuiz(AppTestSupport.launch()).getBytes());
    clearDevice();

    final OptionsActivity options = AppTestSupport.start(new android.content.Intent(context, OptionsActivity.class));
    options.findViewById(R.id.optionLoad).performClick();
    // The question shows the saved count (2) and the device's count (0) after clearing, and yes
    // restores both modes and a score of 2.
    assertEquals(options.getString(R.string.load_question, 2, 0),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(BrandCompleteState.GUESSED, ScoreUtil.getBrands(context, 1)[0].getCompleteState());
    assertEquals(BrandCompleteState.GUESSED, MapScoreUtil.getBrands(context, 1)[0].getCompleteState());
    assertEquals("2", ((TextView) options.findViewById(R.id.scoreInfo)).getText().toString());
  }
}
