/*
 * The three screens that can show notes, passed into NotesUseCase.
 */
package co.velrevel.client.ui.notes.models

/**
 * The screen the notes are shown on; it decides which notes of a shift are shown and how.
 */
enum class NotesUIContext {
    SHIFT_DETAILS,
    TEAM_SCHEDULE,
    MY_SCHEDULE
}
