/*
 * Tests the launch-time update check end to end. Before each test, the store service's binder is
 * registered for the service intent, so a bindService call reaches it, and versionCodes decides
 * what the store answers. A version above the installed one makes launch start the update screen
 * with request code 11, and RESULT_OK for that code toasts "Start Download". With no entry,
 * availability stays 1 and no screen starts. With an unbindable action, the check fails at once
 * while the activity still opens its tab.
 */
package com.ne.translateentobn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.common.ComponentHolder;
import app.store.StoreUpdateService;
import app.util.tasks.Task;
import app.util.update.UpdateInfo;
import app.util.update.UpdateManager;
import app.util.update.UpdateOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own store with empty
     * versionCodes.
     */
    StoreUpdateService store = new StoreUpdateService(app);

    @Before
    public void installStore() {
        // Resets the static component so managers are built fresh for this test.
        ComponentHolder.component = null;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(UpdateManager.SERVICE_ACTION).setPackage(UpdateManager.STORE_PACKAGE),
                new ComponentName(UpdateManager.STORE_PACKAGE, "StoreUpdateService"), store.binder());
    }

    MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The store's reply is handled on the main looper, so idling it finishes the check that
        // launch started.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void newerVersionStartsTheUpdateScreenAndItsResultShowsStartDownload() {
        // A version above the installed one makes the store attach an updateIntent, so
        // availability comes out 2.
        store.versionCodes.put(app.getPackageName(), 2);
        MainActivity activity = launch();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(11, request.requestCode);
        activity.onActivityResult(11, Activity.RESULT_OK, null);
        assertEquals("Start Download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNewerVersionStartsNothing() {
        assertNull(shadowOf(launch()).getLastIntentSenderRequest());
        Task<UpdateInfo> task = ComponentHolder.component.managerProvider.create().requestInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, task.getResult().updateAvailability);
        assertNull(task.getResult().isUpdateTypeAllowed(UpdateOptions.forType(1)));
    }

    @Test
    public void finishedRequestLeavesNoPendingSource() {
        store.versionCodes.put(app.getPackageName(), 3);
        launch();
        UpdateManager manager = ComponentHolder.component.managerProvider.create();
        Task<UpdateInfo> task = manager.requestInfo();
        // The source stays pending while the reply waits on the main looper, and its completion
        // listener removes it once the reply sets the result.
        assertEquals(1, manager.runner.pendingSources.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, task.getResult().updateAvailability);
        assertTrue(manager.runner.pendingSources.isEmpty());
    }

    @Test
    public void withoutTheStoreTheCheckFailsAndTheScreenStillOpens() {
        // bindService now returns false, so run fails every pending source at once without any
        // looper work.
        shadowOf(app).declareActionUnbindable(UpdateManager.SERVICE_ACTION);
        MainActivity activity = launch();
        assertEquals(1, activity.tabLayout.getTabCount());
        UpdateManager manager = ComponentHolder.component.managerProvider.create();
        Task<UpdateInfo> task = manager.requestInfo();
        assertFalse(task.isSuccessful());
        // A failed task still counts as completed, so it is not left waiting.
        assertTrue(task.completed);
        assertTrue(manager.runner.pendingSources.isEmpty());
    }
}
