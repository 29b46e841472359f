package app.util.tasks;

import java.util.concurrent.Executor;

/**
 * Represents the result of an asynchronous operation.
 *
 * @param <ResultT> the type of the result
 */
public final class Task<ResultT> {
  /**
   * Guards completed, result and exception.
   */
  public final Object lock = new Object();
  public final ListenerQueue<ResultT> listenerQueue = new ListenerQueue<>();

  /**
   * Set once and never reset. Exactly one of result or exception is meant for a finished task.
   */
  public boolean completed;
  public ResultT result;
  public Exception exception;

  /**
   * Returns the result.
   *
   * @throws TaskException failed {@link Task}
   * @throws IllegalStateException {@link Task} not yet completed
   */
  public final ResultT getResult() {
    // Throws rather than wait if the task is unfinished.
    synchronized (lock) {
      if (!completed) {
        throw new IllegalStateException("Task is not yet complete");
      }

      // A non-null exception marks failure even when a result was also set.
      if (exception != null) {
        throw new TaskException(exception);
      }

      return result;
    }
  }

  /**
   * Sets a failed result for the task.
   *
   * @param exception the exception
   * @throws IllegalStateException {@link Task} is already complete
   */
  public final void setException(Exception exception) {
    // A second completion throws; TaskSource gives a false return instead.
    synchronized (lock) {
      if (completed) {
        throw new IllegalStateException("Task is already complete");
      }
      this.completed = true;
      this.exception = exception;
    }
    // Drains outside the lock so listener code never runs under the task lock.
    listenerQueue.drain(this);
  }

  /**
   * Sets the result of the task.
   *
   * @param result the result
   * @throws IllegalStateException {@link Task} is already complete
   */
  public final void setResult(ResultT result) {
    synchronized (lock) {
      if (completed) {
        throw new IllegalStateException("Task is already complete");
      }
      this.completed = true;
      this.result = result;
    }
    listenerQueue.drain(this);
  }

  /**
   * Adds a success listener to be executed on the specified {@link Executor} when the {@link Task}
   * is successfully completed. If the task has already completed, the listeners are notified
   * immediately.
   *
   * @param listener listen for successful completion.
   * @return this {@link Task}
   */
  public final Task<ResultT> addOnSuccessListener(
      Executor executor, SuccessListener<? super ResultT> listener) {
    // Queued first, then drained if the task is already done, so a listener added late still fires
    // once.
    listenerQueue.add(new SuccessListenerWrapper<ResultT>(executor, listener));
    notifyIfCompleted();
    return this;
  }

  /**
   * Returns {@code true} if the {@link Task} is complete and not faulted, otherwise {@code false}.
   */
  public final boolean isSuccessful() {
    synchronized (lock) {
      // A finished task whose exception is null counts as success, even with a null result.
      return completed && exception == null;
    }
  }

  /** Notify the listeners if the task has completed. */
  public final void notifyIfCompleted() {
    // Returns silently while the task is running; setResult or setException drains later.
    synchronized (lock) {
      if (!completed) {
        return;
      }
    }
    listenerQueue.drain(this);
  }
}
