/*
 * Wraps a Context provider: each create call asks the inner provider for a Context and returns it
 * inside a new ContextHolder.
 */
package app.util.factory;

import android.content.Context;

import app.util.core.ContextProvider;

/**
 * Provides a {@link ContextHolder} for a Context.
 */
public final class ContextFactory implements ContextProvider<ContextHolder> {
  public final ContextProvider<Context> context;

  public ContextFactory(ContextProvider<Context> context) {
    this.context = context;
  }

  @Override
  public final ContextHolder create() {
    return new ContextHolder(this.context.create());
  }
}
