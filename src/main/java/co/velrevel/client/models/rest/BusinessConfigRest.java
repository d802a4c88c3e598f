/*
 * Holds one setting, a boxed Integer, so it stays null rather than 0 when the response omits it.
 */
package co.velrevel.client.models.rest;

/**
 * Response of GET business/configuration.
 */
public class BusinessConfigRest {
    private Integer thresholdDaysForChangePremium;

    public Integer getThresholdDaysForChangePremium() {
        return thresholdDaysForChangePremium;
    }
}
