/*
 * Declares the app-wide Dagger component, scoped @Singleton so that each @Singleton binding in its
 * modules yields one instance for the component's life. Through AndroidSupportInjectionModule and
 * the listed modules, it supplies the injectors for the contributed activities, fragments,
 * services and receivers.
 */
package co.velrevel.client.di.components;

import app.LegionApplication;

import co.velrevel.client.di.modules.ApplicationBindingsModule;
import co.velrevel.client.di.modules.ChatModule;
import co.velrevel.client.di.modules.ActivityBindingModule;
import co.velrevel.client.di.modules.LegionApplicationModule;
import co.velrevel.client.di.modules.ShiftRequestsModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The app's component.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        LegionApplicationModule.class,
        ApplicationBindingsModule.class,
        ActivityBindingModule.class,
        ShiftRequestsModule.class,
        ChatModule.class
})
public interface ApplicationComponent extends AndroidInjector<LegionApplication> {

    // Dagger implements this factory. Its inherited create method takes the LegionApplication and
    // binds that instance into the graph, which is what lets modules request the application, as
    // ApplicationBindingsModule does for IDependenciesResolver.
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<LegionApplication> {
    }
}
