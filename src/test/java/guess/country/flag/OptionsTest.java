/*
 * Robolectric tests of the options screen: the sound switch, resetting progress, switching the
 * game language, and SwitchHelper rows that keep their state in a named preference file. Reset and
 * load ask through AlertDialogs, and the main looper is idled after each answer or spinner pick so
 * the posted work runs before the assertions. A language change is checked end to end on the menu,
 * the levels list and a flag answer, and must wipe typed answers kept by KeyboardState only when
 * the language really changes. tearDown puts the default Locale back to US, since these tests
 * change it.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bubble.keyboard.KeyboardState;
import com.bubble.mobile.language.support.LanguageChangerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import logo.quiz.commons.Application;
import logo.quiz.commons.Repository;
import logo.quiz.commons.daily.score.DailyLogoScoreService;
import logo.quiz.commons.screens.options.SwitchHelper;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

  private final Context context = AppTestSupport.context();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
  private final Repository repository = ((Application) context).getAppContainer().getRepository();

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  @After
  public void tearDown() {
    Locale.setDefault(Locale.US);
  }

  /**
   * The fifth main-menu button opens the options activity.
   */
  private static Activity openOptions() throws Exception {
    final Activity menu = AppTestSupport.launch();
    ((ViewGroup) menu.findViewById(R.id.mainMenuButtonsContainer)).getChildAt(4).performClick();
    return AppTestSupport.next(menu);
  }

  /**
   * Clicks the given button on the latest appcompat dialog, then runs what the click posted to the
   * main looper.
   */
  private static void answerDialog(final int button) {
    ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void aPlayerTurnsSoundOffResetsAllAndPicksAnotherLanguage() throws Exception {
    final Activity options = openOptions();
    final View soundRow = options.findViewById(R.id.optionSound);
    final SwitchCompat sound = soundRow.findViewById(R.id.optionsFragmentSwitch);
    assertTrue(sound.isChecked());
    assertEquals("Sound: on", ((TextView) soundRow.findViewById(R.id.optionsFragmentText)).getText().toString());
    // Clicking the row, not the switch, toggles the switch, writes SOUND=false and relabels the
    // row.
    soundRow.performClick();
    assertFalse(sound.isChecked());
    assertFalse(prefs.getBoolean("SOUND", true));
    assertEquals("Sound: off", ((TextView) soundRow.findViewById(R.id.optionsFragmentText)).getText().toString());

    ScoreServiceFactory.getInstance(ScoreUtilProviderImpl.getInstance()).setLogoState(context, ScoreUtil.getBrands(context)[0], "1");
    prefs.edit().putString("MAP_COMPLETE_LOGOS_KEY", "1,1").putInt("guessTries", 5).commit();
    DailyLogoScoreService.setSolvedToday(prefs, 2);
    repository.setAllHintsCount(7);
    // Answering no leaves progress alone (guessTries still 5). Answering yes clears classic, map,
    // daily and try counts. Map progress keeps all 179 entries, set to not guessed, and the hint
    // count of 7 survives the reset.
    options.findViewById(R.id.optionReset).performClick();
    answerDialog(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(5, prefs.getInt("guessTries", 0));
    options.findViewById(R.id.optionReset).performClick();
    answerDialog(DialogInterface.BUTTON_POSITIVE);
    assertFalse(prefs.getString("COMPLETE_LOGOS", "").contains("1"));
    assertEquals(179, prefs.getString("MAP_COMPLETE_LOGOS_KEY", "").split(",").length);
    assertFalse(prefs.getString("MAP_COMPLETE_LOGOS_KEY", "").contains("1"));
    assertEquals(0, DailyLogoScoreService.getCompleteLogosCount(prefs));
    assertEquals(0, prefs.getInt("guessTries", 0));
    assertEquals(7, repository.getAllHintsCount());

    AppTestSupport.launch();
    final Spinner spinner = options.findViewById(R.id.optionsLanguageSpinner);
    assertEquals(2, spinner.getAdapter().getCount());
    assertEquals(0, spinner.getSelectedItemPosition());
    // A typed answer is saved for map id "10003" so the language switch can be seen to clear it.
    KeyboardState.save(context, "10003", "GER");
    pickLanguage(spinner, 1);
    // Spinner position 1 is the language with id 1, which gives a Polish locale and Polish texts
    // on every screen checked.
    assertEquals(1, LanguageChangerFactory.getInstance(context).getCurrentLaguage(context).getId());
    final Activity menu = AppTestSupport.launch();
    assertEquals("pl", menu.getResources().getConfiguration().getLocales().get(0).getLanguage());
    assertEquals("", KeyboardState.get(context, "10003"));
    assertScreensSay(menu, "Graj", "Ameryka Północna", "Stany Zjednoczone");

    // Picking position 0 on a new options screen brings the English texts back.
    pickLanguage(openOptions().findViewById(R.id.optionsLanguageSpinner), 0);
    assertScreensSay(AppTestSupport.launch(), "Play", "North America", "United States");
  }

  private static void pickLanguage(final Spinner spinner, final int position) {
    spinner.setSelection(position);
    // The selection listener's work is posted, so the looper must run before the new language can
    // be read.
    ShadowLooper.idleMainLooper();
  }

  /** The main menu's play button, the first level's name and the first flag's answer (then shown as guessed). */
  private static void assertScreensSay(final Activity menu, final String play, final String level,
                                       final String answer) throws Exception {
    final View playButton = ((ViewGroup) menu.findViewById(R.id.mainMenuButtonsContainer)).getChildAt(0);
    assertEquals(play, ((TextView) playButton).getText().toString());
    playButton.performClick();
    final AdapterView<?> levels = AppTestSupport.next(menu).findViewById(R.id.levelsList);
    assertEquals(level, ((TextView) levels.getAdapter().getView(0, null, levels)
        .findViewById(R.id.levelTitle)).getText().toString());
    // The form is opened directly rather than through the levels screen, which the test has only
    // inspected.
    final Activity form = AppTestSupport.form(LogosFormActivity.class, 1, 0);
    ClassicModeTest.answer(form, answer);
    assertEquals(answer, ((TextView) form.findViewById(R.id.guessedName)).getText().toString());
  }

  @Test
  public void theLanguageChangeBranchWipesTypedAnswersOnlyOnARealChange() throws Exception {
    // The first launch stores the current display language under LANGUAGE_KEY. A second launch
    // with the same language keeps the typed "JAP". A stored value that differs from the current
    // language makes the next launch wipe typed answers.
    KeyboardState.save(context, "3", "JAP");
    AppTestSupport.launch();
    assertEquals(Locale.US.getDisplayLanguage(), prefs.getString(LogosQuizActivity.LANGUAGE_KEY, null));
    AppTestSupport.launch();
    assertEquals("JAP", KeyboardState.get(context, "3"));

    prefs.edit().putString(LogosQuizActivity.LANGUAGE_KEY, "Deutsch").commit();
    AppTestSupport.launch();
    assertEquals("", KeyboardState.get(context, "3"));
  }

  @Test
  public void aSwitchRowKeepsItsStateInTheNamedFile() {
    // The switch state is stored in "OPTIONS_FILE", not the default preferences; its starting
    // false comes from this file, overriding the helper's default of true.
    final SharedPreferences file = context.getSharedPreferences("OPTIONS_FILE", Context.MODE_PRIVATE);
    file.edit().putBoolean("MUSIC", false).commit();
    final View row = LayoutInflater.from(context).inflate(R.layout.options_fragment, null);
    final List<Boolean> clicks = new ArrayList<>();
    new SwitchHelper("MUSIC", true, null, null, "OPTIONS_FILE").initSwitch(row, (id, state) -> clicks.add(state), context);
    final SwitchCompat music = row.findViewById(R.id.optionsFragmentSwitch);
    assertFalse(music.isChecked());
    assertEquals(View.GONE, row.findViewById(R.id.optionsArrow).getVisibility());
    // Checking the switch writes true to the named file only and calls the listener once with the
    // new state.
    music.setChecked(true);
    assertTrue(file.getBoolean("MUSIC", false));
    assertFalse(prefs.contains("MUSIC"));
    assertEquals(List.of(true), clicks);
  }
}
