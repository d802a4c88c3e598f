/*
 * Mutable, chainable builder for the domain model, mirroring the render data builder: setters
 * store one value each and return this, build passes all seventeen values to create, and the copy
 * constructor seeds every field from an existing model so selected values can be replaced before
 * building a new one. Validation happens only inside the generated constructor that build reaches.
 */
package co.velrevel.client.announcement.models;

import co.velrevel.client.chat.models.Person;

import java.util.List;

public class GoodFaithEstimateModelBuilder {

    private boolean isVSLEnabled;

    private Person sender;

    /**
     * Together with declineDate, the only reference fields allowed to be null at build.
     */
    private String acknowledgeDate;

    private String declineDate;

    private String acknowledgeText;

    private String declineText;

    private String announcementLabel;

    private String announcementDate;

    private String announcementMessage;

    /**
     * Primitive counts default to 0, so a builder that never sets them builds a model with zero
     * shifts and zero average hours instead of failing.
     */
    private int summaryShiftsCount;

    private int summaryAverageHoursCount;

    private String summaryAddressLabel;

    private List<GFEMetaItem> weekDaysData;

    private String goodFaithEstimateId;

    private String workerId;

    private String announcementId;

    private boolean isRegularSchedule;

    /**
     * Leaves both flags false, counts 0 and references null; the ids, sender, labels, message,
     * address, week days and texts must be set before build.
     */
    public GoodFaithEstimateModelBuilder() {
    }

    /**
     * The model must not be null. Every getter is copied, including the nullable dates, so an
     * unanswered model copies as unanswered; the week day list reference is taken over as
     * returned.
     */
    public GoodFaithEstimateModelBuilder(final GoodFaithEstimateModel model) {
        isVSLEnabled = model.getIsVSLEnabled();
        sender = model.getSender();
        workerId = model.getWorkerId();
        announcementId = model.getAnnouncementId();
        weekDaysData = model.getWeekDaysData();
        summaryAddressLabel = model.getSummaryAddressLabel();
        acknowledgeDate = model.getAcknowledgeDate();
        declineDate = model.getDeclineDate();
        acknowledgeText = model.getAcknowledgeText();
        declineText = model.getDeclineText();
        announcementMessage = model.getAnnouncementMessage();
        announcementLabel = model.getAnnouncementLabel();
        announcementDate = model.getAnnouncementDate();
        goodFaithEstimateId = model.getGoodFaithEstimateId();
        summaryShiftsCount = model.getSummaryShiftsCount();
        summaryAverageHoursCount = model.getSummaryAverageHoursCount();
        isRegularSchedule = model.isRegularSchedule();
    }

    public GoodFaithEstimateModelBuilder setIsVSLEnabled(final boolean isVSLEnabled) {
        this.isVSLEnabled = isVSLEnabled;
        return this;
    }

    public GoodFaithEstimateModelBuilder setSender(final Person sender) {
        this.sender = sender;
        return this;
    }

    public GoodFaithEstimateModelBuilder setWorkerId(final String workerId) {
        this.workerId = workerId;
        return this;
    }

    public GoodFaithEstimateModelBuilder setAnnouncementId(final String announcementId) {
        this.announcementId = announcementId;
        return this;
    }

    /**
     * Stores the caller's list reference itself.
     */
    public GoodFaithEstimateModelBuilder setWeekDaysData(final List<GFEMetaItem> weekDaysData) {
        this.weekDaysData = weekDaysData;
        return this;
    }

    public GoodFaithEstimateModelBuilder setSummaryAddressLabel(final String summaryAddressLabel) {
        this.summaryAddressLabel = summaryAddressLabel;
        return this;
    }

    /**
     * Setting an acknowledge date leaves any decline date in place; clearing one needs an explicit
     * null.
     */
    public GoodFaithEstimateModelBuilder setAcknowledgeDate(final String acknowledgeDate) {
        this.acknowledgeDate = acknowledgeDate;
        return this;
    }

    public GoodFaithEstimateModelBuilder setDeclineDate(final String declineDate) {
        this.declineDate = declineDate;
        return this;
    }

    public GoodFaithEstimateModelBuilder setAcknowledgeText(final String acknowledgeText) {
        this.acknowledgeText = acknowledgeText;
        return this;
    }

    public GoodFaithEstimateModelBuilder setDeclineText(final String declineText) {
        this.declineText = declineText;
        return this;
    }

    public GoodFaithEstimateModelBuilder setAnnouncementMessage(final String announcementMessage) {
        this.announcementMessage = announcementMessage;
        return this;
    }

    public GoodFaithEstimateModelBuilder setAnnouncementLabel(final String announcementLabel) {
        this.announcementLabel = announcementLabel;
        return this;
    }

    public GoodFaithEstimateModelBuilder setAnnouncementDate(final String announcementDate) {
        this.announcementDate = announcementDate;
        return this;
    }

    public GoodFaithEstimateModelBuilder setGoodFaithEstimateId(final String goodFaithEstimateId) {
        this.goodFaithEstimateId = goodFaithEstimateId;
        return this;
    }

    public GoodFaithEstimateModelBuilder setSummaryShiftsCount(final int summaryShiftsCount) {
        this.summaryShiftsCount = summaryShiftsCount;
        return this;
    }

    public GoodFaithEstimateModelBuilder setSummaryAverageHoursCount(final int summaryAverageHoursCount) {
        this.summaryAverageHoursCount = summaryAverageHoursCount;
        return this;
    }

    public GoodFaithEstimateModelBuilder setIsRegularSchedule(final boolean isRegularSchedule) {
        this.isRegularSchedule = isRegularSchedule;
        return this;
    }

    /**
     * Returns a fresh model on every call without resetting the fields. Argument order must follow
     * create's parameters, which here puts goodFaithEstimateId second and isRegularSchedule last.
     * Example: an empty builder given only setGoodFaithEstimateId fails with a
     * NullPointerException for sender, the next reference in that order.
     */
    public GoodFaithEstimateModel build() {
        return GoodFaithEstimateModel.create(isVSLEnabled,
                goodFaithEstimateId,
                sender,
                workerId,
                announcementId,
                announcementLabel,
                announcementDate,
                announcementMessage,
                summaryShiftsCount,
                summaryAverageHoursCount,
                summaryAddressLabel,
                weekDaysData,
                acknowledgeDate,
                declineDate,
                acknowledgeText,
                declineText, isRegularSchedule);
    }
}
