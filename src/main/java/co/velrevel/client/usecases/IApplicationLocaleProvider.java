/*
 * Gives the app's display language both as a language code and as a full Locale.
 */
package co.velrevel.client.usecases;

import java.util.Locale;

/**
 * The language the app shows.
 */
public interface IApplicationLocaleProvider {

    /**
     * The language tag, for example "en".
     */
    String getApplicationLocale();

    Locale getApplicationLocaleObject();
}
