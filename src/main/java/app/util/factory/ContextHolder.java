package app.util.factory;

import android.content.Context;

/**
 * Holds the Context that the objects made from it work with.
 */
public final class ContextHolder {
  /**
   * Stored as given, with no null check.
   */
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
