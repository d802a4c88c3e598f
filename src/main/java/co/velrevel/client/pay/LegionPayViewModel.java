/*
 * Drives the pay screen through one model holder. The model starts as the partner's name, with
 * progress on and no page. Without a connection it stops at once, with progress off and a message.
 * Otherwise it asks for the partner's token and publishes the partner's address with the token
 * added, which the activity then loads. The activity's page-finished callback turns progress off.
 * A token failure clears the page and progress. The request is disposed when the view model is
 * cleared.
 */
package co.velrevel.client.pay;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.account.repositories.model.LegionPayAssistedModel;
import co.velrevel.client.activities.supporting.common.ModelHolder;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.features.IBaseFeatureFactory;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.pay.model.LegionPayModel;
import co.velrevel.client.pay.usecase.ILegionPayTokenUseCase;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.AppVersionResolver;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;
import helpers.internet.IInternetResolver;
import helpers.pendo.PendoTracker;

import io.reactivex.disposables.Disposable;

import utils.AndroidUtils.IAndroidPlatformUtils;
import utils.wrappers.ISerializer;

/**
 * The pay screen: gets the partner's token from the backend and gives the partner's page with it,
 * under the partner's name.
 */
public class LegionPayViewModel extends BaseViewModel {

    private final IFastLogger fastLogger;
    private final ModelHolder<LegionPayModel> modelHolder;
    private Disposable tokenDisposable;

    @AssistedInject
    public LegionPayViewModel(@Assisted LegionPayAssistedModel model,
            IStringResourcesResolver stringResourcesResolver, LegionPrefsManager prefsManager,
            IBuildTypeManager buildTypeManager, ISessionIdProvider sessionIdProvider,
            IAssetFileReader assetFileReader, IUserIdResolver userIdResolver,
            IApplicationLocaleProvider applicationLocaleProvider, ISchedulersProvider schedulersProvider,
            ILegionPayTokenUseCase legionPayTokenUseCase, ISerializer serializer,
            AppVersionResolver appVersionResolver,
            IConversationFeatureFactory conversationFeatureFactory, IBaseFeatureFactory baseFeatureFactory,
            IInternetResolver internetResolver, IAndroidPlatformUtils androidPlatformUtils,
            IFastLogger fastLogger, PendoTracker pendoTracker) {
        super(stringResourcesResolver, prefsManager);
        this.fastLogger = fastLogger.with(this);
        // Every later update copies the current title, so the partner's name stays the title for
        // the life of the screen.
        modelHolder = new ModelHolder<>(() -> new LegionPayModel(model.getPartnerApp().getName(), null, true, null));
        if (!internetResolver.internetAvailable()) {
            // No request is made here, so tokenDisposable stays null, and onCleared allows for
            // that.
            modelHolder.updateAndPublish(current -> current.copy(current.getTitle(), null, false,
                    SingleEvent.unit(stringResourcesResolver.getString(R.string.no_internet_connection))));
            return;
        }
        // The token is added as a query parameter, and appendQueryParameter encodes it. Example: a
        // partner address ending in ?x=1 with token abc becomes one ending in ?x=1&token=abc.
        // Progress stays on until the web view reports that the page has finished.
        tokenDisposable = legionPayTokenUseCase.getToken(model.getPartnerApp().getAppId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(token -> modelHolder.updateAndPublish(current -> current.copy(current.getTitle(),
                                Uri.parse(model.getPartnerApp().getUrl()).buildUpon()
                                        .appendQueryParameter("token", token).build().toString(),
                                true, null)),
                        this::onTokenFailed);
    }

    public LiveData<LegionPayModel> getModelLiveData() {
        return modelHolder.getModelLiveData();
    }

    public void onPageLoaded() {
        // Keeps the address, so the activity sees the same address and does not reload. Clears
        // progress and any message. Runs again on every later page the web view finishes.
        modelHolder.updateAndPublish(current -> current.copy(current.getTitle(), current.getPageUrl(), false, null));
    }

    private void onTokenFailed(Throwable throwable) {
        fastLogger.log(this, "onTokenFailed", throwable);
        // A null address means the activity loads nothing. Only a LegionError goes on to
        // handleLegionError; any other error is only logged.
        modelHolder.updateAndPublish(current -> current.copy(current.getTitle(), null, false, null));
        if (throwable instanceof LegionError) {
            handleLegionError((LegionError) throwable);
        }
    }

    @Override
    protected void onCleared() {
        // Null when no request started because there was no connection.
        if (tokenDisposable != null) {
            tokenDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Dagger generates this factory. The activity calls it with the model built from its intent
     * extras.
     */
    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<LegionPayViewModel, LegionPayAssistedModel> {
        LegionPayViewModel create(LegionPayAssistedModel model);
    }
}
