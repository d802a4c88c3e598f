/*
 * Maps the interfaces that injected classes ask for to their implementing classes for the whole
 * app component, and declares Android injectors that are contributed nowhere else. Each @Binds
 * method only names an implementation; Dagger builds that class through its injectable constructor
 * whenever the interface is requested. Bindings marked @Singleton give one shared instance per
 * component, while the rest add no scope. The included modules add their bindings to the same
 * graph, one of them from this same package without an import. Each contributor method creates a
 * subcomponent that can read everything bound here.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.business.implementations.SigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.base.navigation.implementations.SoftKeyboardHandler;
import co.velrevel.client.activity.business.ActivityLocalRepository;
import co.velrevel.client.activity.business.IActivityLocalRepository;
import co.velrevel.client.base.implementations.ColorResolver;
import co.velrevel.client.base.implementations.TempFileHandler;
import co.velrevel.client.base.interfaces.ITempFileHandler;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.implementations.WeekStartDayResolver;
import co.velrevel.client.base.interfaces.IWeekStartDayResolver;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.chat.business.implementations.ConversationFeatureFactory;
import app.IDependenciesResolver;
import co.velrevel.client.di.modules.shiftoffers.ShiftOfferDetailsModule;
import co.velrevel.client.di.modules.timesheet.TimesheetModule;
import app.LegionApplication;
import co.velrevel.client.base.implementations.LegionErrorGenerator;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.chat.business.conversation.ChatModuleInitializer;
import co.velrevel.client.chat.business.conversation.IChatModuleInitializer;
import co.velrevel.client.chat.business.IOneToGroupChatResolver;
import co.velrevel.client.chat.business.implementations.AssetFileReader;
import co.velrevel.client.chat.business.implementations.OneToGroupChatResolver;
import co.velrevel.client.managers.BuildTypeManager;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.roleconfig.ScheduleRoleConfigRepository;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.repository.session.SessionIdProvider;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.repository.settings.shiftswapoffer.ShiftSwapOfferSettingsRepository;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver;
import co.velrevel.client.repository.shift.implementation.UserRoleResolver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.rx.SchedulersProvider;
import co.velrevel.client.services.BeehiveRoutingHelper;
import co.velrevel.client.services.IBeehiveRoutingHelper;
import co.velrevel.client.shift.offer.cancelswaprequest.business.ICancelSwapRequestArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelswaprequest.business.impl.CancelSwapRequestArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelswaprequest.view.CancelSwapRequestDialogFragment;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IDateConverter;
import co.velrevel.client.usecases.IDateFormatter;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.usecases.impl.CalendarWeekMapper;
import co.velrevel.client.usecases.impl.DateConverter;
import co.velrevel.client.usecases.impl.DateFormatter;
import co.velrevel.client.usecases.impl.FastLogger;
import co.velrevel.client.usecases.impl.UserIdResolver;

import co.velrevel.client.base.features.FeatureNavigation;
import co.velrevel.client.base.features.IFeatureNavigation;

import dagger.Binds;

import tabs.schedule.offers.IShiftOffersOrchestrator;
import tabs.schedule.viewmodel.business.impl.ShiftOffersModeResolver;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import helpers.permissions.IPermissionResolver;
import helpers.permissions.PermissionResolver;

import javax.inject.Singleton;

import utils.wrappers.ISerializer;
import utils.wrappers.Serializer;

/**
 * The app-wide implementations of the interfaces the injected classes ask for.
 */
@Module(includes = {
        // The offer details and timesheet screens, whose ActivityBindingModule lines name no modules.
        ShiftOfferDetailsModule.class, TimesheetModule.class,
        // ActivityBindingModule's former OnboardSuccessFragment line, as the first commit holds it written out.
        ActivityBindingModule_BindOnboardSuccessFragment.class})
public abstract class ApplicationBindingsModule {

    // No scope on this binding, so each injection gets whatever instance the implementation's own
    // scope allows: a new one if the class has none.
    @Binds
    abstract IConversationFeatureFactory bindConversationFeatureFactory(ConversationFeatureFactory factory);

    // Fully qualified type names here and further down replace imports and change nothing about
    // how the binding works.
    @Binds
    abstract utils.AndroidUtils.ILazyLoadIntentProvider bindLazyLoadIntentProvider(utils.AndroidUtils.LazyLoadIntentProvider provider);

    @Binds
    abstract helpers.androidversion.IAndroidVersionResolver bindAndroidVersionResolver(helpers.androidversion.AndroidVersionResolver resolver);

    @Binds
    abstract helpers.rootdevicedetector.IRootDeviceDetector bindRootDeviceDetector(helpers.rootdevicedetector.RootDeviceDetector detector);

    @Binds
    abstract ISoftKeyboardHandler bindSoftKeyboardHandler(SoftKeyboardHandler softKeyboardHandler);

    /** App-wide: the shift offers pages' repository may be resolved here. */
    @Binds
    abstract co.velrevel.client.usecases.IOnlineCheck bindOnlineCheck(co.velrevel.client.usecases.impl.OnlineCheck onlineCheck);

    @Binds
    abstract ISigningOutUseCase bindSigningOutUseCase(SigningOutUseCase signingOutUseCase);

    // The interface and its implementation have unrelated names. Every class requesting
    // IShiftOffersOrchestrator receives a ShiftOffersModeResolver, which must keep implementing
    // that interface or the build fails.
    @Binds
    abstract IShiftOffersOrchestrator bindShiftOffersOrchestrator(ShiftOffersModeResolver resolver);

    @Binds
    abstract IActivityLocalRepository bindActivityLocalRepository(ActivityLocalRepository repository);

    @Binds
    abstract IColorResolver bindColorResolver(ColorResolver colorResolver);

    // @Singleton on a @Binds method scopes the binding itself: the first request builds one
    // FastLogger, and every later request in the app component gets that same object.
    @Binds
    @Singleton
    abstract IFastLogger bindFastLogger(FastLogger fastLogger);

    @Binds
    @Singleton
    abstract ISchedulersProvider bindSchedulersProvider(SchedulersProvider schedulersProvider);

    @Binds
    @Singleton
    abstract ISerializer bindSerializer(Serializer serializer);

    @Binds
    @Singleton
    abstract IAssetFileReader bindAssetFileReader(AssetFileReader assetFileReader);

    @Binds
    @Singleton
    abstract ILegionErrorGenerator bindLegionErrorGenerator(LegionErrorGenerator legionErrorGenerator);

    @Binds
    @Singleton
    abstract IBeehiveRoutingHelper bindBeehiveRoutingHelper(BeehiveRoutingHelper beehiveRoutingHelper);

    // Scoped, so one initializer object serves every caller in the app component, and calls made
    // through different injection points reach the same instance.
    @Binds
    @Singleton
    abstract IChatModuleInitializer bindChatModuleInitializer(ChatModuleInitializer chatModuleInitializer);

    @Binds
    @Singleton
    abstract IBuildTypeManager bindBuildTypeManager(BuildTypeManager buildTypeManager);

    @Binds
    @Singleton
    abstract ISessionIdProvider bindSessionIdProvider(SessionIdProvider sessionIdProvider);

    @Binds
    @Singleton
    abstract IUserIdResolver bindUserIdResolver(UserIdResolver userIdResolver);

    // Method order means nothing to Dagger; a binding is shared only because of its @Singleton
    // mark, not because of its place in this group.
    @Binds
    @Singleton
    abstract IUserRoleResolver bindUserRoleResolver(UserRoleResolver userRoleResolver);



    @Binds
    @Singleton
    abstract IShiftSwapOfferSettingsRepository bindShiftSwapOfferSettingsRepository(
            ShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository);

    @Binds
    abstract IFeatureNavigation bindFeatureNavigation(FeatureNavigation featureNavigation);

    @Binds
    abstract IDateConverter bindDateConverter(DateConverter dateConverter);

    @Binds
    abstract IDateFormatter bindDateFormatter(DateFormatter formatter);

    @Binds
    abstract IPermissionResolver bindPermissionResolver(PermissionResolver resolver);

    @Binds
    abstract ITempFileHandler bindTempFileHandler(TempFileHandler tempFileHandler);

    @Binds
    abstract ICalendarWeekMapper bindCalendarWeekMapper(CalendarWeekMapper mapper);

    @Binds
    abstract IWeekStartDayResolver bindWeekStartDayResolver(WeekStartDayResolver resolver);

    @Binds
    abstract IUltimateBusinessWeekResolver bindUltimateBusinessWeekResolver(UltimateBusinessWeekResolver resolver);

    /** Bound app-wide (was home's): the colleague's profile reads it too. */
    @Binds
    abstract co.velrevel.client.base.features.IBaseFeatureFactory bindBaseFeatureFactory(
            co.velrevel.client.base.features.BaseFeatureFactory baseFeatureFactory);

    // Each interface may be bound only once across all modules of this component. A second binding
    // of the same interface elsewhere is a duplicate-binding error at build time, so moving a
    // binding means deleting it here.
    @Binds
    abstract co.velrevel.client.activities.profile.ITeamMemberProfileRepository bindTeamMemberProfileRepository(
            co.velrevel.client.activities.profile.TeamMemberProfileRepository repository);

    @Binds
    abstract IScheduleRoleConfigRepository bindScheduleRoleConfigRepository(ScheduleRoleConfigRepository repository);

    /** The user's week: my schedule and the preview in schedule read it. */
    @Binds
    abstract tabs.schedule.business.IMyScheduleUseCase bindMyScheduleUseCase(tabs.schedule.business.impl.MyScheduleUseCase useCase);

    @Binds
    abstract helpers.internet.IInternetResolver bindInternetResolver(helpers.internet.InternetResolver resolver);

    /** Bound app-wide (were home's, the timesheet's, the activities' and the availability editor's): the pay screen reads them too. */
    @Binds
    abstract co.velrevel.client.usecases.IApplicationLocaleProvider bindApplicationLocaleProvider(
            co.velrevel.client.usecases.impl.ApplicationLocaleProvider provider);

    @Binds
    abstract utils.AndroidUtils.IAndroidPlatformUtils bindAndroidPlatformUtils(utils.AndroidUtils.AndroidPlatformUtils androidPlatformUtils);

    @Binds
    abstract co.velrevel.client.pay.usecase.ILegionPayTokenUseCase bindLegionPayTokenUseCase(
            co.velrevel.client.pay.usecase.LegionPayTokenUseCase useCase);

    /** The app itself, which hands out the app-wide dependencies to code Dagger does not build. */
    @Binds
    abstract IDependenciesResolver bindDependenciesResolver(LegionApplication application);

    @Binds
    abstract IOneToGroupChatResolver bindOneToGroupChatResolver(OneToGroupChatResolver resolver);

    // The generator must implement ICancelSwapRequestArgumentsGenerator for this binding to
    // compile. Classes in the cancel dialog's subcomponent can inject it because subcomponents see
    // the app component's bindings.
    @Binds
    abstract ICancelSwapRequestArgumentsGenerator bindCancelSwapRequestArgumentsGenerator(
            CancelSwapRequestArgumentsGenerator generator);

    /** The cancel request dialog, shown over any screen that lets the worker cancel a request. */
    @ContributesAndroidInjector
    abstract CancelSwapRequestDialogFragment bindCancelSwapRequestDialogFragment();

    /** The debug settings' helpers: the session timeout of the managed configuration, the app ratings. */
    @Binds
    abstract helpers.restriction.IRestrictionManagerWrapper bindRestrictionManagerWrapper(helpers.restriction.RestrictionManagerWrapper wrapper);

    @Binds
    abstract helpers.autologout.IAutoLogoutHelper bindAutoLogoutHelper(helpers.autologout.AutoLogoutHelper helper);

    @Binds
    abstract helpers.appratings.IAppRatingsHelper bindAppRatingsHelper(helpers.appratings.AppRatingsHelper helper);

    /** The location subscriptions the screens changed, kept for the app's life. */
    @Binds
    abstract co.velrevel.client.repository.ILocationRepository bindLocationRepository(
            co.velrevel.client.repository.LocationRepository repository);

    @Binds
    abstract utils.AndroidUtils.IIntentProcessor bindIntentProcessor(utils.AndroidUtils.IntentProcessor intentProcessor);

    // The injectors that ActivityBindingModule does not list.

    /** The sign-in screen. */
    @ContributesAndroidInjector
    abstract co.velrevel.client.account.ui.v2.NewLoginActivity bindNewLoginActivity();

    /** The notes screen's list, injected through the screen, which has no modules. */
    @ContributesAndroidInjector
    abstract co.velrevel.client.activities.notes.list.ScheduleNotesFragment bindScheduleNotesFragment();

    /** The coverage screen's first screen, injected through the screen, which has no modules. */
    @ContributesAndroidInjector
    abstract co.velrevel.client.features.coverage.screens.first.view.CoverageFirstScreenFragment bindCoverageFirstScreenFragment();

    /** The availability editor, injected through the availability screen, which has no modules. */
    @ContributesAndroidInjector(modules = {EditAvailabilityModule.class})
    abstract co.velrevel.client.features.availability.widget.view.EditAvailabilityFragment bindEditAvailabilityFragment();

    /** The availability change requests list. */
    @ContributesAndroidInjector(modules = {AvailabilityRequestListModule.class})
    abstract co.velrevel.client.fragments.AvailabilityRequestListFragment bindAvailabilityRequestListFragment();

    /** The push messages' service and the chat notifications' reply receiver. */
    @ContributesAndroidInjector
    abstract receivers.LegionFirebaseMessagingService bindLegionFirebaseMessagingService();

    // Like every contributor method here, this one is never called: Dagger reads it to build a
    // subcomponent for DirectReplyBroadcastReceiver. Modules named in a contributor's annotation,
    // such as EditAvailabilityModule or ChooseLocationModule, are installed only in that
    // subcomponent, so their bindings are visible to that one class alone. Each contributed type
    // may have only one contributor across the component's modules.
    @ContributesAndroidInjector
    abstract co.velrevel.client.chat.business.directreply.DirectReplyBroadcastReceiver bindDirectReplyBroadcastReceiver();

    /** The work profile, which sign-in's start opens for a user with no enterprise yet. */
    @ContributesAndroidInjector
    abstract co.velrevel.client.workprofile.WorkProfileActivity bindWorkProfileActivity();

    /** The location chooser, which no app code opens yet. */
    @ContributesAndroidInjector(modules = {co.velrevel.client.di.modules.locations.ChooseLocationModule.class})
    abstract co.velrevel.client.locations.fragment.ChooseLocationFragment bindChooseLocationFragment();
}
