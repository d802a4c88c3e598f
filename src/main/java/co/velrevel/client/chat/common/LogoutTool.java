/*
 * Ends the session in a fixed order. The server log-out call runs on the io thread. Its callback
 * then runs on the main thread for both success and error. It disconnects chat, clears the stored
 * session keys, restarts the app from its launch intent and finishes the given activity.
 */
package co.velrevel.client.chat.common;

import android.app.Activity;
import android.content.Intent;

import app.LegionApplication;

import co.velrevel.client.services.LegionService;

import helpers.LegionPrefsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs the user out: the server ends the session, the chat connection and the stored session go,
 * and the app starts again from its launcher (with the enterprise's logo and name for its sign-in).
 */
public final class LogoutTool {

    private LogoutTool() {
    }

    public static void quit(Activity activity, String logoUrl, String enterpriseName) {
        // The session is dropped here whatever the server answers (it may have ended it already).
        LegionService.getInstance().logOut(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, error) -> {
                    // The disconnect is subscribed without handlers, so its outcome is not waited
                    // for.
                    LegionApplication.sGetDependenciesResolver().provideChatConnectionPerformer().disconnect().subscribe();
                    LegionPrefsManager prefsManager = new LegionPrefsManager(activity);
                    prefsManager.save("sessionId", null);
                    prefsManager.save("isLoggedIn", "0");
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    // When the package has no launch intent, nothing restarts, but the activity
                    // still finishes.
                    if (intent != null) {
                        intent.putExtra("logourl", logoUrl).putExtra("enterpriseName", enterpriseName);
                        // NEW_TASK with CLEAR_TASK drops the old task's activities, so Back cannot
                        // return to signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                });
    }
}
