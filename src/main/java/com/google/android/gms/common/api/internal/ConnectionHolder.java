/*
 * Pairs a runnable with its own reentrant lock. dispatch runs the work on the calling thread and
 * does not take that lock itself.
 */
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Work that must run under the connection's lock. */
final class ConnectionHolder {
    final Lock lock = new ReentrantLock();
    private final Runnable work;

    ConnectionHolder(Runnable work) {
        this.work = work;
    }

    static void dispatch(ConnectionHolder holder) {
        holder.work.run();
    }
}
