/*
 * Declares the factory that builds the app's navigable features, returning each one as a feature
 * object to be launched later rather than launching it directly. The return type decides how a
 * caller routes the result. IActivityFeature results start an activity through FeatureNavigation.
 * IExternalAppFeature results go through navigateExternalApp and its runtime-permission check.
 * Plain IFeature results are routed by FeatureNavigation according to whether they report being an
 * activity feature or a quit feature.
 */
package co.velrevel.client.base.features;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.account.repositories.model.PartnerApp;
import co.velrevel.client.account.repositories.model.ReferralSource;
import co.velrevel.client.activity.model.IActivity;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;
import co.velrevel.client.di.modules.starter.AnnouncementViewerArguments;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.news.common.WebAttachmentModel;
import co.velrevel.client.ui.homebottomsheet.BottomSheetArguments;
import co.velrevel.client.viewmodel.models.HomeViewModelArgs;

import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments;
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;
import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationArguments;

public interface IConversationFeatureFactory {

    /**
     * onDate is annotated nullable, so implementations must accept a missing date.
     */
    IActivityFeature openTimesheetDayScreen(@Nullable String onDate);

    IFeature newsComposer(int newsId);

    IFeature newsEditor(String newsId);

    IFeature openProfileEditor();

    IFeature openFeedbackForm();

    IFeature openNotificationsCenterFeature();

    IActivityFeature openSettingsScreen();

    IFeature showLocationServiceSystemSetting();

    IFeature showSystemSetting();

    /**
     * Returned as IExternalAppFeature, so the feature's declared runtime permissions, if any, are
     * requested before its intent is started.
     */
    IExternalAppFeature callPhone(String phone);

    IExternalAppFeature sendEmail(String email);

    IExternalAppFeature sendRateAppInGooglePlay();

    IExternalAppFeature sendFeedback();

    IExternalAppFeature sendFeedback(String developerEmail);

    /**
     * The sendFeedback overloads differ only in the arguments shown; each returns an external app
     * feature routed the same way.
     */
    IExternalAppFeature sendFeedback(String developerEmail, boolean useEmail, boolean saveLogs);

    IExternalAppFeature sendFeedback(String developerEmail, int repeat);

    IFeature oneToGroupChat(String localGroupId);

    /**
     * Only partnerIcon is annotated nullable; the other two arguments carry no annotation.
     */
    IFeature oneToOneChat(String partnerId, String partnerName, @Nullable String partnerIcon);

    IFeature openInboxFeature();

    IFeature openInboxFeature(String localMsgId);

    IFeature openConversation(String peerId);

    IFeature showChatCopilot(ChatCopilotArguments args);

    /**
     * Unlike openConversation, this is typed as IActivityFeature, so callers can start it directly
     * with its intent and request code.
     */
    IActivityFeature pendingConversation(String peerId);

    IActivityFeature startInitialScreen();

    IActivityFeature openWorkProfileScreen(boolean isInitialOpen, boolean isOwnProfile, boolean isDocument, String userId, String userName, HomeViewModelArgs args);

    IActivityFeature openLoginScreen(String email, String password, String pinCode, boolean isPinVerified, boolean isFromStartFlow, boolean shouldSignInAfterPinVerification);

    IActivityFeature openHomeScreen();

    IFeature openWebAttachmentFeature(WebAttachmentModel webAttachmentModel);

    IFeature openTimeOffViewer(String timeOffId);

    IFeature createAnnouncement();

    IFeature openMyPerformanceFeature();

    IFeature openAnnouncement(MessageAnnouncementFeatureArguments args);

    IFeature openAnnouncementViewer(AnnouncementViewerArguments args);

    IActivityFeature readPrivacyPolicy();

    IFeature showActivity(@NonNull IActivity activity, ScheduleRoleConfigRest scheduleRoleConfig);

    IActivityFeature openLegionPayFeatureScreen(PartnerApp partnerApp, ReferralSource referralSource);

    IFeature showCommonAccessRequest(ClockingFail clockingFailResponse);

    IFeature showClockingConfirmation(ClockingConfirmationArguments args);

    IFeature getDrawerContentFeature(BottomSheetArguments args);

    IFeature getNewConversation();
}
