/*
 * A single synchronous query; implementations decide where the answer comes from.
 */
package co.velrevel.client.account.repositories;

/**
 * Whether the business pays open shifts out at once (pay now).
 */
public interface PayNowConfigRepository {
    boolean isPayNowEnabled();
}
