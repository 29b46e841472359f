package app.util.tasks;

/** Interface for the failure callback. */
public interface FailureListener {
  /**
   * Called when the task fails.
   *
   * @param exception the exception resulting in the failure
   */
  void onFailure(Exception exception);
}
