package co.velrevel.client.models;

/**
 * A change of an engagement (terminate, deactivate, transfer or its cancel).
 */
public class ApprovableEngagement extends Approvable {
}
