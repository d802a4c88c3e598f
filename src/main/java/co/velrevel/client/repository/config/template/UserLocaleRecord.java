package co.velrevel.client.repository.config.template;

/**
 * Response of GET worker/queryLocale.
 */
public class UserLocaleRecord {
}
