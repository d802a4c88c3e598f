/*
 * Keeps a process-wide Application reference and an ordered list of live activities, and starts a
 * reCAPTCHA login check. One of the init methods must be called first: it stores the Application
 * and registers the lifecycle callbacks that keep the activity list current, and getApp throws
 * until then. The last entry in the list is the activity most recently created, started or
 * resumed, and destroyed activities are dropped from it. The reCAPTCHA helper reports its token or
 * error back through the view model it is given.
 */
package utils.AndroidUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import base.BaseViewModel;

import co.velrevel.client.managers.IBuildTypeManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import java.util.ArrayList;
import java.util.List;

public final class Utils {

    /**
     * Ordered from oldest to most recent and changed by the lifecycle callbacks below;
     * getActivityList hands out this same instance.
     */
    private static List<Activity> sActivityList = new ArrayList<>();
    /**
     * Being created, started or resumed moves the activity to the end of the list; pausing,
     * stopping and saving state leave the order as it is.
     */
    private static Application.ActivityLifecycleCallbacks mCallbacks =
            new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    setTopActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    setTopActivity(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setTopActivity(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Without this removal the list would keep destroyed activities and hold them
                    // in memory.
                    sActivityList.remove(activity);
                }
            };

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Application sApplication;

    /**
     * Initialize the utils lib.
     *
     * @param context The context.
     */
    public static void init(Context context) {
        // The application context is cast to Application, so a context whose application context
        // is not an Application throws ClassCastException here.
        Utils.sApplication = (Application) context.getApplicationContext();
        sApplication.registerActivityLifecycleCallbacks(mCallbacks);
    }

    /**
     * Initialize the utils lib.
     *
     * @param application The application.
     */
    public static void init(Application application) {
        Utils.sApplication = application;
        sApplication.registerActivityLifecycleCallbacks(mCallbacks);
    }

    /**
     * Get the application.
     *
     * @return the application
     */
    public static Application getApp() {
        // Returns the instance stored by init; before any init call this throws
        // NullPointerException.
        if (sApplication != null) return sApplication;
        throw new NullPointerException("u should init first");
    }

    /**
     * Moves the activity to the end of the list, or appends it if it is absent. For example, with
     * [A, B], resuming A gives [B, A], and resuming A again leaves [B, A] unchanged because A is
     * already last.
     */
    static void setTopActivity(final Activity activity) {
        if (sActivityList.contains(activity)) {
            if (!sActivityList.get(sActivityList.size() - 1).equals(activity)) {
                sActivityList.remove(activity);
                sActivityList.add(activity);
            }
        } else {
            sActivityList.add(activity);
        }
    }

    /**
     * Returns the live list itself rather than a copy, so callers see later lifecycle changes, and
     * any change they make alters this shared state.
     */
    public static List<Activity> getActivityList() {
        return sActivityList;
    }

    /**
     * Chains two asynchronous steps: it obtains a tasks client for the site key of the current
     * build type, then runs the LOGIN action. A token from the second step goes to
     * onCaptchaSuccess with true, and a failure in either step goes to onCaptchaFail. Every
     * listener is bound to the activity, so Play services drops it when that activity stops and no
     * callback then reaches the view model.
     */
    public static void initializeRecaptchaClient(Application application,
                                                 Activity activity,
                                                 BaseViewModel viewModel,
                                                 IBuildTypeManager buildTypeManager) {
        Recaptcha.getTasksClient(application,
                        buildTypeManager.getBuildType().getGoogleCloudRecaptchaSiteKey())
                .addOnSuccessListener(activity, new OnSuccessListener<RecaptchaTasksClient>() {
                    @Override
                    public void onSuccess(RecaptchaTasksClient recaptchaTasksClient) {
                        recaptchaTasksClient.executeTask(RecaptchaAction.LOGIN)
                                .addOnSuccessListener(activity, new OnSuccessListener<String>() {
                                    @Override
                                    public void onSuccess(String token) {
                                        viewModel.onCaptchaSuccess(token, true);
                                    }
                                })
                                .addOnFailureListener(activity, new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        viewModel.onCaptchaFail(e);
                                    }
                                });
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        viewModel.onCaptchaFail(e);
                    }
                });
    }
}
