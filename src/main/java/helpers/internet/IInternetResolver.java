/*
 * Answers whether an internet connection is available.
 */
package helpers.internet;

public interface IInternetResolver {

    boolean internetAvailable();
}
