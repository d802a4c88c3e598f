/*
 * Callers depend on this interface, so another implementation can supply other schedulers.
 */
package co.velrevel.client.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers work is moved to: io() for network and disk, ui() for the main thread.
 */
public interface ISchedulersProvider {

    Scheduler io();

    Scheduler ui();
}
