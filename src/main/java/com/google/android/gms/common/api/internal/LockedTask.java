/*
 * Runnable that runs ConnectionHolder.dispatch on its holder under the holder's lock, unlocking
 * even if dispatch throws.
 */
package com.google.android.gms.common.api.internal;

final class LockedTask implements Runnable {

  final ConnectionHolder owner;

  LockedTask(ConnectionHolder holder) {
    owner = holder;
  }

  @Override
  public final void run() {
    owner.lock.lock();
    try {
      ConnectionHolder.dispatch(owner);
    } finally {
      owner.lock.unlock();
    }
  }
}
