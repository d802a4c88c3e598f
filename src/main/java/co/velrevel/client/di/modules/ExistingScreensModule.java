package co.velrevel.client.di.modules;

import dagger.Module;

/**
 * The injectors of the screens that exist so far, each line copied from ActivityBindingModule,
 * which the component installs instead of ActivityBindingModule until all the screens that module
 * names exist (then this module goes). Add a screen's line here when the screen lands.
 */
@Module
public abstract class ExistingScreensModule {
}
