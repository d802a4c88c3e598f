/*
 * Feeds a fixed list of teammates to an adapter-backed list view, filling one row per teammate
 * with its initials, name and role. The list is kept as given and never changed here.
 */
package co.velrevel.client.shift.details.fragments.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import co.velrevel.client.R;
import co.velrevel.client.shift.details.business.ShiftTeammate;

/**
 * The teammates of a shift in a horizontal list: initials over name and role.
 */
public class TeammatesAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<ShiftTeammate> teammates;

    public TeammatesAdapter(LayoutInflater inflater, List<ShiftTeammate> teammates) {
        this.inflater = inflater;
        this.teammates = teammates;
    }

    @Override
    public int getCount() {
        return teammates.size();
    }

    @Override
    public ShiftTeammate getItem(int position) {
        return teammates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a slot in the list rather than a particular teammate.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. All three of its texts are overwritten below, so
        // nothing from its previous teammate remains.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_shift_teammate, parent, false);
        ShiftTeammate teammate = getItem(position);
        ((TextView) view.findViewById(R.id.teammateInitialsTv)).setText(teammate.getInitials());
        ((TextView) view.findViewById(R.id.teammateNameTv)).setText(teammate.getName());
        ((TextView) view.findViewById(R.id.teammateRoleTv)).setText(teammate.getRole());
        return view;
    }
}
