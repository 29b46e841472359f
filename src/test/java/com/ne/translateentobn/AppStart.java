/*
 * Runs the whole start-up once and prints each outcome instead of asserting it. It prints the tab
 * titles, the page the shared web view loaded, whether the banner sits in its container, the
 * result of a fresh update check against the registered store service, and whether the activity
 * started an update screen.
 */
package com.ne.translateentobn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.common.ComponentHolder;
import app.store.StoreUpdateService;
import app.ui.pager.ChatFragment;
import app.util.tasks.Task;
import app.util.update.UpdateInfo;
import app.util.update.UpdateManager;
import com.hindi.hinditoenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric hosts the app. The store stand-in is made reachable as the installed store
 * would be, MainActivity is launched as the launcher does, and what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // From here on, a bindService call for the store's action and package connects to this
        // binder, which is what TaskRunner's bind looks up.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(UpdateManager.SERVICE_ACTION).setPackage(UpdateManager.STORE_PACKAGE),
                new ComponentName(UpdateManager.STORE_PACKAGE, "StoreUpdateService"),
                new StoreUpdateService(app).binder());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work, including the store's reply to the check made during
        // launch, before any state is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + activity.tabLayout.getTabAt(i).getText());
        }
        System.out.println("page: " + shadowOf(ChatFragment.webView).getLastLoadedUrl());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        System.out.println("banner in banner_container: " + (activity.adView.getParent() == banner));
        // A new manager has its own TaskRunner, so this check opens its own binding instead of
        // reusing the one made at launch.
        Task<UpdateInfo> check = ComponentHolder.component.managerProvider.create().requestInfo();
        // Both the store and the reply handler run on the main looper, so the task stays
        // incomplete until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // No version is put into the store here, so it reports the installed version as the newest
        // and availability comes out 1.
        System.out.println("update check: " + (check.isSuccessful()
                ? "store answered, updateAvailability " + check.getResult().updateAvailability : "failed"));
        System.out.println("update screen started: " + (shadowOf(activity).getLastIntentSenderRequest() != null));
    }
}
