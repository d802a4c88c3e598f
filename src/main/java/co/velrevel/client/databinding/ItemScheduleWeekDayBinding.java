/*
 * Binds one schedule day: a background container, a content container, a date cell and two icons.
 * bind looks them up in a fixed order and wraps the date cell in BasicDateCellBinding. It stops at
 * the first absent id and reports it by name. Other bindings reuse this one by including its
 * layout and calling bind on the included root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * One day of a schedule: the date cell (in its highlight container), the day's shifts and time off
 * stacked in the content container, and two status icons.
 */
public final class ItemScheduleWeekDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the day's background behind the date cell; callers reach it here rather than through
   * dateContainer.
   */
  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final BasicDateCellBinding dateContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Parameter order must match the call at the end of bind, because the two ImageView parameters
   * and the two containers can be swapped with no compile error.
   */
  private ItemScheduleWeekDayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backgroundContainer, @NonNull LinearLayout contentContainer,
      @NonNull BasicDateCellBinding dateContainer, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.contentContainer = contentContainer;
    this.dateContainer = dateContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.background_container;
      // Each lookup is checked before the next, so with both background_container and second_icon
      // missing, only background_container is reported.
      FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date_container;
      View dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }
      // The date cell is bound before first_icon and second_icon are looked up, so a missing child
      // inside the cell is reported ahead of missing icons.
      BasicDateCellBinding binding_dateContainer = BasicDateCellBinding.bind(dateContainer);

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all five children are found.
      return new ItemScheduleWeekDayBinding((LinearLayout) rootView, backgroundContainer,
          contentContainer, binding_dateContainer, firstIcon, secondIcon);
    }
    // id holds whichever lookup failed last, which is the one being reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
