package co.velrevel.client.models.rest;

/**
 * Response of GET workers/me/replacementShifts/{shiftId}, GET workershifts/getWorkerShiftsForUser/me, GET workershifts/{shiftId}, PUT workers/me/shifts/{shiftId}/cancelOffers, PUT workers/me/shifts/{shiftId}/drop.
 */
public class ScheduleWorkerShiftRest {
}
