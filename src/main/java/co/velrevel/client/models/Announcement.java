package co.velrevel.client.models;

import java.io.Serializable;

/**
 * An announcement of the messaging inbox.
 */
public class Announcement implements Serializable {
}
