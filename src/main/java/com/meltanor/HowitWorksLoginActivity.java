/*
 * Shows the how-it-works text inside the login flow: the same fifteen heavy.ttf text blocks plus a
 * go-back label, but no bottom-bar navigation. It reports the screen to Firebase Analytics when
 * created. The go-back control calls finish(), which returns to whichever activity opened it.
 */
package com.meltanor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class HowitWorksLoginActivity extends AppCompatActivity {
    //Bottom buttons
    LinearLayout bonusbutton, tuningbutton, maingame , accountbutton, gobackbutton;
    //TextViews for changing font
    TextView howitworkstext, text1, text2,  text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, gobacktext;

    //Firebase analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howit_works_login);

        Typeface roadgeek = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        //Force locale to EN
        Locale.setDefault(Locale.US);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Reported under the screen name "HowItWorksActivity", not this class's own name.
        mFirebaseAnalytics.setCurrentScreen(this, "HowItWorksActivity", null);


        // The title and go-back label are styled first, then the fifteen text blocks, all with the
        // same typeface.
        howitworkstext =  findViewById(R.id.howitworkstext);
        howitworkstext.setTypeface(roadgeek);
        gobacktext =  findViewById(R.id.gobacktext);
        gobacktext.setTypeface(roadgeek);
        text1 =  findViewById(R.id.text1);
        text1.setTypeface(roadgeek);
        text2 =  findViewById(R.id.text2);
        text2.setTypeface(roadgeek);
        text3 =  findViewById(R.id.text3);
        text3.setTypeface(roadgeek);
        text4 =  findViewById(R.id.text4);
        text4.setTypeface(roadgeek);
        text5 =  findViewById(R.id.text5);
        text5.setTypeface(roadgeek);
        text6 =  findViewById(R.id.text6);
        text6.setTypeface(roadgeek);
        text7 =  findViewById(R.id.text7);
        text7.setTypeface(roadgeek);
        text8 =  findViewById(R.id.text8);
        text8.setTypeface(roadgeek);
        text9 =  findViewById(R.id.text9);
        text9.setTypeface(roadgeek);
        text10 =  findViewById(R.id.text10);
        text10.setTypeface(roadgeek);
        text11 =  findViewById(R.id.text11);
        text11.setTypeface(roadgeek);
        text12 =  findViewById(R.id.text12);
        text12.setTypeface(roadgeek);
        text13 =  findViewById(R.id.text13);
        text13.setTypeface(roadgeek);
        text14 =  findViewById(R.id.text14);
        text14.setTypeface(roadgeek);
        text15 =  findViewById(R.id.text15);
        text15.setTypeface(roadgeek);

        //Buttons assign and lislener
        gobackbutton = findViewById(R.id.linear2);
        // The go-back control is the layout's linear2 container. finish() closes this screen
        // instead of starting a new activity, so nothing is added to the back stack.
        gobackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
