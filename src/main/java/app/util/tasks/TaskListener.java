package app.util.tasks;

/** Interface to listen for completion events. */
public interface TaskListener<ResultT> {
  /** Notifies listeners that this {@link Task} is complete. */
  void onComplete(Task<ResultT> task);
}
