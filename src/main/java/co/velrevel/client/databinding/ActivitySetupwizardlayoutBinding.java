/*
 * Binds the activity_setupwizardlayout layout, whose root is a RelativeLayout, to typed fields for
 * its toolbar, pager, tab indicator and navigation buttons. inflate builds the view tree and
 * passes its root to bind. bind looks up thirteen children by ID in alphabetical order of field
 * name, and fills parentLayout by casting the root. The first lookup that returns null stops bind,
 * which throws a NullPointerException naming that ID, so a returned binding has every field set.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.facebook.shimmer.ShimmerFrameLayout;

import np.TextView;

import ui.CustomViewPager;
import ui.LegionTabLayout;

/**
 * Created only through bind, since the constructor is private. All fields are final and non-null
 * once an instance exists.
 */
public final class ActivitySetupwizardlayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot() and identical to parentLayout. Both come from the same root view in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  /**
   * Typed as ShimmerFrameLayout, not a plain layout, so that class's methods can be called on it
   * directly.
   */
  @NonNull
  public final ShimmerFrameLayout buttonNextContainer;

  @NonNull
  public final ImageButton closeSetup;

  @NonNull
  public final ImageView customAvailabilityIv;

  @NonNull
  public final ConstraintLayout oldbottomLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Typed as np.TextView from the imports, not android.widget.TextView, so callers get the API of
   * that class.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LegionTabLayout viewpagerIndicator;

  /**
   * Called only from bind after all lookups succeeded. Arguments are stored as given, and their
   * order must match the call in bind, because several share a type, such as the four ImageButton
   * parameters.
   */
  private ActivitySetupwizardlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Button btnContinue,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrev,
      @NonNull ShimmerFrameLayout buttonNextContainer, @NonNull ImageButton closeSetup,
      @NonNull ImageView customAvailabilityIv, @NonNull ConstraintLayout oldbottomLayout,
      @NonNull RelativeLayout parentLayout, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarBack, @NonNull CustomViewPager viewPager,
      @NonNull LegionTabLayout viewpagerIndicator) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinue = btnContinue;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.buttonNextContainer = buttonNextContainer;
    this.closeSetup = closeSetup;
    this.customAvailabilityIv = customAvailabilityIv;
    this.oldbottomLayout = oldbottomLayout;
    this.parentLayout = parentLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.viewPager = viewPager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  /**
   * Returns the RelativeLayout root given to bind, not a child view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without parent layout params and left unattached.
   */
  @NonNull
  public static ActivitySetupwizardlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivitySetupwizardlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted, because inflate with attach true
    // returns the parent rather than this layout's root. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_setupwizardlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the lookups run in a fixed alphabetical order, with several views missing only the
   * earliest is reported. For example, if btn_next and toolbar are both absent, the error names
   * btn_next.
   */
  @NonNull
  public static ActivitySetupwizardlayoutBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried. It is read only after a break, where it names the view
    // that was not found.
    int id;
    // A break from this labelled block skips the return below and leads to the throw. The block
    // has no other exit.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.button_next_container;
      ShimmerFrameLayout buttonNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextContainer == null) {
        break missingId;
      }

      id = R.id.closeSetup;
      ImageButton closeSetup = ViewBindings.findChildViewById(rootView, id);
      if (closeSetup == null) {
        break missingId;
      }

      id = R.id.customAvailabilityIv;
      ImageView customAvailabilityIv = ViewBindings.findChildViewById(rootView, id);
      if (customAvailabilityIv == null) {
        break missingId;
      }

      id = R.id.oldbottomLayout;
      ConstraintLayout oldbottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldbottomLayout == null) {
        break missingId;
      }

      // Filled by casting the root, not by lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here. No ID is set for this step.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewpagerIndicator;
      LegionTabLayout viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is cast again, so
      // rootView and parentLayout end up the same object.
      return new ActivitySetupwizardlayoutBinding((RelativeLayout) rootView, bottomLayout,
          btnContinue, btnNext, btnPrev, buttonNextContainer, closeSetup, customAvailabilityIv,
          oldbottomLayout, parentLayout, title, toolbar, toolbarBack, viewPager, viewpagerIndicator);
    }
    // Example: if view_pager is the first absent view, id still equals R.id.view_pager.
    // getResourceName returns its full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
