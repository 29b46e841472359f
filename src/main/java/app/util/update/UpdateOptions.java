package app.util.update;

/**
 * The kind of update asked for; type 1 is an immediate update.
 */
public final class UpdateOptions {
  public final int appUpdateType;

  public UpdateOptions(int appUpdateType) {
    this.appUpdateType = appUpdateType;
  }

  /**
   * Accepts any int; only 1 is recognised by UpdateInfo.
   */
  public static UpdateOptions forType(int appUpdateType) {
    return new UpdateOptions(appUpdateType);
  }
}
