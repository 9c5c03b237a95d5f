package logo.quiz.commons.specialevents.dates;

import java.util.Calendar;

import logo.quiz.commons.specialevents.decorators.SpecialEventDecorator;

/**
 * A yearly event: a month and a span of its days, and the look it gives the screens.
 */
public abstract class SpecialEventDate {

  private final int month;
  private final int firstDay;
  private final int lastDay;

  protected SpecialEventDate(final int month, final int firstDay, final int lastDay) {
    this.month = month;
    this.firstDay = firstDay;
    this.lastDay = lastDay;
  }

  /**
   * Uses the device's default time zone and locale.
   */
  public boolean isNow() {
    return isOn(Calendar.getInstance());
  }

  /**
   * The day span must lie within one month, and the check uses the given calendar's own zone.
   */
  public boolean isOn(final Calendar date) {
    final int day = date.get(Calendar.DAY_OF_MONTH);
    return date.get(Calendar.MONTH) == month && day >= firstDay && day <= lastDay;
  }

  public abstract SpecialEventDecorator getDecorator();
}
