/*
 * Keeps the decorator chosen by SpecialEvent on the first call and returns that same one on every
 * later call, whatever events are passed.
 */
package logo.quiz.commons.specialevents;

import android.content.Context;

import logo.quiz.commons.specialevents.dates.SpecialEventDate;
import logo.quiz.commons.specialevents.decorators.SpecialEventDecorator;

public class DefaultDecoratorFactory {

    private static SpecialEventDecorator instance;

    public static SpecialEventDecorator getInstance(SpecialEventDate[] specialEvents, Context context) {
        if (instance==null){
            instance = SpecialEvent.getCurrentDecorator(specialEvents);
        }
        return instance;
    }
}
