/*
 * Runnable posted by FailureListenerTask: under the listener's lock it reads the task's exception
 * under the task's lock, then passes it to onFailure.
 */
package app.util.tasks;

public final class FailureDispatchTask implements Runnable {
  public final FailureListenerTask listenerTask;
  public final Task task;

  public FailureDispatchTask(FailureListenerTask listenerTask, Task task) {
    this.listenerTask = listenerTask;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (listenerTask.lock) {
      if (listenerTask.listener != null) {
        Exception exception;
        synchronized (task.lock) {
          exception = task.exception;
        }
        listenerTask.listener.onFailure(exception);
      }
    }
  }
}
