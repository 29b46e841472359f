/*
 * Builds the main screen: it loads a full-screen interstitial ad that shows itself as soon as it
 * loads, adds a banner ad, and asks the update manager for update info. It then fills a one-page
 * ViewPager with the web translation fragment and links it to a tab strip. The update request
 * returns a Task whose success listener runs on the main thread and may start an update flow, and
 * the outcome of that flow is matched in onActivityResult by updateRequestCode. Back presses first
 * step through the WebView's history, and the options menu opens the second screen.
 */
package com.ne.translateentobn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.common.ComponentHolder;
import app.ui.pager.ChatFragment;
import app.ui.pager.FragmentTabAdapter;
import app.util.tasks.SuccessListener;
import app.util.tasks.TaskExecutors;
import app.util.update.UpdateComponent;
import app.util.update.UpdateInfo;
import app.util.update.UpdateManager;
import app.util.update.UpdateModule;
import app.util.update.UpdateOptions;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.tabs.TabLayout;
import com.hindi.hinditoenglish.R;

public class MainActivity extends AppCompatActivity {

    public TabLayout tabLayout;

    public ViewPager viewPager;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Passed to startUpdateFlowForResult and compared in onActivityResult; both places read this
     * one field, so they stay in step.
     */
    public int updateRequestCode = 11;
    public final String tag = MainActivity.class.getSimpleName();

    /**
     * Must run after viewPager is assigned in onCreate, since it sets the adapter on that field.
     */
    public final void setupViewPager() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        ChatFragment chatFragment = new ChatFragment();
        // The fragment and its title are added at the same index, because the adapter pairs them
        // by position.
        adapter.fragments.add(chatFragment);
        // Title of the only tab, shown by the TabLayout once it is linked to the pager.
        adapter.titles.add(" \u2b07\ufe0f \u0928\u0940\u091a\u0947 \u0938\u0942\u091a\u0940\u092c\u0926\u094d\u0927 \u0967\u0966\u096e \u092d\u093e\u0937\u093e\u0913\u0902 \u092e\u0947\u0902 \u0938\u0947 \u091a\u0941\u0928\u0947\u0902 \u2b07\ufe0f");
        this.viewPager.setAdapter(adapter);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e( tag,"Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Calling show here displays the interstitial as soon as loading finishes, with no
            // further user action.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(tag, "Interstitial ad impression logged!");
            }
        };
        // The listener is attached through the load config; the ad is requested here and the
        // callbacks above follow asynchronously.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());



        // The container is cast to LinearLayout, so banner_container in the layout must be a
        // LinearLayout or this throws ClassCastException.
        this.adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();

        // Create the shared update component on first use.
        UpdateComponent component;
        // Locking on the ComponentHolder class stops two callers from each building a component;
        // the null check inside the lock makes creation happen once.
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // Uses the application context, falling back to this activity only when
                // getApplicationContext returns null.
                UpdateModule module = new UpdateModule(applicationContext == null ? this : applicationContext);
                ComponentHolder.checkRequired(module, UpdateModule.class);
                ComponentHolder.component = new UpdateComponent(module);
            }
            component = ComponentHolder.component;
        }
        // addOnSuccessListener queues the listener and drains the queue at once if the task has
        // already completed, so the callback runs whether the info arrives before or after this
        // line.
        UpdateManager updateManager = component.managerProvider.create();
        updateManager.requestInfo().addOnSuccessListener(TaskExecutors.mainThreadExecutor, new SuccessListener<UpdateInfo>() {

            @Override
            public void onSuccess(UpdateInfo updateInfo) {
                // The update flow starts only when updateAvailability equals 2 and
                // isUpdateTypeAllowed returns non-null for UpdateOptions.forType(1); in every
                // other case nothing happens.
                if (updateInfo.updateAvailability == 2) {
                    if (updateInfo.isUpdateTypeAllowed(UpdateOptions.forType(1)) != null) {
                        try {
                            // updateRequestCode is the value onActivityResult checks to recognise
                            // this flow's result.
                            updateManager.startUpdateFlowForResult(updateInfo, 1, MainActivity.this, MainActivity.this.updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            // A failure to send the intent is only printed; the screen carries on
                            // without updating.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        this.tabLayout = findViewById(R.id.tablayout);
        this.viewPager = findViewById(R.id.myviewpager);
        setupViewPager();
        // setupWithViewPager takes the tab titles from the adapter's getPageTitle, so
        // setupViewPager must set the adapter first.
        this.tabLayout.setupWithViewPager(this.viewPager);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.updateRequestCode) {
            // RESULT_OK means the download starts; any other code is logged.
            if (resultCode != RESULT_OK) {
                Log.d("", "Update" + resultCode);
            } else {
                Toast.makeText(this, "Start Download", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onDestroy() {
        // Both ads were created in onCreate; they are released before the superclass teardown
        // runs.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    public void onBackPressed() {
        // While the static WebView has history, Back navigates to the previous page instead of
        // leaving the screen.
        if (ChatFragment.webView.canGoBack()) {
            ChatFragment.webView.goBack();
            return;
        }
        // Once the page has no history, the first press only increments the counter; when it
        // reaches 2, the press goes to the default handling, which finishes the activity.
        if (++backPressCount == 2) {
            super.onBackPressed();
        }

    }

    /**
     * Starts at 0 and is changed only by the increment in onBackPressed.
     */
    public int backPressCount = 0;

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared example_menu; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.example_menu, menu);
        return true;

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting subitem3 opens MainActivity2 and reports the event as handled; other items go
        // to the superclass.
        if (item.getItemId() == R.id.subitem3) {

            Intent i = new Intent(this, MainActivity2.class);
            startActivity(i);
            return true;
        } else if (item.getItemId() == R.id.subitem3) {
            Toast.makeText(this, "Item 2 selected", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
