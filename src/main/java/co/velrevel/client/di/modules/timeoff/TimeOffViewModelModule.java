package co.velrevel.client.di.modules.timeoff;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.timeoff.features.legacy.list.MyTimeOffViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

/** The view model factory of the time off screen's fragments. */
@Module
public class TimeOffViewModelModule {

    @Provides
    ViewModelProvider.Factory provideViewModelFactory(Provider<MyTimeOffViewModel> myTimeOff) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) myTimeOff.get();
            }
        };
    }
}
