package models;

import java.io.Serializable;

/**
 * Time off of a business aggregated for the schedule.
 */
public class AggregatedTimeOff implements Serializable {
}
