/*
 * Adapter holding its own list of availability requests and drawing each one as a single TextView
 * row in a RecyclerView. The owner supplies the click listener once, at construction. New data
 * arrives through setAvailabilityRequestList. Each row's text is formatted from a string resource,
 * and a tap on the row passes that row's request back to the listener.
 */
package co.velrevel.client.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.velrevel.client.R;
import co.velrevel.client.models.AvailabilityRequest;

import java.util.ArrayList;
import java.util.List;

/** The availability change requests, each its week, message and status; a tap goes to the listener. */
public class AvailabilityRequestListAdapter extends RecyclerView.Adapter<AvailabilityRequestListAdapter.ViewHolder> {

    public interface OnRequestClickListener {
        void onRequestClicked(AvailabilityRequest availabilityRequest);
    }

    private final OnRequestClickListener listener;
    private final List<AvailabilityRequest> availabilityRequestList = new ArrayList<>();

    public AvailabilityRequestListAdapter(OnRequestClickListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter's own list is cleared and refilled, so later changes to the caller's list do not
     * reach it. notifyDataSetChanged then redraws every row, which also covers an empty input.
     */
    public void setAvailabilityRequestList(List<AvailabilityRequest> requests) {
        availabilityRequestList.clear();
        availabilityRequestList.addAll(requests);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code, with no layout file. setPadding takes pixels, so the 32 and 24
        // do not scale with screen density.
        final TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AvailabilityRequest request = availabilityRequestList.get(position);
        final TextView row = (TextView) holder.itemView;
        // A request that repeats forward uses the repeat string and other requests use the plain
        // one. Both get the week start, status and message. A null message is passed as an empty
        // string, so the row shows no text in its place.
        row.setText(row.getContext().getString(request.isRepeatForward() ? R.string.availability_request_row_repeat
                : R.string.availability_request_row, request.getStartOfWeek(), request.getStatus(),
                request.getMessage() == null ? "" : request.getMessage()));
        // The listener is set again on every bind, because recycled rows would otherwise keep the
        // click of the request they showed before.
        row.setOnClickListener(v -> listener.onRequestClicked(request));
    }

    @Override
    public int getItemCount() {
        return availabilityRequestList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
