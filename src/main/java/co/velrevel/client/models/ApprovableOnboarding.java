package co.velrevel.client.models;

/**
 * A new employee or engagement to onboard.
 */
public class ApprovableOnboarding extends Approvable {
}
