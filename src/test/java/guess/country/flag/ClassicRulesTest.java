/*
 * Robolectric tests of the classic flag mode's rules, each starting from
 * AppTestSupport.freshGame() so that no test sees another's progress. They check how levels are
 * ordered per locale, how the comma-separated progress string in the "COMPLETE_LOGOS" preference
 * is padded and parsed into complete states, when an answer counts as almost right, and how tries,
 * hints and perfect guesses are counted through a real LogosFormActivity. Points are checked as
 * the guessed flags' levels plus daily points. Assertions read the default SharedPreferences
 * directly, so they depend on the exact key names the game writes.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import logo.quiz.commons.Application;
import logo.quiz.commons.BrandTO;
import logo.quiz.commons.FormActivityCommons;
import logo.quiz.commons.Level;
import logo.quiz.commons.daily.score.DailyLogoScoreService;
import logo.quiz.commons.type.BrandCompleteState;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class ClassicRulesTest {

  /**
   * JUnit builds a new instance for each test, so these fields are set up again each time; prefs
   * is the same default preference file the game code writes progress to.
   */
  private final Context context = AppTestSupport.context();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  /**
   * Matches categories exactly, so counting "Europa" leaves out the brands of "Europa 2".
   */
  private static int countCategory(final BrandTO[] brands, final String category) {
    int count = 0;
    for (BrandTO brand : brands) {
      count += brand.getCategory().equals(category) ? 1 : 0;
    }
    return count;
  }

  @Test
  @Config(qualifiers = "pl-rPL")
  public void aPolishPlayerStartsWithEuropeAndLargeContinentsOverflowAfter21Flags() {
    // With Polish resources the category names are Polish; index 8 being "Afryka 2" shows that the
    // overflow levels sit among the continents rather than all at the end.
    final Level[] levels = ScoreUtil.getLevelsInfo(context);
    assertEquals("Europa", levels[0].getCategory());
    assertEquals("Europa 2", levels[1].getCategory());
    assertEquals("Afryka 2", levels[8].getCategory());
    final BrandTO[] brands = ScoreUtil.getBrands(context);
    // For each large continent, exactly 21 flags stay in the first category and the rest move to
    // its " 2" category. getCaterogies maps a category name to its level index, and that level's
    // logo count must equal the number of brands in the category.
    for (String continent : new String[]{"Europa", "Azja", "Afryka"}) {
      assertEquals(21, countCategory(brands, continent));
      assertTrue(countCategory(brands, continent + " 2") > 0);
      assertEquals(countCategory(brands, continent + " 2"), levels[ScoreUtil.getCaterogies(context)
          .get(continent + " 2")].getLogosCount());
    }
  }

  @Test
  @Config(qualifiers = "en-rAQ")
  public void aPlayerInAntarcticaGetsTheEuropeanOrderInBothModes() {
    // The en-rAQ qualifier sets a region that has no ordering of its own, and both classic and map
    // mode are expected to put Europe first.
    assertEquals("Europe", ScoreUtil.getLevelsInfo(context)[0].getCategory());
    assertEquals("Europe", MapScoreUtil.getLevelsInfo(context)[0].getCategory());
  }

  @Test
  public void savedProgressIsPaddedToOneEntryPerFlagAndNewFlagsAreCounted() {
    // The counter is reset first, so the 176 asserted below comes only from the second initLogos
    // call.
    ScoreUtil.setNewLogosCount(0);
    // A saved string holding only "0" entries is expected to leave the new-flags count at 0.
    prefs.edit().putString("COMPLETE_LOGOS", "0,0").commit();
    ScoreUtil.initLogos(context);
    assertEquals(0, ScoreUtil.getNewLogosCount());

    // Three saved entries are padded to 179 with "0". Existing entries keep their place, so "~"
    // stays at index 1, and the padding counts 179 − 3 = 176 new flags.
    prefs.edit().putString("COMPLETE_LOGOS", "1,~,0").commit();
    ScoreUtil.initLogos(context);
    final String[] progress = prefs.getString("COMPLETE_LOGOS", "").split(",");
    assertEquals(179, progress.length);
    assertEquals("~", progress[1]);
    assertEquals("0", progress[178]);
    assertEquals(176, ScoreUtil.getNewLogosCount());
    assertEquals(BrandCompleteState.GUESSED, ScoreUtil.getBrands(context)[0].getCompleteState());
    assertEquals(BrandCompleteState.ALMOST_GUESSED, ScoreUtil.getBrands(context)[1].getCompleteState());
  }

  @Test
  public void completeStateReadsTrimmedEntriesAndTreatsEverythingElseAsNotGuessed() {
    // Entries are trimmed before matching, so " 1" is GUESSED and "~ " is ALMOST_GUESSED. Any
    // other text, and an index past the end of the array (3 here), gives NOT_GUESSED instead of an
    // exception.
    final String[] entries = {" 1", "~ ", "x"};
    assertEquals(BrandCompleteState.GUESSED, ScoreUtil.getCompleteState(entries, 0));
    assertEquals(BrandCompleteState.ALMOST_GUESSED, ScoreUtil.getCompleteState(entries, 1));
    assertEquals(BrandCompleteState.NOT_GUESSED, ScoreUtil.getCompleteState(entries, 2));
    assertEquals(BrandCompleteState.NOT_GUESSED, ScoreUtil.getCompleteState(entries, 3));
  }

  @Test
  public void anAnswerOneOrTwoLettersOffIsAlmost() {
    // A swap of two letters ("frnace") and two missing letters ("Fran") count as almost. Four
    // missing letters ("Fr") do not, and neither does an answer that differs from the name only in
    // case.
    assertTrue(FormActivityCommons.isAlmost("frnace", "France"));
    assertTrue(FormActivityCommons.isAlmost("Fran", "France"));
    assertFalse(FormActivityCommons.isAlmost("Fr", "France"));
    assertFalse(FormActivityCommons.isAlmost("FRANCE", "France"));
  }

  @Test
  public void wrongAlmostAndEmptyAnswersCountTriesButNoPerfectGuess() throws Exception {
    // Level 1, flag 0 is the United States in the English game.
    final Activity form = AppTestSupport.form(LogosFormActivity.class, 1, 0);
    // A near miss is stored as "~" and shows the almost toast.
    ClassicModeTest.answer(form, "Unted Stats");
    assertEquals("~", prefs.getString("COMPLETE_LOGOS", "").split(",")[0]);
    assertEquals(form.getString(R.string.almost_answer), ShadowToast.getTextOfLatestToast());
    // A wrong answer after the near miss does not lower the stored "~".
    ClassicModeTest.answer(form, "Canada");
    assertEquals(form.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
    // A blank answer does not count as a try, so three answers leave guessTries at 2.
    ClassicModeTest.answer(form, "   ");
    assertEquals(2, prefs.getInt("guessTries", 0));
    assertEquals("~", prefs.getString("COMPLETE_LOGOS", "").split(",")[0]);

    // A correct answer after earlier tries stores "1" but adds no perfect guess.
    ClassicModeTest.answer(form, "United States");
    assertEquals("1", prefs.getString("COMPLETE_LOGOS", "").split(",")[0]);
    assertEquals(0, prefs.getInt("perfectGuess", 0));
  }

  /**
   * With 2 hints, the first hint click costs one and shows the first letter and the length:
   * "United States" has 13 characters, counting the space. A second click on the same form shows
   * the same text and costs nothing. A different flag with 0 hints shows the no-hints toast. A
   * correct answer given after a hint adds no perfect guess.
   */
  @Test
  public void aHintCostsOneOncePerFormAndShowsTheFirstLetterAndLengthUntilNoneIsLeft() throws Exception {
    ((Application) context).getAppContainer().getRepository().setAllHintsCount(2);
    final Activity form = AppTestSupport.form(LogosFormActivity.class, 1, 0);
    form.findViewById(R.id.hintButton).performClick();
    assertEquals(form.getString(R.string.hint_text, "U", 13), ((TextView) form.findViewById(R.id.hintInfo)).getText().toString());
    assertEquals(1, ScoreUtil.getAvailibleHintsCount(form));

    form.findViewById(R.id.hintButton).performClick();
    assertEquals(form.getString(R.string.hint_text, "U", 13), ((TextView) form.findViewById(R.id.hintInfo)).getText().toString());
    assertEquals(1, ScoreUtil.getAvailibleHintsCount(form));

    ((Application) context).getAppContainer().getRepository().setAllHintsCount(0);
    final Activity other = AppTestSupport.form(LogosFormActivity.class, 1, 1);
    other.findViewById(R.id.hintButton).performClick();
    assertEquals(form.getString(R.string.no_hints), ShadowToast.getTextOfLatestToast());
    assertEquals(0, ScoreUtil.getAvailibleHintsCount(form));

    ClassicModeTest.answer(form, "United States");
    assertEquals(0, prefs.getInt("perfectGuess", 0));
  }

  @Test
  public void pointsAreTheStarsOfGuessedFlagsPlusDailyPoints() {
    // The ScoreService is built from the classic-mode provider, so it reads and writes classic
    // progress.
    final ScoreService scoreService = ScoreServiceFactory.getInstance(ScoreUtilProviderImpl.getInstance());
    final BrandTO[] brands = ScoreUtil.getBrands(context);
    final BrandTO easy = brands[0];
    final BrandTO hard = brands[2];
    scoreService.setLogoState(context, easy, "1");
    scoreService.setLogoState(context, hard, "1");
    scoreService.setLogoState(context, brands[1], "~");
    // Completed points are the sum of each guessed flag's level. The "~" flag adds no points, but
    // getAlmostGuessedLogosCount counts it.
    assertEquals(easy.level + hard.level, scoreService.getPointsInfo(context).getCompletedPoints());
    assertEquals(2, scoreService.getCompletedLogosCount(context));
    assertEquals(1, scoreService.getAlmostGuessedLogosCount(context));

    // The daily count solved today (3) is added on top of the classic points in
    // getCompletedWithDailyPoints.
    DailyLogoScoreService.setSolvedToday(prefs, 3);
    assertEquals(easy.level + hard.level + 3, scoreService.getCompletedWithDailyPoints(context));
  }
}
