/*
 * Holds one boxed prediction, which is null when the data omits it.
 */
package co.velrevel.client.models.demandPrediction;

/**
 * A predicted value of a forecast row.
 */
public class PointSet {
    private Double prediction;

    public Double getPrediction() {
        return prediction;
    }
}
