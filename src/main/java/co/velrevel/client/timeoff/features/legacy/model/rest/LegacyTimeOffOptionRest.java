package co.velrevel.client.timeoff.features.legacy.model.rest;

/**
 * Response of GET timeoff/options.
 */
public class LegacyTimeOffOptionRest {
}
