/*
 * Binds a ConstraintLayout-rooted merged time-off item that exposes two LinearLayout containers,
 * one for content and one for dates. inflate loads R.layout.item_time_off_merged; bind finds
 * content_container, then dates_container, and fails fast on the first that is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

@SuppressWarnings("all")
public final class ItemTimeOffMergedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout datesContainer;

  private ItemTimeOffMergedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout datesContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.datesContainer = datesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeOffMergedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeOffMergedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root, not parent; the addView below
    // is the only attaching step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_off_merged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeOffMergedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks here, so the constructor is never called with a null
    // container.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dates_container;
      LinearLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      return new ItemTimeOffMergedBinding((ConstraintLayout) rootView, contentContainer,
          datesContainer);
    }
    // If only dates_container is missing, id still holds that id from the second assignment, so
    // the message names dates_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
