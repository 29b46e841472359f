/*
 * Posts each Runnable to a Handler on the main Looper, so it runs later on the UI thread.
 */
package app.util.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  public final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable r) {
    handler.post(r);
  }
}
