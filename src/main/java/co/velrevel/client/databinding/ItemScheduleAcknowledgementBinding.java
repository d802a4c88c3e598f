/*
 * Binds the item_schedule_acknowledgement layout: a ConstraintLayout root holding a checkbox, a
 * progress bar, two text views and a FrameLayout container. bind finds the five children by ID in
 * a fixed order and also exposes the root a second time as itemScheduleAcknowledgement. The object
 * is built only after every lookup succeeds; otherwise a NullPointerException names the first ID
 * that was not found.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemScheduleAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acknowledgeIcon;

  @NonNull
  public final ProgressBar acknowledgeProgressView;

  @NonNull
  public final TextView acknowledgeView;

  /**
   * Refers to the same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout itemScheduleAcknowledgement;

  @NonNull
  public final TextView promptLabelView;

  @NonNull
  public final FrameLayout unfinishedStateContainer;

  private ItemScheduleAcknowledgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acknowledgeIcon, @NonNull ProgressBar acknowledgeProgressView,
      @NonNull TextView acknowledgeView,
      @NonNull ConstraintLayout itemScheduleAcknowledgement,
      @NonNull TextView promptLabelView,
      @NonNull FrameLayout unfinishedStateContainer) {
    this.rootView = rootView;
    this.acknowledgeIcon = acknowledgeIcon;
    this.acknowledgeProgressView = acknowledgeProgressView;
    this.acknowledgeView = acknowledgeView;
    this.itemScheduleAcknowledgement = itemScheduleAcknowledgement;
    this.promptLabelView = promptLabelView;
    this.unfinishedStateContainer = unfinishedStateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but not attached, so root is the
    // layout's own top view; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_schedule_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleAcknowledgementBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the
    // exception, with id still set to the failed lookup.
    missingId: {
      // Lookups run in field order, so if acknowledge_icon is missing, later IDs are never checked
      // and the message names acknowledge_icon.
      id = R.id.acknowledge_icon;
      CheckBox acknowledgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeIcon == null) {
        break missingId;
      }

      id = R.id.acknowledge_progress_view;
      ProgressBar acknowledgeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeProgressView == null) {
        break missingId;
      }

      id = R.id.acknowledge_view;
      TextView acknowledgeView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeView == null) {
        break missingId;
      }

      // No lookup and no id change here, so this step can never be the reported cause; it only
      // casts the root, throwing ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout itemScheduleAcknowledgement = (ConstraintLayout) rootView;

      id = R.id.prompt_label_view;
      TextView promptLabelView = ViewBindings.findChildViewById(rootView, id);
      if (promptLabelView == null) {
        break missingId;
      }

      // The container is the last child checked; reaching the constructor means all five lookups
      // found views.
      id = R.id.unfinished_state_container;
      FrameLayout unfinishedStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedStateContainer == null) {
        break missingId;
      }

      return new ItemScheduleAcknowledgementBinding((ConstraintLayout) rootView, acknowledgeIcon,
          acknowledgeProgressView, acknowledgeView, itemScheduleAcknowledgement, promptLabelView,
          unfinishedStateContainer);
    }
    // The message takes the resource name of whichever id held at the break, such as one ending in
    // id/prompt_label_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
