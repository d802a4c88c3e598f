package models;

import java.io.Serializable;

/**
 * Pay-now terms attached to an open shift offer.
 */
public class PayNowOpenShift implements Serializable {
}
