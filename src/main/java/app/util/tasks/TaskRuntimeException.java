package app.util.tasks;

/**
 * Base exception type representing that there was an error during the computation of a
 * {@link Task}.
 *
 * @see TaskException
 */
public abstract class TaskRuntimeException extends RuntimeException {
  /**
   * Message-only form for errors with no underlying cause.
   */
  public TaskRuntimeException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying throwable as the cause.
   */
  public TaskRuntimeException(Throwable cause) {
    super(cause);
  }
}
