/*
 * getOptions lists the reasons, and getTimeOffConfig fetches the config record for one reason by
 * its id; each result comes as one Single.
 */
package co.velrevel.client.timeoff.interfaces;

import co.velrevel.client.models.TimeOffConfigRecord;
import co.velrevel.client.timeoff.models.WorkerTimeOffReason;

import io.reactivex.Single;

import java.util.List;

/** The time off reasons the worker may ask for, and the rules of one. */
public interface ITimeOffOptionsRepository {

    Single<List<WorkerTimeOffReason>> getOptions();

    Single<TimeOffConfigRecord> getTimeOffConfig(String timeOffReasonId);
}
