/*
 * Maps a shift to a group name by walking from the shift to its business key to that key's display
 * name. Any missing step yields null.
 */
package co.velrevel.client.chat.business.implementations;

import androidx.annotation.Nullable;

import co.velrevel.client.chat.business.IOneToGroupChatResolver;

import javax.inject.Inject;

import models.BusinessKey;
import models.ScheduleWorkerShift;

import utils.LegionUtils;

/**
 * A shift's group chat is the team chat of its location, named after the location's display
 * name.
 */
public class OneToGroupChatResolver implements IOneToGroupChatResolver {

    @Inject
    OneToGroupChatResolver() {
    }

    @Nullable
    @Override
    public String getGroupName(ScheduleWorkerShift scheduleWorkerShift) {
        BusinessKey businessKey = scheduleWorkerShift != null ? scheduleWorkerShift.getBusinessKey() : null;
        String displayName = businessKey != null ? businessKey.getDisplayName() : null;
        // A name that nullOrEmptyOrNullString rejects also gives null, so callers get either a
        // usable name or none.
        return LegionUtils.nullOrEmptyOrNullString(displayName) ? null : displayName;
    }
}
