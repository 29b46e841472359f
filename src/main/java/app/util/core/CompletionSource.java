package app.util.core;

import app.util.tasks.TaskSource;

/**
 * Ties a request's source to the runner that keeps it pending.
 */
public final class CompletionSource<ResultT> {
  /**
   * Lets the completion listener remove source from this runner's pendingSources.
   */
  public final TaskRunner runner;
  public final TaskSource<ResultT> source;

  public CompletionSource(TaskRunner runner, TaskSource<ResultT> source) {
    this.runner = runner;
    this.source = source;
  }
}
