/*
 * Enumerates the permissions the client checks and maps each one, via getName, to a fixed dotted
 * key string. The constants carry no data of their own; the key exists only in the switch, so the
 * order of the constants and the spelling of the keys are independent of each other.
 */
package helpers.permissions;

public enum Permission {
    ViewRoster,
    ViewSchedule,
    ViewTimesheetHistory,
    ViewAnnouncements,
    ViewClockin,
    SelfClockin,
    ViewTeamSchedule,
    SendAnnouncements,
    SendAnnouncementsComment,
    ManageRoster,
    ManageSchedule,
    ReceiveMessages,
    SendMessages,
    SendPost,
    CreatePoll,
    ViewEmployeeTimeOff,
    ViewEmployeeTimeOffRequest,
    ManageTimeOffSetting,
    ApproveTimeOff,
    ManageMyTimeOff,
    ManageMyUnavailability,
    AskCopilot,
    ManageMyWorkPreferences,
    ViewBreakTime,
    ;
    /**
     * Returns the dotted key for this constant, e.g. ViewTeamSchedule gives "view.team.schedule".
     * Keys do not always mirror the constant name: ManageMyUnavailability gives
     * "view.unavailable.tab", AskCopilot gives "copilot.ask", and ViewEmployeeTimeOffRequest ends
     * in a plural "requests", so search by the string, not the name.
     */
    public String getName() {
        switch (this) {
            case ViewRoster:
                return "view.roster";
            case ManageRoster:
                return "manage.roster";
            case ViewSchedule:
                return "view.schedule";
            case ViewClockin:
                return "view.clockin";
            case SelfClockin:
                return "self.clockin";
            case ViewTeamSchedule:
                return "view.team.schedule";
            case ManageSchedule:
                return "manage.schedule";
            case ViewTimesheetHistory:
                return "view.timesheet.history";
            case ViewAnnouncements:
                return "view.announcements";
            case SendAnnouncements:
                return "send.announcements";
            case SendAnnouncementsComment:
                return "send.announcements.comment";
            case ReceiveMessages:
                return "receive.messages";
            case SendMessages:
                return "send.messages";
            case SendPost:
                return "send.post";
            case CreatePoll:
                return "create.poll";
            case ViewEmployeeTimeOff:
                return "view.employee.time.off";
            case ViewEmployeeTimeOffRequest:
                return "view.employee.time.off.requests";
            case ManageTimeOffSetting:
                return "manage.time.off.setting";
            case ApproveTimeOff:
                return "approve.time.off";
            case ManageMyTimeOff:
                return "manage.my.time.off";
            case ManageMyUnavailability:
                return "view.unavailable.tab";
            case AskCopilot:
                return "copilot.ask";
            case ManageMyWorkPreferences:
                return "manage.my.work.preferences";
            case ViewBreakTime:
                return "view.breaktime";
            // Each of the 24 constants has its own case today, so this branch is unreachable; a
            // constant added without a case makes getName throw an IllegalArgumentException that
            // carries no message.
            default:
                throw new IllegalArgumentException();
        }
    }
}
