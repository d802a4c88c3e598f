/*
 * Wraps the accrued time-off response: the status comes from BaseResponse, then data holds the
 * accrued list, with one minutes balance per type.
 */
package co.velrevel.client.models.rest;

import java.util.List;

/**
 * The accrued time-off balances of a worker.
 */
public class AccruedTimeOffDataRest extends BaseResponse {
    private RecordRest data;

    public RecordRest getData() {
        return data;
    }

    public static class RecordRest {
        private List<Accrued> accrued;

        public List<Accrued> getAccrued() {
            return accrued;
        }

        /**
         * A balance of one time-off type, in minutes.
         */
        public static class Accrued {
            private String type;
            /**
             * Boxed Double, so a missing balance is null rather than 0, and unboxing it without a
             * check throws NullPointerException.
             */
            private Double minutes;

            public String getType() {
                return type;
            }

            public Double getMinutes() {
                return minutes;
            }
        }
    }
}
