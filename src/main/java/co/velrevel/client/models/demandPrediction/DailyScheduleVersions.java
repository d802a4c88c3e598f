/*
 * Groups a day's schedule versions either as one flat list or nested per child; either list may be
 * null when absent.
 */
package co.velrevel.client.models.demandPrediction;

import java.util.List;

/**
 * The schedule versions of the day, either directly or per child location.
 */
public class DailyScheduleVersions {
    private List<Version> versions;
    private List<Children> children;

    public List<Version> getVersions() {
        return versions;
    }

    public List<Children> getChildren() {
        return children;
    }

    public static class Children {
        private List<Version> versions;

        public List<Version> getVersions() {
            return versions;
        }
    }
}
