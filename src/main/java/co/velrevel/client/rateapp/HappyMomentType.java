/*
 * Only these two kinds exist, so code that switches on a moment's type has just two cases to
 * cover.
 */
package co.velrevel.client.rateapp;

/**
 * Kinds of moment after which the user is glad enough to be asked to rate the app: a claimed
 * open shift or a claimed swap.
 */
public enum HappyMomentType {
    OFFER_SHIFT_OPEN,
    OFFER_SHIFT_SWAP
}
