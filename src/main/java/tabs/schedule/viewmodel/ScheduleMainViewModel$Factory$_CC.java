/*
 * Casts the untyped argument to ScheduleMainArguments and hands it to the factory's typed create;
 * any other argument type throws ClassCastException.
 */
package tabs.schedule.viewmodel;

import tabs.schedule.model.ScheduleMainArguments;

public final class ScheduleMainViewModel$Factory$_CC {
    public static Object $default$create(ScheduleMainViewModel.Factory factory, Object objectCapture) {
        return factory.create((ScheduleMainArguments) objectCapture);
    }
}
