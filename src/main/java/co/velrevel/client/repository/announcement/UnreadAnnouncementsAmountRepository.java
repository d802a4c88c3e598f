/*
 * Maps the service's unread-count response down to its count field, so callers never see the
 * response type.
 */
package co.velrevel.client.repository.announcement;

import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Asks the messaging service for the count of unread announcements.
 */
public class UnreadAnnouncementsAmountRepository implements IUnreadAnnouncementsAmountRepository {

    private final LegionService legionService;

    @Inject
    UnreadAnnouncementsAmountRepository(LegionService legionService) {
        this.legionService = legionService;
    }

    @Override
    public Single<Integer> getUnreadAnnouncementsCount() {
        // Errors from the service call pass through unchanged; the mapping runs only on success.
        return legionService.getAnnouncementCountUnread(true).map(response -> response.getCount());
    }
}
