package co.velrevel.client.models;

import java.io.Serializable;

/**
 * A legal document the worker has to acknowledge.
 */
public class LegalDocument implements Serializable {
}
