/*
 * Filled only by deserialization; locale stays null when the response leaves it out.
 */
package co.velrevel.client.repository.config.template;

/**
 * Response of GET worker/queryLocale: the locale the worker chose, as a Java locale name, for
 * example {"locale": "en_US"}.
 */
public class UserLocaleRecord {
    private String locale;

    public String getLocale() {
        return locale;
    }
}
