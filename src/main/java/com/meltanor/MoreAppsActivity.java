/*
 * Serves as a navigation screen: four buttons open other screens of the app, and two promotion
 * tiles open store listings for other apps. Each in-app button starts its target activity on top
 * of this one without finishing it, so Back returns here. The store tiles send an ACTION_VIEW
 * intent with an https address, and the system picks which installed app opens it. One bold asset
 * font is loaded once and applied to the heading and to both tiles' title and description text.
 */
package com.meltanor;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MoreAppsActivity extends AppCompatActivity {

    LinearLayout bonusbutton,tuningbutton,maingame,accountbutton,carscratchbutton,wordsbutton;
    TextView moreappstext, carscratchtitle,carscratchdescription, wordtitle,worddescription;


    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_apps);


        // Loaded from assets once and reused for every text view on this screen instead of loading
        // the file again for each view.
        final Typeface englishbold = Typeface.createFromAsset(getAssets(),"heavy.ttf");


        moreappstext = (TextView) findViewById(R.id.moreappstext);
        moreappstext.setTypeface(englishbold);

        bonusbutton = (LinearLayout) findViewById(R.id.bonusbutton);

        // Opens BuyExtrasActivity; this screen is not finished, so Back comes back here.
        bonusbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreAppsActivity.this, BuyExtrasActivity.class);
                startActivity(intent);

            }
        });

        tuningbutton = (LinearLayout) findViewById(R.id.tuningbutton);

        tuningbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreAppsActivity.this, TuningActivity.class);
                startActivity(intent);

            }
        });


        maingame = (LinearLayout) findViewById(R.id.maingame);

        maingame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started as a new activity on top of this one rather than
                // returning to an earlier one, so the back stack grows with each tap.
                Intent intent = new Intent(MoreAppsActivity.this, MainActivity.class);
                startActivity(intent);

            }
        });


        accountbutton = (LinearLayout) findViewById(R.id.accountbutton);

        accountbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreAppsActivity.this, AccountActivity.class);
                startActivity(intent);

            }
        });



        carscratchtitle = (TextView) findViewById(R.id.carscratchtitle);
        carscratchtitle.setTypeface(englishbold);
        // The field name and the layout id differ (carscratchdetails); the id must match the
        // layout file, not the field.
        carscratchdescription = (TextView) findViewById(R.id.carscratchdetails);
       carscratchdescription.setTypeface(englishbold);

        wordtitle = (TextView) findViewById(R.id.wordtitle);
        wordtitle.setTypeface(englishbold);
        worddescription = (TextView) findViewById(R.id.worddescription);
        worddescription.setTypeface(englishbold);


        // The clickable tiles are separate layouts from the title and description text views
        // above, so clicks are attached to these containers rather than to the text.
        carscratchbutton = (LinearLayout) findViewById(R.id.carscratchToClick);
        wordsbutton = (LinearLayout) findViewById(R.id.wordToClick);

        carscratchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_VIEW intent with an https store address lets the system choose the
                // handler, either a store app or a browser.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.carscratch"));
                startActivity(myIntent);

            }
        });

        wordsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.wordgame"));
                startActivity(myIntent);

            }
        });

    }
}
