/*
 * Re-encodes an image file in place as a JPEG at the injected quality and keeps its EXIF
 * orientation. compress reads the orientation from the original file first. It then decodes the
 * whole image into memory and overwrites the same file with the JPEG output. Any orientation other
 * than normal or undefined is written back into the new file's EXIF by handleRotation. Failures
 * inside the main step become one localized error.
 */
package co.velrevel.client.chat.business.implementations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import co.velrevel.client.R;
import co.velrevel.client.chat.business.IBitmapCompressor;
import co.velrevel.client.utils.Log;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Named;

public class BitmapCompressor implements IBitmapCompressor {

    /**
     * JPEG quality passed straight to Bitmap.compress, which accepts 0 to 100.
     */
    private final int mBitmapQuality;
    private final Context mContext;
    private final boolean mIsDebug;

    @Inject
    BitmapCompressor(Context context, @Named("IMAGE_FILES_QUALITY") Integer bitmapQuality, @Named("IS_PROD") Boolean isProd) {
        mContext = context;
        mBitmapQuality = bitmapQuality;
        // Debug logging and stack traces happen only when the build is not production.
        mIsDebug = !isProd;
    }

    @Override
    public Single<File> compress(File file) {
        // Deferred, so the file is read only on subscription, and each subscription repeats the
        // whole rewrite.
        return Single.defer(() -> {
            // Must run before compressBitmap, because that call truncates and rewrites the file
            // whose EXIF is read here.
            final int orientation = getOrientation(file);

            try (InputStream input = new FileInputStream(file)) {

                final File compressedFile = compressBitmap(input, file);

                if (mIsDebug) Log.d("BitmapCompressor: ORIENTATION... " + orientation);

                // Normal or undefined orientation needs no tag, so the file is returned as is. Any
                // other value, for example 6, is copied into the rewritten file.
                return orientation == ExifInterface.ORIENTATION_NORMAL
                        || orientation == ExifInterface.ORIENTATION_UNDEFINED
                        ? Single.just(compressedFile)
                        : handleRotation(compressedFile, orientation);

            } catch (Exception e) { return error(); }
        });
    }

    private Single<File> error() {
        return Single.error(new RuntimeException(mContext.getString(R.string.read_image_file_error_message)));
    }

    /**
     * Opens its own stream, separate from compress's. On an IOException it returns undefined, so
     * compress skips the rotation step instead of failing.
     */
    private int getOrientation(File file) {
        try (InputStream input = new FileInputStream(file)) {

            ExifInterface exif = new ExifInterface(input);
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        } catch (IOException mException) {
            if (mIsDebug) {
                mException.printStackTrace();
                Log.d("BitmapCompressor: GET ORIENTATION FAIL  " + mException);
            }
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }

    private File compressBitmap(InputStream input, File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        // A null bitmap, for example from an unreadable image, throws here before the file is
        // truncated, and compress turns that into the generic error.
        if (bitmap == null) throw new IOException("BitmapCompressor: decode failed");
        // Opening the output stream truncates the source file, which is acceptable only because
        // the image is already fully decoded into memory.
        try (OutputStream output = new FileOutputStream(file)) {
            if (mIsDebug)                 Log.d("BitmapCompressor: compressBitmap... ");
            // The boolean result is only logged; a false return still leads to the file being
            // returned.
            final boolean isCompressed = bitmap.compress(Bitmap.CompressFormat.JPEG, mBitmapQuality, output);
            if (mIsDebug)                 Log.d("BitmapCompressor: compressBitmap done " + (isCompressed ? "with success" : "with fail"));
        }

        if (!file.exists()) throw new NullPointerException();
        return file;
    }

    /**
     * Reopens the rewritten file by path, sets the orientation tag to the value read before
     * compression, and saveAttributes writes it back into the same file.
     */
    private Single<File> handleRotation(File file, int orientationToSet) { // handle rotation
        return Single.defer(() -> {
            if (mIsDebug) Log.d("BitmapCompressor: handling rotation VIA SET EXIF...");

            final ExifInterface newExif = new ExifInterface(file.getPath());

            newExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientationToSet));
            newExif.saveAttributes();

            if (mIsDebug) Log.d("BitmapCompressor: handling rotation VIA SET EXIF... DONE");

            return Single.just(file);
        });
    }
}
