package co.velrevel.client.models;

import java.io.Serializable;

/**
 * The content of a legal document.
 */
public class DocumentContent implements Serializable {
}
