/*
 * Names the home-screen widget kinds; ManagerWidgetViewHolderBuilder builds holders for seven of
 * the sixteen and throws IllegalArgumentException for the rest.
 */
package tabs.home.manager.view.widgets;

public enum WidgetType {
    DemandPrediction,
    Shifts,
    PayrollProjection,
    Timesheet,
    TimesheetDay,
    LocationSummary,
    ComplianceViolations,
    TimesheetApprovalRate,
    UpcomingShifts,
    Clocking,
    ClockingConfirmation,
    CommonAccessRequest,
    HomeEnterpriseData,
    ChatCopilot,
    InstantPayBalance,
    TimeOff
}
