/*
 * An empty implementation with a package-private @Inject constructor, so only the injector or this
 * package can create it.
 */
package co.velrevel.client.base.implementations;

import co.velrevel.client.base.interfaces.IRateAppBusinessLogic;

import javax.inject.Inject;

/**
 * The app's IRateAppBusinessLogic; no screen asks it anything yet.
 */
public class RateAppBusinessLogic implements IRateAppBusinessLogic {

    @Inject
    RateAppBusinessLogic() {
    }
}
