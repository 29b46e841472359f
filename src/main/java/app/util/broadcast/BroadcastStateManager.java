package app.util.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util.core.ListenerSet;

import java.util.HashSet;
import java.util.Set;

/**
 * This class provides a common way to track broadcast state.
 */
public abstract class BroadcastStateManager<StateT> {
  /**
   * Listener set handed in by the caller and kept for the life of this manager.
   */
  public final ListenerSet dispatcher;
  public final IntentFilter filter;
  public final Context context;

  /**
   * Non-empty means a receiver is wanted; updateRegistration reads this set to decide.
   */
  public final Set<StateListener<StateT>> listeners = new HashSet<>();
  public ProxyReceiver receiver = null;

  /**
   * When true, the receiver stays registered even with no listeners.
   */
  public volatile boolean keepRegistered = false;

  /**
   * Construct a broadcast state manager.
   *
   * @param dispatcher The ListenerSet kept by this manager.
   * @param filter The intent filter for the broadcast.
   * @param context A context from which to use applicationContext.
   */
  public BroadcastStateManager(ListenerSet dispatcher, IntentFilter filter, Context context) {
    this.dispatcher = dispatcher;
    this.filter = filter;
    Context applicationContext = context.getApplicationContext();
    // Uses the application context when there is one, so registration is not tied to a short-lived
    // context; otherwise falls back to the given one.
    this.context = applicationContext != null ? applicationContext : context;
  }

  /**
   * Processes broadcasts received.
   *
   * @param context The incoming context.
   * @param intent The broadcast intent.
   */
  public abstract void onReceive(Context context, Intent intent);

  /**
   * Registers at most one receiver while someone needs broadcasts, and unregisters it once nobody
   * does. Calling it again with no change does nothing.
   */
  public final void updateRegistration() {
    if ((keepRegistered || !listeners.isEmpty()) && receiver == null) {
      receiver = new ProxyReceiver(this);
      context.registerReceiver(receiver, filter);
    }

    // Checked after the register step, so one call never both registers and unregisters.
    if (!keepRegistered && listeners.isEmpty() && receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  /**
   * Loops over a copy so a listener may add or remove listeners during its callback without
   * breaking the loop.
   */
  public final synchronized void notifyListeners(final StateT state) {
    Set<StateListener<StateT>> safeCopy = new HashSet<>(listeners);
    for (final StateListener<StateT> listener : safeCopy) {
      listener.onStateUpdate(state);
    }
  }
}
