/*
 * Provides main-thread posting, a main-thread check and the screen density behind an injectable
 * interface. The handler is bound to the main looper, so posted tasks run there whichever thread
 * calls post.
 */
package utils.AndroidUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

public class AndroidPlatformUtils implements IAndroidPlatformUtils {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public AndroidPlatformUtils(Context context) {
        this.context = context;
    }

    @Override
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    @Override
    public boolean isMainThread() {
        // A thread without a looper gets null here and so does not count as the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public float getDisplayDensity() {
        return context.getResources().getDisplayMetrics().density;
    }
}
