/*
 * Base for activity features: a request code of 0 and always implemented. Subclasses supply only
 * the intent.
 */
package co.velrevel.client.base.features;

/**
 * An activity feature started without waiting for a result; subclasses build the intent.
 */
public abstract class BaseActivityFeature implements IActivityFeature {

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
