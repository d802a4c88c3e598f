/*
 * BasicPermissionsListener reads this array once, in its constructor, to build the key for its
 * stored denial flag.
 */
package co.velrevel.client.base.features.permissions;

/**
 * Something that needs runtime permissions first; null or empty means none.
 */
public interface ISimplePermissionsConsumer {

    String[] getRequiredRuntimePermissions();
}
