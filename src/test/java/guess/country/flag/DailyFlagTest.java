/*
 * Robolectric tests of the daily-flag feature and of the seasonal events that decorate it. A
 * player opens the daily pop-up from the main menu, plays today's flag in DailyLogoActivity and
 * then finds it marked solved. The daily score lives in DailyLogoScoreService's own entries, apart
 * from the classic "COMPLETE_LOGOS" progress. Other tests pin down how getTodayBrand picks a flag
 * from a day number, which SpecialEventDate supplies the decorator, when the Halloween and
 * Christmas windows are on, and how DailyLogoTicker counts down and formats the time left.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.daily.DailyLogoFormActivityCommons;
import logo.quiz.commons.daily.DailyLogoTicker;
import logo.quiz.commons.daily.score.DailyLogoScoreService;
import logo.quiz.commons.specialevents.ChristmasDailyLogoPopUp;
import logo.quiz.commons.specialevents.HalloweenDailyLogoPopUp;
import logo.quiz.commons.specialevents.SpecialEvent;
import logo.quiz.commons.specialevents.dates.ChristmasEventDate;
import logo.quiz.commons.specialevents.dates.HalloweenEventDate;
import logo.quiz.commons.specialevents.dates.SpecialEventDate;
import logo.quiz.commons.specialevents.decorators.DefaultDecorator;
import logo.quiz.commons.specialevents.decorators.SpecialEventDecorator;

@RunWith(RobolectricTestRunner.class)
public class DailyFlagTest {

  private final Context context = AppTestSupport.context();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

  @Before
  public void setUp() {
    AppTestSupport.freshGame();
  }

  /**
   * The third child of the main menu button container opens the daily pop-up, and the method
   * returns the latest dialog Robolectric recorded.
   */
  private static Dialog openDailyPopUp(final Activity menu) {
    ((LinearLayout) menu.findViewById(R.id.mainMenuButtonsContainer)).getChildAt(2).performClick();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void aPlayerSolvesTodaysFlagFromTheDailyPopUp() throws Exception {
    final Activity menu = AppTestSupport.launch();
    final Dialog popUp = openDailyPopUp(menu);
    // The timer shows the time left as two-digit hours, minutes and seconds.
    assertTrue(((TextView) popUp.findViewById(R.id.dailyLogoTimer)).getText().toString()
        .matches("Next daily flag in \\d\\d:\\d\\d:\\d\\d"));
    popUp.findViewById(R.id.dailyLogoPlay).performClick();
    final Activity daily = AppTestSupport.next(menu);
    assertTrue(daily instanceof DailyLogoActivity);

    // The expected answer is found by looking up a string resource whose name is the brand's
    // getStringsLogoName value.
    final BrandTO today = DailyLogoFormActivityCommons.getTodayBrand(ScoreUtil.getBrands(context),
        DailyLogoScoreService.getToday());
    ClassicModeTest.answer(daily, "nowhere");
    assertEquals(1, prefs.getInt("guessTries", 0));
    ClassicModeTest.answer(daily, context.getString(context.getResources()
        .getIdentifier(today.getStringsLogoName(), "string", context.getPackageName())));
    assertEquals(1, DailyLogoScoreService.getCompleteLogosCount(prefs));
    assertEquals(today.level, DailyLogoScoreService.getPointsCount(prefs));
    // A daily solve writes no "1" into classic progress, and the daily activity's score shows the
    // flag's level.
    assertFalse(prefs.getString("COMPLETE_LOGOS", "").contains("1"));
    assertEquals(String.valueOf(today.level), ((TextView) daily.findViewById(R.id.scoreInfo)).getText().toString());

    // On a fresh menu the score reads "1" and the pop-up hides its play button. Reopening the
    // daily activity with the same intent shows the guessed name.
    final Activity menuAgain = AppTestSupport.launch();
    assertEquals("1", ((TextView) menuAgain.findViewById(R.id.scoreInfo)).getText().toString());
    assertEquals(View.GONE, openDailyPopUp(menuAgain).findViewById(R.id.dailyLogoPlay).getVisibility());
    final Activity solvedAgain = AppTestSupport.start(daily.getIntent());
    assertEquals(View.VISIBLE, solvedAgain.findViewById(R.id.guessedName).getVisibility());
  }

  /**
   * Builds a SpecialEventDate whose isNow result and decorator are fixed, so the lookup can be
   * tested without a real calendar; the overrides never read the constructor values.
   */
  private static SpecialEventDate event(final boolean isNow, final SpecialEventDecorator decorator) {
    return new SpecialEventDate(0, 0, 0) {
      @Override
      public boolean isNow() {
        return isNow;
      }

      @Override
      public SpecialEventDecorator getDecorator() {
        return decorator;
      }
    };
  }

  @Test
  public void theFirstCurrentEventGivesTheDecoratorAndNoneGivesTheDefault() {
    final SpecialEventDecorator first = new DefaultDecorator();
    final SpecialEventDecorator second = new DefaultDecorator();
    // Events are checked in array order: the inactive first entry is skipped and the first active
    // one wins, even though the third is also active.
    assertSame(first, SpecialEvent.getCurrentDecorator(new SpecialEventDate[]{
        event(false, second), event(true, first), event(true, second)}));
    // With no active event a DefaultDecorator comes back; only its class is checked because it is
    // not one of the given instances.
    assertEquals(DefaultDecorator.class, SpecialEvent.getCurrentDecorator(new SpecialEventDate[]{
        event(false, first)}).getClass());
  }

  @Test
  public void eventsRunFrom25To31OctoberAndFrom20To26December() {
    final HalloweenEventDate halloween = new HalloweenEventDate(context);
    final ChristmasEventDate christmas = new ChristmasEventDate(context);
    // Each window is checked on the day before it, its first day, its last day and the day after,
    // so both ends are inclusive.
    assertFalse(halloween.isOn(new GregorianCalendar(2026, Calendar.OCTOBER, 24)));
    assertTrue(halloween.isOn(new GregorianCalendar(2026, Calendar.OCTOBER, 25)));
    assertTrue(halloween.isOn(new GregorianCalendar(2026, Calendar.OCTOBER, 31)));
    assertFalse(halloween.isOn(new GregorianCalendar(2026, Calendar.NOVEMBER, 1)));
    assertFalse(christmas.isOn(new GregorianCalendar(2026, Calendar.DECEMBER, 19)));
    assertTrue(christmas.isOn(new GregorianCalendar(2026, Calendar.DECEMBER, 20)));
    assertTrue(christmas.isOn(new GregorianCalendar(2026, Calendar.DECEMBER, 26)));
    assertFalse(christmas.isOn(new GregorianCalendar(2026, Calendar.DECEMBER, 27)));
  }

  @Test
  public void anEventColoursTheBackButtonAndShowsItsOwnPopUp() throws Exception {
    final Activity menu = AppTestSupport.launch();
    final SpecialEventDecorator halloween = new HalloweenEventDate(context).getDecorator();
    assertTrue(halloween.getDailyLogoPopUp(menu) instanceof HalloweenDailyLogoPopUp);
    assertTrue(new ChristmasEventDate(context).getDecorator().getDailyLogoPopUp(menu) instanceof ChristmasDailyLogoPopUp);
    final View back = menu.findViewById(R.id.backButtonMenu);
    final Object plainBackground = back.getBackground();
    // The default decorator leaves the very same background object in place; the Halloween
    // decorator replaces it with a ColorDrawable of the exact colour asserted.
    new DefaultDecorator().decoreNavigationButton(menu);
    assertSame(plainBackground, back.getBackground());
    halloween.decoreNavigationButton(menu);
    assertEquals(0xFFFF8F00, ((ColorDrawable) back.getBackground()).getColor());

    // The Halloween pop-up's image is checked by the drawable resource it was created from.
    final Dialog popUp = halloween.getDailyLogoPopUp(menu).show();
    assertEquals(R.drawable.halloween_daily_logo_question, Shadows.shadowOf(
        ((ImageView) popUp.findViewById(R.id.dailyLogoImage)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void todaysFlagStaysAllDayAndChangesTheNextDay() {
    final BrandTO[] brands = ScoreUtil.getBrands(context);
    final long day = DailyLogoScoreService.getToday();
    // The same day gives the same BrandTO instance, and the next day gives a different one.
    assertSame(DailyLogoFormActivityCommons.getTodayBrand(brands, day), DailyLogoFormActivityCommons.getTodayBrand(brands, day));
    assertNotSame(DailyLogoFormActivityCommons.getTodayBrand(brands, day), DailyLogoFormActivityCommons.getTodayBrand(brands, day + 1));
    // A day number that is an exact multiple of brands.length is expected to pick brands[0].
    assertSame(brands[0], DailyLogoFormActivityCommons.getTodayBrand(brands, brands.length * 100L));
  }

  @Test
  public void theTickerCountsDownToMidnight() {
    // At 23:59:30 there are 30 seconds, or 30 000 ms, left until midnight.
    assertEquals(30_000, DailyLogoTicker.getMillisToMidnight(new GregorianCalendar(2026, Calendar.DECEMBER, 31, 23, 59, 30)));
    // 3 723 000 ms is 3 600 000 for one hour, plus 120 000 for two minutes, plus 3 000 for three
    // seconds, which formats as "01:02:03".
    assertEquals("01:02:03", DailyLogoTicker.format(3_723_000));
  }
}
