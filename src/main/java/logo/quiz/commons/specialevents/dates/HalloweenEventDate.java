/*
 * Calendar.OCTOBER is the zero-based month constant that the base class compares against. Each
 * getDecorator call makes a new decorator, and the context goes unused.
 */
package logo.quiz.commons.specialevents.dates;

import android.content.Context;

import java.util.Calendar;

import logo.quiz.commons.specialevents.decorators.HalloweenDecorator;
import logo.quiz.commons.specialevents.decorators.SpecialEventDecorator;

/** 25 to 31 October. */
public class HalloweenEventDate extends SpecialEventDate {

  public HalloweenEventDate(final Context context) {
    super(Calendar.OCTOBER, 25, 31);
  }

  @Override
  public SpecialEventDecorator getDecorator() {
    return new HalloweenDecorator();
  }
}
