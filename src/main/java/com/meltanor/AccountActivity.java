/*
 * Shows the signed-in player's account screen. Coins and tuning level are read at once from the
 * current Parse user, while won, lost, draw and flag counts arrive later from the first
 * "variables" row whose relation points at that user. Tiles on the screen start other activities,
 * open a store search or share an invite text. A stored flag count of five or more is reset to
 * zero on the server and raises a dialog that steers the player to car editing. Log-out and
 * account deletion each pass through a confirmation dialog and share one progress dialog before
 * the login screen opens.
 */
package com.meltanor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.LogOutCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import dmax.dialog.SpotsDialog;

import java.util.List;

/**
 * Views and counters are fields so that the query callback started in onCreate can still write to
 * them after onCreate has returned.
 */
public class AccountActivity extends AppCompatActivity {

    TextView tuninglevelTextView;
    TextView playedTextView;
    TextView wonTextView;
    TextView lostTextView;
    TextView drawTextView;
    TextView coinsTextView;
    TextView coinstext;
    TextView tuningtext;
    TextView signouttext;

    /**
     * Won, lost and draw come from the stats row, and played is their sum. Tuninglevel and coins
     * come from the user object.
     */
    int played;
    int won;
    int lost;
    int draw;
    int tuninglevel;
    int coins;

    LinearLayout maingame;
    LinearLayout tuningbutton;

    LinearLayout deleteAccountButton;
    LinearLayout bonusbutton;
    TextView deleteAccountText;

    LinearLayout bonusCards;

    LinearLayout accountbutton;
    LinearLayout moreappsbutton;
    LinearLayout sharebutton;
    LinearLayout howitworksbutton;
    LinearLayout logOut;
    LinearLayout getcoinsButton;
    /**
     * Holds the rows returned by the stats query; only the first row is ever read.
     */
    List<ParseObject> usersArray = null;

    TextView editcartext;
    TextView moreappstext;
    TextView sharetext;
    TextView bonuscardstext;
    TextView watchvideo;

    LinearLayout editcarTextView;
    LinearLayout tuning;

    TextView accounttext;
    TextView flags;
    TextView howitworks2;
    TextView flags1;
    TextView drawtext;
    TextView gamesplayedtext;
    TextView wontext;
    TextView losttext;
    /**
     * Flag count from the stats row. A value of five or more triggers the reset and the flagged
     * dialog.
     */
    int flagcount;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The current user's stats row, kept after the query so that its flags field can be set back
     * to zero and saved.
     */
    ParseObject mObj;

    /**
     * One progress dialog shared by the log-out and delete flows. The log-out callbacks and a
     * failed delete dismiss it.
     */
    SpotsDialog pd;

    /**
     * Binds the views and applies the bundled font, then wires the click handlers. It fills coins
     * and tuning level from the current user at once and starts the background stats query that
     * fills the game counts later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        // The font is a local here, so each dialog method loads its own copy from the assets
        // again.
        Typeface myfont = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        // Created once so that the log-out and delete callbacks show and dismiss the same
        // instance.
        pd = new SpotsDialog(AccountActivity.this, R.style.CustomLogout);

        // The click only opens the confirmation dialog; nothing is deleted until YES is chosen
        // there.
        deleteAccountButton = (LinearLayout) findViewById(R.id.deleteAccount);
        deleteAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteAccountConfirm();

            }
        });

        // This tile and the bonus cards tile further down both open the extras purchase screen.
        bonusbutton = (LinearLayout) findViewById(R.id.bonusbutton);
        bonusbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AccountActivity.this, BuyExtrasActivity.class);
                startActivity(intent);

            }
        });

        // This tile and the tuning tile further down both open the tuning screen.
        tuningbutton = (LinearLayout) findViewById(R.id.tuningbutton);
        tuningbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AccountActivity.this, TuningActivity.class);
                startActivity(intent);

            }
        });


        maingame = (LinearLayout) findViewById(R.id.maingame);
        maingame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AccountActivity.this, MainActivity.class);
                startActivity(intent);

            }
        });


        accountbutton = (LinearLayout) findViewById(R.id.accountbutton);

        playedTextView = (TextView) findViewById(R.id.gamesplayed);
        playedTextView.setTypeface(myfont);
        wonTextView = (TextView) findViewById(R.id.gameswon);
        wonTextView.setTypeface(myfont);
        lostTextView = (TextView) findViewById(R.id.gameslost);
        lostTextView.setTypeface(myfont);
        drawTextView = (TextView) findViewById(R.id.gamesdraw);
        drawTextView.setTypeface(myfont);
        coinsTextView = (TextView) findViewById(R.id.coinscount);
        coinsTextView.setTypeface(myfont);
        tuninglevelTextView = (TextView) findViewById(R.id.tuninglevel);
        tuninglevelTextView.setTypeface(myfont);

        editcarTextView = (LinearLayout) findViewById(R.id.editcar);
        tuning = (LinearLayout) findViewById(R.id.tuning);
        moreappsbutton = (LinearLayout) findViewById(R.id.moreappsbutton);
        bonusCards = (LinearLayout) findViewById(R.id.bonuscards);
        howitworksbutton = (LinearLayout) findViewById(R.id.howitworksbutton);
        sharebutton = (LinearLayout) findViewById(R.id.sharebutton);
        logOut = (LinearLayout) findViewById(R.id.logout);

        flags1 = (TextView) findViewById(R.id.flags1);
        flags1.setTypeface(myfont);
        accounttext = (TextView) findViewById(R.id.accounttext);
        accounttext.setTypeface(myfont);
        moreappstext = (TextView) findViewById(R.id.moreappstext);
        moreappstext.setTypeface(myfont);
        sharetext = (TextView) findViewById(R.id.sharetext);
        sharetext.setTypeface(myfont);
        deleteAccountText = (TextView) findViewById(R.id.deleteAccountText);
        deleteAccountText.setTypeface(myfont);
        editcartext = (TextView) findViewById(R.id.editcartext);
        editcartext.setTypeface(myfont);
        tuningtext = (TextView) findViewById(R.id.tuningtext);
        tuningtext.setTypeface(myfont);
        coinstext = (TextView) findViewById(R.id.coins);
        coinstext.setTypeface(myfont);
        flags = (TextView) findViewById(R.id.flags);
        flags.setTypeface(myfont);
        bonuscardstext = (TextView) findViewById(R.id.bonuscardstext);
        bonuscardstext.setTypeface(myfont);
        watchvideo = (TextView) findViewById(R.id.watchvideo);
        watchvideo.setTypeface(myfont);
        howitworks2 = (TextView) findViewById(R.id.howitworks2);
        howitworks2.setTypeface(myfont);
        drawtext = (TextView) findViewById(R.id.drawtext);
        drawtext.setTypeface(myfont);
        gamesplayedtext = (TextView) findViewById(R.id.gamesplayedtext);
        gamesplayedtext.setTypeface(myfont);
        wontext = (TextView) findViewById(R.id.wontext);
        wontext.setTypeface(myfont);
        losttext = (TextView) findViewById(R.id.losttext);
        losttext.setTypeface(myfont);
        signouttext = (TextView) findViewById(R.id.signouttext);
        signouttext.setTypeface(myfont);



        // Opens the store app's search through a market: URI. startActivity throws
        // ActivityNotFoundException when no app on the device handles that scheme.
        moreappsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://search?q=pub:\"SampleStudio\""));
                startActivity(intent);
            }
        });

        sharebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // String.format is given no arguments and the text holds no format specifiers, so
                // it returns the text unchanged before the listing address is appended.
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("Download Car Cards!") + " https://play.google.com/store/apps/details?id=com.meltanor");
                sendIntent.setType("text/plain");
                // createChooser shows the app picker on every tap, titled "Invite friends",
                // instead of going straight to a default share target.
                startActivity(Intent.createChooser(sendIntent, "Invite friends"));
            }
        });

        howitworksbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this, HowitWorksActivity.class);
                startActivity(intent);
            }
        });

        bonusCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this, BuyExtrasActivity.class);
                startActivity(intent);
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutconfirm();
            }
        });

        getcoinsButton = (LinearLayout) findViewById(R.id.getcoins);
        getcoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this, IncentivizedAdActivity.class);
                startActivity(intent);
            }
        });


        // Expects a logged-in user. getInt returns 0 when the user has no such key, so a new
        // account shows zero coins and tuning level 0.
        ParseUser currentUser = ParseUser.getCurrentUser();


        tuninglevel = currentUser.getInt("tuninglevel");
        coins = currentUser.getInt("coins");

        // These labelled texts are replaced a few lines below by the bare numbers, so the labels
        // do not stay on screen.
        coinsTextView.setText("Coins: " + coins);
        tuninglevelTextView.setText("Tuning level: " + tuninglevel);

        // Finds the stats row by matching the relation pointer against the current user. The
        // callback runs later on the main thread, so until then the game counters show the field
        // defaults of zero.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("variables");
        query.whereEqualTo("relation", currentUser);


        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(final List<ParseObject> objects, ParseException e) {

                // Nothing to show when the query failed or the user has no stats row
                if (e != null || objects == null || objects.isEmpty()) {
                    return;
                }

                // Only the first matching row is used; any further rows pointing at the same user
                // are ignored.
                usersArray = objects;

                mObj = usersArray.get(0);
                won = mObj.getInt("won");
                lost = mObj.getInt("lost");
                draw = mObj.getInt("draw");
                flagcount = mObj.getInt("flags");

                // Played is derived rather than stored: won 3, lost 2 and draw 1 give 6.
                played = won + lost + draw;

                // At five or more, the stored count goes back to zero before the dialog appears.
                // The local flagcount keeps its old value, so with 7 flags the label below still
                // shows 7 while the saved row holds 0.
                if (flagcount>=5) {

                    mObj.put("flags", 0);
                    mObj.saveInBackground();
                    flaggedalert();

                }


                // These set calls run on the main thread inside the callback and overwrite the
                // zeros written at the end of onCreate.
                playedTextView.setText("" + played);
                wonTextView.setText("" + won);
                lostTextView.setText("" + lost);
                drawTextView.setText("" + draw);

                flags1.setText("" + flagcount);

            }
        });




        // Runs right after the query is started and before its callback, so played, won, lost and
        // draw are still zero here. It also replaces the labelled coin and tuning texts with plain
        // numbers.
        playedTextView.setText("" + played);
        wonTextView.setText("" + won);
        lostTextView.setText("" + lost);
        drawTextView.setText("" + draw);
        coinsTextView.setText("" + coins);
        tuninglevelTextView.setText("" + tuninglevel);


        // Opens the same car editing screen as the flagged dialog's positive button.
        editcarTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AccountActivity.this, EditCarActivity.class);
                startActivity(intent);


            }
        });


        tuning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AccountActivity.this, TuningActivity.class);
                startActivity(intent);


            }
        });

    }

        /**
         * Shows the dialog raised for five or more flags. The positive button opens car editing
         * and the negative button only closes the dialog. Touches outside the dialog do not
         * dismiss it, so the player has to answer with a button or the back key.
         */
        private void flaggedalert() {

            AlertDialog alertDialog = new AlertDialog.Builder(AccountActivity.this)
                    .setMessage("Oops :( You got more than 5 flags, which means something might be wrong with your car's data. Please fix this!")
                    .setPositiveButton("EDIT CAR DATA", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(AccountActivity.this, EditCarActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("IT'S A MISTAKE", null)
                    .create();
            // Title and icon are set on the built dialog rather than through the builder; the
            // effect on screen is the same.
            alertDialog.setTitle("Car Cards");
            alertDialog.setIcon(R.mipmap.cards_icon);
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            // These views exist only once the dialog has been shown, so the lookups must follow
            // show(). button1 is the positive button and button2 the negative one.
            TextView tv_message = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
            Button positiveButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
            Button negativeButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
            // alertTitle is the title view id from the AppCompat dialog layout, reached through
            // the app's merged R class.
            TextView alertTitle = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
            Typeface myfont = Typeface.createFromAsset(getAssets(), "heavy.ttf");
            tv_message.setTypeface(myfont);
            tv_message.setTextColor(getResources().getColor(R.color.darkblue));
            // Padding is given in raw pixels, so the indent looks different across screen
            // densities.
            tv_message.setPadding(100, 50, 50, 0);
            alertTitle.setTypeface(myfont);
            alertTitle.setTextColor(getResources().getColor(R.color.darkblue));
            positiveButton.setTypeface(myfont);
            // The one-argument setTextSize takes scaled pixels, so 20 follows the user's font size
            // setting.
            positiveButton.setTextSize(20);
            positiveButton.setTextColor(getResources().getColor(R.color.redstatus));
            negativeButton.setTypeface(myfont);
            negativeButton.setTextSize(20);
            negativeButton.setTextColor(getResources().getColor(R.color.redstatus));

    }

    /**
     * Asks before logging out. The positive button reads NO and only closes the dialog. The
     * negative button reads YES and runs the log-out, so its red styling below applies to the
     * action button.
     */
    private void logoutconfirm() {

        //Show a dialog before logging out

        AlertDialog alertDialog = new AlertDialog.Builder(AccountActivity.this)
                .setMessage("Are you sure you want to log out?")
                .setPositiveButton("NO", null)
                .setNegativeButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The shared progress dialog stays up until the background log-out reports
                        // back.
                        pd.show();
                        // The callback does not look at e. It dismisses the progress dialog and
                        // opens the login screen in every case.
                        ParseUser.logOutInBackground(new LogOutCallback() {
                            public void done(ParseException e) {

                                pd.dismiss();
                                Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                    }

                })
                .create();
        // Same styling steps as flaggedalert: title, icon, white window, no dismissal on outside
        // touch, then font, colour and size applied after show().
        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        TextView tv_message = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        Button positiveButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button negativeButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView alertTitle = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface myfont = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        tv_message.setTypeface(myfont);
        tv_message.setTextColor(getResources().getColor(R.color.darkblue));
        tv_message.setPadding(100, 50, 50, 0);
        alertTitle.setTypeface(myfont);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));
        positiveButton.setTypeface(myfont);
        positiveButton.setTextSize(20);
        positiveButton.setTextColor(getResources().getColor(R.color.redstatus));
        negativeButton.setTypeface(myfont);
        negativeButton.setTextSize(20);
        negativeButton.setTextColor(getResources().getColor(R.color.redstatus));

    }

    /**
     * Asks before deleting the current user. As in logoutconfirm, NO is the positive button and
     * YES is the negative one that does the work.
     */
    private void deleteAccountConfirm() {

        //Show a dialog on button click

        AlertDialog alertDialog = new AlertDialog.Builder(AccountActivity.this)
                .setMessage("Are you sure you want to delete your account? All your data will be lost and you will not be able to retreive it!").setPositiveButton("NO", null)
                .setNegativeButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shown before the delete starts. Each path in the callback below
                        // dismisses it: the log-out callback on success or the else branch on
                        // error.
                        pd.show();
                        final ParseUser user = ParseUser.getCurrentUser();
                        // Deletes the current user's object on the server in the background. The
                        // callback then chooses between ending the session and reporting the
                        // error.
                        user.deleteInBackground(new DeleteCallback() {
                            @Override
                            public void done(ParseException e) {
                                // Log-out and navigation happen only when the delete succeeded. On
                                // an error the progress dialog closes and a toast tells why.
                                if (e == null) {

                                    // Ends the local session only after the server delete has gone
                                    // through. This inner callback ignores its own error and
                                    // always moves on to the login screen.
                                    ParseUser.logOutInBackground(new LogOutCallback() {
                                        public void done(ParseException e) {

                                            pd.dismiss();
                                            Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                } else {
                                    pd.dismiss();
                                    // Shows the exception's message text for the long toast
                                    // duration, so the player sees why the delete did not happen.
                                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }

                })
                .create();
        // Styled like the other two dialogs, so all three share the font, colours and button size.
        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        TextView tv_message = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        // The NO button is button1 and YES is button2, matching the positive and negative slots
        // set on the builder.
        Button positiveButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button negativeButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView alertTitle = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface myfont = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        tv_message.setTypeface(myfont);
        tv_message.setTextColor(getResources().getColor(R.color.darkblue));
        tv_message.setPadding(100, 50, 50, 0);
        alertTitle.setTypeface(myfont);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));
        positiveButton.setTypeface(myfont);
        positiveButton.setTextSize(20);
        positiveButton.setTextColor(getResources().getColor(R.color.redstatus));
        negativeButton.setTypeface(myfont);
        negativeButton.setTextSize(20);
        negativeButton.setTextColor(getResources().getColor(R.color.redstatus));

    }


}
