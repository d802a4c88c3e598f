/*
 * One schedule version: a raw type string and a primitive minute total, which reads 0 when absent.
 */
package co.velrevel.client.models.demandPrediction;

/**
 * A schedule version of the day and the minutes it schedules.
 */
public class Version {
    private String versionType;
    private int totalMinutesScheduled;

    public String getVersionType() {
        return versionType;
    }

    public int getTotalMinutesScheduled() {
        return totalMinutesScheduled;
    }
}
