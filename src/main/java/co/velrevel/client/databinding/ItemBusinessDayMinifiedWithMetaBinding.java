/*
 * Binds item_business_day_minified_with_meta, a LinearLayout that holds two included sections, and
 * exposes each section as its own binding object. bind finds each section's container by id, then
 * passes it to that section's own bind. It fails with a missing-id message if a container is
 * absent. Callers reach the labels through itemBusinessDayMinifiedMeta and the other section
 * through itemBusinessDayMinified.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemBusinessDayMinifiedWithMetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBusinessDayMinifiedBinding itemBusinessDayMinified;

  /**
   * Built with ItemBusinessDayMinifiedMetaBinding.bind, so its firstLabel and secondLabel come
   * from that section's own lookups.
   */
  @NonNull
  public final ItemBusinessDayMinifiedMetaBinding itemBusinessDayMinifiedMeta;

  private ItemBusinessDayMinifiedWithMetaBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBusinessDayMinifiedBinding itemBusinessDayMinified,
      @NonNull ItemBusinessDayMinifiedMetaBinding itemBusinessDayMinifiedMeta) {
    this.rootView = rootView;
    this.itemBusinessDayMinified = itemBusinessDayMinified;
    this.itemBusinessDayMinifiedMeta = itemBusinessDayMinifiedMeta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDayMinifiedWithMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDayMinifiedWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_business_day_minified_with_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDayMinifiedWithMetaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Only a missing section container breaks out of this block; lookups inside the nested bind
    // calls report their own way.
    missingId: {
      id = R.id.item_business_day_minified;
      // The included section is found as a plain View and then handed to its own binding.
      View itemBusinessDayMinified = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDayMinified == null) {
        break missingId;
      }
      // Runs before the meta container is looked up, so if this nested bind throws, the second
      // section is never checked.
      ItemBusinessDayMinifiedBinding binditemBusinessDayMinified = ItemBusinessDayMinifiedBinding.bind(itemBusinessDayMinified);

      id = R.id.item_business_day_minified_meta;
      View itemBusinessDayMinifiedMeta = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDayMinifiedMeta == null) {
        break missingId;
      }
      // If the meta section's first_label or second_label is missing, that bind throws its own
      // missing-id exception, and the exception propagates out of this method.
      ItemBusinessDayMinifiedMetaBinding binditemBusinessDayMinifiedMeta = ItemBusinessDayMinifiedMetaBinding.bind(itemBusinessDayMinifiedMeta);

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new ItemBusinessDayMinifiedWithMetaBinding((LinearLayout) rootView,
          binditemBusinessDayMinified, binditemBusinessDayMinifiedMeta);
    }
    // id holds the first section container whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
