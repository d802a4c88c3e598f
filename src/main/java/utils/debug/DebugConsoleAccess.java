/*
 * A read-only holder of three strings. Nothing in the class sets them, so they hold only what is
 * read into them from the JSON and are null otherwise.
 */
package utils.debug;

/**
 * The admin console access the debug asset debug_console_access holds (JSON), which prefills the
 * terminate current user dialog.
 */
public class DebugConsoleAccess {

    private String login;
    private String password;
    private String enterprise;

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getEnterprise() {
        return enterprise;
    }
}
