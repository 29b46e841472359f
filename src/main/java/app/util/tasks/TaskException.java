package app.util.tasks;

/** Indicates failure in a {@link Task}. */
public class TaskException extends TaskRuntimeException {
  /**
   * Wraps the failure that a task ended with.
   */
  public TaskException(Throwable throwable) {
    super(throwable);
  }
}
