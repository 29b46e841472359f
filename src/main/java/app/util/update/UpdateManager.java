package app.util.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.util.core.TaskRunner;
import app.util.factory.ContextHolder;
import app.util.tasks.Task;
import app.util.tasks.TaskSource;

/**
 * Asks the store's update service whether a newer version of this app is out, and starts the
 * store's update screen.
 */
public final class UpdateManager {
  /**
   * The store's update service. A request carries "packageName"; the reply carries the newest
   * "versionCode" the store holds and, when that is newer, its "updateIntent".
   */
  public static final String SERVICE_ACTION = "app.store.BIND_UPDATE_SERVICE";
  /**
   * Setting the package makes the bind intent explicit, so only this package's service can answer.
   */
  public static final String STORE_PACKAGE = "app.store";

  public final Context context;
  public final TaskRunner runner;

  public UpdateManager(ContextHolder holder) {
    this.context = holder.context;
    this.runner = new TaskRunner(context, new Intent(SERVICE_ACTION).setPackage(STORE_PACKAGE));
  }

  public final Task<UpdateInfo> requestInfo() {
    final TaskSource<UpdateInfo> source = new TaskSource<>();
    // getData() creates an empty Bundle when the message has none.
    Message request = Message.obtain();
    request.getData().putString("packageName", context.getPackageName());
    // The reply runs on the main looper, so the task completes only once the main thread handles
    // it.
    request.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message reply) {
        Bundle data = reply.getData();
        try {
          // The installed version is read when the reply arrives, not when the request is made.
          int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
          // A reply without versionCode reads as 0; updateIntent may be absent and then is null.
          source.setResult(new UpdateInfo(data.getInt("versionCode"), installed,
              (PendingIntent) data.getParcelable("updateIntent")));
        } catch (PackageManager.NameNotFoundException e) {
          // Our own package not found: the task fails instead of reporting no update.
          source.setException(e);
        }
      }
    });
    // When binding fails, run() fails the source at once, so the returned task is already
    // complete.
    runner.run(source, request);
    return source.task;
  }

  /**
   * Starts the store's update screen for result, when the update type is allowed.
   *
   * @return {@code false} if no update of that type is allowed
   */
  public final boolean startUpdateFlowForResult(UpdateInfo info, int appUpdateType, Activity activity,
      int requestCode) throws IntentSender.SendIntentException {
    // Any type other than 1, or no newer version, gives null.
    PendingIntent updateIntent = info.isUpdateTypeAllowed(UpdateOptions.forType(appUpdateType));
    if (updateIntent == null) {
      return false;
    }
    // The outcome comes back through the activity's onActivityResult under requestCode.
    activity.startIntentSenderForResult(updateIntent.getIntentSender(), requestCode, null, 0, 0, 0);
    return true;
  }
}
