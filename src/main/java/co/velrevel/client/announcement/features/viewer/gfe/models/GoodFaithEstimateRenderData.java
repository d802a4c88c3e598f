/*
 * Immutable value that carries everything a good faith estimate screen shows, already turned into
 * display text and on/off flags: labels, the sender, summary counts as strings, week day rows and
 * the enabled state of the acknowledge and decline actions. AutoValue generates the concrete
 * subclass, which stores the sixteen values and derives equals, hashCode and toString from all of
 * them. Instances come only from create, which the builder in this package calls from build.
 */
package co.velrevel.client.announcement.features.viewer.gfe.models;

import androidx.annotation.Nullable;

import co.velrevel.client.chat.models.Person;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class GoodFaithEstimateRenderData {

    /**
     * Arguments reach the generated constructor by position, in the order the abstract getters are
     * declared below, so reordering either side shifts values between properties; with many
     * neighbouring String parameters such a slip still compiles. Some names differ across the
     * call: senderLabel becomes getSender and announcementDate becomes getAnnouncementDateLabel.
     */
    public static GoodFaithEstimateRenderData create(boolean isVSLButtonVisible,
                                                     boolean isAcknowledgeActionEnabled,
                                                     String acknowledgeDateViewLabel,
                                                     String senderNameLabel,
                                                     Person senderLabel,
                                                     String announcementLabel,
                                                     String announcementDate,
                                                     String announcementMessage,
                                                     String summaryShiftsCount,
                                                     String summaryAverageHoursCount,
                                                     String summaryAddressLabel,
                                                     boolean isDeclineActionEnabled,
                                                     String acknowledgeText,
                                                     String declineText,
                                                     List<WeekDayData> weekDaysData,
                                                     boolean regularSchedule) {
        // AutoValue's generated constructor throws NullPointerException for any null reference
        // argument but the acknowledge date label (null while the estimate is not answered);
        // every other label, the sender and the list must be set.
        return new AutoValue_GoodFaithEstimateRenderData(isVSLButtonVisible,
                isAcknowledgeActionEnabled,
                acknowledgeDateViewLabel,
                senderNameLabel,
                senderLabel,
                announcementLabel,
                announcementDate,
                announcementMessage,
                summaryShiftsCount,
                summaryAverageHoursCount,
                summaryAddressLabel,
                isDeclineActionEnabled,
                acknowledgeText,
                declineText,
                weekDaysData,
                regularSchedule);
    }

    public abstract boolean getIsVSLButtonVisible();

    public abstract boolean getIsAcknowledgeActionEnabled();

    /**
     * The annotation is what lets the generated code accept null for this one property; removing
     * it makes a null label throw.
     */
    @Nullable
    public abstract String getAcknowledgeDateViewLabel();

    public abstract String getSenderNameLabel();

    public abstract Person getSender();

    public abstract String getAnnouncementLabel();

    public abstract String getAnnouncementDateLabel();

    public abstract String getAnnouncementMessage();

    public abstract String getSummaryShiftsCountLabel();

    public abstract String getSummaryAverageHoursCountLabel();

    public abstract String getSummaryAddressLabel();

    public abstract boolean getIsDeclineActionEnabled();

    public abstract String getAcknowledgeText();

    public abstract String getDeclineText();

    /**
     * Equality of two render data values compares this list element by element.
     */
    public abstract List<WeekDayData> getWeekDaysData();

    public abstract boolean isRegularSchedule();
}
