package co.velrevel.client.models;

import java.io.Serializable;

/**
 * A comment of an announcement.
 */
public class CommentResponse implements Serializable {
}
