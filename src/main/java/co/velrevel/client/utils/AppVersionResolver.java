/*
 * An injectable class with no state and no methods; its constructor only lets the injector create
 * it.
 */
package co.velrevel.client.utils;

import javax.inject.Inject;

/**
 * The app's version, for the pay screen. No code in the project reads anything of it yet.
 */
public class AppVersionResolver {

    @Inject
    public AppVersionResolver() {
    }
}
