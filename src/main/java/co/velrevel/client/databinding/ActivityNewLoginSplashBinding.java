/*
 * Binds the splash screen layout R.layout.activity_new_login_splash. inflate builds the tree, and
 * bind resolves nine child views by id, from the buttons scroll area through the view pager and
 * its LegionTabLayout indicator. The root field and getRoot return the same ConstraintLayout.
 * Binding fails fast: the first absent id ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.velrevel.client.R;

import ui.LegionTabLayout;

public final class ActivityNewLoginSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView buttonsContainer;

  @NonNull
  public final Button companyAccountBT;

  @NonNull
  public final Button createAccountBT;

  @NonNull
  public final Guideline guideline;

  /**
   * Same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button signInBT;

  /**
   * signInBT and signInBtn are separate views under different ids (signInBT and sign_in_btn), and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final Button signInBtn;

  @NonNull
  public final ImageView splashIv;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LegionTabLayout viewpagerIndicator;

  private ActivityNewLoginSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView buttonsContainer, @NonNull Button companyAccountBT,
      @NonNull Button createAccountBT, @NonNull Guideline guideline, @NonNull ConstraintLayout root,
      @NonNull Button signInBT, @NonNull Button signInBtn, @NonNull ImageView splashIv,
      @NonNull ViewPager viewpager, @NonNull LegionTabLayout viewpagerIndicator) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.companyAccountBT = companyAccountBT;
    this.createAccountBT = createAccountBT;
    this.guideline = guideline;
    this.root = root;
    this.signInBT = signInBT;
    this.signInBtn = signInBtn;
    this.splashIv = splashIv;
    this.viewpager = viewpager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent, which bind requires; adding to the parent happens separately.
    View root = inflater.inflate(R.layout.activity_new_login_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginSplashBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.buttons_container;
      ScrollView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.companyAccountBT;
      Button companyAccountBT = ViewBindings.findChildViewById(rootView, id);
      if (companyAccountBT == null) {
        break missingId;
      }

      id = R.id.createAccountBT;
      Button createAccountBT = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBT == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is looked up like any other child, so the layout must give it this id or
      // binding fails.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, so it leaves id unchanged and cannot
      // take the missing-id path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.signInBT;
      Button signInBT = ViewBindings.findChildViewById(rootView, id);
      if (signInBT == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagerIndicator;
      // Last lookup; once it succeeds all nine children are non-null, and construction below
      // cannot fail on a missing view.
      LegionTabLayout viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      return new ActivityNewLoginSplashBinding((ConstraintLayout) rootView, buttonsContainer,
          companyAccountBT, createAccountBT, guideline, root, signInBT, signInBtn, splashIv,
          viewpager, viewpagerIndicator);
    }
    // id still holds the value set just before the failing lookup, for example R.id.splash_iv if
    // the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
