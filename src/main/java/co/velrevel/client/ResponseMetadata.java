package co.velrevel.client;

import java.io.Serializable;

/**
 * Paging metadata of a server response.
 */
public class ResponseMetadata implements Serializable {
}
