/*
 * Binds a shifts list block: a header TextView above a RecyclerView of shifts. bind requires both
 * children and throws a NullPointerException naming the first one missing. Both inflate overloads
 * create the view, attach it only on request, and return the result of bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * Binds item_shifts, the shifts widget of the manager home.
 */
public final class ItemShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Exposed without an adapter or layout manager set here; callers configure it after binding.
   */
  @NonNull
  public final RecyclerView shiftsRecyclerView;

  private ItemShiftsBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView shiftsRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.shiftsRecyclerView = shiftsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The header is checked first, so with both children missing, the message names header.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.shifts_recycler_view;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView shiftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsRecyclerView == null) {
        break missingId;
      }

      // The only return path, reached only when both children are present.
      return new ItemShiftsBinding((LinearLayout) rootView, header, shiftsRecyclerView);
    }
    // getResourceName turns the failing id into its full resource name, for example the
    // shifts_recycler_view entry when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
