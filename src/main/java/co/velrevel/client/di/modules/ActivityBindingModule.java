/*
 * Registers Android injectors for the app's activities and a few fragments with Dagger. Each
 * abstract method names one type, and Dagger turns it into a subcomponent whose factory goes into
 * a map keyed by that class; the object is later injected through that map. The modules listed in
 * an annotation are installed only in that type's subcomponent. That subcomponent is a child of
 * whatever component includes this module, so it also sees every binding of that parent. A scope
 * annotation on a method is placed on that subcomponent, so bindings of that scope become one
 * instance per subcomponent. The methods are never called; only their return types and annotations
 * count.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.account.ui.login.SsoExpiredActivity;
import co.velrevel.client.activities.AnnouncementDetailsActivity;
import co.velrevel.client.activities.BusinessDayDetailsActivity;
import co.velrevel.client.activities.CalendarSettingsActivity;
import co.velrevel.client.activities.ChooseDateTimeActivity;
import co.velrevel.client.activities.FeedbackActivity;
import co.velrevel.client.activities.HomeActivity;
import co.velrevel.client.activities.LocationDetailActivity;
import co.velrevel.client.activities.MyLocationActivity;
import co.velrevel.client.activities.OfferYourShiftActivity;
import co.velrevel.client.activities.ShiftDetailsActivity;
import co.velrevel.client.activities.ShiftDropRequestSubmitActivity;
import co.velrevel.client.activities.SubscriptionSuccessActivity;
import co.velrevel.client.activities.URLSchemaReceiverActivity;
import co.velrevel.client.activities.newloginsplash.InitialScreenActivity;
import co.velrevel.client.activities.newloginsplash.NewLoginSplashViewModelModule;
import co.velrevel.client.activities.notes.FeatureShiftNotesActivity;
import co.velrevel.client.activities.offer.details.open.legacy.OpenShiftOfferDetailsActivity;
import co.velrevel.client.activities.offer.details.open.recommended.RecommendedFlowOpenShiftOfferDetailsActivity;
import co.velrevel.client.activities.offer.details.swap.SwapShiftOfferDetailsActivity;
import co.velrevel.client.activities.profile.TeamMemberProfileActivity;
import co.velrevel.client.activities.scheduled.shift.ScheduleShiftDetailsActivity;
import co.velrevel.client.activities.settings.view.DebugAppRatingsSettingActivity;
import co.velrevel.client.activities.settings.view.LanguageSettingsActivity;
import co.velrevel.client.activities.settings.view.LegionProfileSettingsActivity;
import co.velrevel.client.activities.settings.view.MessageDownloadSettingActivity;
import co.velrevel.client.activities.settings.view.NotificationSettingActivity;
import co.velrevel.client.activities.settings.view.SettingsActivity;
import co.velrevel.client.activities.supporting.cover.SelectYourShiftToCoverActivity;
import co.velrevel.client.activities.supporting.preview.PreviewInScheduleActivity;
import co.velrevel.client.activities.supporting.status.ShiftReassignStatusActivity;
import co.velrevel.client.activities.supporting.swap.my.SwapRequestListActivity;
import co.velrevel.client.activities.supporting.swap.submit.ShiftRequestSubmitActivity;
import co.velrevel.client.activities.supporting.swap.your.SelectYourShiftToSwapActivity;
import co.velrevel.client.activity.CustomActivitiesFragment;
import co.velrevel.client.announcement.AnnouncementFeatureActivity;
import co.velrevel.client.browser.InAppBrowserActivity;
import co.velrevel.client.chat.common.item.ChatActivity;
import co.velrevel.client.chat.common.item.features.image.ImageViewerActivity;
import co.velrevel.client.chat.external.InboxFeatureActivity;
import co.velrevel.client.chat.messageannouncementfeature.MessageAnnouncementFeatureActivity;
import co.velrevel.client.di.modules.account.creation.AccountCreationScope;
import co.velrevel.client.di.modules.activities.ActivitiesFeatureModule;
import co.velrevel.client.di.modules.activities.ActivitiesScope;
import co.velrevel.client.di.modules.activities.ActivitiesViewModelsModule;
import co.velrevel.client.di.modules.announcements.AnnouncementFeatureModule;
import co.velrevel.client.di.modules.announcements.AnnouncementFragmentBindingModule;
import co.velrevel.client.di.modules.announcements.AnnouncementModule;
import co.velrevel.client.di.modules.announcements.AnnouncementViewModelsModule;
import co.velrevel.client.di.modules.announcements.AnnouncementsScope;
import co.velrevel.client.di.modules.browser.InAppBrowserScope;
import co.velrevel.client.di.modules.browser.InAppBrowserViewModelModule;
import co.velrevel.client.di.modules.featureEnablement.FeatureEnablementScope;
import co.velrevel.client.di.modules.featureEnablement.FeatureEnablementViewModelModule;
import co.velrevel.client.di.modules.feedback.FeedbackScope;
import co.velrevel.client.di.modules.feedback.FeedbackViewModelModule;
import co.velrevel.client.di.modules.home.HomeActivityFeatureModule;
import co.velrevel.client.di.modules.home.HomeActivityFragmentsModule;
import co.velrevel.client.di.modules.home.HomeActivityScope;
import co.velrevel.client.di.modules.home.HomeActivityViewModelModule;
import co.velrevel.client.di.modules.instantPayBanner.InstantPayBannerScope;
import co.velrevel.client.di.modules.instantPayBanner.InstantPayBannerViewModelModule;
import co.velrevel.client.di.modules.messageannnouncementfeature.MessageAnnouncementFeatureModule;
import co.velrevel.client.di.modules.messageannnouncementfeature.MessageAnnouncementFeatureScope;
import co.velrevel.client.di.modules.messageannnouncementfeature.MessageAnnouncementFragmentBinding;
import co.velrevel.client.di.modules.my.location.preferences.MyLocationPreferencesModule;
import co.velrevel.client.di.modules.my.location.preferences.MyLocationPreferencesScope;
import co.velrevel.client.di.modules.myperformance.MyPerformanceScope;
import co.velrevel.client.di.modules.myperformance.MyPerformanceViewModelModule;
import co.velrevel.client.di.modules.news.NewsComposerViewModelModule;
import co.velrevel.client.di.modules.news.NewsFeatureModule;
import co.velrevel.client.di.modules.news.NewsFeatureScope;
import co.velrevel.client.di.modules.news.NewsFragmentBindingModule;
import co.velrevel.client.di.modules.notificationcenter.NotificationCenterFeatureFragmentBinding;
import co.velrevel.client.di.modules.onboardnotificationcenter.OnboardNotificationCenterScope;
import co.velrevel.client.di.modules.onboardnotificationcenter.OnboardNotificationCenterViewModelModule;
import co.velrevel.client.di.modules.pay.LegionPayScope;
import co.velrevel.client.di.modules.profilemanagement.ProfileFeatureFragmentBinding;
import co.velrevel.client.di.modules.settings.LegionProfileSettingsViewModelModule;
import co.velrevel.client.di.modules.settings.SettingsModule;
import co.velrevel.client.di.modules.settings.SettingsScope;
import co.velrevel.client.di.modules.settings.download.MessageDownloadSettingModule;
import co.velrevel.client.di.modules.settings.download.MessageDownloadSettingScope;
import co.velrevel.client.di.modules.settings.language.LanguageSettingsModule;
import co.velrevel.client.di.modules.settings.language.LanguageSettingsScope;
import co.velrevel.client.di.modules.settings.notifications.NotificationSettingsModule;
import co.velrevel.client.di.modules.settings.notifications.NotificationSettingsScope;
import co.velrevel.client.di.modules.shift.details.FeatureShiftDetailsScope;
import co.velrevel.client.di.modules.shift.details.ShiftDetailsBindingModule;
import co.velrevel.client.di.modules.shift.details.ShiftDetailsFeatureModule;
import co.velrevel.client.di.modules.shift.details.ShiftDetailsViewModelsModule;
import co.velrevel.client.di.modules.shiftoffers.ShiftOffersFeatureScope;
import co.velrevel.client.di.modules.shiftoffers.ShiftOffersFeatureViewModelModule;
import co.velrevel.client.di.modules.shiftoffers.ShiftOffersFragmentsModule;
import co.velrevel.client.di.modules.timeoff.TimeOffCashOutViewModelModule;
import co.velrevel.client.di.modules.timeoff.TimeOffFeatureModule;
import co.velrevel.client.di.modules.timeoff.TimeOffFragmentBindingModule;
import co.velrevel.client.di.modules.timeoff.TimeOffScope;
import co.velrevel.client.di.modules.timeoff.TimeOffViewModelModule;
import co.velrevel.client.features.availability.FeatureAvailabilityActivity;
import co.velrevel.client.features.calendarweekselector.CalendarWeekSelectorActivity;
import co.velrevel.client.features.coverage.FeatureCoverageActivity;
import co.velrevel.client.fragments.featureEnablement.FeatureEnablementFragment;
import co.velrevel.client.fragments.instantPayBanner.InstantPayBannerFragment;
import co.velrevel.client.fragments.onboardingnotificationcenter.OnboardingNotificationCenterFragment;
import co.velrevel.client.myperformance.MyPerformanceActivity;
import co.velrevel.client.news.main.NewsFeedFeatureActivity;
import co.velrevel.client.notificationcenter.NotificationCenterFeatureActivity;
import co.velrevel.client.pay.LegionPayActivity;
import co.velrevel.client.profilemanagement.ProfileFeatureActivity;
import co.velrevel.client.shift.offer.offers.list.ShiftOffersFeatureActivity;
import co.velrevel.client.timeoff.TimeOffCashOutActivity;
import co.velrevel.client.timeoff.TimeOffFeatureActivity;
import co.velrevel.client.timesheet.main.TimesheetFeatureActivity;
import co.velrevel.client.workprefs.WorkPrefActivity;

import dagger.android.ContributesAndroidInjector;

import helpers.restriction.debug.DebugAutoLogoutSettingActivity;
import helpers.restriction.debug.DebugSharedLanguageSettingActivity;

/**
 * Each returned class can be bound once across all modules installed in the same component; a
 * second method returning the same type gives the injector map a duplicate class key, and Dagger
 * rejects the graph.
 */
@dagger.Module
public abstract class ActivityBindingModule {
  @ContributesAndroidInjector
  abstract FeatureShiftNotesActivity bindFeatureShiftNotesActivity();

  @ContributesAndroidInjector
  abstract OfferYourShiftActivity bindOfferYourShiftActivity();

  @ContributesAndroidInjector
  abstract SelectYourShiftToSwapActivity bindSelectYourShiftToSwapActivity();

  @ContributesAndroidInjector
  abstract SelectYourShiftToCoverActivity bindSelectYourShiftToCoverActivity();

  @ContributesAndroidInjector
  abstract ChooseDateTimeActivity bindChooseDateTimeActivity();

  @ContributesAndroidInjector
  abstract ShiftDropRequestSubmitActivity bindShiftDropRequestSubmitActivity();

  @ContributesAndroidInjector
  abstract ShiftRequestSubmitActivity bindShiftRequestSubmitActivity();

  /**
   * Method names vary, and some lack the bind prefix. Dagger keys the map by the return type
   * alone, so the name does not change which class gets injected.
   */
  @ContributesAndroidInjector
  abstract ScheduleShiftDetailsActivity scheduleShiftDetailsActivity();

  @ContributesAndroidInjector
  abstract OpenShiftOfferDetailsActivity openShiftOfferDetailsActivity();

  @ContributesAndroidInjector
  abstract SwapShiftOfferDetailsActivity bindSwapShiftOfferDetailsActivity();

  @ContributesAndroidInjector
  abstract RecommendedFlowOpenShiftOfferDetailsActivity
      recommendedFlowOpenShiftOfferDetailsActivity();

  @ContributesAndroidInjector
  abstract CalendarWeekSelectorActivity bindCalendarWeekSelectorActivity();

  @ContributesAndroidInjector
  abstract PreviewInScheduleActivity bindPreviewInScheduleActivity();

  @ContributesAndroidInjector
  abstract FeatureAvailabilityActivity bindFeatureAvailabilityActivity();

  @MyLocationPreferencesScope
  @ContributesAndroidInjector(modules = {
          MyLocationPreferencesModule.class})
  abstract MyLocationActivity bindMyLocationActivity();

  @ContributesAndroidInjector
  abstract LocationDetailActivity bindLocationDetailActivity();

  @ContributesAndroidInjector
  abstract FeatureCoverageActivity bindFeatureCoverageActivity();

  @ContributesAndroidInjector
  abstract ShiftReassignStatusActivity bindSwapRequestedStatusActivity();

  @ContributesAndroidInjector
  abstract AnnouncementDetailsActivity announcementDetailsActivity();

  /**
   * No scope is given, so a scoped binding in LegionProfileSettingsViewModelModule would need a
   * matching scope annotation here. The module's bindings are visible to this activity's
   * subcomponent alone.
   */
  @ContributesAndroidInjector(modules = {LegionProfileSettingsViewModelModule.class})
  abstract LegionProfileSettingsActivity contributeLegionProfileSettingsActivity();

  @AccountCreationScope
  @ContributesAndroidInjector(modules = {NewLoginSplashViewModelModule.class})
  abstract InitialScreenActivity bindNewLoginSplashActivity();

  @ContributesAndroidInjector
  abstract TeamMemberProfileActivity profileActivity();

  @ContributesAndroidInjector(modules = {ProfileFeatureFragmentBinding.class})
  abstract ProfileFeatureActivity bindProfileFeatureActivity();

  @MyPerformanceScope
  @ContributesAndroidInjector(modules = {NotificationCenterFeatureFragmentBinding.class})
  abstract NotificationCenterFeatureActivity bindNotificationCenterFeatureActivity();

  /**
   * A fragment bound here gets a subcomponent that is a child of the same parent as the
   * activities, not of its host activity's subcomponent. Its modules therefore cannot reach
   * bindings installed only for an activity, such as those in HomeActivity's modules.
   */
  @OnboardNotificationCenterScope
  @ContributesAndroidInjector(modules = {OnboardNotificationCenterViewModelModule.class})
  abstract OnboardingNotificationCenterFragment bindOnboardingNotificationCenterFragment();

  @MessageAnnouncementFeatureScope
  @ContributesAndroidInjector(modules = {
    MessageAnnouncementFeatureModule.class, MessageAnnouncementFragmentBinding.class
  })
  abstract MessageAnnouncementFeatureActivity bindMessageAnnouncementFeatureActivity();

  @ContributesAndroidInjector
  abstract ChatActivity bindChatActivity();

  @ContributesAndroidInjector
  abstract ImageViewerActivity bindImageViewerActivity();

  @InstantPayBannerScope
  @ContributesAndroidInjector(modules = {InstantPayBannerViewModelModule.class})
  abstract InstantPayBannerFragment bindInstantPayBannerFragment();

  @ContributesAndroidInjector
  abstract InboxFeatureActivity bindInboxFeatureActivity();

  @NewsFeatureScope
  @ContributesAndroidInjector(
      modules = { NewsFeatureModule.class, NewsFragmentBindingModule.class, NewsComposerViewModelModule.class })
  abstract NewsFeedFeatureActivity bindNewsComposerActivity();

  /**
   * The four modules are installed together, so any of them may depend on bindings from the
   * others. Splitting one into a separate method would cut those links.
   */
  @AnnouncementsScope
  @ContributesAndroidInjector(
      modules = {
        AnnouncementModule.class, AnnouncementFeatureModule.class,
        AnnouncementFragmentBindingModule.class, AnnouncementViewModelsModule.class
      })
  abstract AnnouncementFeatureActivity bindAnnouncementActivity();

  @HomeActivityScope
  @ContributesAndroidInjector(modules = {
    HomeActivityViewModelModule.class, HomeActivityFeatureModule.class,
    HomeActivityFragmentsModule.class
  })
  abstract HomeActivity bindHomeActivity();

  @TimeOffScope
  @ContributesAndroidInjector(modules = {
        TimeOffFeatureModule.class, TimeOffFragmentBindingModule.class, TimeOffViewModelModule.class
  })
  abstract TimeOffFeatureActivity bindTimeOffFeatureActivity();

  @ContributesAndroidInjector
  abstract SsoExpiredActivity bindSsoExpiredActivity();

  /**
   * A single module class may be given without braces, since Java reads one value as a one-element
   * array for an array-typed annotation element. No scope is set, so that module's bindings must
   * be unscoped.
   */
  @ContributesAndroidInjector(modules = TimeOffCashOutViewModelModule.class)
  abstract TimeOffCashOutActivity bindTimeOffCashOutActivity();

  @ActivitiesScope
  @ContributesAndroidInjector(modules = {
               ActivitiesFeatureModule.class, ActivitiesViewModelsModule.class
  })
  abstract CustomActivitiesFragment bindCustomActivitiesFragment();

  @LegionPayScope
  @ContributesAndroidInjector
  abstract LegionPayActivity bindLegionPayActivity();

  @MyPerformanceScope
  @ContributesAndroidInjector(modules = {
          MyPerformanceViewModelModule.class
  })
  abstract MyPerformanceActivity bindMyPerformanceActivity();

  /**
   * FeedbackViewModelModule is reachable only from this activity's subcomponent. Another screen
   * needing its bindings must list the module in its own annotation.
   */
  @FeedbackScope
  @ContributesAndroidInjector(modules = {
          FeedbackViewModelModule.class
  })
  abstract FeedbackActivity contributeFeedbackActivity();

  @ContributesAndroidInjector
  abstract BusinessDayDetailsActivity bindBusinessDayDetailsActivity();
  @ContributesAndroidInjector
  abstract CalendarSettingsActivity bindCalendarSettingsActivity();

  @ContributesAndroidInjector
  abstract SwapRequestListActivity bindSwapRequestListActivity();

  @FeatureShiftDetailsScope
  @ContributesAndroidInjector(modules = {
          ShiftDetailsFeatureModule.class,
          ShiftDetailsViewModelsModule.class,
          ShiftDetailsBindingModule.class})
  abstract ShiftDetailsActivity shiftDetailsActivity();

  /**
   * Each settings screen below has its own scope and module. No scoped instance passes between
   * them, even when they show related settings.
   */
  @LanguageSettingsScope
  @ContributesAndroidInjector(modules = {
          LanguageSettingsModule.class})
  abstract LanguageSettingsActivity bindLanguageSettingsActivity();

  @MessageDownloadSettingScope
  @ContributesAndroidInjector(modules = {
          MessageDownloadSettingModule.class })
  abstract MessageDownloadSettingActivity bindMessageDownloadSettingActivity();

  @NotificationSettingsScope
  @ContributesAndroidInjector(modules = {
          NotificationSettingsModule.class })
  abstract NotificationSettingActivity notificationSettingActivity();

  @SettingsScope
  @ContributesAndroidInjector(modules = {
          SettingsModule.class})
  abstract SettingsActivity bindSettingsActivity();

  @ContributesAndroidInjector
  abstract DebugAutoLogoutSettingActivity bindDebugAutoLogoutSettingActivity();

  @ContributesAndroidInjector
  abstract DebugSharedLanguageSettingActivity bindDebugSharedLanguageSettingActivity();

  @ContributesAndroidInjector
  abstract DebugAppRatingsSettingActivity bindDebugAppRatingsSettingActivity();

  @ContributesAndroidInjector
  abstract SubscriptionSuccessActivity bindSubscriptionSuccessActivity();

  @ContributesAndroidInjector
  abstract WorkPrefActivity bindWorkPrefActivity();

  @ContributesAndroidInjector
  abstract URLSchemaReceiverActivity bindURLSchemaReceiverActivity();

  @InAppBrowserScope
  @ContributesAndroidInjector(modules = {
          InAppBrowserViewModelModule.class })
  abstract InAppBrowserActivity bindInAppBrowserActivity();

  @ContributesAndroidInjector
  abstract TimesheetFeatureActivity bindTimesheetFeatureActivity();

  /**
   * Like the other fragments bound in this class, this one cannot use any activity subcomponent's
   * bindings. Only its own view model module and the parent component's bindings are available to
   * it.
   */
  @FeatureEnablementScope
  @ContributesAndroidInjector(modules = {
          FeatureEnablementViewModelModule.class })
  abstract FeatureEnablementFragment bindFeatureEnablementFragment();

  @ShiftOffersFeatureScope
  @ContributesAndroidInjector(modules = {
          ShiftOffersFeatureViewModelModule.class, ShiftOffersFragmentsModule.class })
  abstract ShiftOffersFeatureActivity bindShiftOffersFeatureActivity();
}
