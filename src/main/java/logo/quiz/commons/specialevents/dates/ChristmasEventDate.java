/*
 * Calendar.DECEMBER is the zero-based month constant that the base class compares against. Each
 * getDecorator call makes a new decorator, and the context goes unused.
 */
package logo.quiz.commons.specialevents.dates;

import android.content.Context;

import java.util.Calendar;

import logo.quiz.commons.specialevents.decorators.ChristmasDecorator;
import logo.quiz.commons.specialevents.decorators.SpecialEventDecorator;

/** 20 to 26 December. */
public class ChristmasEventDate extends SpecialEventDate {

  public ChristmasEventDate(final Context context) {
    super(Calendar.DECEMBER, 20, 26);
  }

  @Override
  public SpecialEventDecorator getDecorator() {
    return new ChristmasDecorator();
  }
}
