/*
 * Holds one day's forecast as nested plain holders. Chart holds Row entries, each with PointSet
 * predictions. DaySummary holds the totals, and the versions come as DailyScheduleVersions.
 */
package co.velrevel.client.models.demandPrediction;

import java.util.List;

/**
 * The demand forecast of a day: the chart rows, the day totals and the schedule versions.
 */
public class DemandPredictionForDay {
    private Chart chart;
    private DaySummary daySummary;
    private String localizedTrackingLabel;
    private DailyScheduleVersions dailyScheduleVersions;

    public Chart getChart() {
        return chart;
    }

    public DaySummary getDaySummary() {
        return daySummary;
    }

    public String getLocalizedTrackingLabel() {
        return localizedTrackingLabel;
    }

    public DailyScheduleVersions getDailyScheduleVersions() {
        return dailyScheduleVersions;
    }

    public static class Chart {
        private List<Row> rows;

        public List<Row> getRows() {
            return rows;
        }
    }

    public static class DaySummary {
        private int totalUnits;
        /**
         * totalUnits is a primitive and reads 0 when absent, while totalEditedUnits is a boxed
         * Double that stays null when absent.
         */
        private Double totalEditedUnits;

        public int getTotalUnits() {
            return totalUnits;
        }

        public Double getTotalEditedUnits() {
            return totalEditedUnits;
        }
    }
}
