package co.velrevel.client.models;

import java.io.Serializable;

/**
 * A comment to post on an announcement.
 */
public class CommentBody implements Serializable {
}
