package helpers.autologout;

/**
 * The session timeout after which the app signs the user out.
 */
public interface IAutoLogoutHelper {

    /** The timeout in effect, or -1 for none. */
    int getTimeout();
}
