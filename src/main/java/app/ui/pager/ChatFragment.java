/*
 * Inflates a layout holding a WebView, turns on JavaScript, DOM storage, zoom controls and
 * form-data saving, and opens a fixed translation page with English as the source language and
 * Hindi as the target. The WebView is kept in a static field so the hosting activity's back
 * handling can step through its page history.
 */
package app.ui.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.hindi.hinditoenglish.R;

            public class ChatFragment extends Fragment {
                /**
                 * Static, so it holds the view of whichever fragment instance last ran
                 * onCreateView; it is null until then, and MainActivity reads it on every back
                 * press.
                 */
                public static WebView webView;
            
                @Override
                public View onCreateView (LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
                    View view = inflater.inflate(R.layout.fragment_chat, container, false);
            
                    webView = view.findViewById(R.id.webView2);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setAppCacheEnabled(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setSaveFormData(true);
            
                    String url = "https://translate.google.com/?sl=en&tl=hi&op=translate";
                    webView.loadUrl(url);
            
            
                    webView.getSettings().setJavaScriptEnabled(true);
                    // A plain WebViewClient keeps link navigation inside this WebView rather than
                    // handing each link to an outside browser.
                    webView.setWebViewClient(new WebViewClient());
                    return view;
                }
            
            
            }
