/*
 * Binds the activity_work_profile layout, a DrawerLayout holding two NavigationViews, a
 * LinearLayout, a progress bar, a toolbar and a CustomWebView. The inflate overloads inflate the
 * layout and pass the root to bind. bind casts the root, looks up each child by ID in a fixed
 * order and builds the binding. It throws a NullPointerException that names the first ID it cannot
 * find, so every field of a returned binding is non-null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomWebView;

import com.google.android.material.navigation.NavigationView;

public final class ActivityWorkProfileBinding implements ViewBinding {
    /**
     * The same object as rootView, since bind casts the root into this field and does no lookup
     * for it.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationViewBottom;
    @NonNull
    public final LinearLayout navigationViewRoot;
    @NonNull
    public final NavigationView navigationViewTop;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomWebView webView;

    private ActivityWorkProfileBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationViewBottom, @NonNull LinearLayout navigationViewRoot, @NonNull NavigationView navigationViewTop, @NonNull ProgressBar progress, @NonNull Toolbar toolbar, @NonNull CustomWebView webView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navigationViewBottom = navigationViewBottom;
        this.navigationViewRoot = navigationViewRoot;
        this.navigationViewTop = navigationViewTop;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_work_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkProfileBinding bind(@NonNull View rootView) {
        int id;
        // On any break, id still holds the ID of the lookup that returned null, and that value
        // becomes the exception message after the block.
        missingId:
        {
            // The drawer is the root itself, so it is cast and not looked up. A root of any other
            // type fails here with ClassCastException before any child lookup runs.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Lookups run in field order. When several views are missing, only the first one in
            // this order is reported.
            id = R.id.navigation_view_bottom;
            NavigationView navigationViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (navigationViewBottom == null) {
                break missingId;
            }

            id = R.id.navigation_view_root;
            LinearLayout navigationViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (navigationViewRoot == null) {
                break missingId;
            }

            id = R.id.navigation_view_top;
            NavigationView navigationViewTop = ViewBindings.findChildViewById(rootView, id);
            if (navigationViewTop == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view;
            CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as drawerLayout, so getRoot()
            // and drawerLayout return the same view.
            return new ActivityWorkProfileBinding((DrawerLayout) rootView, drawerLayout, navigationViewBottom, navigationViewRoot,
                    navigationViewTop, progress, toolbar, webView);
        }
        // Reached only through a break. getResourceName gives the package:type/entry name, which
        // is easier to trace to the layout than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
