/*
 * Shows one fixed web page in a WebView with zoom controls, under a header whose back tile closes
 * the screen; links followed on the page open inside the same view.
 */
package com.meltanor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BrowserActivity extends AppCompatActivity {

    LinearLayout gobackbutton;
    TextView cardatatext;
    TextView gobacktext;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        Typeface myfont = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        cardatatext = (TextView) findViewById(R.id.cardatatext);
        cardatatext.setTypeface(myfont);

        gobacktext = (TextView) findViewById(R.id.gobacktext);
        gobacktext.setTypeface(myfont);

        // The back tile is the view with id linear2. finish() closes this screen and returns to
        // the activity below it.
        gobackbutton = (LinearLayout) findViewById(R.id.linear2);
        gobackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        WebView webview = (WebView) findViewById(R.id.webview);
        // Built-in zoom turns on pinch zoom for the loaded page.
        webview.getSettings().setBuiltInZoomControls(true);

        webview.loadUrl("https://www.auto-data.net/en/");

        // Keeps followed links inside this WebView. The override loads the URL into the same view
        // and returns false, so no other app is asked to open it.
        webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return false;
            }
        });

    }

}
