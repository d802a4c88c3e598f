/*
 * Supplies the home enterprise widget. The nested Bindings module maps the data provider interface
 * to HomeEnterpriseWidgetDataProvider, and the @Provides method passes that provider and the prefs
 * manager into the widget's constructor.
 */
package co.velrevel.client.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import helpers.LegionPrefsManager;

import tabs.home.common.HomeEnterpriseWidget;
import tabs.home.common.HomeEnterpriseWidgetDataProvider;
import tabs.home.common.IHomeEnterpriseWidgetDataProvider;

/**
 * The widgets both homes (team member and manager) show.
 */
@Module(includes = CommonWidgetModule.Bindings.class)
public class CommonWidgetModule {

    /**
     * There is no scope annotation, so every injection site gets a new widget.
     */
    @Provides
    HomeEnterpriseWidget provideHomeEnterpriseWidget(
            IHomeEnterpriseWidgetDataProvider homeEnterpriseWidgetDataProvider,
            LegionPrefsManager legionPrefsManager) {
        return new HomeEnterpriseWidget(homeEnterpriseWidgetDataProvider, legionPrefsManager);
    }

    @Module
    public abstract static class Bindings {

        @Binds
        abstract IHomeEnterpriseWidgetDataProvider bindHomeEnterpriseWidgetDataProvider(
                HomeEnterpriseWidgetDataProvider provider);
    }
}
