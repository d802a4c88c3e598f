/*
 * Wraps one DemandPredictionForDay next to the inherited status; it is null when the response
 * omits it, whatever isSuccessful says.
 */
package co.velrevel.client.models.rest;

import co.velrevel.client.models.demandPrediction.DemandPredictionForDay;

/**
 * The demand forecast of the day.
 */
public class DemandPredictionResponseRest extends BaseResponse {
    private DemandPredictionForDay demandPredictionForDay;

    public DemandPredictionForDay getDemandPredictionForDay() {
        return demandPredictionForDay;
    }
}
