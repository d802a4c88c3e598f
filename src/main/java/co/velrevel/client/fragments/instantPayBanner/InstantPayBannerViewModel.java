/*
 * Picks the offer banner message out of the worker's instant pay data, which is read from
 * preferences through the serializer, and publishes it for the fragment. On a banner tap it looks
 * up the partner app at that moment and publishes a one-time feature that opens the pay screen
 * with BANNER as the referral source. The message is chosen once, at construction.
 */
package co.velrevel.client.fragments.instantPayBanner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.account.repositories.model.PartnerApp;
import co.velrevel.client.account.repositories.model.ReferralSource;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.pay.model.LIPMessaging;
import co.velrevel.client.pay.model.LIPMessagingType;
import co.velrevel.client.pay.model.PartnerAppExtKt;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

import utils.wrappers.ISerializer;

/**
 * The instant pay banner: the worker's shift offers banner message (header, body, button), and the
 * pay screen when the banner is tapped.
 */
public class InstantPayBannerViewModel extends BaseViewModel {

    private final LegionPrefsManager legionPrefsManager;
    private final ISerializer serializer;
    private final IConversationFeatureFactory conversationFeatureFactory;
    private final MutableLiveData<LIPMessaging> messagingLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<IActivityFeature>> navigateLiveData = new MutableLiveData<>();

    @Inject
    public InstantPayBannerViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                                     ISerializer serializer, IConversationFeatureFactory conversationFeatureFactory) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionPrefsManager = legionPrefsManager;
        this.serializer = serializer;
        this.conversationFeatureFactory = conversationFeatureFactory;
        // The data is read twice, once for the null check and once for the loop. A null list, or
        // one with no OFFER_BANNER entry, leaves the message unset, so the banner shows nothing.
        if (PartnerAppExtKt.getWorkerInstantPayData(legionPrefsManager, serializer).getLipMessaging() != null) {
            for (LIPMessaging messaging : PartnerAppExtKt.getWorkerInstantPayData(legionPrefsManager, serializer).getLipMessaging()) {
                // The last match wins. For example, in [OFFER_BANNER a, other, OFFER_BANNER b],
                // the banner shows b.
                if (messaging.getMessageType() == LIPMessagingType.OFFER_BANNER) {
                    messagingLiveData.setValue(messaging);
                }
            }
        }
    }

    public LiveData<LIPMessaging> getMessagingLiveData() {
        return messagingLiveData;
    }

    public LiveData<SingleEvent<IActivityFeature>> getNavigateLiveData() {
        return navigateLiveData;
    }

    public void onBannerClicked() {
        // The partner app is read fresh at each tap, with false as the third argument. If there is
        // none, the tap does nothing.
        final PartnerApp partnerApp = PartnerAppExtKt.getPartnerApp(legionPrefsManager, serializer, false);
        if (partnerApp != null) {
            navigateLiveData.setValue(SingleEvent.unit(
                    conversationFeatureFactory.openLegionPayFeatureScreen(partnerApp, ReferralSource.BANNER)));
        }
    }
}
