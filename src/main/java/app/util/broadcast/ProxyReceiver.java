package app.util.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver a BroadcastStateManager registers; hands each broadcast to the manager.
 */
public final class ProxyReceiver extends BroadcastReceiver {
  /**
   * Holds the manager strongly for as long as this receiver stays registered.
   */
  public final BroadcastStateManager<?> manager;

  public ProxyReceiver(BroadcastStateManager<?> manager) {
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A null manager would make every broadcast throw here.
    manager.onReceive(context, intent);
  }
}
