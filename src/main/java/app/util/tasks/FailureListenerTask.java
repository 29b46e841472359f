/*
 * Adapts a FailureListener to a task's listener queue: when a completed task is not successful, it
 * schedules a FailureDispatchTask on the given executor, which delivers the exception.
 */
package app.util.tasks;

import java.util.concurrent.Executor;

public final class FailureListenerTask<ResultT> implements TaskListener<ResultT> {
  public final Executor executor;
  public final Object lock = new Object();

  public final FailureListener listener;

  public FailureListenerTask(Executor executor, FailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<ResultT> task) {
    // Successful tasks are skipped; only failures reach onFailure.
    if (task.isSuccessful()) {
      return;
    }

    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    // Delivery goes through the executor, so with the main-thread executor onFailure runs later on
    // the UI thread, not inside the queue drain.
    executor.execute(new FailureDispatchTask(this, task));
  }
}
