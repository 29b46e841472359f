package app.util.update;

import android.content.Context;

import app.util.core.ContextProvider;

/**
 * Provides the Context the update component is built from.
 */
public final class UpdateModule implements ContextProvider<Context> {
  public final Context context;

  public UpdateModule(Context context) {
    this.context = context;
  }

  @Override
  public final Context create() {
    // Returns the same Context on every call.
    return context;
  }
}
