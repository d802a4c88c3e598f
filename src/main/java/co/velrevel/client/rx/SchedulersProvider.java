/*
 * Maps io to RxJava's shared io pool and ui to the Android main thread. It has no state, so every
 * instance behaves alike.
 */
package co.velrevel.client.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SchedulersProvider implements ISchedulersProvider {

    @Inject
    public SchedulersProvider() {
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
