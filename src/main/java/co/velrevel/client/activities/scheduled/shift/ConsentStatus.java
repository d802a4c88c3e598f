/*
 * These are the only two answers; renaming a constant changes what is sent.
 */
package co.velrevel.client.activities.scheduled.shift;

/**
 * The worker's answer to a schedule change that asks for consent; the name is what the backend
 * takes.
 */
public enum ConsentStatus {
    Confirmed,
    Declined
}
