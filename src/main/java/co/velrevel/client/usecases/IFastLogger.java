/*
 * Offers plain messages, messages tagged by a caller, warnings with a throwable, and a non-fatal
 * error report; with returns another logger bound to the owner's tag.
 */
package co.velrevel.client.usecases;

/**
 * Debug log of the app. A logger taken with with(owner) tags every line with the owner's class.
 */
public interface IFastLogger {

    IFastLogger with(Object owner);

    void log(String message);

    void log(Object caller, String message);

    void log(Object caller, String message, Throwable throwable);

    /**
     * Reports a non-fatal error without ever throwing itself.
     */
    void safeCrashlytics(Throwable throwable);
}
