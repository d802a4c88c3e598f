/*
 * Binds the item_schedule_meta layout: a FrameLayout root whose tree holds a ConstraintLayout
 * container plus an arrow icon, a notes icon and a label. bind looks the four views up in order
 * and builds the binding only when all are found. On the first miss it throws a
 * NullPointerException naming that view's resource.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemScheduleMetaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView scheduleNotesArrow;

  /**
   * Exposed as a ConstraintLayout; the view found under schedule_notes_container must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout scheduleNotesContainer;

  @NonNull
  public final AppCompatImageView scheduleNotesIcon;

  @NonNull
  public final AppCompatTextView scheduleNotesLabel;

  private ItemScheduleMetaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView scheduleNotesArrow,
      @NonNull ConstraintLayout scheduleNotesContainer,
      @NonNull AppCompatImageView scheduleNotesIcon,
      @NonNull AppCompatTextView scheduleNotesLabel) {
    this.rootView = rootView;
    this.scheduleNotesArrow = scheduleNotesArrow;
    this.scheduleNotesContainer = scheduleNotesContainer;
    this.scheduleNotesIcon = scheduleNotesIcon;
    this.scheduleNotesLabel = scheduleNotesLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout, not parent, because attachToRoot is false; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_schedule_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleMetaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is looked up before the container, so if the whole container is absent the
      // reported ID is schedule_notes_arrow, not schedule_notes_container.
      id = R.id.schedule_notes_arrow;
      AppCompatImageView scheduleNotesArrow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesArrow == null) {
        break missingId;
      }

      id = R.id.schedule_notes_container;
      ConstraintLayout scheduleNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesContainer == null) {
        break missingId;
      }

      // Each step overwrites id first; for example, arrow and container found but icon missing
      // leaves id at schedule_notes_icon when the break fires.
      id = R.id.schedule_notes_icon;
      AppCompatImageView scheduleNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesIcon == null) {
        break missingId;
      }

      id = R.id.schedule_notes_label;
      AppCompatTextView scheduleNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemScheduleMetaBinding((FrameLayout) rootView, scheduleNotesArrow,
          scheduleNotesContainer, scheduleNotesIcon, scheduleNotesLabel);
    }
    // Converts the numeric id to its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
