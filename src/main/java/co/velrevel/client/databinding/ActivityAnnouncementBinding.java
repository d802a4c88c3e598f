/*
 * Wraps the activity_announcement layout, whose root LinearLayout doubles as mainContent and holds
 * a FrameLayout container and an included toolbar. Inflation delegates to bind, which resolves the
 * container, aliases the root, then wraps the toolbar view in its own ToolbarBinding before
 * building the binding. Any missing view aborts with an exception naming its ID.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Holds a nested binding rather than the raw view; what it wraps is the view found under the
   * toolbarContainer ID.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private ActivityAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull LinearLayout mainContent,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainContent = mainContent;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root doubles as mainContent, so it is cast instead of looked up. This step does not
      // touch id, so a later miss still reports the right view.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.toolbarContainer;
      // Looked up as a plain View because it only serves as the root handed to ToolbarBinding.bind
      // below. The null check comes first, so bind never receives null.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // mainContent and the root field are the same cast rootView, so both names refer to one
      // LinearLayout.
      return new ActivityAnnouncementBinding((LinearLayout) rootView, mainContainer, mainContent,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
