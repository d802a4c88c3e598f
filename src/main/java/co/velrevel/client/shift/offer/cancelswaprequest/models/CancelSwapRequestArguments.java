package co.velrevel.client.shift.offer.cancelswaprequest.models;

import java.io.Serializable;

import models.ScheduleWorkerShift;

/**
 * What the cancel request dialog needs: the shift whose pending swap or cover request is to be
 * cancelled, and the title and question it asks with.
 */
public class CancelSwapRequestArguments implements Serializable {

    private final ScheduleWorkerShift scheduleWorkerShift;
    private final String title;
    private final String message;

    public CancelSwapRequestArguments(ScheduleWorkerShift scheduleWorkerShift, String title, String message) {
        this.scheduleWorkerShift = scheduleWorkerShift;
        this.title = title;
        this.message = message;
    }

    public ScheduleWorkerShift getScheduleWorkerShift() {
        return scheduleWorkerShift;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
