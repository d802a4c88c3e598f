/*
 * Statuses other than 400 to 404 and 5xx have no constant here.
 */
package co.velrevel.client.base;

/**
 * HTTP status of a failed call: 400 to 404 each have their own code, every 5xx shares one.
 */
public enum ErrorCode {
    Code400,
    Code401,
    Code402,
    Code403,
    Code404,
    Code5xx
}
