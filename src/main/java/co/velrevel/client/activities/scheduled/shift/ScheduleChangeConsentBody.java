package co.velrevel.client.activities.scheduled.shift;

public class ScheduleChangeConsentBody {
}
