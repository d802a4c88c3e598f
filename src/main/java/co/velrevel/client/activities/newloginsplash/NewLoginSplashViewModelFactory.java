/*
 * Passes BaseViewModelFactory the Dagger-built map from ViewModel class to provider.
 * NewLoginSplashViewModelModule puts NewLoginSplashViewModel into that map.
 */
package co.velrevel.client.activities.newloginsplash;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.base.BaseViewModelFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * ViewModel factory for the login splash screen, backed by the injected map of ViewModel providers.
 */
public class NewLoginSplashViewModelFactory extends BaseViewModelFactory {

    /**
     * Dagger can use this protected constructor because its generated code lives in the same
     * package.
     */
    @Inject
    protected NewLoginSplashViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        super(creators);
    }
}
