/*
 * Gives each of the four screens that the shift offers screen hosts, the offer list fragments and
 * their filter bottom sheet dialogs, its own Android injector. Each injector is a subcomponent of
 * the installing component, so a list and its filter sheet resolve bindings from the same parent
 * and share whatever that parent scopes.
 */
package co.velrevel.client.di.modules.shiftoffers;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import tabs.schedule.view.RecommendedShiftOffersFragment;
import tabs.schedule.view.ShiftOffersFragment;
import tabs.schedule.view.filter.legacy.LegacyShiftOffersFilterBottomSheetDialog;
import tabs.schedule.view.filter.recommended.RecommendedShiftOffersFilterBottomSheetDialog;

/**
 * The injectors of the fragments the shift offers screen hosts.
 */
@Module
public abstract class ShiftOffersFragmentsModule {

    @ContributesAndroidInjector
    abstract ShiftOffersFragment bindShiftOffersFragment();

    @ContributesAndroidInjector
    abstract LegacyShiftOffersFilterBottomSheetDialog bindLegacyShiftOffersFilterBottomSheetDialog();

    @ContributesAndroidInjector
    abstract RecommendedShiftOffersFragment bindRecommendedShiftOffersFragment();

    @ContributesAndroidInjector
    abstract RecommendedShiftOffersFilterBottomSheetDialog bindRecommendedShiftOffersFilterBottomSheetDialog();
}
