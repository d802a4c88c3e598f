package co.velrevel.client.repository.policy;

public class HourlyRatePolicyResponse {
}
