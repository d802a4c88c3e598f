/*
 * Builds TerminateCurrentUserViewModel for ViewModelProvider from services supplied by the
 * dependencies resolver. Each call creates a new UserTerminationUseCase from the build type
 * manager and the user id resolver.
 */
package utils.debug;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.IDependenciesResolver;

public class TerminateCurrentUserViewModelFactory implements ViewModelProvider.Factory {

    private final IDependenciesResolver dependenciesResolver;

    public TerminateCurrentUserViewModelFactory(IDependenciesResolver dependenciesResolver) {
        this.dependenciesResolver = dependenciesResolver;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        TerminateCurrentUserViewModel viewModel = new TerminateCurrentUserViewModel(
                dependenciesResolver.provideStringResourcesResolver(),
                dependenciesResolver.provideLegionPrefsManager(),
                dependenciesResolver.provideAssetFileReader(),
                new UserTerminationUseCase(
                        dependenciesResolver.provideBuildTypeManager(),
                        dependenciesResolver.provideUserIdResolver()
                ),
                dependenciesResolver.provideSerializer(),
                dependenciesResolver.provideFastLogger()
        );

        // The view model is built whatever class is requested. A class it cannot be cast to makes
        // cast throw ClassCastException, which is rethrown wrapped in a RuntimeException.
        try {
            T cast = modelClass.cast(viewModel);
            if (cast == null) {
                throw new NullPointerException();
            }
            return cast;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
