/*
 * Copies run asynchronously as RxJava Singles that emit the new File or an error, from either a
 * content Uri or a file path. The create methods and the folder getter run synchronously and
 * declare IOException.
 */
package co.velrevel.client.base.interfaces;

import android.net.Uri;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;

/**
 * The app's folder of temporary files (photos, videos, attachments) and copies of picked files
 * into it.
 */
public interface ITempFileHandler {

    Single<File> from(Uri uri);

    Single<File> from(String filePath);

    /**
     * A copy that is compressed and turned upright after its EXIF orientation.
     */
    Single<File> compressedRotatedFrom(Uri uri);

    Single<File> compressedRotatedFrom(String filePath);

    /**
     * A copy of any kind of picked content, not only images.
     */
    Single<File> variousFrom(Uri uri);

    File createTempFile() throws IOException;

    File createTempVideoFile() throws IOException;

    File getTempFilesFolder() throws IOException;

    /**
     * Deletes every file in the folder.
     */
    void cleanUp();
}
