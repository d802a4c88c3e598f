/*
 * Supplies accrued balances as a Single, either the current user's or those of a given activity,
 * and parses an activity's accruals.
 */
package co.velrevel.client.timeoff.features.legacy.list;

import co.velrevel.client.models.Activity;
import co.velrevel.client.models.rest.timeoff.Accrual;
import co.velrevel.client.timeoff.models.AccruedTimeOffData;

import io.reactivex.Single;

import java.util.List;

/** The accrued time off balances: the user's, or those a time off activity carries. */
public interface IAccruedTimeOffDataRepository {

    Single<AccruedTimeOffData> getData();

    Single<AccruedTimeOffData> getData(Activity activity);

    /**
     * Returns the list directly, not wrapped in a Single.
     */
    List<Accrual> parse(Activity activity);
}
