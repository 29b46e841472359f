package app.util.tasks;

/**
 * Source of a {@link Task}. Used to control the task's result.
 *
 * @param <ResultT> the type of result
 */
public final class TaskSource<ResultT> {
  /**
   * The one task this source controls.
   */
  public final Task<ResultT> task = new Task<>();

  /**
   * Sets a failed result for the task.
   *
   * @param exception the exception
   * @return {@code false} if the task was already complete
   */
  public final boolean setException(Exception exception) {
    synchronized (task.lock) {
      if (task.completed) {
        return false;
      }
      task.completed = true;
      task.exception = exception;
    }
    // Listeners are drained after the lock is released, so callbacks never run under the task
    // lock.
    task.listenerQueue.drain(task);
    return true;
  }

  /**
   * Sets a successful result for the task.
   *
   * @param result the result
   * @return {@code false} if the task was already complete
   */
  public final boolean setResult(ResultT result) {
    synchronized (task.lock) {
      if (task.completed) {
        return false;
      }
      task.completed = true;
      task.result = result;
    }
    task.listenerQueue.drain(task);
    return true;
  }
}
