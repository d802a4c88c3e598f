package co.velrevel.client.repository.config.template;

/**
 * Response of GET payNow/configs.
 */
public class PayNowConfigModel {
}
