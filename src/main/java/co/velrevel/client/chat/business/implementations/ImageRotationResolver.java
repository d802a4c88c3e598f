/*
 * Finds how many degrees a picture file is turned by reading its EXIF orientation tag through
 * ExifInterface.
 */
package co.velrevel.client.chat.business.implementations;

import androidx.exifinterface.media.ExifInterface;

import co.velrevel.client.chat.business.IImageRotationResolver;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Reads the rotation from the picture's EXIF orientation; 0 when it has none or cannot be read.
 */
public class ImageRotationResolver implements IImageRotationResolver {

    @Inject
    ImageRotationResolver() {
    }

    @Override
    public int get(File file) {
        try {
            // getRotationDegrees gives one of 0, 90, 180 or 270.
            return new ExifInterface(file.getPath()).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
