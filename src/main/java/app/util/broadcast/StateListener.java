package app.util.broadcast;

/** Interface for broadcast state updates. */
public interface StateListener<StateT> {
  /**
   * Called once per new state; StateT is whatever the manager produces.
   */
  void onStateUpdate(StateT state);
}
