/*
 * Gives an injected fragment a view model and helpers around it. onInjected builds the view model
 * from the context, and onViewCreated subscribes its error events through subscribe, which ties
 * observers to the view's lifecycle rather than the fragment's. View models can be scoped to this
 * fragment or to the hosting activity; the activity-scoped ones are shared by sibling fragments.
 * Events arrive as SingleEvent and are read once through getSingleAppearanceValue, so a
 * redelivered event does nothing.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.account.ui.login.SsoExpiredActivity;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment;

import javax.inject.Inject;

import utils.LegionUtils;

/**
 * A fragment with a view model of its own. The view model is created right after injection
 * (createViewModel), and the errors it reports are shown here while the view exists.
 */
public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends AbstractDaggerFragment {

    @Inject
    protected ISigningOutUseCase signingOutUseCase;

    protected VM viewModel;

    protected abstract VM createViewModel(@NonNull Context context);

    @Override
    protected void onInjected(@NonNull Context context) {
        super.onInjected(context);
        viewModel = createViewModel(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribed here, not in onCreate, because getViewLifecycleOwner only exists once the
        // view does. A rebuilt view subscribes again and the old observer is dropped.
        subscribe(viewModel.getLegionErrorLiveData(), this::handleLegionError);
    }

    /**
     * Observes the data for as long as the view lives. Subscribing again replaces this fragment's
     * earlier observers of the same data, so repeated calls (for example from onResume) do not
     * add up.
     */
    protected <T> void subscribe(LiveData<T> liveData, Observer<? super T> observer) {
        LifecycleOwner owner = getViewLifecycleOwner();
        // Drops every observer this view owner has on the data, not only an equal one, so a
        // fragment keeps at most one observer per LiveData per view.
        liveData.removeObservers(owner);
        liveData.observe(owner, observer);
    }

    /**
     * A view model of this fragment.
     */
    protected <T extends ViewModel> T getViewModel(ViewModelProvider.Factory factory, Class<T> viewModelClass) {
        // The provider returns the instance already stored for this class in this fragment's
        // store, so the factory runs only the first time.
        return new ViewModelProvider(this, factory).get(viewModelClass);
    }

    /**
     * A view model of the hosting activity, shared with its other fragments.
     */
    protected <T extends ViewModel> T getRootViewModel(@NonNull Context context, ViewModelProvider.Factory factory,
                                                       Class<T> viewModelClass) {
        return new ViewModelProvider(rootOwner(context), factory).get(viewModelClass);
    }

    /**
     * A view model of the hosting activity, built once from the assisted factory and arguments.
     */
    protected <T extends ViewModel, A> T getRootAssistedViewModel(@NonNull Context context,
                                                                  CustomViewModelFactory<T, A> factory,
                                                                  Class<T> viewModelClass, A arguments) {
        // If the activity's store already holds this class, that instance comes back and the
        // arguments passed now are not used; only the first call's arguments build it.
        return new ViewModelProvider(rootOwner(context),
                new AssistedViewModelProviderFactory<>(factory::create, arguments)).get(viewModelClass);
    }

    private ViewModelStoreOwner rootOwner(Context context) {
        // The given context is used when it owns a store; otherwise requireActivity is used, which
        // throws while the fragment is not attached.
        return context instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) context : requireActivity();
    }

    /**
     * The event's value the first time it is read, null afterwards or for no event.
     */
    @Nullable
    protected <T> T getSingleAppearanceValue(@Nullable SingleEvent<T> event) {
        return event == null ? null : event.getValue();
    }

    /**
     * The event is consumed even when the activity is gone, so a detached fragment drops the error
     * rather than showing it later.
     */
    protected void handleLegionError(@Nullable SingleEvent<LegionError> event) {
        LegionError legionError = getSingleAppearanceValue(event);
        FragmentActivity activity = getActivity();
        if (legionError != null && activity != null) {
            handleLegionError(legionError, activity);
        }
    }

    /**
     * Shows the error: no connection, an expired session (the user is signed out) or a general
     * failure.
     */
    public void handleLegionError(@NonNull LegionError legionError, FragmentActivity activity) {
        fastLogger.log(this, "handleLegionError " + legionError);
        // Only the first matching case runs. An error matching none, for example one without
        // flags, maintenance or errorCode, is only logged.
        if (legionError.isNetwork) {
            LegionUtils.showOfflineDialog(activity);
        } else if (legionError.isSSOSessionExpired) {
            activity.startActivity(new Intent(activity, SsoExpiredActivity.class));
        } else if (legionError.isSessionExpired) {
            LegionUtils.doLogoutDueInvalidSessionId(activity);
        } else if (legionError.serverMaintenance != null) {
            LegionUtils.showDialog(activity, legionError.serverMaintenance.getErrorMessage(), false);
        } else if (legionError.isServerError || legionError.errorCode != null) {
            LegionUtils.showContactUsPopup(activity);
        }
    }

    protected void handleHideSoftKeyboardEvent(@Nullable SingleEvent<?> event) {
        FragmentActivity activity = getActivity();
        // The event is read once here too, so a repeated delivery of the same event leaves the
        // keyboard alone.
        if (getSingleAppearanceValue(event) != null && activity != null) {
            softKeyboardHandler.hideSoftKeyboard(activity);
        }
    }
}
