package co.velrevel.client.di.modules;

import co.velrevel.client.account.ui.v2.NewLoginActivity;
import co.velrevel.client.activities.HomeActivity;
import co.velrevel.client.activities.newloginsplash.InitialScreenActivity;
import co.velrevel.client.activities.newloginsplash.NewLoginSplashViewModelModule;
import co.velrevel.client.activities.notes.FeatureShiftNotesActivity;
import co.velrevel.client.activities.notes.list.ScheduleNotesFragment;
import co.velrevel.client.activities.scheduled.shift.ScheduleShiftDetailsActivity;
import co.velrevel.client.di.modules.account.creation.AccountCreationScope;
import co.velrevel.client.di.modules.home.HomeActivityFeatureModule;
import co.velrevel.client.di.modules.home.HomeActivityFragmentsModule;
import co.velrevel.client.di.modules.home.HomeActivityScope;
import co.velrevel.client.di.modules.home.HomeActivityViewModelModule;
import co.velrevel.client.features.coverage.FeatureCoverageActivity;
import co.velrevel.client.features.coverage.screens.first.view.CoverageFirstScreenFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The injectors of the screens that exist so far, each line copied from ActivityBindingModule,
 * which the component installs instead of ActivityBindingModule until all the screens that module
 * names exist (then this module goes). Add a screen's line here when the screen lands.
 */
@Module(includes = {
        // ActivityBindingModule's LocationDetailActivity line, as the first commit holds it written out.
        ActivityBindingModule_BindLocationDetailActivity.class,
        // ActivityBindingModule's former OnboardSuccessFragment line, as the first commit holds it written out.
        ActivityBindingModule_BindOnboardSuccessFragment.class})
public abstract class ExistingScreensModule {

  @AccountCreationScope
  @ContributesAndroidInjector(modules = {NewLoginSplashViewModelModule.class})
  abstract InitialScreenActivity bindNewLoginSplashActivity();

  /** The sign-in screen, which ActivityBindingModule does not list. */
  @ContributesAndroidInjector
  abstract NewLoginActivity bindNewLoginActivity();

  /**
   * HomeActivityFragmentsModule can contribute fragment injectors as children of this
   * subcomponent. Those fragments can then use bindings from the two home modules and the home
   * scope.
   */
  @HomeActivityScope
  @ContributesAndroidInjector(modules = {
    HomeActivityViewModelModule.class, HomeActivityFeatureModule.class,
    HomeActivityFragmentsModule.class
  })
  abstract HomeActivity bindHomeActivity();

  @ContributesAndroidInjector
  abstract ScheduleShiftDetailsActivity scheduleShiftDetailsActivity();

  @ContributesAndroidInjector
  abstract FeatureShiftNotesActivity bindFeatureShiftNotesActivity();

  /** The notes screen's list, injected through the screen, which has no modules. */
  @ContributesAndroidInjector
  abstract ScheduleNotesFragment bindScheduleNotesFragment();

  @ContributesAndroidInjector
  abstract FeatureCoverageActivity bindFeatureCoverageActivity();

  /** The coverage screen's first screen, injected through the screen, which has no modules. */
  @ContributesAndroidInjector
  abstract CoverageFirstScreenFragment bindCoverageFirstScreenFragment();

  /**
   * ShiftOffersFragmentsModule lets fragments hosted in this activity inherit the offer view-model
   * bindings and scope.
   */
  @co.velrevel.client.di.modules.shiftoffers.ShiftOffersFeatureScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.shiftoffers.ShiftOffersFeatureViewModelModule.class,
          co.velrevel.client.di.modules.shiftoffers.ShiftOffersFragmentsModule.class })
  abstract co.velrevel.client.shift.offer.offers.list.ShiftOffersFeatureActivity bindShiftOffersFeatureActivity();

  // Shift requests from a scheduled shift.

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.OfferYourShiftActivity bindOfferYourShiftActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.ShiftDropRequestSubmitActivity bindShiftDropRequestSubmitActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.supporting.swap.submit.ShiftRequestSubmitActivity bindShiftRequestSubmitActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.supporting.swap.my.SwapRequestListActivity bindSwapRequestListActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.supporting.status.ShiftReassignStatusActivity bindSwapRequestedStatusActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.BusinessDayDetailsActivity bindBusinessDayDetailsActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.supporting.cover.SelectYourShiftToCoverActivity bindSelectYourShiftToCoverActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.supporting.swap.your.SelectYourShiftToSwapActivity bindSelectYourShiftToSwapActivity();

  // Availability.

  @ContributesAndroidInjector
  abstract co.velrevel.client.features.availability.FeatureAvailabilityActivity bindFeatureAvailabilityActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.features.calendarweekselector.CalendarWeekSelectorActivity bindCalendarWeekSelectorActivity();

  /** The availability editor, injected through the availability screen, which has no modules. */
  @ContributesAndroidInjector(modules = {EditAvailabilityModule.class})
  abstract co.velrevel.client.features.availability.widget.view.EditAvailabilityFragment bindEditAvailabilityFragment();

  /** The availability change requests list; no screen of the app shows it yet. */
  @ContributesAndroidInjector(modules = {AvailabilityRequestListModule.class})
  abstract co.velrevel.client.fragments.AvailabilityRequestListFragment bindAvailabilityRequestListFragment();

  @co.velrevel.client.di.modules.shift.details.FeatureShiftDetailsScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.shift.details.ShiftDetailsFeatureModule.class,
          co.velrevel.client.di.modules.shift.details.ShiftDetailsViewModelsModule.class,
          co.velrevel.client.di.modules.shift.details.ShiftDetailsBindingModule.class})
  abstract co.velrevel.client.activities.ShiftDetailsActivity shiftDetailsActivity();

  // Shift offer details (their module: the offers mode and claiming).

  @ContributesAndroidInjector(modules = co.velrevel.client.di.modules.shiftoffers.ShiftOfferDetailsModule.class)
  abstract co.velrevel.client.activities.offer.details.open.legacy.OpenShiftOfferDetailsActivity openShiftOfferDetailsActivity();

  @ContributesAndroidInjector(modules = co.velrevel.client.di.modules.shiftoffers.ShiftOfferDetailsModule.class)
  abstract co.velrevel.client.activities.offer.details.swap.SwapShiftOfferDetailsActivity bindSwapShiftOfferDetailsActivity();

  @ContributesAndroidInjector(modules = co.velrevel.client.di.modules.shiftoffers.ShiftOfferDetailsModule.class)
  abstract co.velrevel.client.activities.offer.details.open.recommended.RecommendedFlowOpenShiftOfferDetailsActivity
      recommendedFlowOpenShiftOfferDetailsActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.supporting.preview.PreviewInScheduleActivity bindPreviewInScheduleActivity();

  /** The work preferences, which ActivityBindingModule does not list; no code opens them yet. */
  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.WorkPrefActivity bindWorkPrefActivity();

  @co.velrevel.client.di.modules.timeoff.TimeOffScope
  @ContributesAndroidInjector(modules = {
        co.velrevel.client.di.modules.timeoff.TimeOffFeatureModule.class,
        co.velrevel.client.di.modules.timeoff.TimeOffFragmentBindingModule.class,
        co.velrevel.client.di.modules.timeoff.TimeOffViewModelModule.class
  })
  abstract co.velrevel.client.timeoff.TimeOffFeatureActivity bindTimeOffFeatureActivity();
  // Announcements.

  @co.velrevel.client.di.modules.announcements.AnnouncementsScope
  @ContributesAndroidInjector(
      modules = {
        co.velrevel.client.di.modules.announcements.AnnouncementModule.class,
        co.velrevel.client.di.modules.announcements.AnnouncementFeatureModule.class,
        co.velrevel.client.di.modules.announcements.AnnouncementFragmentBindingModule.class,
        co.velrevel.client.di.modules.announcements.AnnouncementViewModelsModule.class
      })
  abstract co.velrevel.client.announcement.AnnouncementFeatureActivity bindAnnouncementActivity();

  @co.velrevel.client.di.modules.messageannnouncementfeature.MessageAnnouncementFeatureScope
  @ContributesAndroidInjector(modules = {
    co.velrevel.client.di.modules.messageannnouncementfeature.MessageAnnouncementFeatureModule.class,
    co.velrevel.client.di.modules.messageannnouncementfeature.MessageAnnouncementFragmentBinding.class
  })
  abstract co.velrevel.client.chat.messageannouncementfeature.MessageAnnouncementFeatureActivity bindMessageAnnouncementFeatureActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.AnnouncementDetailsActivity announcementDetailsActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.chat.external.InboxFeatureActivity bindInboxFeatureActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.chat.common.item.ChatActivity bindChatActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.chat.common.item.features.image.ImageViewerActivity bindImageViewerActivity();

  @co.velrevel.client.di.modules.news.NewsFeatureScope
  @ContributesAndroidInjector(
      modules = {
        co.velrevel.client.di.modules.news.NewsFeatureModule.class,
        co.velrevel.client.di.modules.news.NewsFragmentBindingModule.class,
        co.velrevel.client.di.modules.news.NewsComposerViewModelModule.class
      })
  abstract co.velrevel.client.news.main.NewsFeedFeatureActivity bindNewsComposerActivity();

  // Settings.

  @co.velrevel.client.di.modules.settings.SettingsScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.settings.SettingsModule.class})
  abstract co.velrevel.client.activities.settings.view.SettingsActivity bindSettingsActivity();

  @co.velrevel.client.di.modules.settings.notifications.NotificationSettingsScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.settings.notifications.NotificationSettingsModule.class })
  abstract co.velrevel.client.activities.settings.view.NotificationSettingActivity notificationSettingActivity();

  @co.velrevel.client.di.modules.settings.download.MessageDownloadSettingScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.settings.download.MessageDownloadSettingModule.class })
  abstract co.velrevel.client.activities.settings.view.MessageDownloadSettingActivity bindMessageDownloadSettingActivity();

  @co.velrevel.client.di.modules.settings.language.LanguageSettingsScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.settings.language.LanguageSettingsModule.class})
  abstract co.velrevel.client.activities.settings.view.LanguageSettingsActivity bindLanguageSettingsActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.CalendarSettingsActivity bindCalendarSettingsActivity();

  @ContributesAndroidInjector(modules = {co.velrevel.client.di.modules.settings.LegionProfileSettingsViewModelModule.class})
  abstract co.velrevel.client.activities.settings.view.LegionProfileSettingsActivity contributeLegionProfileSettingsActivity();

  @ContributesAndroidInjector
  abstract helpers.restriction.debug.DebugAutoLogoutSettingActivity bindDebugAutoLogoutSettingActivity();

  @ContributesAndroidInjector
  abstract helpers.restriction.debug.DebugSharedLanguageSettingActivity bindDebugSharedLanguageSettingActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.settings.view.DebugAppRatingsSettingActivity bindDebugAppRatingsSettingActivity();

  // Notifications.

  @co.velrevel.client.di.modules.myperformance.MyPerformanceScope
  @ContributesAndroidInjector(modules = {co.velrevel.client.di.modules.notificationcenter.NotificationCenterFeatureFragmentBinding.class})
  abstract co.velrevel.client.notificationcenter.NotificationCenterFeatureActivity bindNotificationCenterFeatureActivity();

  /** The push messages' service and the chat notifications' reply receiver. */
  @ContributesAndroidInjector
  abstract receivers.LegionFirebaseMessagingService bindLegionFirebaseMessagingService();

  @ContributesAndroidInjector
  abstract co.velrevel.client.chat.business.directreply.DirectReplyBroadcastReceiver bindDirectReplyBroadcastReceiver();

  @ContributesAndroidInjector
  abstract co.velrevel.client.account.ui.login.SsoExpiredActivity bindSsoExpiredActivity();

  @co.velrevel.client.di.modules.feedback.FeedbackScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.feedback.FeedbackViewModelModule.class
  })
  abstract co.velrevel.client.activities.FeedbackActivity contributeFeedbackActivity();

  @co.velrevel.client.di.modules.browser.InAppBrowserScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.browser.InAppBrowserViewModelModule.class })
  abstract co.velrevel.client.browser.InAppBrowserActivity bindInAppBrowserActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.URLSchemaReceiverActivity bindURLSchemaReceiverActivity();
  // Locations.

  /**
   * The scope annotation goes on the generated subcomponent. Bindings in
   * MyLocationPreferencesModule that carry the same scope live once per activity instance, and a
   * scoped binding in a module without a matching subcomponent scope is a compile error.
   */
  @co.velrevel.client.di.modules.my.location.preferences.MyLocationPreferencesScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.my.location.preferences.MyLocationPreferencesModule.class})
  abstract co.velrevel.client.activities.MyLocationActivity bindMyLocationActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.SubscriptionSuccessActivity bindSubscriptionSuccessActivity();

  /** The location subscriptions the screens changed, kept for the app's life. */
  @dagger.Binds
  abstract co.velrevel.client.repository.ILocationRepository bindLocationRepository(
          co.velrevel.client.repository.LocationRepository repository);

  @dagger.Binds
  abstract utils.AndroidUtils.IIntentProcessor bindIntentProcessor(utils.AndroidUtils.IntentProcessor intentProcessor);

  // Profile.

  @ContributesAndroidInjector
  abstract co.velrevel.client.workprofile.WorkProfileActivity bindWorkProfileActivity();

  @ContributesAndroidInjector(modules = {co.velrevel.client.di.modules.profilemanagement.ProfileFeatureFragmentBinding.class})
  abstract co.velrevel.client.profilemanagement.ProfileFeatureActivity bindProfileFeatureActivity();

  // Activities.

  @co.velrevel.client.di.modules.activities.ActivitiesScope
  @ContributesAndroidInjector(modules = {
               co.velrevel.client.di.modules.activities.ActivitiesFeatureModule.class,
               co.velrevel.client.di.modules.activities.ActivitiesViewModelsModule.class
  })
  abstract co.velrevel.client.activity.CustomActivitiesFragment bindCustomActivitiesFragment();

  /** The first-commit line has no modules; TimesheetModule (ours) brings the timesheet fragment. */
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.timesheet.TimesheetModule.class })
  abstract co.velrevel.client.timesheet.main.TimesheetFeatureActivity bindTimesheetFeatureActivity();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.profile.TeamMemberProfileActivity profileActivity();

  @co.velrevel.client.di.modules.onboardnotificationcenter.OnboardNotificationCenterScope
  @ContributesAndroidInjector(modules = {co.velrevel.client.di.modules.onboardnotificationcenter.OnboardNotificationCenterViewModelModule.class})
  abstract co.velrevel.client.fragments.onboardingnotificationcenter.OnboardingNotificationCenterFragment bindOnboardingNotificationCenterFragment();

  @co.velrevel.client.di.modules.myperformance.MyPerformanceScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.myperformance.MyPerformanceViewModelModule.class
  })
  abstract co.velrevel.client.myperformance.MyPerformanceActivity bindMyPerformanceActivity();

  @co.velrevel.client.di.modules.featureEnablement.FeatureEnablementScope
  @ContributesAndroidInjector(modules = {
          co.velrevel.client.di.modules.featureEnablement.FeatureEnablementViewModelModule.class })
  abstract co.velrevel.client.fragments.featureEnablement.FeatureEnablementFragment bindFeatureEnablementFragment();

  @ContributesAndroidInjector
  abstract co.velrevel.client.activities.ChooseDateTimeActivity bindChooseDateTimeActivity();

  /**
   * Here `modules` is a single class rather than an array. Java annotation syntax accepts either
   * form for an array-valued element.
   */
  @ContributesAndroidInjector(modules = co.velrevel.client.di.modules.timeoff.TimeOffCashOutViewModelModule.class)
  abstract co.velrevel.client.timeoff.TimeOffCashOutActivity bindTimeOffCashOutActivity();

  /**
   * The scope is declared but no modules are listed, so only bindings that carry LegionPayScope
   * and are reachable from the parent could use it.
   */
  @co.velrevel.client.di.modules.pay.LegionPayScope
  @ContributesAndroidInjector
  abstract co.velrevel.client.pay.LegionPayActivity bindLegionPayActivity();

  @co.velrevel.client.di.modules.instantPayBanner.InstantPayBannerScope
  @ContributesAndroidInjector(modules = {co.velrevel.client.di.modules.instantPayBanner.InstantPayBannerViewModelModule.class})
  abstract co.velrevel.client.fragments.instantPayBanner.InstantPayBannerFragment bindInstantPayBannerFragment();
}
