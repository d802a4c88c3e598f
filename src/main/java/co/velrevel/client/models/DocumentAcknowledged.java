package co.velrevel.client.models;

import java.io.Serializable;

/**
 * The acknowledgment of a legal document.
 */
public class DocumentAcknowledged implements Serializable {
}
