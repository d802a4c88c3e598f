/*
 * Routes feature objects to the matching launch mechanism. Activity features start with
 * startActivityForResult from an activity or fragment, quit features finish the current activity,
 * fragment features go through a NavController, and drawer features are handed to a consumer.
 * External app and drawer features that declare runtime permissions are first checked through
 * Dexter. The nested PermissionsListener then launches or consumes the feature once every
 * permission is granted, or reports the denial to the handler. Launch failures are caught and
 * shown as the feature's fail message, with a generic string as fallback, and preferences keyed by
 * permission set remember a permanent denial between requests.
 */
package co.velrevel.client.base.features;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import base.LegionBaseActivity;

import co.velrevel.client.R;
import co.velrevel.client.base.features.permissions.BasicPermissionsListener;
import co.velrevel.client.base.features.permissions.IPermissionsConsumer;
import co.velrevel.client.base.features.permissions.ISimplePermissionsConsumer;
import co.velrevel.client.usecases.IFastLogger;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import helpers.LegionPrefsManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FeatureNavigation implements IFeatureNavigation {

    /**
     * Injected context used only for toasts and string lookups; launches use the activity or
     * handler passed in instead.
     */
    private final Context context;
    private final LegionPrefsManager legionPrefsManager;
    private final IFastLogger fastLogger;

    @Inject
    FeatureNavigation(Context context, LegionPrefsManager legionPrefsManager,
                      IFastLogger fastLogger) {
        this.context = context;
        this.legionPrefsManager = legionPrefsManager;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void navigate(Activity fromActivity, @Nullable IFeature feature) {
        if (feature == null) {
            return;
        }
        // Activity features are checked first. A feature that is neither an activity feature nor a
        // quit feature is ignored.
        if (feature.isActivityFeature()) {
            IActivityFeature activityFeature = (IActivityFeature) feature;
            navigate(fromActivity, activityFeature);
        } else if (feature.isQuit()) {
            FeatureQuit featureQuit = (FeatureQuit) feature;
            // lastBy runs before finish, and the animation pair is applied right after finish, as
            // overridePendingTransition requires. Index 0 is the enter animation and index 1 the
            // exit, so the array needs at least two entries.
            featureQuit.lastBy((FragmentActivity) fromActivity);
            fromActivity.finish();
            int[] animations = featureQuit.getAnimation();
            fromActivity.overridePendingTransition(animations[0], animations[1]);
        }
    }

    @Override
    public void navigate(Activity activity, Fragment fragment, IFeature feature) {
        if (feature == null || !feature.isActivityFeature()) {
            return;
        }
        IActivityFeature activityFeature = (IActivityFeature) feature;
        try {
            // Starting from the fragment sends the result to the fragment's onActivityResult
            // rather than the activity's. Features that are not activity features were already
            // dropped above.
            fragment.startActivityForResult(activityFeature.getIntent(activity), activityFeature.getRequestCode());
        } catch (Exception e) {
            fastLogger.log(this, "navigate " + e, e);
            e.printStackTrace();
            handleActivityNavigationException(activity, activityFeature);
        }
    }

    @Override
    public void navigate(NavController navController, IFragmentFeature feature) {
        // A destination id of 0 means there is nowhere to go, so a toast is shown instead of
        // navigating.
        if (feature.getDestination() == 0) {
            notImplemented();
        } else {
            navController.navigate(feature.getDestination(), feature.getArguments());
        }
    }

    @Override
    public void navigateExternalApp(IExternalAppFeature.IGetPermissionFlowHandler getPermissionFlowHandler, IExternalAppFeature externalAppFeature) {
        if (externalAppFeature == null) {
            return;
        }
        if (externalAppFeature.isImplemented()) {
            String[] permissions = externalAppFeature.getRequiredRuntimePermissions();
            // Null and empty permission lists are treated alike: the app launches at once with no
            // prompt.
            if (permissions == null || permissions.length == 0) {
                startExternalApp(getPermissionFlowHandler, externalAppFeature);
            } else {
                // The check runs against the handler's activity. The listener launches the feature
                // only after all permissions are granted.
                Dexter.withContext(getPermissionFlowHandler.getFragmentActivity())
                        .withPermissions(permissions)
                        .withListener(new PermissionsListener(getPermissionFlowHandler, externalAppFeature, this, legionPrefsManager, fastLogger))
                        .check();
            }
        } else {
            notImplemented();
        }
    }

    @Override
    public void navigate(IDrawerFragmentFeatureConsumer drawerFragmentFeatureConsumer, @Nullable IDrawerFragmentFeature feature) {
        if (feature == null) {
            return;
        }
        // Only drawer features that also declare permissions go through Dexter; any other drawer
        // feature is consumed at once.
        if (feature instanceof ISimplePermissionsConsumer) {
            ISimplePermissionsConsumer permissionsConsumer = (ISimplePermissionsConsumer) feature;
            String[] permissions = permissionsConsumer.getRequiredRuntimePermissions();
            if (permissions == null || permissions.length == 0) {
                drawerFragmentFeatureConsumer.consume(feature);
            } else {
                // Dexter needs an activity and the listener needs somewhere to report denials, so
                // the consumer must also be a permission flow handler. Otherwise the feature is
                // only logged, and it is neither consumed nor requested.
                if (drawerFragmentFeatureConsumer instanceof IExternalAppFeature.IGetPermissionFlowHandler) {
                    IExternalAppFeature.IGetPermissionFlowHandler getPermissionFlowHandler =
                            (IExternalAppFeature.IGetPermissionFlowHandler) drawerFragmentFeatureConsumer;
                    Dexter
                            .withContext(getPermissionFlowHandler.getFragmentActivity())
                            .withPermissions(permissions)
                            .withListener(new PermissionsListener(getPermissionFlowHandler, permissionsConsumer, this, legionPrefsManager, fastLogger))
                            .check();
                } else {
                    fastLogger.log("navigate: " + feature + ". IGetPermissionFlowHandler is expected, " +
                            drawerFragmentFeatureConsumer + " provided.");
                }
            }
        } else {
            drawerFragmentFeatureConsumer.consume(feature);
        }
    }

    @Override
    public void navigate(IPermissionsConsumer permissionsConsumer, Context context) {
        String[] permissions = permissionsConsumer.getRequiredRuntimePermissions();
        if (permissions == null || permissions.length == 0) {
            permissionsConsumer.onPermissionsGranted();
        } else {
            // Plain permission consumers get BasicPermissionsListener, which reports straight to
            // the consumer and needs no flow handler.
            Dexter.withContext(context)
                    .withPermissions(permissions)
                    .withListener(new BasicPermissionsListener(permissionsConsumer, legionPrefsManager, fastLogger))
                    .check();
        }
    }

    /**
     * Shared by navigateExternalApp and by PermissionsListener after a grant. Any exception from
     * building or starting the intent is logged and shown to the user instead of propagating;
     * TakePhoto finding no camera app is one case.
     */
    private void startExternalApp(IExternalAppFeature.IGetPermissionFlowHandler getPermissionFlowHandler, IExternalAppFeature externalAppFeature) {
        Activity activity = getPermissionFlowHandler.getFragmentActivity();
        try {
            getPermissionFlowHandler.startActivityForResult(externalAppFeature.getIntent(activity), externalAppFeature.getRequestCode());
        } catch (Exception e) {
            fastLogger.log(this, "startExternalApp " + e, e);
            handleActivityNavigationException(activity, externalAppFeature);
        }
    }

    private void navigate(Activity fromActivity, IActivityFeature feature) {
        fastLogger.log("navigate from " + fromActivity + " to " + feature);
        try {
            fromActivity.startActivityForResult(feature.getIntent(fromActivity), feature.getRequestCode());
            // Animations are optional on this path: null skips the transition override, otherwise
            // index 0 is enter and index 1 is exit.
            int[] animations = feature.getAnimation();
            if (animations == null) {
                return;
            }
            fromActivity.overridePendingTransition(animations[0], animations[1]);
        } catch (Exception e) {
            fastLogger.log(this, "navigate " + e, e);
            handleActivityNavigationException(fromActivity, feature);
        }
    }

    private void handleActivityNavigationException(Activity fromActivity, IActivityFeature feature) {
        // LegionBaseActivity instances show the message through showCustomException. Other
        // activities get a short toast with the feature's fail message, or
        // R.string.operation_not_supported when that is null.
        if (fromActivity instanceof LegionBaseActivity) {
            String message = getCustomExceptionMessage(feature);
            ((LegionBaseActivity) fromActivity).showCustomException(message);
        } else {
            String failMessage = feature.getFailMessage();
            if (failMessage == null) {
                Toast.makeText(context, R.string.operation_not_supported, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same fallback as the toast branch, but resolved to a String because showCustomException
     * takes text.
     */
    private String getCustomExceptionMessage(IActivityFeature feature) {
        String message = feature.getFailMessage();
        if (message == null) {
            message = context.getString(R.string.operation_not_supported);
        }
        return message;
    }

    /**
     * Shown for external features whose isImplemented is false and for fragment features with
     * destination 0.
     */
    private void notImplemented() {
        Toast.makeText(context, "Not implemented", Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives Dexter's result for one feature and one handler, and tracks per permission set
     * whether a permanent denial has already been seen.
     */
    private static class PermissionsListener implements MultiplePermissionsListener {

        private final FeatureNavigation featureNavigation;
        private final String requiredPermissionsSet;
        /**
         * Read once at construction: true when an earlier request for this same permission set
         * ended in a permanent denial.
         */
        private final boolean isPermanentlyDenied;
        private final ISimplePermissionsConsumer feature;
        /**
         * Held weakly so a pending permission dialog does not keep a destroyed screen reachable.
         * Once the reference is cleared, the result is dropped.
         */
        private final WeakReference<IExternalAppFeature.IGetPermissionFlowHandler> handlerWeakReference;
        private final LegionPrefsManager legionPrefsManager;
        private final IFastLogger fastLogger;

        PermissionsListener(IExternalAppFeature.IGetPermissionFlowHandler getPermissionFlowHandler,
                            ISimplePermissionsConsumer feature, FeatureNavigation featureNavigation,
                            LegionPrefsManager legionPrefsManager, IFastLogger fastLogger) {
            this.feature = feature;
            this.featureNavigation = featureNavigation;
            this.handlerWeakReference = new WeakReference<>(getPermissionFlowHandler);
            // The key follows the order of the feature's permission array, so the same permissions
            // listed in another order get a separate flag.
            this.requiredPermissionsSet = getKeyForPermissionsSet(feature.getRequiredRuntimePermissions());
            this.isPermanentlyDenied = legionPrefsManager.getBoolean(requiredPermissionsSet);
            this.legionPrefsManager = legionPrefsManager;
            this.fastLogger = fastLogger.with(this);
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            IExternalAppFeature.IGetPermissionFlowHandler handler = handlerWeakReference.get();
            if (handler == null) {
                return;
            }
            if (report.areAllPermissionsGranted()) {
                // An external app feature is launched and its flag is cleared, so a later
                // permanent denial starts the two-step handling again. Drawer features are
                // consumed without touching the flag.
                if (feature instanceof IExternalAppFeature) {
                    IExternalAppFeature externalApp = (IExternalAppFeature) feature;
                    featureNavigation.startExternalApp(handler, externalApp);
                    legionPrefsManager.saveBoolean(requiredPermissionsSet, false);
                } else if (feature instanceof IDrawerFragmentFeature) {
                    if(handler instanceof IDrawerFragmentFeatureConsumer) {
                        ((IDrawerFragmentFeatureConsumer) handler).consume((IDrawerFragmentFeature) feature);
                    } else {
                        fastLogger.log("PermissionsListener: onPermissionsChecked " + feature +
                                ". IDrawerFragmentFeatureConsumer is expected, " + handler + " provided.");
                    }
                } else {
                    fastLogger.log("PermissionsListener: onPermissionsChecked: not implemented for " + feature);
                }
            } else if (report.isAnyPermissionPermanentlyDenied()) {
                List<PermissionDeniedResponse> deniedResponses = report.getDeniedPermissionResponses();
                // The array is sized to all denied responses, not only the permanent ones. A null
                // response leaves a null entry.
                String[] permissions = new String[deniedResponses.size()];
                PermissionDeniedResponse response;
                for (int i = 0; i < permissions.length; i++) {
                    response = deniedResponses.get(i);
                    if (response != null) {
                        permissions[i] = response.getPermissionName();
                    }
                }
                // Two-step handling, for example with [CAMERA]. On the first permanent denial the
                // flag is false, so onPermissionDenied is called and true is saved. The next
                // request builds a new listener that reads true, so
                // onPermissionPermanentlyDenied(["android.permission.CAMERA"]) is called.
                if (isPermanentlyDenied) {
                    fastLogger.log("PermissionsListener: onPermissionsChecked: permissions permanently denied "
                            + Arrays.toString(permissions));
                    handler.onPermissionPermanentlyDenied(permissions);
                } else {
                    handler.onPermissionDenied();
                }
                legionPrefsManager.saveBoolean(requiredPermissionsSet, true);
            } else {
                // An ordinary denial that is not permanent leaves the stored flag unchanged.
                handler.onPermissionDenied();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            // No rationale screen is shown; the request goes straight on to the system dialog.
            token.continuePermissionRequest();
        }

        /**
         * For example, ["android.permission.CAMERA", "android.permission.RECORD_AUDIO"] gives
         * co.velrevel.client_CHAT_FEATURE_PERMISSIONS_android.permission.CAMERA_android.permission.RECORD_AUDIO.
         * A null array gives the bare prefix.
         */
        private String getKeyForPermissionsSet(String[] permissions) {
            if (permissions == null) {
                return "co.velrevel.client_CHAT_FEATURE_PERMISSIONS_";
            }
            return "co.velrevel.client_CHAT_FEATURE_PERMISSIONS_" + TextUtils.join("_", permissions);
        }

    }

}
