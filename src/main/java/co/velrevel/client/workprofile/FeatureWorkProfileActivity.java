/*
 * Describes how to open the work profile screen. The constructor captures the flags, ids and swap
 * arguments, and getIntent turns them into an explicit intent by class name, with each value under
 * its own extra key. The request code is always 0 and the feature always reports itself
 * implemented.
 */
package co.velrevel.client.workprofile;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.viewmodel.models.HomeViewModelArgs;

/**
 * Opens the work-profile screen (activity_work_profile) with its arguments as extras. The splash
 * opens it for a signed-in user with no enterprise yet.
 */
public class FeatureWorkProfileActivity implements IActivityFeature {

    /** WorkProfileActivity, named by its class name. */
    static final String WORK_PROFILE_ACTIVITY = "co.velrevel.client.workprofile.WorkProfileActivity";

    private final boolean editable;
    private final boolean showCloseButton;
    private final boolean showBottomButtons;
    private final String userId;
    private final String workingLocationId;
    private final HomeViewModelArgs shiftSwapParams;

    public FeatureWorkProfileActivity(boolean editable,
                                      boolean showCloseButton,
                                      boolean showBottomButtons,
                                      String userId,
                                      String workingLocationId,
                                      HomeViewModelArgs shiftSwapParams) {
        this.editable = editable;
        this.showCloseButton = showCloseButton;
        this.showBottomButtons = showBottomButtons;
        this.userId = userId;
        this.workingLocationId = workingLocationId;
        this.shiftSwapParams = shiftSwapParams;
    }

    @Override
    public Intent getIntent(Context context) {
        // The class is named by string together with the caller's package, so the intent resolves
        // only if WorkProfileActivity is in this app's package.
        final Intent intent = new Intent().setClassName(context, WORK_PROFILE_ACTIVITY);
        // These extra keys must match the names WorkProfileActivity reads; it reads
        // showCloseButton and showBottomButtons with false as the default.
        intent.putExtra("editable", editable);
        intent.putExtra("showCloseButton", showCloseButton);
        intent.putExtra("showBottomButtons", showBottomButtons);
        intent.putExtra("userId", userId);
        intent.putExtra("workingLocationId", workingLocationId);
        // HomeViewModelArgs is Serializable, so it goes in through the Serializable overload.
        intent.putExtra("shiftSwapParams", shiftSwapParams);
        return intent;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }

    @Override
    public String toString() {
        // Only editable and userId are printed; the other fields are left out.
        return "FeatureWorkProfileActivity{editable=" + editable + ", userId=" + userId + "}";
    }
}
