/*
 * Second screen for working with text by hand: buttons share the text view's content through the
 * system chooser, copy it to the clipboard, clear it, and speak it with the platform
 * text-to-speech engine set to UK English. Two more buttons launch speech recognition in Hindi or
 * English. Recognised speech comes back to onActivityResult, which appends the first match to a
 * string read from private preferences and shows the combined text. The options menu returns to
 * MainActivity, and rateMe opens the app's store page.
 */
package com.ne.translateentobn;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hindi.hinditoenglish.R;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity2 extends AppCompatActivity {
    public Button deleteButton;
    public Button copyButton;
    public TextView sourceText;
    public Button speakButton;
    public EditText speechInput;
    public EditText inputField;
    /**
     * Created in onCreate, where its onInit callback sets the language; onDestroy shuts it down.
     */
    public TextToSpeech textToSpeech;
    public TextView sharedText;
    public TextView  speakHindiButton;
    public TextView speakEnglishButton;
    public static final int NO_SELECTION = 0;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the speech buttons use.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // RESULTS holds the recognition candidates ordered by confidence; only the first, most
            // likely one is used.
            ArrayList<String> result = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            // Reads the string stored under "text" in the private "MY" preferences, defaulting to
            // empty, and appends the match with no separator: a stored "hello " plus the match
            // "world" shows "hello world".
            SharedPreferences sharedPreferences = getSharedPreferences("MY", MODE_PRIVATE);
            this.sharedText.setText(sharedPreferences.getString("text", "") + result.get(0));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // sourceText, sharedText, speechInput and inputField are all looked up by R.id.textView,
        // so they refer to one view; share, copy, speak, clear and the speech result all act on
        // it.
        this.sourceText = findViewById(R.id.textView);
        this.sharedText = findViewById(R.id.textView);
        this.speechInput = findViewById(R.id.textView);
        this.inputField =findViewById(R.id.textView);

        // Shares the text view's content through the system chooser.
        Button shareButton = findViewById(R.id.btnShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(MainActivity2.this.getApplicationContext(), "share", Toast.LENGTH_SHORT).show();
                // Read at click time, so whatever the view holds at that moment is shared.
                String shareBody = sourceText.getText().toString();
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
                // createChooser shows a picker of apps that accept plain text, titled "Share text
                // via".
                startActivity(Intent.createChooser(sharingIntent, "Share text via"));
            }
        });

         this.copyButton=findViewById(R.id.copy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(MainActivity2.this.getApplicationContext(), "copy", Toast.LENGTH_SHORT).show();


                String textToCopy = sourceText.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // Replaces whatever the clipboard held with the view's current text.
                clipboard.setText(textToCopy);

            }
        });
        deleteButton = findViewById(R.id.deletebutton);
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(MainActivity2.this.getApplicationContext(), "delete", Toast.LENGTH_SHORT).show();
                // Clears the editable text in place through the EditText's Editable, leaving the
                // view itself unchanged.
                inputField.getText().clear();
            }
        });
        this.speakButton = findViewById(R.id.btn);
        speakButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(MainActivity2.this.getApplicationContext(), "speech", Toast.LENGTH_SHORT).show();
                String textToSpeak = speechInput.getText().toString();
                Log.i("TTS", "button clicked: " + textToSpeak);
                // QUEUE_FLUSH drops anything still being spoken.
                if (textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null) == TextToSpeech.ERROR) {
                    // An ERROR result is only logged; the user sees no message.
                    Log.e("TTS", "Error in converting Text to Speech!");
                }
            }

        });
        // The engine binds asynchronously; onInit later reports whether it is ready, and the
        // language is set only after a SUCCESS status.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.UK);
                    // Any code other than these two means UK English is usable.
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.i("TTS", "Language Supported.");
                    } else {
                        Log.e("TTS", "The Language is not supported!");
                    }
                    // Logged in both branches, because the engine itself did initialise even when
                    // UK English is unavailable.
                    Log.i("TTS", "Initialization success.");

                } else {
                    // Only a failed initialisation reaches the user, shown as a toast.
                    Toast.makeText(MainActivity2.this.getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        speakHindiButton = findViewById(R.id.btnSpeak1);
        speakEnglishButton= findViewById(R.id.btnSpeak2);
        // The Hindi and English buttons differ only in the language tag; both use request code
        // 100, so onActivityResult handles their results the same way.
        speakHindiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    // The action and extras are written as the literal string values of the
                    // platform's RecognizerIntent constants.
                    Intent speech = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    speech.putExtra("android.speech.extra.LANGUAGE", "hi");
                    speech.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "hi");
                    speech.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", "hi");
                    // When no app can handle speech recognition, ActivityNotFoundException is
                    // caught and the tap does nothing.
                    try {
                    startActivityForResult(speech, 100);
                } catch (ActivityNotFoundException activityNotFoundException) {

                    }
            }
        });
        speakEnglishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent speech = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speech.putExtra("android.speech.extra.LANGUAGE", "en");
                speech.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en");
                speech.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", "en");
                try {
                    startActivityForResult(speech, 100);
                } catch (ActivityNotFoundException activityNotFoundException) {

                }
            }
        });

    }
    public void onDestroy() {
        // Releases the engine bound in onCreate before the activity is torn down.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.example_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // subitem3 opens MainActivity, and then the second check on the same id also shows a toast
        // and reports the event as handled.
        if (item.getItemId() == R.id.subitem3) {
            Intent i=new Intent(this,MainActivity.class);
            startActivity(i);
        }
        if (item.getItemId() == R.id.subitem3) {
            Toast.makeText(this, "Sub Item 1 selected", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a View, matching the signature used for click handlers declared in layout XML; it
     * first tries the store app's market URI for this package.
     */
    public void rateMe(View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a store app the market URI raises ActivityNotFoundException, so the same
            // details page is opened as a web address instead.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


}
