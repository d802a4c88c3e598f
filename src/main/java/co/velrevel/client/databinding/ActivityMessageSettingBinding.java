/*
 * Turns the message setting screen's layout into a holder of typed view fields. inflate builds
 * R.layout.activity_message_setting and hands the tree to bind. bind finds each required child by
 * id, or throws naming the first one missing. The result holds the always, never and wifi-only box
 * and check pairs, plus a nested toolbar binding under the CoordinatorLayout root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout alwaysBox;

  @NonNull
  public final ImageView alwaysCheck;

  /**
   * Holds the binding for the included toolbar rather than the raw view, so callers reach the
   * toolbar's children through it.
   */
  @NonNull
  public final HomeToolbarLayoutBinding homeToolbarLayout;

  @NonNull
  public final FrameLayout neverBox;

  @NonNull
  public final ImageView neverCheck;

  @NonNull
  public final FrameLayout wifiOnlyBox;

  @NonNull
  public final ImageView wifiOnlyCheck;

  private ActivityMessageSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout alwaysBox, @NonNull ImageView alwaysCheck,
      @NonNull HomeToolbarLayoutBinding homeToolbarLayout, @NonNull FrameLayout neverBox,
      @NonNull ImageView neverCheck, @NonNull FrameLayout wifiOnlyBox,
      @NonNull ImageView wifiOnlyCheck) {
    this.rootView = rootView;
    this.alwaysBox = alwaysBox;
    this.alwaysCheck = alwaysCheck;
    this.homeToolbarLayout = homeToolbarLayout;
    this.neverBox = neverBox;
    this.neverCheck = neverCheck;
    this.wifiOnlyBox = wifiOnlyBox;
    this.wifiOnlyCheck = wifiOnlyCheck;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater uses parent only to build layout params and returns
    // the layout's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block. If alwaysBox is
    // found but alwaysCheck is not, id still holds R.id.alwaysCheck and no later view is searched.
    missingId: {
      id = R.id.alwaysBox;
      FrameLayout alwaysBox = ViewBindings.findChildViewById(rootView, id);
      if (alwaysBox == null) {
        break missingId;
      }

      id = R.id.alwaysCheck;
      ImageView alwaysCheck = ViewBindings.findChildViewById(rootView, id);
      if (alwaysCheck == null) {
        break missingId;
      }

      id = R.id.home_toolbar_layout;
      View home_toolbar_layout = ViewBindings.findChildViewById(rootView, id);
      if (home_toolbar_layout == null) {
        break missingId;
      }
      // Reached only once the included view exists; the view under home_toolbar_layout is wrapped
      // by HomeToolbarLayoutBinding.bind.
      HomeToolbarLayoutBinding homeToolbarLayout = HomeToolbarLayoutBinding.bind(home_toolbar_layout);

      id = R.id.neverBox;
      FrameLayout neverBox = ViewBindings.findChildViewById(rootView, id);
      if (neverBox == null) {
        break missingId;
      }

      id = R.id.neverCheck;
      ImageView neverCheck = ViewBindings.findChildViewById(rootView, id);
      if (neverCheck == null) {
        break missingId;
      }

      id = R.id.wifiOnlyBox;
      FrameLayout wifiOnlyBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiOnlyBox == null) {
        break missingId;
      }

      id = R.id.wifiOnlyCheck;
      ImageView wifiOnlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (wifiOnlyCheck == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMessageSettingBinding((CoordinatorLayout) rootView, alwaysBox, alwaysCheck,
          homeToolbarLayout, neverBox, neverCheck, wifiOnlyBox, wifiOnlyCheck);
    }
    // getResourceName turns the failing id back into its resource name so the exception says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
