/*
 * Runnable posted by SuccessListenerWrapper: under the wrapper's lock it calls onSuccess with
 * task.getResult(), which would throw TaskException for a failed task, so it depends on the
 * wrapper's success check.
 */
package app.util.tasks;

public final class SuccessDispatchTask implements Runnable {
  public final SuccessListenerWrapper listenerTask;
  public final Task task;

  public SuccessDispatchTask(SuccessListenerWrapper listenerTask, Task task) {
    this.listenerTask = listenerTask;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (listenerTask.lock) {
      if (listenerTask.listener != null) {
        listenerTask.listener.onSuccess(task.getResult());
      }
    }
  }
}
