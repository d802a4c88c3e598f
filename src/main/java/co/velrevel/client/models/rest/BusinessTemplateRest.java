package co.velrevel.client.models.rest;

/**
 * Response of GET configTemplate/getTemplateForBusiness.
 */
public class BusinessTemplateRest {
}
