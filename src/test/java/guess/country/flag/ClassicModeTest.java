/*
 * Robolectric test that follows a new player through the classic mode: menu, level list, flag
 * grid, form, then back to the grid. It checks the first level's title and counts, and that a
 * padded, mixed-case answer is accepted. It then checks that the answer reaches the preferences,
 * the header score, the cloud save and the grid's mark. setUp rebuilds the static game data so
 * each test starts from empty progress.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.games.SavedGames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import logo.quiz.commons.BrandTO;

@RunWith(RobolectricTestRunner.class)
public class ClassicModeTest {

  static void click(final AdapterView<?> list, final int position) {
    // Builds the row view through the adapter so the click carries a real view; the position also
    // serves as the id.
    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
  }

  static void answer(final Activity form, final String text) {
    ((EditText) form.findViewById(R.id.answerInput)).setText(text);
    // Typing the text and then clicking check follows the form's own path for an answer.
    form.findViewById(R.id.checkButton).performClick();
  }

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  @Test
  public void aNewPlayerGuessesTheFirstFlagOfTheFirstLevel() throws Exception {
    final Activity menu = AppTestSupport.launch();
    ((LinearLayout) menu.findViewById(R.id.mainMenuButtonsContainer)).getChildAt(0).performClick();
    final Activity levels = AppTestSupport.next(menu);
    final AdapterView<?> levelsList = levels.findViewById(R.id.levelsList);
    assertEquals(9, levelsList.getAdapter().getCount());
    final View firstLevel = levelsList.getAdapter().getView(0, null, levelsList);
    assertEquals("North America", ((TextView) firstLevel.findViewById(R.id.levelTitle)).getText().toString());
    assertEquals("0/13", ((TextView) firstLevel.findViewById(R.id.levelProgress)).getText().toString());

    click(levelsList, 0);
    assertEquals(View.VISIBLE, levels.findViewById(R.id.loading).getVisibility());
    final Activity list = AppTestSupport.next(levels);
    final AdapterView<?> grid = list.findViewById(R.id.logosGrid);
    assertEquals(13, grid.getAdapter().getCount());
    assertEquals("USA", ((BrandTO) grid.getAdapter().getItem(0)).getStringsLogoName());

    click(grid, 0);
    final Activity form = AppTestSupport.next(list);
    answer(form, "  united STATES ");

    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(form);
    // The first entry is the guessed flag, and the second is still "0".
    assertTrue(prefs.getString("COMPLETE_LOGOS", "").startsWith("1,0,"));
    assertEquals(1, prefs.getInt("guessTries", 0));
    assertEquals(1, prefs.getInt("perfectGuess", 0));
    assertEquals("1", ((TextView) form.findViewById(R.id.scoreInfo)).getText().toString());
    assertEquals(View.VISIBLE, form.findViewById(R.id.guessedName).getVisibility());
    assertNotNull(SavedGames.load(form));

    // Starts the flag grid again from the level screen's intent so it rereads progress; the first
    // cell must now show the tick.
    final Activity listAgain = AppTestSupport.start(levels.getIntent().setClass(form, LogosListActivity.class));
    final AdapterView<?> gridAgain = listAgain.findViewById(R.id.logosGrid);
    assertEquals("✔", ((TextView) gridAgain.getAdapter().getView(0, null, gridAgain)
        .findViewById(R.id.logoState)).getText().toString());
  }
}
