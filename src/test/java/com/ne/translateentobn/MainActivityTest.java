/*
 * Launches MainActivity under Robolectric before each test and checks the start-up screen. It
 * checks that there is a single tab titled by the pager adapter, and that the translator page is
 * loaded in the shared web view with JavaScript on. It also checks the banner placed first in its
 * container, the interstitial logged as loaded and shown, back-press handling, and the menu's link
 * to the second screen.
 */
package com.ne.translateentobn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import app.common.ComponentHolder;
import app.ui.pager.ChatFragment;
import app.ui.pager.FragmentTabAdapter;
import com.hindi.hinditoenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void launch() {
        // Clears the static component so each launch builds it anew instead of reusing one from an
        // earlier test in the same process.
        ComponentHolder.component = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work such as the interstitial's onAdLoaded callback, which the log checks
        // depend on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOneTabWithTheTranslatorPage() {
        assertEquals(1, activity.tabLayout.getTabCount());
        assertEquals(((FragmentTabAdapter) activity.viewPager.getAdapter()).titles.get(0),
                activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("https://translate.google.com/?sl=en&tl=hi&op=translate",
                shadowOf(ChatFragment.webView).getLastLoadedUrl());
        assertTrue(ChatFragment.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void placesTheBannerAndShowsTheLoadedInterstitial() {
        assertSame(activity.adView, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0));
        List<String> messages = new ArrayList<>();
        // Log messages are collected under the activity's own tag, so entries from other tags
        // never match.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(activity.tag)) {
            messages.add(item.msg);
        }
        assertTrue(messages.contains("Interstitial ad is loaded and ready to be displayed!"));
        assertTrue(messages.contains("Interstitial ad displayed."));
    }

    @Test
    public void backGoesBackInThePageThenClosesOnTheSecondPress() {
        // Two history entries make the first press a page step back (one goBack) instead of a
        // close.
        shadowOf(ChatFragment.webView).pushEntryToHistory("https://translate.google.com/?sl=en&tl=hi&op=translate");
        shadowOf(ChatFragment.webView).pushEntryToHistory("https://translate.google.com/?sl=hi&tl=en");
        activity.onBackPressed();
        assertEquals(1, shadowOf(ChatFragment.webView).getGoBackInvocations());
        // Closing takes two presses in a row, and the first of them leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensTheSecondScreen() {
        shadowOf(activity).clickMenuItem(R.id.subitem3);
        assertEquals(MainActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
