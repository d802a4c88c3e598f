/*
 * Binds a debug screen for app rating settings, holding four app-rating switches, switches for
 * one-time events and employment settings, two reset text views, the LinearLayout rows around them
 * and a nested binding for the toolbar container. The inflate overloads create
 * activity_debug_app_ratings and pass its CoordinatorLayout root to bind. bind resolves sixteen
 * child IDs in a fixed order and either returns a binding with every field set or throws on the
 * first one missing. Toolbar views are reached through the nested HomeToolbarLayoutBinding rather
 * than through fields declared here.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityDebugAppRatingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat appRatingsIgnoreDatesSwitchFeature;

  @NonNull
  public final SwitchCompat appRatingsIgnoreTheSameVersionFeature;

  @NonNull
  public final SwitchCompat appRatingsIncrementalEventsFeature;

  @NonNull
  public final SwitchCompat appRatingsSwitchFeature;

  @NonNull
  public final LinearLayout datePeriodsLayout;

  @NonNull
  public final SwitchCompat employmentSettingsFeature;

  @NonNull
  public final LinearLayout employmentSettingsLayout;

  @NonNull
  public final LinearLayout incrementalEventsLayout;

  @NonNull
  public final SwitchCompat oneTimeEventsFeature;

  @NonNull
  public final LinearLayout oneTimeEventsLayout;

  @NonNull
  public final AppCompatTextView resetIncrementalEvents;

  @NonNull
  public final LinearLayout resetIncrementalEventsLayout;

  @NonNull
  public final AppCompatTextView resetOneTimeEvents;

  @NonNull
  public final LinearLayout resetOneTimeEventsLayout;

  @NonNull
  public final LinearLayout sameVersionsLayout;

  /**
   * Holds a HomeToolbarLayoutBinding built from the included view rather than the View itself.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarContainerView;

  private ActivityDebugAppRatingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat appRatingsIgnoreDatesSwitchFeature,
      @NonNull SwitchCompat appRatingsIgnoreTheSameVersionFeature,
      @NonNull SwitchCompat appRatingsIncrementalEventsFeature,
      @NonNull SwitchCompat appRatingsSwitchFeature, @NonNull LinearLayout datePeriodsLayout,
      @NonNull SwitchCompat employmentSettingsFeature,
      @NonNull LinearLayout employmentSettingsLayout, @NonNull LinearLayout incrementalEventsLayout,
      @NonNull SwitchCompat oneTimeEventsFeature, @NonNull LinearLayout oneTimeEventsLayout,
      @NonNull AppCompatTextView resetIncrementalEvents,
      @NonNull LinearLayout resetIncrementalEventsLayout,
      @NonNull AppCompatTextView resetOneTimeEvents,
      @NonNull LinearLayout resetOneTimeEventsLayout, @NonNull LinearLayout sameVersionsLayout,
      @NonNull HomeToolbarLayoutBinding toolbarContainerView) {
    this.rootView = rootView;
    this.appRatingsIgnoreDatesSwitchFeature = appRatingsIgnoreDatesSwitchFeature;
    this.appRatingsIgnoreTheSameVersionFeature = appRatingsIgnoreTheSameVersionFeature;
    this.appRatingsIncrementalEventsFeature = appRatingsIncrementalEventsFeature;
    this.appRatingsSwitchFeature = appRatingsSwitchFeature;
    this.datePeriodsLayout = datePeriodsLayout;
    this.employmentSettingsFeature = employmentSettingsFeature;
    this.employmentSettingsLayout = employmentSettingsLayout;
    this.incrementalEventsLayout = incrementalEventsLayout;
    this.oneTimeEventsFeature = oneTimeEventsFeature;
    this.oneTimeEventsLayout = oneTimeEventsLayout;
    this.resetIncrementalEvents = resetIncrementalEvents;
    this.resetIncrementalEventsLayout = resetIncrementalEventsLayout;
    this.resetOneTimeEvents = resetOneTimeEvents;
    this.resetOneTimeEventsLayout = resetOneTimeEventsLayout;
    this.sameVersionsLayout = sameVersionsLayout;
    this.toolbarContainerView = toolbarContainerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugAppRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugAppRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout root that bind expects,
    // not the parent; a non-null parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_debug_app_ratings, parent, false);
    // Attaching by hand after inflation means attachToParent true requires a non-null parent, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugAppRatingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so the error path knows which one failed; with
    // resetOneTimeEvents and same_versions_layout both absent, the message names
    // resetOneTimeEvents because it is checked earlier.
    missingId: {
      id = R.id.appRatingsIgnoreDatesSwitchFeature;
      // findChildViewById searches only below the root, and the assignment casts the result, so a
      // view of the wrong type under this ID throws ClassCastException rather than breaking out.
      SwitchCompat appRatingsIgnoreDatesSwitchFeature = ViewBindings.findChildViewById(rootView, id);
      if (appRatingsIgnoreDatesSwitchFeature == null) {
        break missingId;
      }

      id = R.id.appRatingsIgnoreTheSameVersionFeature;
      SwitchCompat appRatingsIgnoreTheSameVersionFeature = ViewBindings.findChildViewById(rootView, id);
      if (appRatingsIgnoreTheSameVersionFeature == null) {
        break missingId;
      }

      id = R.id.appRatingsIncrementalEventsFeature;
      SwitchCompat appRatingsIncrementalEventsFeature = ViewBindings.findChildViewById(rootView, id);
      if (appRatingsIncrementalEventsFeature == null) {
        break missingId;
      }

      id = R.id.appRatingsSwitchFeature;
      SwitchCompat appRatingsSwitchFeature = ViewBindings.findChildViewById(rootView, id);
      if (appRatingsSwitchFeature == null) {
        break missingId;
      }

      id = R.id.date_periods_layout;
      LinearLayout datePeriodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePeriodsLayout == null) {
        break missingId;
      }

      id = R.id.employmentSettingsFeature;
      // The result is assigned to SwitchCompat, so the view with this ID must be a SwitchCompat or
      // a subclass.
      SwitchCompat employmentSettingsFeature = ViewBindings.findChildViewById(rootView, id);
      if (employmentSettingsFeature == null) {
        break missingId;
      }

      id = R.id.employment_settings_layout;
      LinearLayout employmentSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (employmentSettingsLayout == null) {
        break missingId;
      }

      id = R.id.incremental_events_layout;
      LinearLayout incrementalEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (incrementalEventsLayout == null) {
        break missingId;
      }

      id = R.id.oneTimeEventsFeature;
      SwitchCompat oneTimeEventsFeature = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeEventsFeature == null) {
        break missingId;
      }

      id = R.id.one_time_events_layout;
      LinearLayout oneTimeEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeEventsLayout == null) {
        break missingId;
      }

      id = R.id.resetIncrementalEvents;
      AppCompatTextView resetIncrementalEvents = ViewBindings.findChildViewById(rootView, id);
      if (resetIncrementalEvents == null) {
        break missingId;
      }

      id = R.id.reset_incremental_events_layout;
      LinearLayout resetIncrementalEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetIncrementalEventsLayout == null) {
        break missingId;
      }

      id = R.id.resetOneTimeEvents;
      AppCompatTextView resetOneTimeEvents = ViewBindings.findChildViewById(rootView, id);
      if (resetOneTimeEvents == null) {
        break missingId;
      }

      id = R.id.reset_one_time_events_layout;
      LinearLayout resetOneTimeEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetOneTimeEventsLayout == null) {
        break missingId;
      }

      id = R.id.same_versions_layout;
      LinearLayout sameVersionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameVersionsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container_view;
      // Looked up as a plain View because the included layout is wrapped by its own binding on the
      // next line.
      View toolbarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerView == null) {
        break missingId;
      }
      // The nested binding is built only after the included root is known to exist, so a missing
      // include is reported with this method's own message.
      HomeToolbarLayoutBinding binding_toolbarContainerView = HomeToolbarLayoutBinding.bind(toolbarContainerView);

      // The root is cast only after all lookups succeed, so a root of the wrong type throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityDebugAppRatingsBinding((CoordinatorLayout) rootView,
          appRatingsIgnoreDatesSwitchFeature, appRatingsIgnoreTheSameVersionFeature,
          appRatingsIncrementalEventsFeature, appRatingsSwitchFeature, datePeriodsLayout,
          employmentSettingsFeature, employmentSettingsLayout, incrementalEventsLayout,
          oneTimeEventsFeature, oneTimeEventsLayout, resetIncrementalEvents,
          resetIncrementalEventsLayout, resetOneTimeEvents, resetOneTimeEventsLayout,
          sameVersionsLayout, binding_toolbarContainerView);
    }
    // Converts the last ID tried into its resource name for the exception message; this point is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
