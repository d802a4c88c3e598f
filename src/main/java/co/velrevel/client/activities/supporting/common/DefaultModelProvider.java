/*
 * A one-method source of the starting model ModelHolder falls back to.
 */
package co.velrevel.client.activities.supporting.common;

/**
 * Gives the model a ModelHolder holds before anything was published.
 */
public interface DefaultModelProvider<T> {
    T getDefaultModel();
}
