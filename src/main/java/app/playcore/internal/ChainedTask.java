package app.playcore.internal;

import splitinstall.ServiceConnector;
import tasks.Callback;

/** A CallbackTask which runs another task through its owner. */
final class ChainedTask extends CallbackTask {
  final ServiceConnector owner;
  final CallbackTask task;

  ChainedTask(ServiceConnector owner, Callback callback, CallbackTask task) {
    super(callback);
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void doWork() {
    owner.run(task, getCallback());
  }
}
