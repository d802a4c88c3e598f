/*
 * Mutable, chainable builder for the render data: each setter stores one value and returns the
 * same builder, and build hands the collected sixteen values to create. The copy constructor fills
 * every field from an existing value, so a caller can change a few properties and build a new
 * instance while the original stays as it was. The builder holds no checks of its own; missing
 * values are only caught when build reaches the generated constructor.
 */
package co.velrevel.client.announcement.features.viewer.gfe.models;

import co.velrevel.client.chat.models.Person;

import java.util.List;

public class GoodFaithEstimateRenderDataBuilder {

    private String summaryAverageHoursCountLabel;

    private String summaryAddressLabel;

    /**
     * Only reference field that may still be null when build runs.
     */
    private String acknowledgeDateViewLabel;

    private boolean isVSLButtonVisible;

    private String senderNameLabel;

    private String announcementLabel;

    private String announcementMessage;

    private boolean isAcknowledgeActionEnabled;

    private String announcementDateLabel;

    private String summaryShiftsCountLabel;

    /**
     * The setter stores the caller's list reference itself, and the copy constructor takes the
     * reference returned by the source value.
     */
    private List<WeekDayData> weekDaysData;

    private boolean isDeclineActionEnabled;

    private String acknowledgeText;

    private String declineText;

    private Person sender;

    private boolean isRegularSchedule;

    /**
     * Starts with every boolean false and every reference null, so all reference values but the
     * acknowledge date label need a setter call before build.
     */
    public GoodFaithEstimateRenderDataBuilder() {
    }

    /**
     * The source must not be null. Each of the sixteen getters is read once; a property later
     * added to the render data also needs a line here, since the compiler would only flag the
     * argument missing from build, and a copied builder would otherwise rebuild with that property
     * at its default.
     */
    public GoodFaithEstimateRenderDataBuilder(final GoodFaithEstimateRenderData data) {
        summaryAverageHoursCountLabel = data.getSummaryAverageHoursCountLabel();
        summaryAddressLabel = data.getSummaryAddressLabel();
        acknowledgeDateViewLabel = data.getAcknowledgeDateViewLabel();
        isVSLButtonVisible = data.getIsVSLButtonVisible();
        senderNameLabel = data.getSenderNameLabel();
        announcementLabel = data.getAnnouncementLabel();
        announcementMessage = data.getAnnouncementMessage();
        isAcknowledgeActionEnabled = data.getIsAcknowledgeActionEnabled();
        isDeclineActionEnabled = data.getIsDeclineActionEnabled();
        acknowledgeText = data.getAcknowledgeText();
        declineText = data.getDeclineText();
        announcementDateLabel = data.getAnnouncementDateLabel();
        summaryShiftsCountLabel = data.getSummaryShiftsCountLabel();
        sender = data.getSender();
        weekDaysData = data.getWeekDaysData();
        isRegularSchedule = data.isRegularSchedule();
    }

    public GoodFaithEstimateRenderDataBuilder setSummaryAverageHoursCountLabel(final String summaryAverageHoursCountLabel) {
        this.summaryAverageHoursCountLabel = summaryAverageHoursCountLabel;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setSummaryAddressLabel(final String summaryAddressLabel) {
        this.summaryAddressLabel = summaryAddressLabel;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setAcknowledgeDateViewLabel(final String acknowledgeDateViewLabel) {
        this.acknowledgeDateViewLabel = acknowledgeDateViewLabel;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setIsVSLButtonVisible(final boolean isVSLButtonVisible) {
        this.isVSLButtonVisible = isVSLButtonVisible;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setSenderNameLabel(final String senderNameLabel) {
        this.senderNameLabel = senderNameLabel;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setAnnouncementLabel(final String announcementLabel) {
        this.announcementLabel = announcementLabel;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setAnnouncementMessage(final String announcementMessage) {
        this.announcementMessage = announcementMessage;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setIsAcknowledgeActionEnabled(final boolean isAcknowledgeActionEnabled) {
        this.isAcknowledgeActionEnabled = isAcknowledgeActionEnabled;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setIsDeclineActionEnabled(final boolean isDeclineActionEnabled) {
        this.isDeclineActionEnabled = isDeclineActionEnabled;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setAcknowledgeText(final String acknowledgeText) {
        this.acknowledgeText = acknowledgeText;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setDeclineText(final String declineText) {
        this.declineText = declineText;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setAnnouncementDateLabel(final String announcementDateLabel) {
        this.announcementDateLabel = announcementDateLabel;
        return this;
    }


    public GoodFaithEstimateRenderDataBuilder setSummaryShiftsCountLabel(final String summaryShiftsCountLabel) {
        this.summaryShiftsCountLabel = summaryShiftsCountLabel;
        return this;
    }

    /**
     * Named after the getter, while create calls the same value senderLabel.
     */
    public GoodFaithEstimateRenderDataBuilder setSender(final Person sender) {
        this.sender = sender;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setWeekDaysData(final List<WeekDayData> weekDaysData) {
        this.weekDaysData = weekDaysData;
        return this;
    }

    public GoodFaithEstimateRenderDataBuilder setIsRegularSchedule(final boolean isRegularSchedule) {
        this.isRegularSchedule = isRegularSchedule;
        return this;
    }

    /**
     * Creates a new instance on every call and leaves the builder's fields as they were, so
     * further setter calls followed by another build give a second, independent value. Example: a
     * builder made with the empty constructor that only had setSenderNameLabel called fails with a
     * NullPointerException for sender, the first non-nullable reference still null in argument
     * order.
     */
    public GoodFaithEstimateRenderData build() {
        return GoodFaithEstimateRenderData.create(isVSLButtonVisible,
                isAcknowledgeActionEnabled,
                acknowledgeDateViewLabel,
                senderNameLabel,
                sender,
                announcementLabel,
                announcementDateLabel,
                announcementMessage,
                summaryShiftsCountLabel,
                summaryAverageHoursCountLabel,
                summaryAddressLabel,
                isDeclineActionEnabled,
                acknowledgeText,
                declineText,
                weekDaysData,
                isRegularSchedule);
    }
}
