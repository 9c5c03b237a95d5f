/*
 * Robolectric tests of map mode, where the player names a country outline by tapping on-screen
 * letter keys. The main test walks from the menu through the levels list and the outline grid to
 * MapModeLogosFormActivity. It checks that typed letters and the key layout survive reopening the
 * form, and that a solve lands only in the map-mode progress and counters. Map brands carry ids
 * offset from the classic ones, and the map score adds the classic guessed count while classic
 * points stay unchanged.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class MapModeTest {

  private final Context context = AppTestSupport.context();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  /**
   * Collects every key label, row by row, into one space-separated string, so that two openings of
   * the form can be compared for the same keyboard layout.
   */
  private static String keys(final Activity form) {
    final StringBuilder keys = new StringBuilder();
    final ViewGroup keyboard = form.findViewById(R.id.keyboard);
    for (int row = 0; row < keyboard.getChildCount(); row++) {
      final ViewGroup keysRow = (ViewGroup) keyboard.getChildAt(row);
      for (int i = 0; i < keysRow.getChildCount(); i++) {
        keys.append(((Button) keysRow.getChildAt(i)).getText()).append(' ');
      }
    }
    return keys.toString();
  }

  /**
   * For each letter, clicks every key whose label matches it, so a letter shown on two keys is
   * entered twice.
   */
  private static void type(final Activity form, final String letters) {
    final ViewGroup keyboard = form.findViewById(R.id.keyboard);
    for (char letter : letters.toCharArray()) {
      for (int row = 0; row < keyboard.getChildCount(); row++) {
        final ViewGroup keysRow = (ViewGroup) keyboard.getChildAt(row);
        for (int i = 0; i < keysRow.getChildCount(); i++) {
          if (((Button) keysRow.getChildAt(i)).getText().toString().equals(String.valueOf(letter))) {
            keysRow.getChildAt(i).performClick();
          }
        }
      }
    }
  }

  @Test
  public void aPlayerNamesACountryOutlineWithTheLetterKeys() throws Exception {
    final Activity menu = AppTestSupport.launch();
    menu.findViewById(R.id.btnStartMapMode).performClick();
    final Activity levels = AppTestSupport.next(menu);
    assertTrue(levels instanceof MapModeLevelsActivity);
    final AdapterView<?> levelsList = levels.findViewById(R.id.levelsList);
    ClassicModeTest.click(levelsList, 0);
    final Activity list = AppTestSupport.next(levels);
    assertTrue(list instanceof MapModeLogosListActivity);
    final AdapterView<?> grid = list.findViewById(R.id.logosGrid);
    final BrandTO canada = (BrandTO) grid.getAdapter().getItem(0);
    assertEquals("CAN", canada.getStringsLogoName());
    ClassicModeTest.click(grid, 0);
    final Activity form = AppTestSupport.next(list);
    assertTrue(form instanceof MapModeLogosFormActivity);

    // Typing "CAN" and reopening the same flag must restore both the typed text and the exact key
    // layout.
    type(form, "CAN");
    final String keys = keys(form);
    ClassicModeTest.click(grid, 0);
    final Activity reopened = AppTestSupport.next(list);
    final EditText input = reopened.findViewById(R.id.answerInput);
    assertEquals("CAN", input.getText().toString());
    assertEquals(keys, keys(reopened));
    // "AD" then "A" completes "CANADA" before the check button is pressed.
    type(reopened, "AD");
    type(reopened, "A");
    reopened.findViewById(R.id.checkButton).performClick();

    // The outline's progress is stored at its position in the map brand array, under a key
    // separate from classic "COMPLETE_LOGOS".
    final int index = Arrays.asList(MapScoreUtil.getBrands(context)).indexOf(canada);
    assertEquals("1", prefs.getString("MAP_COMPLETE_LOGOS_KEY", "").split(",")[index]);
    assertFalse(prefs.getString("COMPLETE_LOGOS", "").contains("1"));
    // Tries and perfect guesses use the classic key names with "MAP_MODE_TYPE_NAME" appended, so
    // the classic guessTries stays 0.
    assertEquals(1, prefs.getInt("guessTriesMAP_MODE_TYPE_NAME", 0));
    assertEquals(1, prefs.getInt("perfectGuessMAP_MODE_TYPE_NAME", 0));
    assertEquals(0, prefs.getInt("guessTries", 0));
    assertEquals("1", ((TextView) reopened.findViewById(R.id.scoreInfo)).getText().toString());
    assertEquals(View.VISIBLE, reopened.findViewById(R.id.guessedName).getVisibility());
  }

  @Test
  public void mapIdsStartAt10000() {
    final BrandTO[] brands = MapScoreUtil.getBrands(context);
    // Map ids are 10000 plus the array index, so index 178 is "10178", while classic ids start at
    // "0".
    assertEquals("10000", brands[0].getId());
    assertEquals("10178", brands[178].getId());
    assertEquals("0", ScoreUtil.getBrands(context)[0].getId());
  }

  @Test
  public void mapPointsAddTheClassicCountAndLeaveClassicPointsAlone() throws Exception {
    final ScoreService classic = ScoreServiceFactory.getInstance(ScoreUtilProviderImpl.getInstance());
    // Index 39 in the classic brands is Finland, guessed here in classic mode before the map
    // answer.
    final BrandTO finland = ScoreUtil.getBrands(context)[39];
    classic.setLogoState(context, finland, "1");
    final BrandTO canada = MapScoreUtil.getBrands(context, 1)[0];
    final MapModeLogosFormActivity form = AppTestSupport.form(MapModeLogosFormActivity.class, 1, 0);
    ClassicModeTest.answer(form, "Canada");

    // The map score shows Canada's level plus 1, the number of classic flags guessed; classic
    // points remain Finland's level alone.
    assertEquals(canada.level + 1, Integer.parseInt(((TextView) form.findViewById(R.id.scoreInfo)).getText().toString()));
    assertEquals(finland.level, classic.getPointsInfo(context).getCompletedPoints());
  }
}
