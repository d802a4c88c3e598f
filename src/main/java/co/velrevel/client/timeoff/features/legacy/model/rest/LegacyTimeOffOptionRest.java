/*
 * Holds the list of reasons read from the options response; the field is filled by deserialization
 * and may be null.
 */
package co.velrevel.client.timeoff.features.legacy.model.rest;

import co.velrevel.client.timeoff.models.WorkerTimeOffReason;

import java.util.List;

/**
 * Response of GET timeoff/options: the reasons the worker may ask for.
 */
public class LegacyTimeOffOptionRest {
    private List<WorkerTimeOffReason> options;

    public List<WorkerTimeOffReason> getOptions() {
        return options;
    }
}
