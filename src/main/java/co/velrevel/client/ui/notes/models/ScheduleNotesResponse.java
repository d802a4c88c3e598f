package co.velrevel.client.ui.notes.models;

public class ScheduleNotesResponse {
}
