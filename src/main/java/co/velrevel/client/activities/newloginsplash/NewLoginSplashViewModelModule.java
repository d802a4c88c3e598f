/*
 * Binds NewLoginSplashViewModel into the ViewModel map under its class. It also exposes
 * NewLoginSplashViewModelFactory as the Factory named NEW_LOGIN_SPLASH_ACTIVITY, which is the name
 * InitialScreenActivity injects.
 */
package co.velrevel.client.activities.newloginsplash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.di.modules.LegionApplicationModule;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.di.modules.account.creation.AccountCreationScope;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import javax.inject.Named;

/**
 * The login splash screen's view model and the factory InitialScreenActivity injects to get it.
 */
@Module
public abstract class NewLoginSplashViewModelModule {

    /**
     * Without this map entry, the factory's map has no provider for NewLoginSplashViewModel and
     * cannot build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewLoginSplashViewModel.class)
    abstract ViewModel bindViewModel(NewLoginSplashViewModel viewModel);

    /**
     * One factory per splash screen injector, hence the scope the injector carries.
     */
    @Binds
    @AccountCreationScope
    @Named(LegionApplicationModule.NEW_LOGIN_SPLASH_ACTIVITY)
    abstract ViewModelProvider.Factory bindViewModelFactory(NewLoginSplashViewModelFactory viewModelFactory);
}
