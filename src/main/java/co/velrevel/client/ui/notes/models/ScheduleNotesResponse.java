/*
 * Holds the week's notes as parsed from the response body; each field may be null when the body
 * lacks it.
 */
package co.velrevel.client.ui.notes.models;

import co.velrevel.client.models.rest.BaseResponse;

import java.util.List;

/**
 * Response of GET schedule/getScheduleNotesForWeek: the notes of a schedule week.
 */
public class ScheduleNotesResponse extends BaseResponse {
    /**
     * Null when the response has no notes; NotesUseCase reads it through orEmpty.
     */
    private List<Note> scheduleNotes;

    public List<Note> getScheduleNotes() {
        return scheduleNotes;
    }

    /** A note of the week, with the shift it was left on, if any. */
    public static class Note {
        private String title;
        private String note;
        private String shiftId;

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public String getShiftId() {
            return shiftId;
        }
    }
}
