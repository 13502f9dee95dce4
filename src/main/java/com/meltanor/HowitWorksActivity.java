/*
 * Shows the static how-it-works help screen. onCreate inflates the layout, applies the heavy.ttf
 * typeface to the title and fifteen text blocks, then wires the four bottom-bar buttons. Each
 * button only starts another activity with a plain intent, so the screen keeps no state beyond its
 * views.
 */
package com.meltanor;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class HowitWorksActivity extends AppCompatActivity {
    //Bottom buttons
    LinearLayout bonusbutton, tuningbutton, maingame, accountbutton;
    //TextViews for changing font
    TextView descriptiontext, howitworkstext, text1, text2,  text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15;

    //Firebase analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howit_works);

        // Loaded once from assets and shared by all sixteen styled views. createFromAsset throws
        // if the font file is missing from assets.
        Typeface roadgeek = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        //Force locale to EN
        Locale.setDefault(Locale.US);

        // Each id must exist in activity_howit_works, or findViewById returns null and the
        // setTypeface call on the next line throws.
        howitworkstext =  findViewById(R.id.howitworkstext);
        howitworkstext.setTypeface(roadgeek);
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
        bonusbutton = findViewById(R.id.bonusbutton);
        // The bottom bar leads to the same four screens as EditCarActivity's: bonus, tuning, main
        // game and account. This screen is never finished here, so Back returns to it.
        bonusbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HowitWorksActivity.this, BuyExtrasActivity.class);
                startActivity(intent);
            }
        });

        tuningbutton = findViewById(R.id.tuningbutton);
        tuningbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HowitWorksActivity.this, TuningActivity.class);
                startActivity(intent);
            }
        });

        maingame = findViewById(R.id.maingame);
        maingame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HowitWorksActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        //Button to Account page
        accountbutton = findViewById(R.id.accountbutton);
        // The account button follows the same pattern: it opens AccountActivity on top of this
        // screen.
        accountbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HowitWorksActivity.this, AccountActivity.class);
                startActivity(intent);
            }
        });

    }
}
