/*
 * Builds the request body from the arguments, posts it through LegionService and maps the reply to
 * Unit, so callers learn only whether the send succeeded or failed.
 */
package co.velrevel.client.activities.scheduled.shift;

import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Sends the worker's consent answer to a schedule change.
 */
public class ScheduleChangeConsentUseCase {

    private final LegionService legionService;

    @Inject
    public ScheduleChangeConsentUseCase(LegionService legionService) {
        this.legionService = legionService;
    }

    /**
     * The body is created right away, when this method is called; map drops the response content,
     * and an error from the post reaches the subscriber unchanged as the Single's error.
     */
    public Single<Unit> sendConsent(ScheduleChangeArguments arguments) {
        return legionService.postScheduleChangeConsent(new ScheduleChangeConsentBody(arguments))
                .map(response -> Unit.INSTANCE);
    }
}
