/*
 * Calls LegionService's authenticate with the SENDBIRD type and the stored session id, and emits
 * only the token string of the reply.
 */
package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.services.LegionService;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Asks the backend for the SendBird token of the session's user.
 */
public class LegionChatTokenRepository implements ILegionChatTokenRepository {

    private final LegionService legionService;
    private final LegionPrefsManager prefsManager;

    @Inject
    LegionChatTokenRepository(LegionService legionService, LegionPrefsManager prefsManager) {
        this.legionService = legionService;
        this.prefsManager = prefsManager;
    }

    @Override
    public Single<String> get() {
        // The session id is read when get is called, not when the Single is subscribed, so a
        // Single already built keeps the id it started with.
        return legionService.authenticateSingle("SENDBIRD", prefsManager.get("sessionId"))
                .map(token -> token.token);
    }
}
