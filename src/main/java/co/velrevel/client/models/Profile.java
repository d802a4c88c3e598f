package co.velrevel.client.models;

import java.io.Serializable;

/**
 * The worker account as the onboarding reads it.
 */
public class Profile implements Serializable {
}
