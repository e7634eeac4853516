package app.playcore.internal;

import k.Callback;

/** A CallbackTask which runs another task through its owner. */
final class ChainedTask extends CallbackTask {
  final FileOps owner;
  final CallbackTask task;

  ChainedTask(FileOps owner, Callback callback, CallbackTask task) {
    super(callback);
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void doWork() {
    FileOps.runTask(owner, task);
  }
}
