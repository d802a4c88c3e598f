/*
 * Reads a good-faith estimate from LegionService and maps the response into a
 * GoodFaithEstimateModel. Acknowledge and decline both go through answer, which posts the consent
 * and then calls compute again. As a result, callers always receive the estimate as the server
 * holds it after the answer, including its new acknowledge or decline date. A text missing from
 * the response becomes an empty string.
 */
package co.velrevel.client.announcement.business;

import co.velrevel.client.announcement.models.GoodFaithEstimateModel;
import co.velrevel.client.announcement.models.GoodFaithEstimateModelBuilder;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.models.rest.gfe.GetGoodFaithEstimateResponse;
import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Reads an announcement's estimate from the server; an answer is sent as the consent path
 * ("acknowledge" or "decline"), a regular schedule's with its type, and the estimate read again.
 */
public class GoodFaithEstimateProvider implements IGoodFaithEstimateProvider {

    private final LegionService legionService;

    /**
     * Package-private and built by Dagger, which supplies the service.
     */
    @Inject
    GoodFaithEstimateProvider(LegionService legionService) {
        this.legionService = legionService;
    }

    @Override
    public Single<GoodFaithEstimateModel> compute(String announcementId) {
        return legionService.getGoodFaithEstimate(announcementId).map(GoodFaithEstimateProvider::map);
    }

    @Override
    public Single<GoodFaithEstimateModel> acknowledge(GoodFaithEstimateModel model) {
        return answer(model, "acknowledge");
    }

    @Override
    public Single<GoodFaithEstimateModel> decline(GoodFaithEstimateModel model) {
        return answer(model, "decline");
    }

    /**
     * The third argument is "RegularSchedule" only for a regular schedule, and null otherwise. The
     * flatMap re-reads the estimate by its announcement id. If the post fails, the Single errors
     * and no re-read takes place.
     */
    private Single<GoodFaithEstimateModel> answer(GoodFaithEstimateModel model, String consent) {
        return legionService.acknowledgeGoodFaithEstimate(model.getGoodFaithEstimateId(), consent,
                        model.isRegularSchedule() ? "RegularSchedule" : null)
                .flatMap(response -> compute(model.getAnnouncementId()));
    }

    /**
     * Copies the response fields one for one. The sender becomes a Person from the sender id and
     * name, with null as its third value. Address, acknowledge text and decline text pass through
     * text, so a null from the server becomes an empty string.
     */
    private static GoodFaithEstimateModel map(GetGoodFaithEstimateResponse response) {
        return new GoodFaithEstimateModelBuilder()
                .setIsVSLEnabled(response.vslEnabled)
                .setGoodFaithEstimateId(response.id)
                .setSender(new Person(response.senderId, response.senderName, null))
                .setWorkerId(response.workerId)
                .setAnnouncementId(response.announcementId)
                .setAnnouncementLabel(response.title)
                .setAnnouncementDate(response.createdDate)
                .setAnnouncementMessage(response.message)
                .setSummaryShiftsCount(response.shiftsCount)
                .setSummaryAverageHoursCount(response.averageHours)
                .setSummaryAddressLabel(text(response.address))
                .setWeekDaysData(response.items)
                .setAcknowledgeDate(response.acknowledgeDate)
                .setDeclineDate(response.declineDate)
                .setAcknowledgeText(text(response.acknowledgeText))
                .setDeclineText(text(response.declineText))
                .setIsRegularSchedule(response.regularSchedule)
                .build();
    }

    /** The estimate takes no nulls but its answer dates: a missing text is empty. */
    private static String text(String value) {
        return value != null ? value : "";
    }
}
