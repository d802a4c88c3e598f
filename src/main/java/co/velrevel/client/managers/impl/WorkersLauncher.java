/*
 * Starts background jobs through WorkManager by tag and reports each step as an RxJava Single of
 * OperationResult. launchWorker maps the tag to a worker class, cancels all work with that tag,
 * and enqueues a new one-time request only if the cancel reported success. Both the cancel and the
 * enqueue wait on WorkManager's operation future through getListener, which turns completion or
 * failure into a result value rather than an error.
 */
package co.velrevel.client.managers.impl;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.RxWorker;
import androidx.work.WorkManager;

import co.velrevel.client.managers.IWorkersLauncher;
import co.velrevel.client.managers.OperationResult;
import co.velrevel.client.managers.WorkerArguments;
import co.velrevel.client.utils.Log;
import co.velrevel.client.workers.calendar.KtCalendarSynchronizationWorker;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class WorkersLauncher implements IWorkersLauncher {

    private final Context context;

    @Inject
    WorkersLauncher(final Context context) {
        this.context = context;
    }

    @Override
    public synchronized Single<OperationResult> launchWorker(final WorkerArguments arguments) {
        devLog("launchWorker", "with " + arguments);

        final Class<? extends RxWorker> worker = getWorkerClass(arguments.getTag());
        // An unknown tag is returned as an error Single. Later failures instead become a false
        // OperationResult through onErrorResumeNext.
        if (worker == null) {
            return Single.error(new IllegalArgumentException("No workerClass for " + arguments));
        }

        return cancelWorker(arguments.getTag())
            .flatMap(result -> {
                // A failed cancel is passed through unchanged, so no new request is enqueued while
                // older work with that tag may remain.
                if (result.getIsSuccess()) {
                    final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(worker)
                        .setInputData(new Data.Builder().putAll(getWorkerArguments(arguments)).build())
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                        .build();

                    return Single.create(emitter -> {
                        ListenableFuture<Operation.State.SUCCESS> success = WorkManager.getInstance(context).enqueue(workRequest).getResult();
                        success.addListener(getListener(success, emitter), Executors.newSingleThreadExecutor());
                    });
                }

                return Single.just(result);
            })
            .onErrorResumeNext(throwable -> Single.just(OperationResult.create(false, throwable)));
    }

    @Override
    public synchronized Single<OperationResult> cancelWorker(final String workerTag) {
        devLog("cancelWorker", workerTag);
        return cancelWorkerImpl(workerTag);
    }

    private Single<OperationResult> cancelWorkerImpl(final String workerTag) {
        devLog("cancelWorkerImpl", workerTag);

        return Single.create(emitter -> {
            final ListenableFuture<Operation.State.SUCCESS> success = WorkManager.getInstance(context).cancelAllWorkByTag(workerTag).getResult();

            success.addListener(getListener(success, emitter), Executors.newSingleThreadExecutor());
        });
    }

    /**
     * Always completes the emitter with success. A non-null future value gives true. An
     * ExecutionException or InterruptedException gives false with the exception attached, so
     * subscribers never get onError from this path.
     */
    private Runnable getListener(final ListenableFuture<Operation.State.SUCCESS> success, final SingleEmitter<OperationResult> emitter) {
        return () -> {
            try {
                emitter.onSuccess(OperationResult.create(success.get() != null, null));
            } catch (final ExecutionException | InterruptedException e) {
                emitter.onSuccess(OperationResult.create(false, e));
            }
        };
    }

    private Class<? extends RxWorker> getWorkerClass(final String workerTag) {
        // Only the calendar tag maps to a worker; any other tag gives null. A null tag makes this
        // string switch throw NullPointerException.
        switch (workerTag) {
            case "co.velrevel.client.managers.IWorkersLauncher.TAG_CALENDAR":
                return KtCalendarSynchronizationWorker.class;
            default:
                break;
        }

        return null;
    }

    private Map<String, Object> getWorkerArguments(final WorkerArguments arguments) {
        return arguments.getArguments();
    }

    /**
     * Uses the runtime class name, so a subclass logs under its own name, for example
     * "WorkersLauncher##cancelWorker: tag".
     */
    protected void devLog(final String tag, final String msg) {
        Log.d(getClass().getSimpleName() + "##" + tag + ": " + msg);
    }
}
