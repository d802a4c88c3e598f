/*
 * Binds a shift's candidates to RecyclerView rows, one row per CandidateData, and passes each tap
 * to a consumer the caller supplies. The candidates and the current selection are set separately
 * through setCandidates and setSelection. Each setter redraws the whole list, so every row's texts
 * and selected cover follow the latest pair. The adapter never changes the selection itself: a tap
 * only hands the row's candidate on, and the owner of the selection calls setSelection back.
 */
package co.velrevel.client.shift.details.fragments.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import co.velrevel.client.R;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.databinding.ItemShiftCandidateBinding;
import co.velrevel.client.shift.details.models.CandidateData;

/**
 * The candidates of a shift, the selected ones marked; a tap selects or deselects one.
 */
public class CandidatesAdapter extends RecyclerView.Adapter<CandidatesAdapter.Holder> {

    private final Consumer<CandidateData> onClick;
    private List<CandidateData> candidates = new ArrayList<>();
    private List<Person> selection = new ArrayList<>();

    public CandidatesAdapter(Consumer<CandidateData> onClick) {
        this.onClick = onClick;
    }

    public void setCandidates(List<CandidateData> candidates) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never meet null. A
        // non-null list is kept as given.
        this.candidates = candidates == null ? new ArrayList<>() : candidates;
        notifyDataSetChanged();
    }

    public void setSelection(List<Person> selection) {
        this.selection = selection == null ? new ArrayList<>() : selection;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemShiftCandidateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CandidateData data = candidates.get(position);
        ItemShiftCandidateBinding b = holder.binding;
        b.employeeNameViewId.setText(data.person.nickname);
        b.employeeRoleNameViewId.setText(data.role);
        b.employeeLocationNameViewId.setText(data.locationName);
        b.employeeExtraInfoHoursViewId.setText(data.extraInfoHours);
        b.employeeExtraInfoShiftsViewId.setText(data.extraInfoShifts);
        b.employeeDetailsLabelViewId.setText(data.userDescription);
        // Availability is matched on the exact strings "Yes" and "No". Anything else, including
        // null, falls to the unknown text and icon; for example, a lower-case "yes" shows as
        // unknown.
        boolean yes = "Yes".equals(data.availability);
        boolean no = "No".equals(data.availability);
        b.employeeAvailabilityLabelViewId.setText(yes ? R.string.candidate_available
                : no ? R.string.candidate_unavailable : R.string.candidate_availability_unknown);
        b.employeeAvailabilityIconViewId.setImageResource(yes ? R.drawable.vector_icon_availability_match
                : no ? R.drawable.ic_availability_mismatch : R.drawable.vector_icon_availability_unknown);
        // The cover shows when the selection list's contains finds this candidate's person.
        b.emptyDataCover.setVisibility(selection.contains(data.person) ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled row reports its current candidate
        // rather than the one it showed before.
        b.getRoot().setOnClickListener(v -> onClick.accept(data));
    }

    @Override
    public int getItemCount() {
        return candidates.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemShiftCandidateBinding binding;

        Holder(ItemShiftCandidateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
