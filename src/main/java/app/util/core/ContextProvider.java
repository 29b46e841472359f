package app.util.core;

/** Gives an instance each time it is asked. */
public interface ContextProvider<T> {
  /**
   * May return a new instance per call, as UpdateComponent's provider does.
   */
  T create();
}
