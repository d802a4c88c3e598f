/*
 * Each found worker carries a WorkerKey, the week's minutes and shift count, and three flags. The
 * nested WorkerRest shares its simple name with the top-level WorkerRest in this package; inside
 * this file the name means the nested class.
 */
package co.velrevel.client.models.rest;

import java.util.List;
import models.WorkerKey;

/**
 * Workers found for a shift by name.
 */
public class WorkerSearchRest extends BaseResponse {
    private List<WorkerRest> workers;

    public List<WorkerRest> getWorkers() {
        return workers;
    }

    /**
     * A found worker with the week's scheduled minutes and shifts.
     */
    public static class WorkerRest {
        private WorkerKey workerKey;
        private long scheduledMinutes;
        /**
         * A long here, while RecommendationsRest.Entity keeps the shift count as an int.
         */
        private long numberOfShifts;
        private boolean scheduleGenerated;
        private boolean schedulePublished;
        private boolean homeStore;

        public WorkerKey getWorkerKey() {
            return workerKey;
        }

        public long getScheduledMinutes() {
            return scheduledMinutes;
        }

        public long getNumberOfShifts() {
            return numberOfShifts;
        }

        /**
         * These boolean getters use the get prefix, so a getter-based mapper sees properties named
         * scheduleGenerated, schedulePublished and homeStore.
         */
        public boolean getScheduleGenerated() {
            return scheduleGenerated;
        }

        public boolean getSchedulePublished() {
            return schedulePublished;
        }

        public boolean getHomeStore() {
            return homeStore;
        }
    }
}
