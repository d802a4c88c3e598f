/*
 * Wraps the settings in one field, which stays null when the response lacks it, so callers must
 * check it before reading.
 */
package co.velrevel.client.repository.settings.shiftswapoffer;

import co.velrevel.client.models.rest.BaseResponse;

/**
 * The response carrying the swap offer settings.
 */
public class GetShiftSwapOfferSettingsRest extends BaseResponse {
    private ShiftSwapOfferSettingsRest shiftSwapOfferPreference;

    public ShiftSwapOfferSettingsRest getShiftSwapOfferPreference() {
        return shiftSwapOfferPreference;
    }
}
