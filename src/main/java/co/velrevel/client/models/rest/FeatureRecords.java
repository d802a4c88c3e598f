package co.velrevel.client.models.rest;

/**
 * Response of GET business/queryFeature.
 */
public class FeatureRecords {
}
