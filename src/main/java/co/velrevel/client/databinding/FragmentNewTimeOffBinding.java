/*
 * Binds the new time-off form: a LinearLayout root with three included sections wrapped as nested
 * bindings, plus the reasons container and spinner, a nested scroll view, the date-selection
 * layout and a toolbar. inflate builds the tree from R.layout.fragment_new_time_off and passes the
 * root to bind. bind finds each child in a fixed order, turning each included section into its own
 * binding as soon as it is found. Either every field is filled or an exception names the first id
 * that was not found. Later steps of bind read nothing from the nested bindings, so their order
 * only matters for which missing id gets reported.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentNewTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bottom section; its root is the child with id
   * item_bottom_layout_view.
   */
  @NonNull
  public final ItemBottomLayoutBinding itemBottomLayoutView;

  /**
   * Nested binding for the custom message section, built from the child with id
   * item_custom_message_container_view.
   */
  @NonNull
  public final ItemCustomMessageContainerBinding itemCustomMessageContainerView;

  /**
   * Nested binding for the start and end date section, built from the child with id
   * item_start_and_end_date_layout_view.
   */
  @NonNull
  public final ItemStartAndEndDateLayoutBinding itemStartAndEndDateLayoutView;

  @NonNull
  public final LinearLayout reasonsContainerView;

  @NonNull
  public final Spinner reasonsSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectDatesLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNewTimeOffBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBottomLayoutBinding itemBottomLayoutView,
      @NonNull ItemCustomMessageContainerBinding itemCustomMessageContainerView,
      @NonNull ItemStartAndEndDateLayoutBinding itemStartAndEndDateLayoutView,
      @NonNull LinearLayout reasonsContainerView, @NonNull Spinner reasonsSpinner,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selectDatesLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.itemBottomLayoutView = itemBottomLayoutView;
    this.itemCustomMessageContainerView = itemCustomMessageContainerView;
    this.itemStartAndEndDateLayoutView = itemStartAndEndDateLayoutView;
    this.reasonsContainerView = reasonsContainerView;
    this.reasonsSpinner = reasonsSpinner;
    this.scrollView = scrollView;
    this.selectDatesLayout = selectDatesLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_new_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTimeOffBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.item_bottom_layout_view;
      // Included sections are fetched as plain Views and wrapped on the next line. A null result
      // breaks out before the wrapping call.
      View itemBottomLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomLayoutView == null) {
        break missingId;
      }
      // Built immediately, so a later missing child still leaves this nested binding created but
      // discarded when the exception is thrown.
      ItemBottomLayoutBinding binding_itemBottomLayoutView = ItemBottomLayoutBinding.bind(itemBottomLayoutView);

      id = R.id.item_custom_message_container_view;
      View itemCustomMessageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomMessageContainerView == null) {
        break missingId;
      }
      ItemCustomMessageContainerBinding binding_itemCustomMessageContainerView = ItemCustomMessageContainerBinding.bind(itemCustomMessageContainerView);

      id = R.id.item_start_and_end_date_layout_view;
      View itemStartAndEndDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (itemStartAndEndDateLayoutView == null) {
        break missingId;
      }
      ItemStartAndEndDateLayoutBinding binding_itemStartAndEndDateLayoutView = ItemStartAndEndDateLayoutBinding.bind(itemStartAndEndDateLayoutView);

      // From here on, the children are stored as views, not wrapped in bindings.
      id = R.id.reasons_container_view;
      LinearLayout reasonsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainerView == null) {
        break missingId;
      }

      id = R.id.reasons_spinner;
      Spinner reasonsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonsSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectDatesLayout;
      LinearLayout selectDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDatesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The root must still be a LinearLayout, or
      // the cast throws ClassCastException.
      return new FragmentNewTimeOffBinding((LinearLayout) rootView,
          binding_itemBottomLayoutView, binding_itemCustomMessageContainerView,
          binding_itemStartAndEndDateLayoutView, reasonsContainerView, reasonsSpinner, scrollView,
          selectDatesLayout, toolbar);
    }
    // For example, if the three sections exist but reasons_container_view does not, the message
    // names reasons_container_view, and the spinner, scroll view, date layout and toolbar are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
