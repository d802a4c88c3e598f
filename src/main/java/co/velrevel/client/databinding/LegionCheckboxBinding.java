/*
 * Wraps the checkbox layout so callers get its six child views as typed fields instead of looking
 * each one up. inflate puts the layout's views straight into a caller-supplied parent and then
 * runs bind on that parent, so the parent itself becomes the binding's root. bind finds each child
 * by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. As a result, no instance is ever built with a null view
 * field.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class LegionCheckboxBinding implements ViewBinding {
  /**
   * Container the children were found under; after inflate this is the parent the caller passed
   * in, not a view created by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkboxImageChecked;

  @NonNull
  public final ImageView checkboxImageUnchecked;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView text;

  private LegionCheckboxBinding(@NonNull View rootView, @NonNull ImageView checkboxImageChecked,
      @NonNull ImageView checkboxImageUnchecked, @NonNull FrameLayout iconFrame,
      @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.checkboxImageChecked = checkboxImageChecked;
    this.checkboxImageUnchecked = checkboxImageUnchecked;
    this.iconFrame = iconFrame;
    this.mainContent = mainContent;
    this.rightIcon = rightIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form here: the views can only be created inside an existing parent, and
   * that parent is what gets bound.
   */
  @NonNull
  public static LegionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check stops a null parent before it reaches the inflater, even though the
    // parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument overload attaches the inflated views to parent,
    // which is why its return value is ignored and parent is bound.
    inflater.inflate(R.layout.legion_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static LegionCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup. If, say, iconFrame is missing, id still holds
      // R.id.iconFrame at the break, and the two image views already found are discarded.
      id = R.id.checkboxImageChecked;
      ImageView checkboxImageChecked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageChecked == null) {
        break missingId;
      }

      id = R.id.checkboxImageUnchecked;
      ImageView checkboxImageUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageUnchecked == null) {
        break missingId;
      }

      id = R.id.iconFrame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LegionCheckboxBinding(rootView, checkboxImageChecked, checkboxImageUnchecked,
          iconFrame, mainContent, rightIcon, text);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message; it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
