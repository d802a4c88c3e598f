/*
 * Turns the result of a Dexter multi-permission check into one of three consumer calls: granted,
 * denied, or permanently denied with the permission names. A boolean in LegionPrefsManager, keyed
 * by the permission set, records whether that set was permanently denied at the last check. A full
 * grant clears the flag. The rationale callback always continues the request, so the system dialog
 * is shown again without any custom explanation.
 */
package co.velrevel.client.base.features.permissions;

import android.text.TextUtils;

import co.velrevel.client.usecases.IFastLogger;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import helpers.LegionPrefsManager;

import java.util.List;

/**
 * Reports a Dexter permission result to its consumer. A permanent denial is reported as such only
 * when the same permission set was permanently denied before; the first time it is a plain denial
 * (the user has just said "don't ask again"). The flag is kept in the settings per permission set.
 */
public class BasicPermissionsListener implements MultiplePermissionsListener {

    private static final String KEY_PREFIX = "co.velrevel.client_PERMISSIONS_";

    private final IPermissionsConsumer permissionsConsumer;
    private final LegionPrefsManager legionPrefsManager;
    private final IFastLogger fastLogger;
    private final String requiredPermissionsSet;

    public BasicPermissionsListener(IPermissionsConsumer permissionsConsumer, LegionPrefsManager legionPrefsManager,
                                    IFastLogger fastLogger) {
        this.permissionsConsumer = permissionsConsumer;
        this.legionPrefsManager = legionPrefsManager;
        this.fastLogger = fastLogger.with(this);
        String[] permissions = permissionsConsumer.getRequiredRuntimePermissions();
        // The key is the prefix followed by the names joined with underscores in array order. For
        // names A and B it ends in A_B, so the same names in another order get a separate flag. A
        // null array keys on the bare prefix.
        this.requiredPermissionsSet = permissions == null ? KEY_PREFIX : KEY_PREFIX + TextUtils.join("_", permissions);
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Clearing the flag on a full grant means a later permanent denial starts over as a
            // first, plain denial.
            legionPrefsManager.saveBoolean(requiredPermissionsSet, false);
            permissionsConsumer.onPermissionsGranted();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            // The old value is read before it is overwritten. So the first permanent denial is
            // reported as a plain denial, and only a second one in a row reaches
            // onPermissionPermanentlyDenied.
            boolean wasPermanentlyDenied = legionPrefsManager.getBoolean(requiredPermissionsSet);
            legionPrefsManager.saveBoolean(requiredPermissionsSet, true);
            if (wasPermanentlyDenied) {
                List<PermissionDeniedResponse> deniedResponses = report.getDeniedPermissionResponses();
                // Collects the names of every denied permission, not only the permanently denied
                // ones. A null response leaves a null entry at its index.
                String[] permissions = new String[deniedResponses.size()];
                for (int i = 0; i < permissions.length; i++) {
                    PermissionDeniedResponse response = deniedResponses.get(i);
                    permissions[i] = response == null ? null : response.getPermissionName();
                }
                fastLogger.log("onPermissionsChecked: permanently denied " + TextUtils.join(", ", permissions));
                permissionsConsumer.onPermissionPermanentlyDenied(permissions);
            } else {
                permissionsConsumer.onPermissionsDenied();
            }
        } else {
            // Some permissions were denied but none permanently, so this is a plain denial, and
            // the stored flag keeps its previous value.
            permissionsConsumer.onPermissionsDenied();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
