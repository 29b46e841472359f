package app.util.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A thread-safe queue for {@link TaskListener}s.
 *
 * @param <ResultT> the type of result
 */
public final class ListenerQueue<ResultT> {
  /**
   * Guards both the queue and the dispatching flag.
   */
  public final Object lock = new Object();

  /**
   * Created lazily on the first add; null means no listener was ever added.
   */
  public Queue<TaskListener<ResultT>> listeners;
  /**
   * True while one thread is draining; another drain call returns at once.
   */
  public boolean dispatching;

  /** Enqueues a listener. */
  public final void add(TaskListener<ResultT> listener) {
    synchronized (lock) {
      if (listeners == null) {
        listeners = new ArrayDeque<>();
      }
      listeners.add(listener);
    }
  }

  /** Drains the queue, notifying listeners. */
  public final void drain(Task<ResultT> task) {
    synchronized (lock) {
      // A second drain during dispatch leaves the work to the running drain, which keeps polling
      // and so picks up new listeners.
      if (listeners == null || dispatching) {
        return;
      }
      dispatching = true;
    }

    // Each poll takes the lock on its own, and onComplete runs outside it, so listeners may add
    // listeners without deadlock.
    while (true) {
      TaskListener<ResultT> listener;
      synchronized (lock) {
        listener = listeners.poll();
        if (listener == null) {
          // Cleared under the same lock as the empty poll, so an add right after this is caught by
          // the next drain.
          dispatching = false;
          return;
        }
      }
      listener.onComplete(task);
    }
  }
}
