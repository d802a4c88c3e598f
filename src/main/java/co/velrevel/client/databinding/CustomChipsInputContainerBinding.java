/*
 * Binds the custom_chips_input_container layout: a ConstraintLayout root holding an add button
 * image, a ChipsEditTextView and a text view registered under the to id. inflate creates the view
 * tree and defers to bind. bind finds the three children by id in order and fails on the first
 * missing one.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import ui.chips.ChipsEditTextView;

public final class CustomChipsInputContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  /**
   * Typed as ChipsEditTextView from the ui.chips package, so the view carrying edit_text_view must
   * be that class or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ChipsEditTextView editTextView;

  @NonNull
  public final TextView to;

  private CustomChipsInputContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdd, @NonNull ChipsEditTextView editTextView, @NonNull TextView to) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editTextView = editTextView;
    this.to = to;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChipsInputContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChipsInputContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_chips_input_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChipsInputContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit_text_view;
      ChipsEditTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after the three lookups, so a missing child is
      // reported before a wrong root type.
      return new CustomChipsInputContainerBinding((ConstraintLayout) rootView, btnAdd, editTextView,
          to);
    }
    // For example, with btnAdd found but edit_text_view missing, the message names edit_text_view
    // and the lookup for to never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
