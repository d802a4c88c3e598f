/*
 * Downloads messages' pictures into the app's cache directory and decodes them into image views at
 * a reduced sample size. isCached and cache do their file work lazily inside RxJava Singles, so
 * the subscriber picks the thread. draw runs synchronously on the caller's thread. All three map a
 * url to the same file through cached, so a picture downloaded once is found by later draws.
 */
package co.velrevel.client.chat.business.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.inject.Inject;

/**
 * Keeps messages' pictures in the app's cache folder (one file per url) and draws them, scaled
 * down to the size asked, from there or from the local file of the arguments.
 */
public class Malevich implements IContract.IMalevich {

    private final Context context;

    @Inject
    Malevich(Context context) {
        this.context = context;
    }

    @Override
    public Single<Boolean> isCached(IContract.IArguments arguments) {
        return Single.fromCallable(() -> cached(arguments.url()).exists());
    }

    @Override
    public Single<Boolean> cache(IContract.IArguments arguments) {
        return Single.fromCallable(() -> {
            final File file = cached(arguments.url());
            if (!file.exists()) {
                // The download goes to a .part file and is renamed into place only when complete,
                // so isCached never reports a half-written picture.
                final File part = new File(file.getPath() + ".part");
                try (InputStream in = new URL(arguments.url()).openStream(); OutputStream out = new FileOutputStream(part)) {
                    final byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns no more bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // The partial file is removed before rethrowing, so the Single fails and the
                    // next call downloads from scratch.
                    part.delete();
                    throw e;
                }
                if (!part.renameTo(file)) {
                    part.delete();
                    throw new IOException("Could not move " + part + " to " + file);
                }
            }
            // True both when the file was downloaded now and when it was already there.
            return true;
        });
    }

    @Override
    public void draw(IContract.IArguments arguments, ImageView target) {
        // A local file in the arguments takes precedence over the cached download.
        final File file = arguments.getFile() != null ? arguments.getFile() : cached(arguments.url());
        final byte[] bytes;
        try {
            bytes = file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            // A read failure clears the view rather than leaving its previous picture.
            target.setImageBitmap(null);
            return;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only measures the picture into outWidth; without bytes outWidth keeps
        // its initial value and no sampling happens.
        options.inJustDecodeBounds = true;
        if (bytes != null) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        options.inSampleSize = 1;
        // The sample size doubles while halving once more still leaves the width at or above the
        // one asked. For a 2000-pixel picture and width 400: 1000 and 500 pass, 250 fails, so
        // inSampleSize ends at 4 and the picture decodes 500 wide. A width of 0 or less keeps full
        // size.
        while (arguments.getWidth() > 0 && options.outWidth / (options.inSampleSize * 2) >= arguments.getWidth()) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // With no file, the view is given a null bitmap and shows nothing.
        final Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options) : null;
        target.setImageBitmap(bitmap);
    }

    private File cached(String url) {
        // String.valueOf keeps a null url from throwing. The name depends only on the url, so the
        // same url maps to the same file on every call.
        return new File(context.getCacheDir(), "malevich_" + Integer.toHexString(String.valueOf(url).hashCode()));
    }
}
