/*
 * Callers get a Single that emits the count once or fails.
 */
package co.velrevel.client.repository.announcement;

import io.reactivex.Single;

/**
 * How many announcements the user has not read yet.
 */
public interface IUnreadAnnouncementsAmountRepository {

    Single<Integer> getUnreadAnnouncementsCount();
}
