/*
 * Nests three levels: results is a list of result sets, each set holds recommendations, and each
 * one is an Entity with a worker key, tier, scheduled minutes and shift count.
 */
package co.velrevel.client.models.rest;

import java.util.List;
import models.WorkerKey;

/**
 * The candidates the server recommends for a shift, grouped in result sets.
 */
public class RecommendationsRest extends BaseResponse {
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public static class Results {
        private List<Entity> recommendations;

        public List<Entity> getRecommendations() {
            return recommendations;
        }

        /**
         * A recommended worker; tier 1 is the best match.
         */
        public static class Entity {
            private WorkerKey workerKey;
            /**
             * Primitive, so a missing tier reads as 0.
             */
            private int tier;
            /**
             * Minutes as a long; for example 2,400 is 40 hours (2,400 ÷ 60).
             */
            private long scheduledMinutes;
            private int numberOfShifts;

            public WorkerKey getWorkerKey() {
                return workerKey;
            }

            public int getTier() {
                return tier;
            }

            public long getScheduledMinutes() {
                return scheduledMinutes;
            }

            public int getNumberOfShifts() {
                return numberOfShifts;
            }
        }
    }
}
