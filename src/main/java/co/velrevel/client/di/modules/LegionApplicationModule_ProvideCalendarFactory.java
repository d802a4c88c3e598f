/*
 * Supplies the ICalendarProvider binding by calling provideCalendar on the held
 * LegionApplicationModule. Both get and the static provideCalendar route through that single
 * module method.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegionApplicationModule_ProvideCalendarFactory implements Factory<ICalendarProvider> {

    private final LegionApplicationModule module;

    public LegionApplicationModule_ProvideCalendarFactory(LegionApplicationModule module) {
        this.module = module;
    }

    @Override
    public ICalendarProvider get() {
        // Nothing is cached here, so each get asks the module again.
        return provideCalendar(module);
    }

    public static LegionApplicationModule_ProvideCalendarFactory create(LegionApplicationModule module) {
        return new LegionApplicationModule_ProvideCalendarFactory(module);
    }

    public static ICalendarProvider provideCalendar(LegionApplicationModule instance) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null provider.
        return Preconditions.checkNotNullFromProvides(instance.provideCalendar());
    }
}
