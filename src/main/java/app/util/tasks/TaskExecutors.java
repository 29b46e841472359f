package app.util.tasks;

import java.util.concurrent.Executor;

/** Static utilities for working with {@link Task} objects. */
public final class TaskExecutors {
  /** Executor that calls {@code Runnable.run()} on the main thread. */
  public static final Executor mainThreadExecutor = new MainThreadExecutor();
  /** Executor that calls {@code Runnable.run()} on this thread. */
  public static final Executor directExecutor = new DirectExecutor();
}
