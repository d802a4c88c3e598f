/*
 * Adds FeedbackViewModel to the view model provider map. A factory over that map has to be bound
 * elsewhere in the component.
 */
package co.velrevel.client.di.modules.feedback;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.activities.FeedbackViewModel;
import co.velrevel.client.di.modules.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The feedback form's view model. */
@Module
public abstract class FeedbackViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(FeedbackViewModel.class)
    abstract ViewModel bindFeedbackViewModel(FeedbackViewModel viewModel);
}
