/*
 * Builds feature objects that describe navigation targets. Most are in-app screens opened by
 * Intent; some are external apps such as the dialer or the store. Each factory method returns a
 * fresh object, handing the injected resolvers, preferences and serializer to the features that
 * need them. The private nested classes create their Intent only when getIntent(Context) is
 * called, so preferences and business switches are checked at launch time. Several methods return
 * null or a feature that throws when required input is missing. In those cases the factory logs
 * through fastLogger, and callers must handle the null or the exception.
 */
package co.velrevel.client.chat.business.implementations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import co.velrevel.client.R;
import co.velrevel.client.account.repositories.model.PartnerApp;
import co.velrevel.client.account.repositories.model.ReferralSource;
import co.velrevel.client.account.repositories.model.WorkerInstantPayData;
import co.velrevel.client.account.ui.v2.FeatureNewLoginActivity;
import co.velrevel.client.activities.AnnouncementDetailsActivity;
import co.velrevel.client.activities.FeatureHomeActivity;
import co.velrevel.client.activities.FeatureWebAttachment;
import co.velrevel.client.activities.HomeActivity;
import co.velrevel.client.activities.newloginsplash.FeatureInitialScreenActivity;
import co.velrevel.client.activities.settings.view.FeatureSettingsActivity;
import co.velrevel.client.activity.business.IActivityLocalRepository;
import co.velrevel.client.activity.model.ActivityProxy;
import co.velrevel.client.activity.model.IActivity;
import co.velrevel.client.announcement.AnnouncementFeatureActivity;
import co.velrevel.client.base.features.BaseActivityFeature;
import co.velrevel.client.base.features.BottomSheetDialogFeature;
import co.velrevel.client.base.features.FeedbackFormFeature;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IExternalAppFeature;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.LocationServiceSettingsFeature;
import co.velrevel.client.base.features.ReadPrivacyPolicyFeature;
import co.velrevel.client.base.features.SystemSettingFeature;
import co.velrevel.client.base.features.permissions.CommonAccessRequestDialogFeature;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.implementations.features.InboxFeature;
import co.velrevel.client.chat.business.implementations.features.NewsComposerFeature;
import co.velrevel.client.chat.business.implementations.features.OpenAnnouncementFeature;
import co.velrevel.client.chat.business.implementations.features.RateAppInGooglePlay;
import co.velrevel.client.chat.business.implementations.features.SendEmailFeature;
import co.velrevel.client.chat.business.implementations.features.SendFeedbackFeature;
import co.velrevel.client.chat.common.item.ChatActivity;
import co.velrevel.client.chat.common.item.base.navigation.implementations.InitChatArguments;
import co.velrevel.client.chat.common.item.base.navigation.implementations.InitGroupChatArguments;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;
import co.velrevel.client.di.modules.starter.AnnouncementViewerArguments;
import co.velrevel.client.models.AnnouncementType;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.myperformance.feature.MyPerformanceFeature;
import co.velrevel.client.news.common.WebAttachmentModel;
import co.velrevel.client.notificationcenter.feature.NotificationsCenterFeature;
import co.velrevel.client.pay.LegionPayFeature;
import co.velrevel.client.pay.model.PartnerAppExtKt;
import co.velrevel.client.profilemanagement.feature.ProfileFeature;
import co.velrevel.client.repository.LegacyUserRepository;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.timeoff.TimeOffCashOutActivity;
import co.velrevel.client.timeoff.TimeOffFeatureActivity;
import co.velrevel.client.timeoff.features.activityview.TimeOffActivityViewFeature;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.timesheet.main.TimesheetDayActivityFeature;
import co.velrevel.client.ui.homebottomsheet.BottomSheetArguments;
import co.velrevel.client.ui.views.drawer.ActivityAvailabilityRequestDrawerFeature;
import co.velrevel.client.ui.views.drawer.ActivityOpenDetailDrawerFeature;
import co.velrevel.client.ui.views.drawer.ActivitySwapDetailDrawerFeature;
import co.velrevel.client.ui.views.drawer.WorkPreferenceUpdateRequestDrawerFeature;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.viewmodel.models.HomeViewModelArgs;
import co.velrevel.client.workprofile.FeatureWorkProfileActivity;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

import models.BusinessSwitch;

import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments;
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotFeature;
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;
import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationArguments;
import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationFeature;

import utils.LegionConstants;
import utils.wrappers.ISerializer;

public class ConversationFeatureFactory implements IConversationFeatureFactory {

    private final IStringResourcesResolver stringResourcesResolver;
    private final IColorResolver colorResolver;
    private final LegionPrefsManager legionPrefsManager;
    private final IUserIdResolver userIdResolver;
    private final IUserRoleResolver userRoleResolver;
    private final IActivityLocalRepository activityLocalRepository;
    private final ISerializer serializer;
    private final IFastLogger fastLogger;

    @Inject
    ConversationFeatureFactory(IStringResourcesResolver stringResourcesResolver, IColorResolver colorResolver,
                               LegionPrefsManager legionPrefsManager, IActivityLocalRepository activityLocalRepository,
                               ISerializer serializer, IUserIdResolver userIdResolver, IUserRoleResolver userRoleResolver, IFastLogger fastLogger) {
        this.stringResourcesResolver = stringResourcesResolver;
        this.colorResolver = colorResolver;
        this.legionPrefsManager = legionPrefsManager;
        this.userIdResolver = userIdResolver;
        this.userRoleResolver = userRoleResolver;
        this.activityLocalRepository = activityLocalRepository;
        this.serializer = serializer;
        // The logger returned by with(this) is kept in place of the injected one. Every log call
        // in the factory goes through it.
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public IActivityFeature getNewConversation() {
        return new NewConversation(stringResourcesResolver);
    }

    @Override
    public IActivityFeature openConversation(String chatId) {
        return new OpenConversation(stringResourcesResolver, chatId);
    }

    @Override
    public IActivityFeature pendingConversation(String chatId) {
        return new PendingConversation(chatId);
    }

    @Override
    public IActivityFeature oneToOneChat(String userId, String userName, String userImage) {
        // A null userId yields null arguments. The feature is still returned, but its getIntent
        // throws "No arguments". A null userName becomes an empty string, while a null image is
        // passed through.
        InitChatArguments args = userId == null ? null : new InitChatArguments(userId, userName == null ? "" : userName, userImage);
        return new StartChatWithParticipants(stringResourcesResolver, args);
    }

    @Override
    public IFeature oneToGroupChat(String groupName) {
        // A null group name gives null arguments, with the same deferred failure in getIntent as
        // oneToOneChat.
        Parcelable args = createChatArgs(groupName);
        return new StartChatWithParticipants(stringResourcesResolver, args);
    }

    @Override
    public IActivityFeature createAnnouncement() {
        return new CreateAnnouncement();
    }

    @Override
    public IFeature openProfileEditor() {
        return new ProfileFeature();
    }

    @Override
    public IFeature openFeedbackForm() {
        return new FeedbackFormFeature();
    }

    @Override
    public IFeature openTimeOffViewer(String timeOffId) {
        // Whether the cash-out screen or the time-off viewer opens is decided later, in
        // MyTimeOffFeature.getIntent.
        return new MyTimeOffFeature(timeOffId, legionPrefsManager, serializer);
    }

    @Override
    public IExternalAppFeature sendFeedback() {
        return new SendFeedbackFeature(legionPrefsManager, stringResourcesResolver, fastLogger);
    }

    @Override
    public IExternalAppFeature sendFeedback(String helpCenterUrl) {
        return new SendFeedbackFeature(legionPrefsManager, stringResourcesResolver, fastLogger, helpCenterUrl);
    }

    @Override
    public IExternalAppFeature sendFeedback(String helpCenterUrl, int subjectStringResId) {
        return new SendFeedbackFeature(legionPrefsManager, stringResourcesResolver, fastLogger, helpCenterUrl, subjectStringResId);
    }

    @Override
    public IExternalAppFeature sendFeedback(String helpCenterUrl, boolean addSupportEmail, boolean showDeviceId) {
        return new SendFeedbackFeature(legionPrefsManager, stringResourcesResolver, fastLogger, helpCenterUrl, addSupportEmail, showDeviceId);
    }

    @Override
    public IExternalAppFeature sendRateAppInGooglePlay() {
        return new RateAppInGooglePlay();
    }

    @Override
    public IFeature openAnnouncementViewer(AnnouncementViewerArguments viewerArguments) {
        final String announcementType = viewerArguments.getAnnouncementType();
        // The two GFE types open AnnouncementFeatureActivity with the whole viewerArguments as the
        // extra. Any other type, including null, opens AnnouncementDetailsActivity with only the
        // announcement id under "notificationId".
        if (AnnouncementType.GFE.getType().equals(announcementType) || AnnouncementType.RegularScheduleGFE.getType().equals(announcementType)) {

            return new BaseActivityFeature() {
                @Override
                public Intent getIntent(Context context) {
                    final Intent intent = new Intent(context, AnnouncementFeatureActivity.class);
                    intent.putExtra("AnnouncementActivity_PAYLOAD_ANNOUNCEMENT_ID", viewerArguments);
                    return intent;
                }
            };


        } else {
            return new BaseActivityFeature() {
                @Override
                public Intent getIntent(Context context) {
                    final Intent intent = new Intent(context, AnnouncementDetailsActivity.class);
                    intent.putExtra("notificationId", viewerArguments.getAnnouncementId());
                    return intent;
                }
            };
        }
    }

    @Override
    public IFeature openInboxFeature() {
        return new InboxFeature();
    }

    @Override
    public IFeature openInboxFeature(String chatId) {
        return new InboxFeature(chatId);
    }

    @Override
    public IFeature openMyPerformanceFeature() {
        return new MyPerformanceFeature();
    }

    @Override
    public IFeature openNotificationsCenterFeature() {
        return new NotificationsCenterFeature();
    }

    @Override public IFeature newsComposer(int headingId) {
        return new NewsComposerFeature(headingId);
    }

    @Override
    public IFeature newsEditor(String newsId) {
        return new NewsComposerFeature(newsId);
    }

    @Override
    public IFeature openWebAttachmentFeature(WebAttachmentModel webAttachmentModel) {
        return new FeatureWebAttachment(webAttachmentModel);
    }

    @Override
    public IActivityFeature openLegionPayFeatureScreen(PartnerApp partnerApp, ReferralSource referralSource) {
        // Without a PartnerApp no feature is built, and the caller receives null.
        if (partnerApp == null) {
            fastLogger.log("##openLegionPayFeatureScreen: no PartnerApp");
            return null;
        }

        // Instant-pay data is read from the saved preferences through the serializer at the moment
        // this method runs.
        WorkerInstantPayData workerInstantPayData = PartnerAppExtKt.getWorkerInstantPayData(legionPrefsManager, serializer);
        return new LegionPayFeature(partnerApp, workerInstantPayData, false,  referralSource);
    }

    @Override
    public IActivityFeature openWorkProfileScreen(
            boolean editable,
            boolean showCloseButton,
            boolean showBottomButtons,
            String userId,
            String workingLocationId,
            HomeViewModelArgs shiftSwapParams
    ) {
        return new FeatureWorkProfileActivity(
                editable,
                showCloseButton,
                showBottomButtons,
                userId,
                workingLocationId,
                shiftSwapParams
        );
    }

    @Override
    public IActivityFeature openSettingsScreen() {
        return new FeatureSettingsActivity();
    }

    @Override
    public IActivityFeature openLoginScreen(String email, String password, String registrationToken, boolean showSuccessScreen, boolean isLocalLogout, boolean animateLogoFade) {
        return new FeatureNewLoginActivity(
                email,
                password,
                registrationToken,
                showSuccessScreen,
                isLocalLogout,
                animateLogoFade
        );
    }

    @Override
    public IActivityFeature openHomeScreen() {
        return new FeatureHomeActivity();
    }

    @Override
    public IExternalAppFeature callPhone(String phoneNumber) {
        // A null number returns null, so PhoneCall is only built here with a non-null number and a
        // non-null tel URI.
        if (phoneNumber == null) return null;

        return new PhoneCall(stringResourcesResolver, phoneNumber);
    }

    @Override
    public IActivityFeature openTimesheetDayScreen(String query) {
        return new TimesheetDayActivityFeature(query);
    }

    @Override
    public IFeature showClockingConfirmation(ClockingConfirmationArguments args) {
        return new ClockingConfirmationFeature(args);
    }

    @Override
    public IFeature showChatCopilot(ChatCopilotArguments args) {
        return new ChatCopilotFeature(args);
    }

    /**
     * Picks a drawer feature from the activity's category string. "Swap" and "Open" need the
     * schedule role config and return null without it. "TimeOff" needs nothing extra. "Team" with
     * subtype "SchedulePreferencesRequest" gets the work-preference drawer, and any other Team
     * subtype gets the availability drawer. Every other category, including null, is logged and
     * returns null. Each returned feature receives a new ActivityProxy around the activity.
     */
    @Override
    public IFeature getDrawerContentFeature(BottomSheetArguments bottomSheetArguments) {
        IActivity activity = bottomSheetArguments.getActivity();
        final String activityCategoryType = activity.getCategoryType();
        final ScheduleRoleConfigRest scheduleRoleConfig = bottomSheetArguments.getConfig();
        // The literal comes first in each equals call, so a null category type falls through to
        // the final else rather than throwing.
        if ("Swap".equals(activityCategoryType)) {
            if (scheduleRoleConfig == null) {
                fastLogger.log("getDrawerContentFeature: missing ScheduleRoleConfigRest object!");
                return null;
            }
            return new ActivitySwapDetailDrawerFeature(new ActivityProxy(activity), scheduleRoleConfig, userIdResolver, userRoleResolver, stringResourcesResolver, colorResolver);
        } else if ("Open".equals(activityCategoryType)) {
            if (scheduleRoleConfig == null) {
                fastLogger.log("getDrawerContentFeature: missing ScheduleRoleConfigRest object!");
                return null;
            }
            return new ActivityOpenDetailDrawerFeature(new ActivityProxy(activity), scheduleRoleConfig, userIdResolver, userRoleResolver, stringResourcesResolver, colorResolver);
        } else if ("TimeOff".equals(activityCategoryType)) {
            return new TimeOffActivityViewFeature(new ActivityProxy(activity));
        } else if ("Team".equals(activityCategoryType)) {
            if ("SchedulePreferencesRequest".equals(activity.getCategorySubType())) {
                return new WorkPreferenceUpdateRequestDrawerFeature(new ActivityProxy(activity));
            }
            return new ActivityAvailabilityRequestDrawerFeature(new ActivityProxy(activity), activityLocalRepository);
        } else {
            fastLogger.log("getDrawerContentFeature: Illegal argument " + activityCategoryType + " " + activity);
            return null;
        }
    }

    @Override
    public IFeature showActivity(IActivity activity, ScheduleRoleConfigRest scheduleRoleConfig) {
        return new BottomSheetDialogFeature(activity, scheduleRoleConfig);
    }

    @Override
    public IFeature showCommonAccessRequest(ClockingFail clockingFail) {
        return new CommonAccessRequestDialogFeature(clockingFail);
    }

    @Override public IFeature showSystemSetting() {
        return new SystemSettingFeature();
    }

    @Override public IFeature showLocationServiceSystemSetting() {
        return new LocationServiceSettingsFeature();
    }

    @Override
    public IActivityFeature readPrivacyPolicy() {
        return new ReadPrivacyPolicyFeature();
    }

    @Override
    public IActivityFeature startInitialScreen() {
        return new FeatureInitialScreenActivity();
    }

    @Override
    public IExternalAppFeature sendEmail(String query) {
        return new SendEmailFeature(query);
    }

    /**
     * Logs the group name either way. Returning null here defers the failure to
     * StartChatWithParticipants.getIntent.
     */
    private Parcelable createChatArgs(String groupName) {
        if (groupName == null) {
            fastLogger.log("ConversationFeatureFactory##oneToGroupChat: groupName == null");
            return null;
        } else {
            fastLogger.log("ConversationFeatureFactory##oneToGroupChat: groupName=" + groupName);
        }
        return InitGroupChatArguments.create(groupName);
    }

    @Override
    public IFeature openAnnouncement(MessageAnnouncementFeatureArguments arguments) {
        return new OpenAnnouncementFeature(arguments);
    }

    /**
     * Base chat feature: it opens ChatActivity with no extras. OpenConversation and
     * StartChatWithParticipants inherit its request code and fail message and only add an extra to
     * the Intent.
     */
    private static class NewConversation implements IActivityFeature {

        private final IStringResourcesResolver mStringResourcesResolver;

        NewConversation(IStringResourcesResolver stringResourcesResolver) {
            mStringResourcesResolver = stringResourcesResolver;
        }

        @Override
        public Intent getIntent(Context context) {
            return new Intent(context, ChatActivity.class);
        }

        @Override
        public String getFailMessage() {
            return mStringResourcesResolver.getString(R.string.chat_not_available);
        }

        @Override
        public int getRequestCode() {
            // Shared by all three chat features. CreateAnnouncement uses 334 and the remaining
            // features here use 0.
            return 333;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    private static class OpenConversation extends NewConversation {

        private final String chatId;

        OpenConversation(IStringResourcesResolver stringResourcesResolver, String chatId) {
            super(stringResourcesResolver);
            this.chatId = chatId;
        }

        @Override
        public Intent getIntent(Context context) {
            Intent intent = super.getIntent(context);
            // The chat id goes under "ChatActivity_PAYLOAD", and a null id is still put as the
            // extra.
            intent.putExtra("ChatActivity_PAYLOAD", chatId);
            return intent;
        }

    }

    /**
     * Reaches the chat through HomeActivity rather than ChatActivity, passing the chat id as an
     * extra.
     */
    private static class PendingConversation implements IActivityFeature {

        private final String chatId;

        PendingConversation(String chatId) {
            this.chatId = chatId;
        }

        @Override
        public Intent getIntent(Context context) {
            // setFlags replaces any flags createIntent set. FLAG_ACTIVITY_CLEAR_TOP finishes the
            // activities above an existing HomeActivity so that instance receives this Intent.
            return HomeActivity.createIntent(context)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(LegionConstants.Extras_Keys.CHAT_ID, chatId);
        }

        @Override
        public int getRequestCode() {
            return 0;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    private static class StartChatWithParticipants extends NewConversation {

        private final Parcelable arguments;

        StartChatWithParticipants(IStringResourcesResolver stringResourcesResolver, Parcelable arguments) {
            super(stringResourcesResolver);
            this.arguments = arguments;
        }

        @Override
        public Intent getIntent(Context context) {
            // The null check runs at launch, not at construction, so the factory methods can
            // return this feature even without arguments.
            if (arguments == null) throw new RuntimeException("No arguments");
            Intent intent = super.getIntent(context);
            intent.putExtra("CHAT_ARGUMENTS", arguments);
            return intent;
        }

        @Override
        public String toString() {
            // Null arguments print as "Chatting with user null".
            return "Chatting with user " + arguments;
        }

    }

    private static class CreateAnnouncement implements IActivityFeature {

        @Override
        public Intent getIntent(Context context) {
            return new Intent(context, AnnouncementFeatureActivity.class);
        }

        @Override
        public int getRequestCode() {
            return 334;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    /**
     * Opens the cash-out screen only when accrual is the Legion kind and the
     * EnableTimeOffCashOutTA switch is on; otherwise it opens the time-off viewer for timeOffId.
     * The cash-out Intent carries no timeOffId.
     */
    private static class MyTimeOffFeature implements IActivityFeature {

        private final String timeOffId;
        private final LegionPrefsManager legionPrefsManager;
        private final ISerializer serializer;

        MyTimeOffFeature(String timeOffId, LegionPrefsManager legionPrefsManager, ISerializer serializer) {
            this.timeOffId = timeOffId;
            this.legionPrefsManager = legionPrefsManager;
            this.serializer = serializer;
        }

        private boolean isTimeOffCashOutEnabled() {
            // The switch is read from saved preferences on every getIntent call. A missing switch
            // counts as disabled.
            final BusinessSwitch timeOffCashOutEnabled = LegacyUserRepository.getSavedBusinessSwitch(legionPrefsManager, serializer, "EnableTimeOffCashOutTA");
            return timeOffCashOutEnabled != null && timeOffCashOutEnabled.isEnabled();
        }

        @Override
        public Intent getIntent(Context context) {
            if (TimeOffUtils.isLegionAccrual(legionPrefsManager) && isTimeOffCashOutEnabled()) {
                return new Intent(context, TimeOffCashOutActivity.class);
            } else {
                final Intent intent = new Intent(context, TimeOffFeatureActivity.class);
                intent.putExtra("timeOffId", timeOffId);
                return intent;
            }
        }

        @Override
        public int getRequestCode() {
            return 0;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    /**
     * Opens the dialer with the number filled in, and declares CALL_PHONE as its runtime
     * permission.
     */
    private static class PhoneCall implements IExternalAppFeature {

        private final IStringResourcesResolver stringResourcesResolver;
        private final Uri uriTel;

        PhoneCall(IStringResourcesResolver stringResourcesResolver, CharSequence phoneNumber) {
            this.stringResourcesResolver = stringResourcesResolver;
            // Prefixes the raw number with the tel scheme, for example "5550100" becomes
            // "tel:5550100". A null number leaves the URI null.
            uriTel = phoneNumber != null ? Uri.parse("tel:" + phoneNumber) : null;
        }

        @Override
        public String getFailMessage() {
            return stringResourcesResolver.getString(R.string.dialog_phone_is_not_available);
        }

        @Override
        public String[] getRequiredRuntimePermissions() {
            return new String[]{
                    android.Manifest.permission.CALL_PHONE
            };
        }

        @Override
        public Intent getIntent(Context context) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uriTel);
            return intent;
        }

        @Override
        public int getRequestCode() {
            return 0;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
