/*
 * TaskListener that, on any completion, success or failure alike, schedules a RemoveListenerTask
 * on its executor when a completion source is set, dropping that source from its runner's pending
 * set.
 */
package app.util.tasks;

import java.util.concurrent.Executor;

import app.util.core.CompletionSource;

public final class SuccessListenerTask<ResultT> implements TaskListener<ResultT> {
  public final Executor executor;
  public final Object lock = new Object();

  public final CompletionSource<ResultT> completionSource;

  public SuccessListenerTask(Executor executor, CompletionSource<ResultT> completionSource) {
    this.executor = executor;
    this.completionSource = completionSource;
  }

  @Override
  public final void onComplete(Task<ResultT> task) {
    synchronized (lock) {
      if (completionSource == null) {
        return;
      }
    }
    executor.execute(new RemoveListenerTask(this, task));
  }
}
