/*
 * Binds a shift's peak hours label together with its breaks container. bind first wraps the breaks
 * container in ItemBreaksContainerBinding, then finds the peak hours TextView. It builds the
 * binding only when both are present and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * The peak hours label of a shift with the container its breaks are listed in.
 */
public final class ItemShiftPeakHoursAndBreaksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the breaks views are reached through it rather than looked up again here.
   */
  @NonNull
  public final ItemBreaksContainerBinding breaksContainer;

  @NonNull
  public final TextView tvPeakHours;

  private ItemShiftPeakHoursAndBreaksBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBreaksContainerBinding breaksContainer, @NonNull TextView tvPeakHours) {
    this.rootView = rootView;
    this.breaksContainer = breaksContainer;
    this.tvPeakHours = tvPeakHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftPeakHoursAndBreaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftPeakHoursAndBreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shift_peak_hours_and_breaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftPeakHoursAndBreaksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.breaks_container;
      View breaksContainer = ViewBindings.findChildViewById(rootView, id);
      if (breaksContainer == null) {
        break missingId;
      }
      // ItemBreaksContainerBinding.bind runs before tv_peak_hours is checked, so a failure inside
      // it is reported first.
      ItemBreaksContainerBinding binding_breaksContainer = ItemBreaksContainerBinding.bind(breaksContainer);

      id = R.id.tv_peak_hours;
      TextView tvPeakHours = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakHours == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children are
      // found.
      return new ItemShiftPeakHoursAndBreaksBinding((LinearLayout) rootView,
          binding_breaksContainer, tvPeakHours);
    }
    // id is either R.id.breaks_container or R.id.tv_peak_hours, depending on which lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
