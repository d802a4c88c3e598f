package co.velrevel.client.di.modules;

import co.velrevel.client.account.ui.v2.NewLoginActivity;
import co.velrevel.client.activities.newloginsplash.InitialScreenActivity;
import co.velrevel.client.activities.newloginsplash.NewLoginSplashViewModelModule;
import co.velrevel.client.di.modules.account.creation.AccountCreationScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The injectors of the screens that exist so far, each line copied from ActivityBindingModule,
 * which the component installs instead of ActivityBindingModule until all the screens that module
 * names exist (then this module goes). Add a screen's line here when the screen lands.
 */
@Module
public abstract class ExistingScreensModule {

  @AccountCreationScope
  @ContributesAndroidInjector(modules = {NewLoginSplashViewModelModule.class})
  abstract InitialScreenActivity bindNewLoginSplashActivity();

  /** The sign-in screen, which ActivityBindingModule does not list. */
  @ContributesAndroidInjector
  abstract NewLoginActivity bindNewLoginActivity();
}
