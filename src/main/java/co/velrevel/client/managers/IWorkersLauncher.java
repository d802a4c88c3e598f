/*
 * Starts and cancels background workers asynchronously; each call emits one OperationResult.
 */
package co.velrevel.client.managers;

import io.reactivex.Single;

/**
 * Starts background workers by their arguments (a tag picks the worker) and cancels them by tag.
 */
public interface IWorkersLauncher {

    /**
     * A tag value usable both in WorkerArguments and in cancelWorker.
     */
    String TAG_CALENDAR = "co.velrevel.client.managers.IWorkersLauncher.TAG_CALENDAR";

    Single<OperationResult> launchWorker(WorkerArguments arguments);

    Single<OperationResult> cancelWorker(String workerTag);
}
