/*
 * Extends the activity-feature and simple-permission contracts for features that hand work to
 * another app. It also defines the callbacks FeatureNavigation uses to run the permission check
 * and to start an activity that returns a result.
 */
package co.velrevel.client.base.features;

import android.app.Activity;
import android.content.Intent;

import co.velrevel.client.base.features.permissions.ISimplePermissionsConsumer;
import co.velrevel.client.utils.Log;

public interface IExternalAppFeature extends IActivityFeature, ISimplePermissionsConsumer {

    /**
     * Implemented by the screen that launches the feature. It supplies the activity for the
     * permission check, starts the intent so results return to it, and hears about denials.
     * onPermissionDenied does nothing unless overridden.
     */
    interface IGetPermissionFlowHandler {
        Activity getFragmentActivity();
        void startActivityForResult(Intent intent, int requestCode);
        default void onPermissionDenied() { }
        void onPermissionPermanentlyDenied(String[] permanentlyDeniedPermissions);
    }

    interface IFragmentGetPermissionFlowHandler extends IGetPermissionFlowHandler {
        @Override
        default Activity getFragmentActivity() {
            // A detached fragment has no activity, so this throws IllegalStateException instead of
            // handing null to the permission check.
            Activity activity = getActivity();
            if (activity == null) {
                throw new IllegalStateException();
            }
            return activity;
        }
        Activity getActivity();
        @Override
        default void onPermissionPermanentlyDenied(String[] permanentlyDeniedPermissions) {
            // The default only logs, so a fragment must override it to react to a permanent
            // denial.
            Log.d(this.getClass().getSimpleName() + "##onPermissionPermanentlyDenied");
        }
    }

    /**
     * Null unless overridden; the camera feature returns its output file path here.
     */
    default String getExtraData() {
        return null;
    }

    default char getDelimiter() {
        return ';';
    }

    @Override
    default boolean isExternalAppCall() {
        return true;
    }

}
