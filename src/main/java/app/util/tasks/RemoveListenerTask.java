/*
 * Runnable scheduled by SuccessListenerTask once a task completes: it takes the listener's
 * completion source and, under the runner's lock, removes that source's inner source from the
 * runner's pendingSources collection.
 */
package app.util.tasks;

import app.util.core.CompletionSource;
import app.util.core.TaskRunner;

public final class RemoveListenerTask implements Runnable {
  public final SuccessListenerTask listenerTask;
  public final Task task;

  public RemoveListenerTask(SuccessListenerTask listenerTask, Task task) {
    this.listenerTask = listenerTask;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (listenerTask.lock) {
      // The listener lock is held across the removal, so the locks are always taken in the order
      // listener, then runner.
      if (listenerTask.completionSource != null) {
        CompletionSource source = listenerTask.completionSource;
        TaskRunner taskRunner = source.runner;

        // Drop the finished source from the runner's pending set.
        synchronized (taskRunner.lock) {
          taskRunner.pendingSources.remove(source.source);
        }
      }
    }
  }
}
