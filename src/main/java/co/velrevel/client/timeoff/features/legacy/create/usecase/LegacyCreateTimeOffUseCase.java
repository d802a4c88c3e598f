package co.velrevel.client.timeoff.features.legacy.create.usecase;

/**
 * Creates time-off requests in the legacy accrual flow. So far this holds the body of the check
 * that LegionApi posts; the use case itself comes with the time-off screens.
 */
public class LegacyCreateTimeOffUseCase {

    /**
     * Body of the legacy check (worker/accrued/timeOffs/check) run before a request is created.
     */
    public static class TimeOffCheck {
    }
}
