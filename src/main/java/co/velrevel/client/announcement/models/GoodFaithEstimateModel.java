/*
 * Immutable domain value for one good faith estimate before display formatting: identifiers, the
 * sender, raw integer summary counts, date strings and week day items of type GFEMetaItem.
 * AutoValue generates the implementation with equals, hashCode and toString over all seventeen
 * values, and the builder in this package calls create from its build method.
 */
package co.velrevel.client.announcement.models;

import androidx.annotation.Nullable;

import co.velrevel.client.chat.models.Person;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class GoodFaithEstimateModel {

    /**
     * Arguments are matched to properties by position in the getter declaration order, so both
     * lists must change together; senderData is exposed as getSender. The int counts are not
     * range-checked, so zero or negative values pass through unchanged.
     */
    public static GoodFaithEstimateModel create(
            boolean isVSLEnabled,
            String goodFaithEstimateId,
            Person senderData,
            String workerId,
            String announcementId,
            String announcementLabel,
            String announcementDate,
            String announcementMessage,
            int summaryShiftsCount,
            int summaryAverageHoursCount,
            String summaryAddressLabel,
            List<GFEMetaItem> weekDaysData,
            String acknowledgeDate,
            String declineDate,
            String acknowledgeText,
            String declineText,
            boolean isRegularSchedule) {
        // Nulls are rejected by the generated constructor for the reference fields other than
        // acknowledgeDate and declineDate, which are null while the estimate is not answered.
        return new AutoValue_GoodFaithEstimateModel(isVSLEnabled,
                goodFaithEstimateId,
                senderData,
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
                declineText,
                isRegularSchedule);
    }

    public abstract boolean getIsVSLEnabled();

    public abstract String getGoodFaithEstimateId();

    public abstract Person getSender();

    public abstract String getWorkerId();

    public abstract String getAnnouncementId();

    public abstract String getAnnouncementLabel();

    public abstract String getAnnouncementDate();

    public abstract String getAnnouncementMessage();

    public abstract int getSummaryShiftsCount();

    public abstract int getSummaryAverageHoursCount();

    public abstract String getSummaryAddressLabel();

    public abstract List<GFEMetaItem> getWeekDaysData();

    /**
     * Nothing here relates the two answer dates: both null or both set are stored as given.
     */
    @Nullable
    public abstract String getAcknowledgeDate();

    @Nullable
    public abstract String getDeclineDate();

    public abstract String getAcknowledgeText();

    public abstract String getDeclineText();

    public abstract boolean isRegularSchedule();
}
