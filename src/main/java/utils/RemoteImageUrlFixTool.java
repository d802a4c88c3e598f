/*
 * Each setImage builds an OkHttp request and enqueues it on the shared client. The response is
 * decoded into a bitmap on OkHttp's worker thread and handed to the main thread through MAIN.
 * LOADS maps each view to its latest call, and every result is checked against that map before it
 * touches the view.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads a remote image into an ImageView. The URL is mended first (protocol-relative and plain
 * http URLs become https, spaces are escaped). Each view has at most one load running: a new
 * setImage or cancel drops the previous one, so a late result never lands on a recycled view.
 * Call it on the main thread.
 */
public final class RemoteImageUrlFixTool {

    /**
     * One client for all loads, so they share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let a view's entry vanish once the view is collected.
     */
    private static final Map<ImageView, Call> LOADS = new WeakHashMap<>();

    private RemoteImageUrlFixTool() {
    }

    public static void setImage(ImageView imageView, @Nullable String url) {
        setImage(imageView, url, 0);
    }

    /**
     * placeholderResId 0 means no placeholder: the view keeps what it shows until the image came.
     */
    public static void setImage(ImageView imageView, @Nullable String url, int placeholderResId) {
        // Cancels first, so even a URL that fixUrl rejects stops the old load from landing.
        cancel(imageView);
        if (placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
        String fixedUrl = fixUrl(url);
        if (fixedUrl == null) {
            return;
        }
        final Request request;
        try {
            // url() throws IllegalArgumentException for text it can't read as an http or https
            // URL; the view then keeps the placeholder.
            request = new Request.Builder().url(fixedUrl).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        Call call = CLIENT.newCall(request);
        LOADS.put(imageView, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> {
                    // OkHttp also reports a canceled call here, and the identity check keeps that
                    // from removing the entry of a newer load for the same view.
                    if (LOADS.get(imageView) == call) {
                        LOADS.remove(imageView);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Bitmap bitmap = null;
                // Runs on OkHttp's thread, off the main thread. The body is closed on every path,
                // and decodeStream returns null for data it can't decode, as an unsuccessful
                // status does here.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        bitmap = BitmapFactory.decodeStream(body.byteStream());
                    }
                }
                final Bitmap result = bitmap;
                MAIN.post(() -> {
                    // A call that was canceled or replaced after its response arrived no longer
                    // matches, and its bitmap is dropped; a failed decode removes the entry but
                    // leaves the view as it was.
                    if (LOADS.get(imageView) != call) {
                        return;
                    }
                    LOADS.remove(imageView);
                    if (result != null) {
                        imageView.setImageBitmap(result);
                    }
                });
            }
        });
    }

    public static void cancel(ImageView imageView) {
        Call call = LOADS.remove(imageView);
        if (call != null) {
            call.cancel();
        }
    }

    @Nullable
    static String fixUrl(@Nullable String url) {
        if (url == null) {
            return null;
        }
        String fixed = url.trim();
        if (fixed.isEmpty() || "null".equalsIgnoreCase(fixed)) {
            return null;
        }
        if (fixed.startsWith("//")) {
            fixed = "https:" + fixed;
        } else if (fixed.startsWith("http://")) {
            fixed = "https://" + fixed.substring("http://".length());
        }
        return fixed.replace(" ", "%20");
    }
}
