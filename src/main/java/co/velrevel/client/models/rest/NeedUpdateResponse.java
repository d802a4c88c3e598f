package co.velrevel.client.models.rest;

/**
 * Response of GET clientVersions/latest.
 */
public class NeedUpdateResponse {
}
