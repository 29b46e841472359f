package app.util.tasks;

/** Interface for the success callback. */
public interface SuccessListener<T> {
  /**
   * Called when the task completes successfully.
   *
   * @param result the task's result
   */
  void onSuccess(T result);
}
