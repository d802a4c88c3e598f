/*
 * Binds the gfe_item_week_day_last_item layout to public fields: a ConstraintLayout root holding a
 * Space and a nested ConstraintLayout named content. inflate builds the tree and calls bind, which
 * requires both children and throws, naming the first one it cannot find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class GfeItemWeekDayLastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomMargin;

  /**
   * A separate ConstraintLayout inside the root; it is not the same object as rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  private GfeItemWeekDayLastItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomMargin, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfeItemWeekDayLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfeItemWeekDayLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gfe_item_week_day_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemWeekDayLastItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_margin is checked before content, so when both are missing the exception reports
      // bottom_margin.
      id = R.id.bottom_margin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException at this assignment rather than breaking out.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new GfeItemWeekDayLastItemBinding((ConstraintLayout) rootView, bottomMargin, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
