/*
 * Binds the schedule tab layout, whose root is a ScheduleTab view, to a badge TextView and a
 * CustomFitFontSizeTextView for the tab text. inflate creates the layout and optionally attaches
 * it. bind resolves the two children by id and also exposes the root under a second name.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomFitFontSizeTextView;
import co.velrevel.client.ui.views.ScheduleTab;

public final class ScheduleTabBinding implements ViewBinding {
  @NonNull
  private final ScheduleTab rootView;

  @NonNull
  public final TextView tabBadge;

  /**
   * Refers to the same ScheduleTab as rootView and getRoot.
   */
  @NonNull
  public final ScheduleTab tabContainer;

  @NonNull
  public final CustomFitFontSizeTextView tabText;

  private ScheduleTabBinding(@NonNull ScheduleTab rootView, @NonNull TextView tabBadge,
      @NonNull ScheduleTab tabContainer, @NonNull CustomFitFontSizeTextView tabText) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabContainer = tabContainer;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ScheduleTab getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_tab, parent, false);
    // When true, parent must not be null, since addView is called on it. The single-argument
    // inflate passes false with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_badge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      // No lookup, because the root itself is the container. A root that is not a ScheduleTab
      // fails with ClassCastException rather than the missing-view exception.
      ScheduleTab tabContainer = (ScheduleTab) rootView;

      id = R.id.tab_text;
      CustomFitFontSizeTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new ScheduleTabBinding((ScheduleTab) rootView, tabBadge, tabContainer, tabText);
    }
    // id is the last id tried, so a missing tab_text is reported by that name, not as tab_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
