// Stand-in for the app store's update service, which can't be had here: the answering side of
// UpdateManager's Messenger requests. It holds no newer version of any app unless its caller sets
// one in versionCodes; register binder() for UpdateManager.SERVICE_ACTION to make it reachable.
package app.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class StoreUpdateService extends Handler {
    /** Newest version code the store holds, by package name. */
    public final Map<String, Integer> versionCodes = new HashMap<>();
    private final Context context;

    public StoreUpdateService(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    public IBinder binder() {
        return new Messenger(this).getBinder();
    }

    @Override
    public void handleMessage(Message request) {
        String packageName = request.getData().getString("packageName");
        Bundle data = new Bundle();
        try {
            int installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            int newest = versionCodes.getOrDefault(packageName, installed);
            data.putInt("versionCode", newest);
            if (newest > installed) {
                Intent screen = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                data.putParcelable("updateIntent",
                        PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
            }
        } catch (PackageManager.NameNotFoundException e) {
            data.putInt("versionCode", 0);
        }
        Message reply = Message.obtain();
        reply.setData(data);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            // The asking app is gone; nobody waits for the answer.
        }
    }
}
