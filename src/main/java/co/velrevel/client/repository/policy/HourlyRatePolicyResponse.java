package co.velrevel.client.repository.policy;

/**
 * Response of GET policy/queryHourlyRatePolicy.
 */
public class HourlyRatePolicyResponse {
}
