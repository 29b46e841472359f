/*
 * Adapts a SuccessListener to a task's listener queue: failed tasks are ignored, and for a
 * successful one a SuccessDispatchTask runs on the given executor to deliver the result.
 */
package app.util.tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerWrapper<ResultT> implements TaskListener<ResultT> {
  public final Executor executor;
  public final Object lock = new Object();

  public final SuccessListener<? super ResultT> listener;

  public SuccessListenerWrapper(Executor executor, SuccessListener<? super ResultT> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<ResultT> task) {
    // isSuccessful is false both for a failed task and for one not yet complete.
    if (!task.isSuccessful()) {
      return;
    }

    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new SuccessDispatchTask(this, task));
  }
}
