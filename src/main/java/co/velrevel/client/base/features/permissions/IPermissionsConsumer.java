/*
 * BasicPermissionsListener calls exactly one of these per check. The permanent case also receives
 * the names of the denied permissions.
 */
package co.velrevel.client.base.features.permissions;

/**
 * A permissions consumer that is told how the request ended.
 */
public interface IPermissionsConsumer extends ISimplePermissionsConsumer {

    void onPermissionsGranted();

    void onPermissionsDenied();

    void onPermissionPermanentlyDenied(String[] permissions);
}
