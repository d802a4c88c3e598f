/*
 * Generates dagger.android injectors for the home screen's fragments and filter dialogs: both home
 * tabs, the schedule pages, the shift offer lists with their filter sheets, chat copilot and the
 * access request fragment. Each method yields a subcomponent that is a child of the one installing
 * this module. None of them declares a scope or modules, so each fragment gets only its parent's
 * bindings.
 */
package co.velrevel.client.di.modules.home;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import tabs.home.manager.view.HomeTabManagerFragment;
import tabs.home.teammember.view.HomeTabWidgetFragment;
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotFragment;
import tabs.home.teammember.view.widgets.clocking.runtimepermissions.container.CommonAccessRequestFragment;
import tabs.schedule.view.MyScheduleFragment;
import tabs.schedule.view.RecommendedShiftOffersFragment;
import tabs.schedule.view.ScheduleMainFragment;
import tabs.schedule.view.TeamScheduleFragment;
import tabs.schedule.view.ShiftOffersFragment;
import tabs.schedule.view.filter.legacy.LegacyShiftOffersFilterBottomSheetDialog;
import tabs.schedule.view.filter.recommended.RecommendedShiftOffersFilterBottomSheetDialog;

/**
 * The injectors of the home screen's tab fragments, children of the home screen's subcomponent,
 * so the tabs get the bindings of the two home modules and the home scope.
 */
@Module
public abstract class HomeActivityFragmentsModule {

    /**
     * A fragment must be listed here for its inject call to find an injector factory; without an
     * entry, injection fails at runtime.
     */
    @ContributesAndroidInjector
    abstract HomeTabWidgetFragment bindHomeTabWidgetFragment();

    @ContributesAndroidInjector
    abstract ScheduleMainFragment bindScheduleMainFragment();

    @ContributesAndroidInjector
    abstract HomeTabManagerFragment bindHomeTabManagerFragment();

    @ContributesAndroidInjector
    abstract ChatCopilotFragment bindChatCopilotFragment();

    @ContributesAndroidInjector
    abstract CommonAccessRequestFragment bindCommonAccessRequestFragment();

    @ContributesAndroidInjector
    abstract MyScheduleFragment bindMyScheduleFragment();

    @ContributesAndroidInjector
    abstract TeamScheduleFragment bindTeamScheduleFragment();

    @ContributesAndroidInjector
    abstract ShiftOffersFragment bindShiftOffersFragment();

    @ContributesAndroidInjector
    abstract LegacyShiftOffersFilterBottomSheetDialog bindLegacyShiftOffersFilterBottomSheetDialog();

    @ContributesAndroidInjector
    abstract RecommendedShiftOffersFragment bindRecommendedShiftOffersFragment();

    @ContributesAndroidInjector
    abstract RecommendedShiftOffersFilterBottomSheetDialog bindRecommendedShiftOffersFilterBottomSheetDialog();
}
