package app.util.update;

import android.app.PendingIntent;

/**
 * What the store holds for this app, against the installed version.
 */
public final class UpdateInfo {
  /**
   * 2 when the store holds a newer version than the installed one, 1 when it does not.
   */
  public final int updateAvailability;
  /**
   * The store's update screen; null when the store has no newer version.
   */
  public final PendingIntent updateIntent;

  public UpdateInfo(int availableVersionCode, int installedVersionCode, PendingIntent updateIntent) {
    // Equal versions count as not available: 5 against 5 gives 1, while 6 against 5 gives 2.
    this.updateAvailability = availableVersionCode > installedVersionCode ? 2 : 1;
    this.updateIntent = updateIntent;
  }

  /**
   * Returns the update screen for an immediate update when one is available, else null.
   */
  public final PendingIntent isUpdateTypeAllowed(UpdateOptions options) {
    // Any type other than 1 gives null, even when a newer version exists.
    if (options.appUpdateType == 1 && updateAvailability == 2) {
      return updateIntent;
    }
    return null;
  }
}
