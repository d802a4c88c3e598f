package co.velrevel.client.activities.scheduled.shift;

/**
 * Body of POST schedule/consentScheduleChange.
 */
public class ScheduleChangeConsentBody {
}
