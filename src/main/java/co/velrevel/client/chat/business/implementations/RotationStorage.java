/*
 * Per-url map of picture rotations in degrees, one instance app-wide through the singleton scope,
 * so the code saving a rotation and the code drawing the picture share it.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.business.bitmap.IContract;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The rotation of each sent picture by its url, kept while the app runs.
 */
@Singleton
public class RotationStorage implements IContract.IRotationStorage {

    private final Map<String, Integer> rotations = new ConcurrentHashMap<>();

    @Inject
    RotationStorage() {
    }

    @Override
    public int getRotation(String url) {
        final Integer degrees = rotations.get(url);
        // A url that was never saved gives the NO_DATA constant of IRotationStorage.
        return degrees == null ? NO_DATA : degrees;
    }

    @Override
    public void saveRotation(String url, int degrees) {
        rotations.put(url, degrees);
    }
}
