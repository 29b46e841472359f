package app.common;

import app.util.update.UpdateComponent;

/**
 * Holds the shared update component, built on first use.
 */
public final class ComponentHolder {
  /**
   * Null until something assigns it; the tests set it back to null before each launch.
   */
  public static UpdateComponent component;

  /**
   * Refuses a missing module.
   *
   * @throws IllegalStateException the module is null
   */
  public static <T> T checkRequired(T module, Class<T> type) {
    // The message uses getCanonicalName, which is null for anonymous or local classes.
    if (module == null) {
      throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
    return module;
  }
}
