package co.velrevel.client.models.rest;

/**
 * Response of GET business/queryEnterpriseById.
 */
public class EnterpriseDetailsRest {
}
