/*
 * Binds a swipeable shift offer row. bind looks up nine required children by id in a fixed order
 * and stops at the first one absent, reporting its resource name. It then passes the found views
 * as one array to the constructor, which casts each slot to its widget type and wraps the swipe
 * actions child in its own binding. The root is the row's SwipeLayout and is exposed twice, as the
 * root and as swipeLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.daimajia.swipe.SwipeLayout;

/**
 * Binds item_multi_role_shift_offer: a shift offer row (the offer's meta above its shift) over its
 * swipe actions; swipeLayout is the root.
 */
public final class ItemMultiRoleShiftOfferBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ShiftOfferSwipeActionsBinding shiftOfferSwipeActions;

  @NonNull
  public final LinearLayout offerMetaDataContainer;

  @NonNull
  public final ImageView offerTypeIconView;

  @NonNull
  public final ImageView offerTypeIconViewPayNow;

  @NonNull
  public final TextView offerTypeLabelView;

  @NonNull
  public final ImageView offerNotesIconView;

  @NonNull
  public final TextView offerExpirationLabelView;

  @NonNull
  public final FrameLayout offerContentContainer;

  @NonNull
  public final View offerContentClicksInterceptor;

  /**
   * views must hold the children in exactly the order of the ids array in bind, with index 0 the
   * swipe actions and index 8 the click interceptor. Reordering one side without the other casts
   * the wrong view or fails with ClassCastException.
   */
  private ItemMultiRoleShiftOfferBinding(@NonNull SwipeLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    // Both fields always refer to the same SwipeLayout object.
    this.swipeLayout = rootView;
    this.shiftOfferSwipeActions = ShiftOfferSwipeActionsBinding.bind(views[0]);
    this.offerMetaDataContainer = (LinearLayout) views[1];
    this.offerTypeIconView = (ImageView) views[2];
    this.offerTypeIconViewPayNow = (ImageView) views[3];
    this.offerTypeLabelView = (TextView) views[4];
    this.offerNotesIconView = (ImageView) views[5];
    this.offerExpirationLabelView = (TextView) views[6];
    this.offerContentContainer = (FrameLayout) views[7];
    this.offerContentClicksInterceptor = views[8];
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiRoleShiftOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_role_shift_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiRoleShiftOfferBinding bind(@NonNull View rootView) {
    // Each id's position in this array is the index the constructor reads its view from.
    final int[] ids = {R.id.shift_offer_swipe_actions, R.id.offer_meta_data_container,
        R.id.offer_type_icon_view, R.id.offer_type_icon_view_pay_now, R.id.offer_type_label_view,
        R.id.offer_notes_icon_view, R.id.offer_expiration_label_view, R.id.offer_content_container,
        R.id.offer_content_clicks_interceptor};
    final View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches the root's descendants but not the root itself, so nested
      // children are found as well.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Only the first missing id is reported, because the throw ends the loop before later ids
        // are checked.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A root that is not a SwipeLayout fails here with ClassCastException, and only after all nine
    // ids were found.
    return new ItemMultiRoleShiftOfferBinding((SwipeLayout) rootView, views);
  }
}
