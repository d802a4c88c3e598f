/*
 * Holds a single public url field, read directly without a getter.
 */
package co.velrevel.client.models.rest;

/**
 * Response of GET employee/perfrewards/: where the user's performance page is.
 */
public class EmployeePerformanceRest {

    public String url;
}
