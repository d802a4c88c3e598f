package co.velrevel.client.models.rest.timeoff;

import java.io.Serializable;

/**
 * A time-off request of a worker.
 */
public class TimeOffRequestRest implements Serializable {
}
