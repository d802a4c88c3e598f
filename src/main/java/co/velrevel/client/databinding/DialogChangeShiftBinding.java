/*
 * Binds the change-shift dialog: a nested ItemScheduleWeekDayBinding for the shift row, two check
 * boxes, a warning message and yes/no views of the app's CustomTextView type, all inside a root
 * LinearLayout. inflate builds the tree and calls bind. bind finds each child below the root,
 * binds the basic_shift subview through ItemScheduleWeekDayBinding.bind, and constructs the holder
 * once every view is present. The root is exposed both by getRoot and as dialogParentLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class DialogChangeShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested holder, so the shift row's own views are reached through its fields rather than
   * through this class.
   */
  @NonNull
  public final ItemScheduleWeekDayBinding basicShift;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  /**
   * The same object as getRoot() returns.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final CustomTextView noView;

  @NonNull
  public final CustomTextView warningMessage;

  @NonNull
  public final CustomTextView yesView;

  private DialogChangeShiftBinding(@NonNull LinearLayout rootView,
      @NonNull ItemScheduleWeekDayBinding basicShift, @NonNull CheckBox checkbox1,
      @NonNull CheckBox checkbox2, @NonNull LinearLayout dialogParentLayout,
      @NonNull CustomTextView noView, @NonNull CustomTextView warningMessage,
      @NonNull CustomTextView yesView) {
    this.rootView = rootView;
    this.basicShift = basicShift;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.dialogParentLayout = dialogParentLayout;
    this.noView = noView;
    this.warningMessage = warningMessage;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.dialog_change_shift, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeShiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out of this block with id holding its id; only a full set reaches
    // the constructor call.
    missingId: {
      id = R.id.basic_shift;
      View basicShift = ViewBindings.findChildViewById(rootView, id);
      if (basicShift == null) {
        break missingId;
      }
      // The nested holder is built right away; if a later lookup fails it is discarded along with
      // the views already found.
      ItemScheduleWeekDayBinding viewBinding = ItemScheduleWeekDayBinding.bind(basicShift);

      id = R.id.checkbox_1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      // The root is cast here, after both check boxes are found but before the yes/no lookups, so
      // a non-LinearLayout root fails with ClassCastException at this point.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.no_view;
      CustomTextView noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      // R.id values are shared across the whole app, so the same warning_message id finds the view
      // in whichever tree bind is given.
      id = R.id.warning_message;
      CustomTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.yes_view;
      CustomTextView yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      return new DialogChangeShiftBinding((LinearLayout) rootView, viewBinding, checkbox1,
          checkbox2, dialogParentLayout, noView, warningMessage, yesView);
    }
    // The id's package:type/entry name goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
