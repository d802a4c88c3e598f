/*
 * Binds an item layout with a ConstraintLayout root holding two AppCompat text views, a
 * LinearLayout container and a plain View. bind resolves these four children by id in a fixed
 * order and throws naming the first one it cannot find; only when all four are present is the root
 * cast and the binding built. Both inflate overloads end in bind, so a root inflated elsewhere is
 * checked the same way.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * 
 * Binding for layout item_dashboard_widget_single_shift.xml
 */
public final class ItemDashboardWidgetSingleShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView parentLocationNameView;

  @NonNull
  public final LinearLayout rolesContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shiftClickInterceptorView;

  @NonNull
  public final AppCompatTextView shiftsDayTitleView;

  private ItemDashboardWidgetSingleShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView parentLocationNameView, @NonNull LinearLayout rolesContainer,
      @NonNull View shiftClickInterceptorView, @NonNull AppCompatTextView shiftsDayTitleView) {
    this.rootView = rootView;
    this.parentLocationNameView = parentLocationNameView;
    this.rolesContainer = rolesContainer;
    this.shiftClickInterceptorView = shiftClickInterceptorView;
    this.shiftsDayTitleView = shiftsDayTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardWidgetSingleShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardWidgetSingleShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dashboard_widget_single_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardWidgetSingleShiftBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.parent_location_name_view;
      AppCompatTextView parentLocationNameView = ViewBindings.findChildViewById(rootView, id);
      if (parentLocationNameView == null) {
        break missingId;
      }

      id = R.id.roles_container;
      LinearLayout rolesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rolesContainer == null) {
        break missingId;
      }

      // Looked up after the two earlier children; if both of those are present and this one is
      // absent, id holds R.id.shift_click_interceptor_view when the block is left.
      id = R.id.shift_click_interceptor_view;
      View shiftClickInterceptorView = ViewBindings.findChildViewById(rootView, id);
      if (shiftClickInterceptorView == null) {
        break missingId;
      }

      id = R.id.shifts_day_title_view;
      AppCompatTextView shiftsDayTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsDayTitleView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a missing child is reported
      // before a wrong root type would be.
      return new ItemDashboardWidgetSingleShiftBinding((ConstraintLayout) rootView,
          parentLocationNameView, rolesContainer, shiftClickInterceptorView, shiftsDayTitleView);
    }
    // Only reached by a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
