package co.velrevel.client.di.modules.onboardSuccess;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.base.BaseViewModelFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * ViewModel factory for the onboard success screen, backed by the injected map of ViewModel providers.
 */
public class OnboardSuccessViewModelFactory extends BaseViewModelFactory {
    /**
     * Dagger supplies the multibound map of ViewModel classes to providers; a ViewModel missing
     * from the map cannot be created by this factory.
     */
    @Inject
    protected OnboardSuccessViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        super(creators);
    }
}
