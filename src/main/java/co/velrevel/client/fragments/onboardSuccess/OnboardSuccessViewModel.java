/*
 * Marks a new user's onboarding as finished. The title is set at once, while creating the view
 * model also starts the activation call. Only that call's success publishes the welcome page
 * address, which the fragment observes and loads. A failure goes to the shared error handling, and
 * no page is ever published.
 */
package co.velrevel.client.fragments.onboardSuccess;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The last step of a new user's onboarding: tells the backend the onboarding is done, then gives
 * the address of the backend's welcome page.
 */
public class OnboardSuccessViewModel extends BaseViewModel {

    /** Creates the fragment's view model. */
    public static class Factory implements ViewModelProvider.Factory {

        private final Provider<OnboardSuccessViewModel> viewModel;

        @Inject
        Factory(Provider<OnboardSuccessViewModel> viewModel) {
            this.viewModel = viewModel;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is ignored and the cast is unchecked, so this factory may only
            // be asked for OnboardSuccessViewModel; any other class fails with a
            // ClassCastException where the result is used.
            return (T) viewModel.get();
        }
    }

    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> pageLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    OnboardSuccessViewModel(IStringResourcesResolver stringResourcesResolver,
                            LegionPrefsManager legionPrefsManager,
                            LegionService legionService,
                            ISchedulersProvider schedulersProvider,
                            ILegionErrorGenerator legionErrorGenerator,
                            IBuildTypeManager buildTypeManager) {
        super(stringResourcesResolver, legionPrefsManager);
        titleLiveData.setValue(stringResourcesResolver.getString(R.string.onboard_success_title));
        // Because a view model survives configuration changes, the activation call is made once
        // per screen, not once per rotation. It runs on the io scheduler and is answered on the ui
        // scheduler, where setValue is allowed.
        disposables.add(legionService.onboardActivateSingle()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        response -> pageLiveData.setValue(buildTypeManager.getBuildType().getBaseUrl() + "onboardSuccess"),
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable)))));
    }

    public LiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public LiveData<String> getPageLiveData() {
        return pageLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops a pending call from publishing after the view model is gone.
        disposables.dispose();
    }
}
