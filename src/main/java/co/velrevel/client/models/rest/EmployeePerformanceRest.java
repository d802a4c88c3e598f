package co.velrevel.client.models.rest;

/**
 * Response of GET employee/perfrewards/.
 */
public class EmployeePerformanceRest {
}
