/*
 * Holds the backend's reply to a user termination, filled by Gson from the reply's JSON fields,
 * and prints it as one line for display.
 */
package utils.debug;

/**
 * The backend's answer to a user termination: the user terminated and their enterprise.
 */
public class TerminationResult {

    private String workerId;
    private String userName;
    private String enterpriseName;

    @Override
    public String toString() {
        return "TERMINATED " + userName + " (" + workerId + ") IN " + enterpriseName;
    }
}
