package co.velrevel.client.models.rest;

/**
 * Body of PUT workershifts/{shiftId}/note.
 */
public class EditNoteRequestRest {
}
