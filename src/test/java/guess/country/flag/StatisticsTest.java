/*
 * Plays guesses through the classic, map and daily forms, then opens the statistics screen from
 * the main menu and checks each figure. A second test sets flag states directly through the score
 * service and reopens the screen after each change. A third checks unlocking on Level alone. The
 * exact counts assume the starting point that AppTestSupport.freshGame sets up before every test.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.Level;
import logo.quiz.commons.daily.DailyLogoFormActivityCommons;
import logo.quiz.commons.daily.score.DailyLogoScoreService;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

  private final Context context = AppTestSupport.context();

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  private static String stat(final Activity statistics, final int id) {
    return ((TextView) statistics.findViewById(id)).getText().toString();
  }

  private String name(final BrandTO brand) {
    // Looks up the string resource named by the brand and returns its text, so answers are typed
    // as the current resources spell them.
    return context.getString(context.getResources().getIdentifier(brand.getStringsLogoName(), "string", context.getPackageName()));
  }

  private Activity openStatistics() throws Exception {
    final Activity menu = AppTestSupport.launch();
    ((ViewGroup) menu.findViewById(R.id.mainMenuButtonsContainer)).getChildAt(3).performClick();
    return AppTestSupport.next(menu);
  }

  @Test
  public void theFiguresAddBothModesAndTheDailyFlag() throws Exception {
    final Activity usa = AppTestSupport.form(LogosFormActivity.class, 1, 0);
    usa.findViewById(R.id.hintButton).performClick();
    ClassicModeTest.answer(usa, "United States");
    ClassicModeTest.answer(AppTestSupport.form(LogosFormActivity.class, 1, 1), "Canada");
    final BrandTO[] maps = MapScoreUtil.getBrands(context, 1);
    ClassicModeTest.answer(AppTestSupport.form(MapModeLogosFormActivity.class, 1, 0), "Canada");
    final Activity second = AppTestSupport.form(MapModeLogosFormActivity.class, 1, 2);
    ClassicModeTest.answer(second, name(maps[2]) + "x");
    ClassicModeTest.answer(second, name(maps[2]));
    ClassicModeTest.answer(AppTestSupport.form(MapModeLogosFormActivity.class, 1, 3), "x" + name(maps[3]));
    // Picks the daily flag the same way the daily screen is asked to, from all brands and today's
    // date, so the name typed below matches it.
    final BrandTO today = DailyLogoFormActivityCommons.getTodayBrand(ScoreUtil.getBrands(context), DailyLogoScoreService.getToday());
    ClassicModeTest.answer(AppTestSupport.start(new android.content.Intent(context, DailyLogoActivity.class)), name(today));

    final Activity statistics = openStatistics();
    assertEquals("5", stat(statistics, R.id.statsGuessedLogos));
    // The two classic guesses add 2, and each of the other three correct guesses adds its brand's
    // level; the fourth map flag only got a wrong answer and adds nothing.
    assertEquals(String.valueOf(2 + maps[0].level + maps[2].level + today.level), stat(statistics, R.id.statsScore));
    assertEquals("1", stat(statistics, R.id.statsAlmostGuessed));
    // Seven is the five correct answers plus the two wrong map answers.
    assertEquals("7", stat(statistics, R.id.statsGuessTries));
    // Three matches the guesses made with no hint and no wrong try before them: the classic
    // Canada, the first map flag and the daily flag.
    assertEquals("3", stat(statistics, R.id.statsPerfectGuessCount));
    assertEquals("18", stat(statistics, R.id.statsLevelsUnlocked));
    assertEquals("0", stat(statistics, R.id.statsLevelsCompleted));
    assertEquals("Classic + Map", stat(statistics, R.id.statsGuessedLogosHeader));
  }

  @Test
  public void aLevelIsCompletedOnlyWhenAllItsFlagsAreGuessed() throws Exception {
    final ScoreService scoreService = ScoreServiceFactory.getInstance(ScoreUtilProviderImpl.getInstance());
    final BrandTO[] northAmerica = ScoreUtil.getBrands(context, 1);
    for (BrandTO brand : northAmerica) {
      scoreService.setLogoState(context, brand, "1");
    }
    // A single level-1 flag in a state other than "1" is enough to keep the level from counting as
    // completed.
    scoreService.setLogoState(context, northAmerica[4], "~");
    assertEquals("0", stat(openStatistics(), R.id.statsLevelsCompleted));
    scoreService.setLogoState(context, northAmerica[4], "1");
    assertEquals("1", stat(openStatistics(), R.id.statsLevelsCompleted));
  }

  @Test
  public void aLockedLevelOpensWhenTheCompletedFlagsReachItsEnd() {
    final Level locked = new Level(2, "Europe", null, "Guess Country", 10, 0, false, 0);
    // With 10 as the fifth constructor argument and false as the seventh, 9 keeps the level locked
    // and 10 opens it; the Asia level, built with true, is open even at 0.
    assertFalse(locked.isUnlocked(9));
    assertTrue(locked.isUnlocked(10));
    assertTrue(new Level(1, "Asia", null, "Guess Country", 10, 0, true, 0).isUnlocked(0));
  }
}
