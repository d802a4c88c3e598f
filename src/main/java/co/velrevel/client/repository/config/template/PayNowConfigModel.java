/*
 * With no setter, the field is filled only by deserialization, and it stays false when absent.
 */
package co.velrevel.client.repository.config.template;

/**
 * Response of GET payNow/configs: whether the business pays open shifts out at once (pay now).
 */
public class PayNowConfigModel {
    private boolean payNowEnabled;

    public boolean isPayNowEnabled() {
        return payNowEnabled;
    }
}
