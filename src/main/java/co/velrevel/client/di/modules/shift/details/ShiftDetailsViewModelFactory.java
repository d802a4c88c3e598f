/*
 * Lets Dagger construct the screen's factory directly through an @Inject constructor.
 */
package co.velrevel.client.di.modules.shift.details;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import co.velrevel.client.di.modules.base.BaseViewModelFactory;

/**
 * Creates the shift details screen's view models from the map ShiftDetailsViewModelsModule binds.
 */
public class ShiftDetailsViewModelFactory extends BaseViewModelFactory {

    /**
     * The constructor is package-private; Dagger passes in the full class-to-provider map of the
     * component it is created in.
     */
    @Inject
    ShiftDetailsViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        super(creators);
    }
}
