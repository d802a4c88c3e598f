package co.velrevel.client.models;

import co.velrevel.client.models.rest.BaseResponse;

/**
 * The feature toggles (switches) of the business.
 */
public class TogglesResponse extends BaseResponse {
}
