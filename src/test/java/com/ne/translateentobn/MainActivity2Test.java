/*
 * Drives MainActivity2 under Robolectric. Each test launches it fresh with "hello" typed, clicks a
 * control by id, and checks the resulting intent, clipboard, text-to-speech, toast or field state.
 * Started activities come from the shadow's queue, so each getNextStartedActivity call consumes
 * one intent. Speech results are fed in by calling onActivityResult directly with a hand-built
 * result intent.
 */
package com.ne.translateentobn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.hindi.hinditoenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    MainActivity2 activity;
    ShadowActivity shadow;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadow = shadowOf(activity);
        // The share, copy and speak tests expect this text back.
        activity.inputField.setText("hello");
    }

    void click(int id) {
        // performClick runs the view's click listener on this thread, so each effect can be
        // checked right after the call.
        activity.findViewById(id).performClick();
    }

    @Test
    public void menuOpensTheMainScreen() {
        // Selecting the item lets the activity's menu handler both start the screen and show the
        // toast.
        shadow.clickMenuItem(R.id.subitem3);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Sub Item 1 selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheTypedTextInAChooser() {
        click(R.id.btnShare);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual send intent is wrapped inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        click(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteEmptiesTheFieldEvenWhenAlreadyEmpty() {
        click(R.id.deletebutton);
        assertEquals("", activity.inputField.getText().toString());
        // A second press on the field that is now empty must still leave it empty and not fail.
        click(R.id.deletebutton);
        assertEquals("", activity.inputField.getText().toString());
    }

    @Test
    public void speakHandsTheTextToTextToSpeech() {
        click(R.id.btn);
        // The shadow records the last text handed to speak and the queue mode it was given.
        ShadowTextToSpeech tts = shadowOf(activity.textToSpeech);
        assertEquals("hello", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
    }

    @Test
    public void textToSpeechInitReportsSuccessAndFailure() {
        // This is the listener the activity gave its TextToSpeech, and calling it directly
        // simulates the engine's answer.
        TextToSpeech.OnInitListener listener = shadowOf(activity.textToSpeech).getOnInitListener();
        listener.onInit(TextToSpeech.SUCCESS);
        ArrayList<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TTS")) {
            messages.add(item.msg);
        }
        assertTrue(messages.contains("Initialization success."));
        // Success only logs under the "TTS" tag; a toast appears only after the failure call.
        assertNull(ShadowToast.getTextOfLatestToast());
        listener.onInit(TextToSpeech.ERROR);
        assertEquals("TTS Initialization failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speechButtonsAskForHindiAndEnglish() {
        click(R.id.btnSpeak1);
        ShadowActivity.IntentForResult hindi = shadow.getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", hindi.intent.getAction());
        assertEquals("hi", hindi.intent.getStringExtra("android.speech.extra.LANGUAGE"));
        // The request code 100 is what onActivityResult later matches against.
        assertEquals(100, hindi.requestCode);
        click(R.id.btnSpeak2);
        assertEquals("en", shadow.getNextStartedActivityForResult().intent.getStringExtra("android.speech.extra.LANGUAGE"));
    }

    @Test
    public void speechButtonWithoutARecognizerDoesNotCrash() {
        // With activity checking on, an intent that nothing resolves cannot start, so the click
        // must cope without any recognizer and nothing is recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(R.id.btnSpeak1);
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void recognitionResultFollowsTheSavedText() {
        // commit writes at once, so the saved prefix is in place before the result arrives.
        activity.getSharedPreferences("MY", Context.MODE_PRIVATE).edit().putString("text", "saved ").commit();
        Intent data = new Intent().putStringArrayListExtra("android.speech.extra.RESULTS",
                new ArrayList<>(Arrays.asList("namaste", "namaskar")));
        // Neither a cancelled result nor another request code may touch the field, so it keeps
        // "hello".
        activity.onActivityResult(100, Activity.RESULT_CANCELED, data);
        activity.onActivityResult(7, Activity.RESULT_OK, data);
        assertEquals("hello", activity.inputField.getText().toString());
        activity.onActivityResult(100, Activity.RESULT_OK, data);
        // Only the first candidate is used, appended to the saved text: "saved " plus "namaste".
        assertEquals("saved namaste", activity.inputField.getText().toString());
    }

    @Test
    public void rateOpensTheStorePageOrElseTheWebPage() {
        View rate = activity.findViewById(R.id.btn).getRootView();
        ArrayList<View> found = new ArrayList<>();
        // The rate control is found by its visible text, searched from the root view.
        rate.findViewsWithText(found, activity.getString(R.string.rate), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // With activity checking off, the market link is recorded without being resolved.
        assertEquals(Uri.parse("market://details?id=com.hindi.hinditoenglish"), shadow.getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.hindi.hinditoenglish");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link resolves now, so the market link cannot start and the click falls back
        // to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        found.get(0).performClick();
        assertEquals(web, shadow.getNextStartedActivity().getData());
    }
}
