/*
 * Reads an asset file wholly into memory through the AssetManager and decodes it as UTF-8. Any
 * IOException, a missing file included, is logged and turned into null.
 */
package co.velrevel.client.chat.business.implementations;

import android.content.Context;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.usecases.IFastLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public class AssetFileReader implements IAssetFileReader {

    private final Context context;
    private final IFastLogger fastLogger;

    @Inject
    public AssetFileReader(Context context, IFastLogger fastLogger) {
        this.context = context;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public String read(String fileName) {
        // try-with-resources closes the asset stream whether reading succeeds or fails.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            // Decoding happens once at the end, so a multi-byte character split across two chunks
            // stays intact.
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            fastLogger.log(this, "read " + fileName, e);
            return null;
        }
    }
}
