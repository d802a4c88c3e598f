/*
 * LegionService sends whatever route returns, after the session header has been added to each
 * request.
 */
package co.velrevel.client.services;

import okhttp3.Request;

/**
 * Marks each call to the Legion service with what the routing layer in front of the data centers
 * needs to send it to the signed-in user's enterprise.
 */
public interface IBeehiveRoutingHelper {

    Request route(Request request);
}
