/*
 * get returns the version name as text, and getVersionCode returns the integer version code.
 */
package co.velrevel.client.base.interfaces;

/**
 * The app's version name and code.
 */
public interface IAppVersionNameProvider {

    String get();

    int getVersionCode();
}
