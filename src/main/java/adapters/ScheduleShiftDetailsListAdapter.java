/*
 * Binds a list of WorkerKey values to ItemOtherWorkerBinding rows. getView rebinds a recycled row
 * rather than inflating a new one, fills in the name and role with fallbacks, and shows either the
 * remote photo or the initials, never both. The list is kept by reference, so the owner's later
 * changes to it appear only after notifyDataSetChanged.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import co.velrevel.client.databinding.ItemOtherWorkerBinding;

import java.util.List;

import models.WorkerKey;

import utils.LegionUtils;
import utils.RemoteImageUrlFixTool;

/**
 * The team members working with a scheduled shift: each with photo (initials while there is
 * none), name and role.
 */
public class ScheduleShiftDetailsListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<WorkerKey> workers;

    public ScheduleShiftDetailsListAdapter(Context context, List<WorkerKey> workers) {
        this.inflater = LayoutInflater.from(context);
        this.workers = workers;
    }

    @Override
    public int getCount() {
        return workers.size();
    }

    @Override
    public WorkerKey getItem(int position) {
        return workers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a
        // worker.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bind reuses the recycled view's children; inflate with attachToRoot false leaves adding
        // the row to the ListView.
        ItemOtherWorkerBinding binding = convertView != null
                ? ItemOtherWorkerBinding.bind(convertView)
                : ItemOtherWorkerBinding.inflate(inflater, parent, false);
        WorkerKey worker = getItem(position);

        // The display name is used only when there is no first name; the localized role falls back
        // to the raw role in the same way.
        String name = worker.getFirstName() != null ? worker.getFirstName() : worker.getDisplayName();
        binding.workerName.setText(name);
        binding.workerTitleRole.setText(worker.getLocalizedRole() != null ? worker.getLocalizedRole() : worker.getRole());

        String pictureUrl = worker.getPictureUrl();
        // Runs before either branch, so a reused row's photo view is cancelled even when this
        // worker has no picture.
        RemoteImageUrlFixTool.cancel(binding.workerPhoto);
        if (LegionUtils.nullOrEmptyOrNullString(pictureUrl)) {
            binding.workerPhoto.setVisibility(View.GONE);
            binding.workerInitials.setVisibility(View.VISIBLE);
            binding.workerInitials.setText(worker.getInitials());
        } else {
            binding.workerInitials.setVisibility(View.GONE);
            binding.workerPhoto.setVisibility(View.VISIBLE);
            RemoteImageUrlFixTool.setImage(binding.workerPhoto, pictureUrl);
        }
        return binding.getRoot();
    }
}
