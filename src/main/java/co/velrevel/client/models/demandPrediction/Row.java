/*
 * One chart slot with a time, a heat index and its predictions; all are boxed or object
 * references, so each may be null.
 */
package co.velrevel.client.models.demandPrediction;

import java.util.List;

/**
 * A row (time slot) of the forecast chart; time is minutes of the day.
 */
public class Row {
    private Double time;
    private Double heatIndex;
    private List<PointSet> pointSet;

    public Double getTime() {
        return time;
    }

    public Double getHeatIndex() {
        return heatIndex;
    }

    public List<PointSet> getPointSet() {
        return pointSet;
    }
}
