/*
 * Picks the decorator of the first event date whose isNow() is true, falling back to a new
 * DefaultDecorator when no date matches or the array is empty.
 */
package logo.quiz.commons.specialevents;

import logo.quiz.commons.specialevents.dates.SpecialEventDate;
import logo.quiz.commons.specialevents.decorators.DefaultDecorator;
import logo.quiz.commons.specialevents.decorators.SpecialEventDecorator;

public class SpecialEvent {

    public static SpecialEventDecorator getCurrentDecorator(SpecialEventDate[] specialEvents) {
        SpecialEventDecorator specialEventDecorator = new DefaultDecorator();
        for (SpecialEventDate specialEvent : specialEvents) {
            if (specialEvent.isNow()) {
                specialEventDecorator = specialEvent.getDecorator();
                // Stopping at the first match means the earlier entry in the array wins when two
                // events overlap.
                break;
            }
        }
        return specialEventDecorator;
    }
}
