package co.velrevel.client.timeoff.implementations;

/**
 * Creates time-off requests against the accrual ledger. So far this holds the body of the
 * ledger check that LegionApi posts; the use case itself comes with the time-off screens.
 */
public class CreateTimeOffUseCase {

    /**
     * Body of the ledger check (worker/accruedLedger/check) run before a request is created.
     */
    public static class TimeOffCheck {
    }
}
