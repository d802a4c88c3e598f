package co.velrevel.client.chat.business;

import androidx.annotation.Nullable;

import models.ScheduleWorkerShift;

/**
 * Names the group chat a worker reaches from a shift.
 */
public interface IOneToGroupChatResolver {

    /**
     * The name of the shift's group chat, or null when the shift has none.
     */
    @Nullable
    String getGroupName(ScheduleWorkerShift scheduleWorkerShift);
}
