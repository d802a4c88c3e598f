package co.velrevel.client.models.rest;

/**
 * Response of GET v1/newsfeed/count.
 */
public class UnreadNewsCountRest {
}
