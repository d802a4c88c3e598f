/*
 * Binds an item layout with a ConstraintLayout root holding two text views, an image view, a card
 * view and two guidelines. bind resolves all six children by id in a fixed order, leaving the
 * block at the first one not found and throwing with that id's resource name. The guidelines are
 * bound like the other children, so a layout lacking either guideline fails to bind. Both inflate
 * overloads end in bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * 
 * Binding for layout item_home_enterprise_widget.xml
 */
public final class ItemHomeEnterpriseWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterpriseAddress;

  @NonNull
  public final ImageView enterpriseLogo;

  @NonNull
  public final TextView enterpriseName;

  @NonNull
  public final CardView enterpriseProfileViewContainer;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final Guideline rightBorder;

  /**
   * Only bind calls this constructor, always with non-null views.
   */
  private ItemHomeEnterpriseWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterpriseAddress, @NonNull ImageView enterpriseLogo,
      @NonNull TextView enterpriseName, @NonNull CardView enterpriseProfileViewContainer,
      @NonNull Guideline leftBorder, @NonNull Guideline rightBorder) {
    this.rootView = rootView;
    this.enterpriseAddress = enterpriseAddress;
    this.enterpriseLogo = enterpriseLogo;
    this.enterpriseName = enterpriseName;
    this.enterpriseProfileViewContainer = enterpriseProfileViewContainer;
    this.leftBorder = leftBorder;
    this.rightBorder = rightBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEnterpriseWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEnterpriseWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_home_enterprise_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEnterpriseWidgetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.enterprise_address;
      TextView enterpriseAddress = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseAddress == null) {
        break missingId;
      }

      id = R.id.enterprise_logo;
      ImageView enterpriseLogo = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLogo == null) {
        break missingId;
      }

      id = R.id.enterprise_name;
      TextView enterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseName == null) {
        break missingId;
      }

      // Worked example: with the three earlier views present and the card absent, id holds
      // R.id.enterprise_profile_view_container when the block is left, and the guidelines are
      // never looked up.
      id = R.id.enterprise_profile_view_container;
      CardView enterpriseProfileViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseProfileViewContainer == null) {
        break missingId;
      }

      id = R.id.left_border;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.right_border;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the ConstraintLayout cast is the last point
      // where binding can still fail.
      return new ItemHomeEnterpriseWidgetBinding((ConstraintLayout) rootView, enterpriseAddress,
          enterpriseLogo, enterpriseName, enterpriseProfileViewContainer, leftBorder, rightBorder);
    }
    // Only entered by a break, so id is the child id whose lookup returned null; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
