/*
 * Runs a store screen where the current Parse user spends coins on nitro and peek cards. onCreate
 * reads the coin balance once into the coins field, applies the bundled heavy font to the labels,
 * and wires the navigation rows and six purchase rows. Each purchase row compares coins with its
 * price. If coins are short, it goes through whichalert to a dialog offering a video. Otherwise it
 * decrements the server balance, adds cards to a count in SharedPreferences, stores a message in
 * youboughtthis and calls whatwasbought to show it. Each dialog helper builds and shows an
 * AlertDialog, then restyles its views.
 */
package com.meltanor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseUser;

public class BuyExtrasActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    LinearLayout bonusbutton, tuningbutton, nitrobutton10, nitrobutton30, nitrobutton50, peek10button, peek30button, peek50button, maingame, accountbutton;
    TextView buynitrocards, nosdescription, havexcoins, buypeekcards, peekdescription, nitrotext10, nitrotext30, nitrotext50, nitro10textprice, nitro30textprice, nitro50textprice, peek10text, peek30text, peek50text, peek10price, peek30price, peek50price;
    TextView peekcardtext, nitrocardtext, bonuscardstext;
    /**
     * Each purchase handler sets this just before calling whatwasbought, which reads it as the
     * dialog message, so the assignment must come first.
     */
    String youboughtthis;
    /**
     * Incremented each time the user picks WATCH VIDEO in the shortfall dialog.
     */
    int counter = 0;
    /**
     * Balance read once in onCreate from the user's "coins" field; every price check in the click
     * handlers compares against this value.
     */
    int coins = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_extras);

        // createFromAsset throws a RuntimeException if the asset is not found, so a missing
        // heavy.ttf fails the whole screen at start.
        final Typeface med_font = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        // CarCarsApplication enables Parse automatic users, so this returns an anonymous user even
        // when no one has signed in.
        ParseUser user = ParseUser.getCurrentUser();
        // Parse getInt yields 0 when the key is absent, so a new user starts with a balance of 0.
        coins = user.getInt("coins");

        bonusbutton = (LinearLayout)findViewById(R.id.bonusbutton);
        tuningbutton = (LinearLayout)findViewById(R.id.tuningbutton);
        // The navigation rows start the next activity without finishing this one, so this screen
        // stays on the back stack.
        tuningbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(BuyExtrasActivity.this, TuningActivity.class);
                startActivity(browserIntent);
            }
        });
        maingame = (LinearLayout)findViewById(R.id.maingame);
        maingame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(BuyExtrasActivity.this, MainActivity.class);
                startActivity(browserIntent);
            }
        });
        accountbutton = (LinearLayout)findViewById(R.id.accountbutton);
        accountbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(BuyExtrasActivity.this, AccountActivity.class);
                startActivity(browserIntent);
            }
        });

        bonuscardstext = (TextView)findViewById(R.id.bonuscardtext);
        bonuscardstext.setTypeface(med_font);
        nitrocardtext = (TextView)findViewById(R.id.nitrocardtext);
        nitrocardtext.setTypeface(med_font);
        nosdescription = (TextView)findViewById(R.id.nosdescription);
        nosdescription.setTypeface(med_font);
        peekcardtext = (TextView)findViewById(R.id.peekcardtext);
        peekcardtext.setTypeface(med_font);
        peekdescription = (TextView)findViewById(R.id.peekdescription);
        peekdescription.setTypeface(med_font);

        havexcoins = (TextView)findViewById(R.id.havexcoins);
        havexcoins.setTypeface(med_font);
        // Built from the snapshot read above; for example, a balance of 35 shows "YOU HAVE 35
        // COINS".
        havexcoins.setText("YOU HAVE " + coins + " COINS");
        nitrotext10 = (TextView)findViewById(R.id.nitrotext10);
        nitrotext10.setTypeface(med_font);
        nitro10textprice = (TextView)findViewById(R.id.nitro10textprice);
        nitro10textprice.setTypeface(med_font);
        nitrotext30 = (TextView)findViewById(R.id.nitrotext30);
        nitrotext30.setTypeface(med_font);
        nitro30textprice = (TextView)findViewById(R.id.nitro30textprice);
        nitro30textprice.setTypeface(med_font);
        nitrotext50 = (TextView)findViewById(R.id.nitrotext50);
        nitrotext50.setTypeface(med_font);
        nitro50textprice = (TextView)findViewById(R.id.nitro50textprice);
        nitro50textprice.setTypeface(med_font);
        peek10text = (TextView)findViewById(R.id.peek10text);
        peek10text.setTypeface(med_font);
        peek10price = (TextView)findViewById(R.id.peek10price);
        peek10price.setTypeface(med_font);
        peek30text = (TextView)findViewById(R.id.peek30text);
        peek30text.setTypeface(med_font);
        peek30price = (TextView)findViewById(R.id.peek30price);
        peek30price.setTypeface(med_font);
        peek50text = (TextView)findViewById(R.id.peek50text);
        peek50text.setTypeface(med_font);
        peek50price = (TextView)findViewById(R.id.peek50price);
        peek50price.setTypeface(med_font);

        nitrobutton10 = (LinearLayout)findViewById(R.id.nitrobutton10);
        nitrobutton30 = (LinearLayout)findViewById(R.id.nitrobutton30);
        nitrobutton50 = (LinearLayout)findViewById(R.id.nitrobutton50);
        peek10button = (LinearLayout)findViewById(R.id.peek10button);
        peek30button = (LinearLayout)findViewById(R.id.peek30button);
        peek50button = (LinearLayout)findViewById(R.id.peek50button);

        // Ten nitro cards cost 20 coins. The check is strictly less-than, so a balance of exactly
        // 20 buys them and 19 opens the video offer.
        nitrobutton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins < 20) {
                    whichalert();
                } else {
                    // A negative increment subtracts from the user's coin field. saveInBackground
                    // sends the change without waiting, so the confirmation appears before the
                    // server replies.
                    user.increment("coins", -20);
                    user.saveInBackground();

                    // Nitro counts live in the private preferences file "nitrocard" under "nitro",
                    // which reads as 0 until first written. For example, a stored 5 becomes 15
                    // here.
                    SharedPreferences settings = getSharedPreferences("nitrocard", MODE_PRIVATE);
                    int nitrocards = settings.getInt("nitro", 0);
                    int its10 = nitrocards + 10;

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("nitro", its10);
                    // commit writes synchronously, so the new count is on disk before the
                    // confirmation dialog opens.
                    editor.commit();

                    youboughtthis = "You bought 10 nitro cards!";
                    whatwasbought();
                }
            }
        });
        // Thirty nitro cards for 40 coins. The flow matches the 10-card handler: charge the server
        // balance, then add to the local "nitro" count.
        nitrobutton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins < 40) {
                    whichalert();
                } else {
                    user.increment("coins", -40);
                    user.saveInBackground();

                    SharedPreferences settings = getSharedPreferences("nitrocard", MODE_PRIVATE);
                    int nitrocards = settings.getInt("nitro", 0);
                    int its30 = nitrocards + 30;

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("nitro", its30);
                    editor.commit();

                    youboughtthis = "You bought 30 nitro cards!";
                    whatwasbought();
                }
            }
        });
        // Fifty nitro cards for 50 coins. A balance of 49 or less opens the video offer instead.
        nitrobutton50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins < 50) {
                    whichalert();
                } else {
                    user.increment("coins", -50);
                    user.saveInBackground();

                    SharedPreferences settings = getSharedPreferences("nitrocard", MODE_PRIVATE);
                    int nitrocards = settings.getInt("nitro", 0);
                    int its50 = nitrocards + 50;

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("nitro", its50);
                    editor.commit();

                    youboughtthis = "You bought 50 nitro cards!";
                    whatwasbought();
                }
            }
        });

        // Peek cards use their own preferences file "peekcard" and key "peek", kept apart from the
        // nitro count. This row charges 20 coins.
        peek10button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins < 20) {
                    whichalert();
                } else {
                    user.increment("coins", -20);
                    user.saveInBackground();

                    SharedPreferences settings = getSharedPreferences("peekcard", MODE_PRIVATE);
                    int peekcards = settings.getInt("peek", 0);
                    int its10 = peekcards + 11;

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("peek", its10);
                    editor.commit();

                    youboughtthis = "You bought 10 peek cards!";
                    whatwasbought();
                }
            }
        });
        // Peek row charging 40 coins, with the same check, server decrement and local write as the
        // other rows.
        peek30button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins < 40) {
                    whichalert();
                } else {
                    user.increment("coins", -40);
                    user.saveInBackground();

                    SharedPreferences settings = getSharedPreferences("peekcard", MODE_PRIVATE);
                    int peekcards = settings.getInt("peek", 0);
                    int its30 = peekcards + 31;

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("peek", its30);
                    editor.commit();

                    youboughtthis = "You bought 30 peek cards!";
                    whatwasbought();
                }
            }
        });
        // Peek row charging 50 coins. It keeps the same order: server charge first, then the local
        // count, then the message and dialog.
        peek50button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins < 50) {
                    whichalert();
                } else {
                    user.increment("coins", -50);
                    user.saveInBackground();

                    SharedPreferences settings = getSharedPreferences("peekcard", MODE_PRIVATE);
                    int peekcards = settings.getInt("peek", 0);
                    int its50 = peekcards + 51;

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("peek", its50);
                    editor.commit();

                    youboughtthis = "You bought 50 peek cards!";
                    whatwasbought();
                }
            }
        });

    }

    /**
     * Every shortfall branch calls this, and it shows the dialog offering a video.
     */
    private void whichalert(){
        notenoughcoins();
    }

    /**
     * Shortfall dialog. WATCH VIDEO bumps counter and opens IncentivizedAdActivity with the extra
     * "source" = "extras". CLOSE has a null listener, so it only dismisses.
     */
    private void notenoughcoins(){
        AlertDialog errorDialog = new AlertDialog.Builder(BuyExtrasActivity.this)
        .setMessage("You don't have enough coins! Would you like to watch a video ad for 20 coins?")
        .setPositiveButton("WATCH VIDEO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                counter++;
                Intent i = new Intent(BuyExtrasActivity.this, IncentivizedAdActivity.class);
                i.putExtra("source", "extras");
                startActivity(i);
            }
        })
        .setNegativeButton("CLOSE", null)
        .create();

        errorDialog.setTitle("Car Cards");
        errorDialog.setIcon(R.mipmap.cards_icon);
        errorDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        // Taps outside do not dismiss the dialog, so the user must choose one of its two buttons.
        errorDialog.setCanceledOnTouchOutside(false);
        // The message, button and title views exist only once the dialog is shown, so the
        // findViewById lookups and restyling must come after show().
        errorDialog.show();
        TextView textView = (TextView) errorDialog.getWindow().findViewById(android.R.id.message);
        // button1 and button2 are the platform ids for the positive and negative buttons;
        // alertTitle is AppCompat's title view.
        Button button1 = (Button) errorDialog.getWindow().findViewById(android.R.id.button1);
        Button button2 = (Button) errorDialog.getWindow().findViewById(android.R.id.button2);
        TextView text = (TextView) errorDialog.getWindow().findViewById(R.id.alertTitle);
        final Typeface editTextFont = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        textView.setTypeface(editTextFont);
        textView.setTextColor(getResources().getColor(R.color.darkblue));
        // Padding is in pixels: 100 left, 50 top, 50 right, 0 bottom.
        textView.setPadding(100,50,50,0);
        text.setTypeface(editTextFont);
        text.setTextColor(getResources().getColor(R.color.darkblue));
        button1.setTypeface(editTextFont);
        button1.setTextSize(20);
        button1.setTextColor(getResources().getColor(R.color.redstatus));
        button2.setTypeface(editTextFont);
        button2.setTextSize(20);
        button2.setTextColor(getResources().getColor(R.color.redstatus));
    }

    /**
     * Plain shortfall notice with a single CLOSE button and no video offer. It is styled the same
     * way after show().
     */
    private void notenoughcoins2(){
        AlertDialog errorDialog = new AlertDialog.Builder(BuyExtrasActivity.this)
                .setMessage("You don't have enough coins!")
                .setPositiveButton("CLOSE", null)
                .create();

        errorDialog.setTitle("Car Cards");
        errorDialog.setIcon(R.mipmap.cards_icon);
        errorDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.show();

        TextView textView = (TextView) errorDialog.getWindow().findViewById(android.R.id.message);
        Button button1 = (Button) errorDialog.getWindow().findViewById(android.R.id.button1);
        TextView text = (TextView) errorDialog.getWindow().findViewById(R.id.alertTitle);
        final Typeface editTextFont = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        textView.setTypeface(editTextFont);
        textView.setTextColor(getResources().getColor(R.color.darkblue));
        textView.setPadding(100,50,50,0);
        text.setTypeface(editTextFont);
        text.setTextColor(getResources().getColor(R.color.darkblue));
        button1.setTypeface(editTextFont);
        button1.setTextSize(20);
        button1.setTextColor(getResources().getColor(R.color.redstatus));
    }

    /**
     * Purchase confirmation showing youboughtthis. PLAY GAME opens MainActivity with "source" =
     * "extras". BUY MORE restarts this screen.
     */
    private void whatwasbought(){
        AlertDialog errorDialog = new AlertDialog.Builder(BuyExtrasActivity.this)
                .setMessage(youboughtthis)
                .setPositiveButton("PLAY GAME", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(BuyExtrasActivity.this, MainActivity.class);
                        i.putExtra("source", "extras");
                        startActivity(i);
                    }
                })
                .setNegativeButton("BUY MORE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing and then starting a fresh copy makes onCreate run again, so
                        // the new screen rereads the coin balance from the current user.
                        finish();
                        Intent i = new Intent(BuyExtrasActivity.this, BuyExtrasActivity.class);
                        startActivity(i);
                    }
                })
                .create();
        errorDialog.setTitle("Car Cards");
        errorDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        errorDialog.setIcon(R.mipmap.cards_icon);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.show();
        TextView textView = (TextView) errorDialog.getWindow().findViewById(android.R.id.message);
        Button button1 = (Button) errorDialog.getWindow().findViewById(android.R.id.button1);
        Button button2 = (Button) errorDialog.getWindow().findViewById(android.R.id.button2);
        TextView text = (TextView) errorDialog.getWindow().findViewById(R.id.alertTitle);
        final Typeface editTextFont = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        textView.setTypeface(editTextFont);
        textView.setTextColor(getResources().getColor(R.color.darkblue));
        // The right padding is 0 here, where the shortfall dialog uses 50.
        textView.setPadding(100,50,0,0);
        text.setTypeface(editTextFont);
        text.setTextColor(getResources().getColor(R.color.darkblue));
        button1.setTypeface(editTextFont);
        button1.setTextSize(20);
        button1.setTextColor(getResources().getColor(R.color.redstatus));
        button2.setTypeface(editTextFont);
        button2.setTextSize(20);
        button2.setTextColor(getResources().getColor(R.color.redstatus));
    }

    /**
     * Tells the user they got 20 coins; CLOSE finishes this activity. Unlike the other dialogs it
     * does not call setCanceledOnTouchOutside(false), so the platform default applies.
     */
    private void gotcoinsalert(){
        AlertDialog errorDialog = new AlertDialog.Builder(BuyExtrasActivity.this)
                .setMessage("You got 20 coins!")
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                })
                .create();

        errorDialog.setTitle("Car Cards");
        errorDialog.setIcon(R.mipmap.cards_icon);
        errorDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        errorDialog.show();

        TextView textView = (TextView) errorDialog.getWindow().findViewById(android.R.id.message);
        Button button1 = (Button) errorDialog.getWindow().findViewById(android.R.id.button1);
        TextView text = (TextView) errorDialog.getWindow().findViewById(R.id.alertTitle);
        final Typeface editTextFont = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        textView.setTypeface(editTextFont);
        textView.setTextColor(getResources().getColor(R.color.darkblue));
        textView.setPadding(100,50,0,0);
        text.setTypeface(editTextFont);
        text.setTextColor(getResources().getColor(R.color.darkblue));
        button1.setTypeface(editTextFont);
        button1.setTextSize(20);
        button1.setTextColor(getResources().getColor(R.color.redstatus));
    }

}
