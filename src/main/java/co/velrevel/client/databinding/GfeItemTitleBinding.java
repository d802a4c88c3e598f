/*
 * Binds the views of the gfe_item_title layout to public final fields: a ConstraintLayout root
 * with one FixedHeightSingleLineTextView, a Space and four Guidelines. The inflate overloads build
 * the tree and pass its root to bind, which resolves each child by id and throws if any is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import ui.FixedHeightSingleLineTextView;

public final class GfeItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontal15;

  @NonNull
  public final Guideline horizontal85;

  @NonNull
  public final FixedHeightSingleLineTextView titleView;

  @NonNull
  public final Space topMargin;

  @NonNull
  public final Guideline vertical15;

  @NonNull
  public final Guideline vertical85;

  private GfeItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline horizontal15,
      @NonNull Guideline horizontal85, @NonNull FixedHeightSingleLineTextView titleView,
      @NonNull Space topMargin, @NonNull Guideline vertical15, @NonNull Guideline vertical85) {
    this.rootView = rootView;
    this.horizontal15 = horizontal15;
    this.horizontal85 = horizontal85;
    this.titleView = titleView;
    this.topMargin = topMargin;
    this.vertical15 = vertical15;
    this.vertical85 = vertical85;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but not attached, then added by hand only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static GfeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gfe_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that child's
    // id, so a call reports only one missing view even when several are absent.
    missingId: {
      id = R.id.horizontal_15;
      Guideline horizontal15 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal15 == null) {
        break missingId;
      }

      id = R.id.horizontal_85;
      Guideline horizontal85 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal85 == null) {
        break missingId;
      }

      id = R.id.title_view;
      FixedHeightSingleLineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_margin;
      // The Space is required like any other child, so removing it from the layout makes bind
      // throw even though a Space draws nothing.
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.vertical_15;
      Guideline vertical15 = ViewBindings.findChildViewById(rootView, id);
      if (vertical15 == null) {
        break missingId;
      }

      id = R.id.vertical_85;
      Guideline vertical85 = ViewBindings.findChildViewById(rootView, id);
      if (vertical85 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new GfeItemTitleBinding((ConstraintLayout) rootView, horizontal15, horizontal85,
          titleView, topMargin, vertical15, vertical85);
    }
    // Builds the NullPointerException message from the resource name of the id left over from the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
