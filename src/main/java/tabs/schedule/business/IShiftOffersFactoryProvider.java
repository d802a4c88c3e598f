/*
 * ShiftOffersFactoryProvider builds a new factory over the injected view model map on each call.
 */
package tabs.schedule.business;

import androidx.lifecycle.ViewModelProvider;

/**
 * Gives the offers' filter sheets the factory of the view models they share with their page.
 */
public interface IShiftOffersFactoryProvider {
    ViewModelProvider.Factory getViewModelFactory();
}
