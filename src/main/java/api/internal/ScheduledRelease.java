/*
 * Runnable that defers a release: when run, it passes the stored pending item to its owning
 * coordinator's release method.
 */
package api.internal;

import app.release.PendingRelease;

final class ScheduledRelease implements Runnable {
   final PendingRelease pending;
   final ReleaseCoordinator owner;

   ScheduledRelease(ReleaseCoordinator owner, PendingRelease pending) {
      this.owner = owner;
      this.pending = pending;
   }

   @Override
   public final void run() {
      this.owner.release(this.pending);
   }
}
