/*
 * Wires the home tabs' view model layer. It includes the common widget and shift offers modules,
 * binds widget providers, repositories, the time tick and broadcast listeners and the schedule use
 * cases to their implementations, and puts three view models into the provider map.
 * HomeViewModelFactory receives that map, so HomeTabManagerViewModel, MyScheduleViewModel and
 * TeamScheduleViewModel are each built through their @Inject constructors from interfaces bound
 * here. An interface binding removed while some constructor in the graph still asks for it makes
 * the component fail to compile.
 */
package co.velrevel.client.di.modules.home;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.CommonWidgetModule;
import co.velrevel.client.di.modules.shiftoffers.ShiftOffersCommonModule;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.repository.announcement.IUnreadAnnouncementsAmountRepository;
import co.velrevel.client.repository.announcement.UnreadAnnouncementsAmountRepository;
import co.velrevel.client.shift.details.business.IBusinessConfigRepository;
import co.velrevel.client.shift.details.business.implementation.BusinessConfigRepository;
import co.velrevel.client.timeoff.implementations.BroadcastHandler;
import co.velrevel.client.timeoff.interfaces.IBroadcastHandler;
import co.velrevel.client.usecases.ITimeTickListener;
import co.velrevel.client.usecases.impl.TimeTickListener;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import tabs.home.manager.view.widgets.IWidgetsProvider;
import tabs.home.manager.view.widgets.ManagerWidgetsProvider;
import tabs.home.manager.view.widgets.forecast.ForecastWidgetDataProvider;
import tabs.home.manager.view.widgets.forecast.IForecastWidgetDataProvider;
import tabs.home.manager.viewmodel.HomeTabManagerViewModel;

import tabs.home.teammember.view.widgets.ITeamMemberWidgetsProvider;
import tabs.home.teammember.view.widgets.TeamMemberWidgetsProvider;
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRepository;
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRequestRepository;
import tabs.home.teammember.view.widgets.scheduled.repositories.ScheduledTimeOffRepository;
import tabs.home.teammember.view.widgets.scheduled.repositories.ScheduledTimeOffRequestRepository;
import tabs.schedule.business.IScheduleAcknowledgeUseCase;
import tabs.schedule.business.IClaimOpenShiftUseCase;
import tabs.schedule.business.IShiftFeaturesGenerator;
import tabs.schedule.business.IShiftOfferRemoteRepository;
import tabs.schedule.business.ITeamScheduleUseCase;
import tabs.schedule.business.impl.ClaimOpenShiftUseCase;
import tabs.schedule.business.impl.ScheduleAcknowledgeUseCase;
import tabs.schedule.business.impl.ShiftFeaturesGenerator;
import tabs.schedule.business.impl.ShiftOfferRemoteRepository;
import tabs.schedule.business.impl.TeamScheduleUseCase;
import tabs.schedule.viewmodel.MyScheduleViewModel;
import tabs.schedule.viewmodel.TeamScheduleViewModel;
import tabs.schedule.viewmodel.business.IShiftOffersModeResolver;
import tabs.schedule.viewmodel.business.impl.ShiftOffersModeResolver;

/**
 * What the view models of the home tabs are built from: the widgets and the repositories their
 * data comes from (with the widgets both homes show), the clock and broadcast listeners (the
 * user's permissions, the business week and date formatting are app-wide, in ApplicationBindingsModule);
 * the manager home's and the my schedule page's view models are put in the map HomeViewModelFactory
 * creates from, with the use cases of the my schedule page; the team schedule page's likewise.
 */
@Module(includes = {CommonWidgetModule.class, ShiftOffersCommonModule.class})
public abstract class HomeActivityViewModelModule {

    // The team member home uses ITeamMemberWidgetsProvider and the manager home uses
    // IWidgetsProvider, so each home resolves its own provider type.
    @Binds
    abstract ITeamMemberWidgetsProvider bindTeamMemberWidgetsProvider(TeamMemberWidgetsProvider provider);

    @Binds
    abstract IScheduledTimeOffRepository bindScheduledTimeOffRepository(ScheduledTimeOffRepository repository);

    // Scheduled time off and scheduled time off requests use separate repository interfaces, each
    // bound to its own implementation.
    @Binds
    abstract IScheduledTimeOffRequestRepository bindScheduledTimeOffRequestRepository(
            ScheduledTimeOffRequestRepository repository);

    @Binds
    abstract IUnreadAnnouncementsAmountRepository bindUnreadAnnouncementsAmountRepository(
            UnreadAnnouncementsAmountRepository repository);

    // No scope is given here, so each injection of ITimeTickListener gets a new TimeTickListener
    // unless that class declares a scope itself.
    @Binds
    abstract ITimeTickListener bindTimeTickListener(TimeTickListener listener);

    // The same holds for the broadcast handler: it is shared only if BroadcastHandler carries a
    // scope.
    @Binds
    abstract IBroadcastHandler bindBroadcastHandler(BroadcastHandler handler);

    // This map entry is keyed by HomeTabManagerViewModel.class. Asking HomeViewModelFactory for
    // that exact class calls the provider, and how long the instance lives is left to
    // ViewModelProvider.
    @Binds
    @IntoMap
    @ViewModelKey(HomeTabManagerViewModel.class)
    abstract ViewModel bindHomeTabManagerViewModel(HomeTabManagerViewModel viewModel);

    // Every class in this graph that injects IWidgetsProvider gets ManagerWidgetsProvider.
    @Binds
    abstract IWidgetsProvider bindManagerWidgetsProvider(ManagerWidgetsProvider provider);

    @Binds
    abstract IForecastWidgetDataProvider bindForecastWidgetDataProvider(ForecastWidgetDataProvider provider);

    @Binds
    abstract IBusinessConfigRepository bindBusinessConfigRepository(BusinessConfigRepository repository);

    // This is MyScheduleViewModel's entry. A second entry for the same class in any module of this
    // component is a duplicate key and fails compilation.
    @Binds
    @IntoMap
    @ViewModelKey(MyScheduleViewModel.class)
    abstract ViewModel bindMyScheduleViewModel(MyScheduleViewModel viewModel);

    @Binds
    abstract IScheduleAcknowledgeUseCase bindScheduleAcknowledgeUseCase(ScheduleAcknowledgeUseCase useCase);

    @Binds
    abstract IShiftFeaturesGenerator bindShiftFeaturesGenerator(ShiftFeaturesGenerator generator);

    // TeamScheduleViewModel's entry. Its use case interface is bound below along with the other
    // schedule use cases.
    @Binds
    @IntoMap
    @ViewModelKey(TeamScheduleViewModel.class)
    abstract ViewModel bindTeamScheduleViewModel(TeamScheduleViewModel viewModel);

    @Binds
    abstract ITeamScheduleUseCase bindTeamScheduleUseCase(TeamScheduleUseCase useCase);

    @Binds
    abstract IClaimOpenShiftUseCase bindClaimOpenShiftUseCase(ClaimOpenShiftUseCase useCase);

    // This binding is also visible to everything ShiftOffersCommonModule provides, because both
    // modules end up in the same component.
    @Binds
    abstract IShiftOfferRemoteRepository bindShiftOfferRemoteRepository(ShiftOfferRemoteRepository repository);
}
