/*
 * Wraps the edit-note toolbar layout, rooted at an AppBarLayout, and exposes its Toolbar, a
 * ConstraintLayout container, a title view and two np.TextView fields, toolbarCancel and
 * rightButton. inflate creates the view tree and hands its root to bind. bind resolves the five
 * children by ID in a fixed order and builds the binding only when all of them are found.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.google.android.material.appbar.AppBarLayout;

import np.TextView;

public final class ToolbarEditNoteBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Typed as np.TextView rather than the Android widget. The view found under right_button is cast
   * to this type on assignment, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final TextView rightButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCancel;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarEditNoteBinding(@NonNull AppBarLayout rootView, @NonNull TextView rightButton,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCancel,
      @NonNull ConstraintLayout toolbarContainer, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation itself. With attachToParent true it is added to
    // parent afterwards, and parent must then be non-null for addView to be called on it.
    View root = inflater.inflate(R.layout.toolbar_edit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditNoteBinding bind(@NonNull View rootView) {
    // Lookups run in this order: right_button, toolbar, toolbar_cancel, toolbar_container,
    // toolbar_title. For example, if toolbar is absent, id still equals R.id.toolbar at the break,
    // so the message names it and the three later children are never searched.
    int id;
    missingId: {
      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      TextView toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout only here, after all children are found. A root of
      // another type therefore fails with ClassCastException rather than the missing-ID exception.
      return new ToolbarEditNoteBinding((AppBarLayout) rootView, rightButton, toolbar, toolbarCancel,
          toolbarContainer, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
