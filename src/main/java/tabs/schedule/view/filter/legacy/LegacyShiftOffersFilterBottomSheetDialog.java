/*
 * Draws the legacy filter rows from the offers page's current LegacyShiftOffersFilterModel and
 * turns a tap into a complete new filter model. Each row gets its selected state and the filter it
 * would apply, built ahead of time by type() or state(). The click listener hands that model to
 * ShiftOffersViewModel and closes the sheet. The view model is looked up on the parent fragment,
 * so the sheet must be shown as a child of the offers page.
 */
package tabs.schedule.view.filter.legacy;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.chat.common.item.features.common.AbstractBottomSheetFragment;
import co.velrevel.client.databinding.DialogShiftFiltersBinding;
import co.velrevel.client.databinding.ShiftOffersFilterContentViewBinding;

import javax.inject.Inject;

import tabs.schedule.business.IShiftOffersFactoryProvider;
import tabs.schedule.model.ShiftOffersModel;
import tabs.schedule.viewmodel.legacy.ShiftOffersViewModel;

/**
 * The legacy offers filter sheet over the offers page: one offer type and one offer state, the
 * chosen ones marked. A choice goes to the page's view model, which narrows the list, and closes
 * the sheet; "All shift offers" brings every type back.
 */
public class LegacyShiftOffersFilterBottomSheetDialog extends AbstractBottomSheetFragment {

    /**
     * Supplies the factory for the lookup in onCreateView; ViewModelProvider uses it only if the
     * parent has no view model of that class yet.
     */
    @Inject
    IShiftOffersFactoryProvider factoryProvider;

    private ShiftOffersViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireParentFragment(), factoryProvider.getViewModelFactory())
                .get(ShiftOffersViewModel.class);
        final ShiftOffersModel model = viewModel.getShiftOffersModelLiveData().getValue();
        // With no model or no filter yet, the rows are drawn against the default filter.
        final LegacyShiftOffersFilterModel m = model == null || model.shiftOffersFilterModel() == null
                ? LegacyShiftOffersFilterModel.getDefault() : model.shiftOffersFilterModel();
        final DialogShiftFiltersBinding binding = DialogShiftFiltersBinding.inflate(inflater, container, false);
        final ShiftOffersFilterContentViewBinding content =
                ShiftOffersFilterContentViewBinding.inflate(inflater, binding.shiftFiltersContainer, true);
        // Example: with open shifts and pending chosen, tapping Approved gives open shifts and
        // approved, while tapping All gives all offers and pending.
        bind(content.allOffersView, m.allOffersSelected(), type(m, true, false, false));
        bind(content.openShiftsView, m.openShiftsSelected(), type(m, false, true, false));
        bind(content.coverAndSwapsView, m.coverAndSwapsSelected(), type(m, false, false, true));
        bind(content.unclaimedOffersView, m.unclaimedOffersSelected(), state(m, true, false, false, false, false));
        bind(content.approvedOffersView, m.approvedOffersSelected(), state(m, false, true, false, false, false));
        bind(content.pendingOffersView, m.pendingOffersSelected(), state(m, false, false, true, false, false));
        bind(content.rejectedOffersView, m.rejectedOffersSelected(), state(m, false, false, false, true, false));
        bind(content.unclaimedPayNowOffersView, m.unclaimedPayNowOffersSelected(), state(m, false, false, false, false, true));
        return binding.getRoot();
    }

    private void bind(TextView view, boolean selected, LegacyShiftOffersFilterModel chosen) {
        // Selected rows are marked and drawn bold; all others use the normal face.
        view.setSelected(selected);
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        view.setOnClickListener(v -> {
            viewModel.onShiftOffersFilterModelChanged(chosen);
            // A choice applies at once and closes the sheet; there is no separate apply step.
            dismiss();
        });
    }

    private static LegacyShiftOffersFilterModel type(LegacyShiftOffersFilterModel m, boolean all, boolean open,
                                                     boolean coverAndSwaps) {
        // Arguments follow the constructor of AutoValue_LegacyShiftOffersFilterModel: the three
        // type flags, then unclaimed, approved, pending, rejected and pay now. Only the type flags
        // change; the state flags are copied.
        return new AutoValue_LegacyShiftOffersFilterModel(all, open, coverAndSwaps, m.unclaimedOffersSelected(),
                m.approvedOffersSelected(), m.pendingOffersSelected(), m.rejectedOffersSelected(),
                m.unclaimedPayNowOffersSelected());
    }

    private static LegacyShiftOffersFilterModel state(LegacyShiftOffersFilterModel m, boolean unclaimed,
                                                      boolean approved, boolean pending, boolean rejected,
                                                      boolean payNow) {
        // Only the five state flags change, in the same order; the type flags are copied.
        return new AutoValue_LegacyShiftOffersFilterModel(m.allOffersSelected(), m.openShiftsSelected(),
                m.coverAndSwapsSelected(), unclaimed, approved, pending, rejected, payNow);
    }
}
