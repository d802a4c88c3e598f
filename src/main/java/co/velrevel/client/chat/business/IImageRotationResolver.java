/*
 * Works on a file on disk and answers at once with a plain int.
 */
package co.velrevel.client.chat.business;

import java.io.File;

/**
 * The rotation, in degrees, that shows a picture file upright.
 */
public interface IImageRotationResolver {

    int get(File file);
}
