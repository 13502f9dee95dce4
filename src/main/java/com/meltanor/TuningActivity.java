/*
 * Shows the player's car stats at the current tuning level beside the stats one level higher, and
 * sells that next level for coins. onCreate reads the balance, level and base stats from the
 * current ParseUser. It then runs one branch per level, 0 to 5, which scales the base stats by
 * that level's and the next level's T1–T5 factors, fills the labels and progress bar, and installs
 * an upgrade listener for the matching price. A purchase raises the user's level, lowers coins,
 * saves in the background and ends in youupgraded(). A short balance goes through whichalert() or
 * notenoughcoins(). The three dialog methods share one styling sequence, run after show().
 */
package com.meltanor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.meltanor.Tuning.T1;
import com.meltanor.Tuning.T2;
import com.meltanor.Tuning.T3;
import com.meltanor.Tuning.T4;
import com.meltanor.Tuning.T5;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseUser;

public class TuningActivity extends AppCompatActivity {

    LinearLayout bonusbutton, tuningbutton, maingame, accountbutton, updateButton;
    TextView maxspeed, acceleration, horsepower, consumption, engine, weight, carname, upgradeText, nextTuningLevel, currentTuningLevel, tuningtext, nextMaxSpeed, nextAcceleration, nextHorsePower, nextConsumption, nextEngine, nextWeight, coinscost, havexcoins;
    /**
     * Coin balance shown in havexcoins; every upgrade listener tests it against that level's
     * price.
     */
    int coins;
    ProgressBar progressbar;
    String myCarNameString;
    /**
     * Base stats from the user record; every displayed value is derived from these, and this
     * screen never writes them back.
     */
    int myMaxSpeedInt, myhorsePowerInt, myEngineInt, myWeightInt;
    double myAccelerationDouble, myConsumptionDouble;
    /**
     * Base stats scaled by the current level's factors; level 0 uses a factor of 1.
     */
    int myTunedMaxSpeedInt, myTunedHorsePowerInt, myTunedEngineInt, myTunedWeightInt;
    double myTunedAccelerationDouble, myTunedConsumptionDouble;
    /**
     * Same base stats scaled by the next level's factors, shown in nextCardView; they stay 0 at
     * level 5, where that card is hidden.
     */
    int nextMaxSpeedInt, nextHorsePowerInt, nextEngineInt, nextWeightInt;
    double nextAccelerationDouble, nextConsumptionDouble;
    CardView nextCardView;
    /**
     * Counts taps on WATCH VIDEO in this instance; whichalert() uses it to stop offering the ad
     * once one was chosen.
     */
    int counter = 0;
    /**
     * Name of the level being bought, set in branches 0 to 4 and put into the youupgraded()
     * message, e.g. "level 3!" when buying from level 2.
     */
    String tuninglevelstring;

    /**
     * Buying level n+1 from level n costs level(n+1)price, so 0 to 1 is 50 and 4 to 5 is 300.
     */
    int level1price = 50, level2price = 100, level3price = 150, level4price = 200, level5price = 300;
    /**
     * The same prices as negatives, passed to increment() to lower coins; each must stay the exact
     * negative of its partner above, since the check uses one and the charge uses the other.
     */
    int level1decprice = -50, level2decprice = -100, level3decprice = -150, level4decprice = -200, level5decprice = -300;

    private FirebaseAnalytics mFirebaseAnalytics;

    int tuninglevel = 1; //initialize as 1 but change to user's actual level


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tuning);

        // The same asset font is loaded again inside each dialog method.
        Typeface hf = Typeface.createFromAsset(this.getAssets(), "heavy.ttf");

        bonusbutton = (LinearLayout) findViewById(R.id.bonusbutton);
        bonusbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TuningActivity.this, BuyExtrasActivity.class);
                startActivity(intent);
            }
        });

        tuningbutton = (LinearLayout) findViewById(R.id.tuningbutton);

        maingame = (LinearLayout) findViewById(R.id.maingame);
        maingame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TuningActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        accountbutton = (LinearLayout) findViewById(R.id.accountbutton);
        accountbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TuningActivity.this, AccountActivity.class);
                startActivity(intent);
            }
        });

        // Needs a logged-in user, since the result is dereferenced on the next line with no check.
        final ParseUser user = ParseUser.getCurrentUser();
        // This balance is read once here. The upgrade listeners compare against this field and
        // never refresh it; after a purchase youupgraded() takes the listener off instead.
        coins = user.getInt("coins");
        // Parse getInt returns 0 for a missing key, so a user with no saved level lands in the
        // base branch.
        tuninglevel = user.getInt("tuninglevel");//initialize as 1 but change to user tuning level

        myCarNameString = user.getString("carname");
        myMaxSpeedInt = user.getInt("maxspeed");
        myAccelerationDouble = user.getDouble("acceleration");
        myhorsePowerInt = user.getInt("horsepower");
        myEngineInt = user.getInt("engine");
        myConsumptionDouble = user.getDouble("consumption");
        myWeightInt = user.getInt("weight");
        //getting original stats from db and assigning to variables
        maxspeed = (TextView) findViewById(R.id.maxSpeed);
        maxspeed.setTypeface(hf);

        acceleration = (TextView) findViewById(R.id.acceleration);
        acceleration.setTypeface(hf);

        horsepower = (TextView) findViewById(R.id.horsePower);
        horsepower.setTypeface(hf);

        consumption = (TextView) findViewById(R.id.consumption);
        consumption.setTypeface(hf);

        weight = (TextView) findViewById(R.id.weight);
        weight.setTypeface(hf);

        engine = (TextView) findViewById(R.id.engine);
        engine.setTypeface(hf);

        updateButton = (LinearLayout) findViewById(R.id.upgradeButton);

        upgradeText = (TextView) findViewById(R.id.upgradetext);
        upgradeText.setTypeface(hf);

        currentTuningLevel = (TextView) findViewById(R.id.currentTuningLevel);
        currentTuningLevel.setTypeface(hf);

        nextTuningLevel = (TextView) findViewById(R.id.nextTuningLevel);
        nextTuningLevel.setTypeface(hf);

        tuningtext = (TextView) findViewById(R.id.tuningtext);
        tuningtext.setTypeface(hf);

        nextAcceleration = (TextView) findViewById(R.id.nextAcceleration);
        nextAcceleration.setTypeface(hf);

        nextConsumption = (TextView) findViewById(R.id.nextConsumption);
        nextConsumption.setTypeface(hf);

        nextEngine = (TextView) findViewById(R.id.nextEngine);
        nextEngine.setTypeface(hf);

        nextHorsePower = (TextView) findViewById(R.id.nextHorsePower);
        nextHorsePower.setTypeface(hf);

        nextMaxSpeed = (TextView) findViewById(R.id.nextMaxSpeed);
        nextMaxSpeed.setTypeface(hf);

        nextWeight = (TextView) findViewById(R.id.nextWeight);
        nextWeight.setTypeface(hf);

        coinscost = (TextView) findViewById(R.id.coincosttext);
        coinscost.setTypeface(hf);

        havexcoins = (TextView) findViewById(R.id.havexcoins);
        havexcoins.setTypeface(hf);

        nextCardView = (CardView) findViewById(R.id.nextCardView);

        // Shows the balance as read once; a purchase on this screen doesn't update this text.
        havexcoins.setText("YOU HAVE " + coins + " COINS");


        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        // Starting value only; each branch overwrites it: 1 for level 0, then 20 per level from 20
        // at level 1 up to 100 at level 5.
        progressbar.setProgress(1);

        // One branch runs for levels 0 to 5; any other stored value matches none, so the stats
        // print as 0 and the button gets no listener.
        if (tuninglevel == 1) {

            tuninglevelstring = "level 2!";
            // Max speed takes the level's engine factor, here and in every branch; no separate
            // speed factor is read.
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T1.levelOneEngine);
            // The cast turns the long from Math.round into a double before dividing, so one
            // decimal survives: 8.0 × 0.93 is 7.44, times 10 is 74.4, rounds to 74, and 74.0 / 10
            // gives 7.4.
            myTunedAccelerationDouble = (double) Math.round((myAccelerationDouble * T1.levelOneAcceleration) * 10) / 10;
            myTunedConsumptionDouble = (double) Math.round((myConsumptionDouble * T1.levelOneConsumption) * 10) / 10;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T1.levelOneHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T1.levelOneEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T1.levelOneWeight);
            //NEXT TUNING LEVEl
            nextMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T2.levelTwoEngine);
            nextAccelerationDouble = (double) Math.round((myAccelerationDouble * T2.levelTwoAcceleration) * 10) / 10;
            nextConsumptionDouble = (double) Math.round((myConsumptionDouble * T2.levelTwoConsumption) * 10) / 10;
            nextHorsePowerInt = (int) Math.round(myhorsePowerInt * T2.levelTwoHorsePower);
            nextEngineInt = (int) Math.round(myEngineInt * T2.levelTwoEngine);
            nextWeightInt = (int) Math.round(myWeightInt * T2.levelTwoWeight);

            progressbar.setProgress(20);
            currentTuningLevel.setText("LEVEL 1");
            // This label's price must match the constant the listener below checks.
            coinscost.setText("FOR " + level2price + " COINS");
            upgradeText.setText("Upgrade to Level 2");


            // The listener is bound to this level's price, and youupgraded() removes it, so one
            // tap buys exactly one level and a second tap can't charge again.
            updateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Example: with 120 coins at level 1, 120 is not below 100, so the level
                    // becomes 2 and coins become 20; with 80 the alert path runs and nothing is
                    // saved.
                    if (coins < level2price){
                        whichalert(); //alert function
                    }
                    else{
                        // Both increments change the local user object first; saveInBackground()
                        // then sends them without waiting, so the dialog appears before the save
                        // ends and a failed save isn't reported here.
                        user.increment("tuninglevel");
                        user.increment("coins", level2decprice);
                        user.saveInBackground();
                        youupgraded();
                    }
                }
            });
        }

        // Each branch scales the same base values directly rather than the previous level's
        // results, so factors never compound across levels.
        if (tuninglevel == 2) {
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T2.levelTwoEngine);
            myTunedAccelerationDouble = (double) Math.round((myAccelerationDouble * T2.levelTwoAcceleration) * 10) / 10;
            myTunedConsumptionDouble = (double) Math.round((myConsumptionDouble * T2.levelTwoConsumption) * 10) / 10;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T2.levelTwoHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T2.levelTwoEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T2.levelTwoWeight);

            tuninglevelstring = "level 3!";
            nextMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T3.levelThreeEngine);
            nextAccelerationDouble = (double) Math.round((myAccelerationDouble * T3.levelThreeAcceleration) * 10) / 10;
            nextConsumptionDouble = (double) Math.round((myConsumptionDouble * T3.levelThreeConsumption) * 10) / 10;
            nextHorsePowerInt = (int) Math.round(myhorsePowerInt * T3.levelThreeHorsePower);
            nextEngineInt = (int) Math.round(myEngineInt * T3.levelThreeEngine);
            nextWeightInt = (int) Math.round(myWeightInt * T3.levelThreeWeight);

            progressbar.setProgress(40);
            currentTuningLevel.setText("LEVEL 2");
            coinscost.setText("FOR " + level3price + " COINS");
            upgradeText.setText("Upgrade to Level 3");

            updateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (coins < level3price){
                        whichalert();

                    }
                    else{
                        user.increment("tuninglevel");
                        user.increment("coins", level3decprice);
                        user.saveInBackground();
                        youupgraded();
                    }
                }
            });
        }

        if (tuninglevel == 3) {
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T3.levelThreeEngine);
            myTunedAccelerationDouble = (double) Math.round((myAccelerationDouble * T3.levelThreeAcceleration) * 10) / 10; //actually gets value *10 rounds it to nearest whole and divides by 10 to be one decimal
            myTunedConsumptionDouble = (double) Math.round((myConsumptionDouble * T3.levelThreeConsumption) * 10) / 10;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T3.levelThreeHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T3.levelThreeEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T3.levelThreeWeight);
            tuninglevelstring = "level 4!";

            nextMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T4.levelFourEngine);
            nextAccelerationDouble = (double) Math.round((myAccelerationDouble * T4.levelFourAcceleration) * 10) / 10;
            nextConsumptionDouble = (double) Math.round((myConsumptionDouble * T4.levelFourConsumption) * 10) / 10;
            nextHorsePowerInt = (int) Math.round(myhorsePowerInt * T4.levelFourHorsePower);
            nextEngineInt = (int) Math.round(myEngineInt * T4.levelFourEngine);
            nextWeightInt = (int) Math.round(myWeightInt * T4.levelFourWeight);

            progressbar.setProgress(60);
            currentTuningLevel.setText("LEVEL 3");
            coinscost.setText("FOR " + level4price + " COINS");
            upgradeText.setText("Upgrade to Level 4");

            updateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (coins < level4price){
                        whichalert();
                    }
                    else{
                        user.increment("tuninglevel");
                        user.increment("coins", level4decprice);
                        user.saveInBackground();
                        youupgraded();
                    }
                }
            });
        }

        if (tuninglevel == 4) {
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T4.levelFourEngine);
            myTunedAccelerationDouble = (double) Math.round((myAccelerationDouble * T4.levelFourAcceleration) * 10) / 10; //actually gets value *10 rounds it to nearest whole and divides by 10 to be one decimal
            myTunedConsumptionDouble = (double) Math.round((myConsumptionDouble * T4.levelFourConsumption) * 10) / 10;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T4.levelFourHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T4.levelFourEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T4.levelFourWeight);
            tuninglevelstring = "level 5!";

            nextMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T5.levelFiveEngine);
            nextAccelerationDouble = (double) Math.round((myAccelerationDouble * T5.levelFiveAcceleration) * 10) / 10;
            nextConsumptionDouble = (double) Math.round((myConsumptionDouble * T5.levelFiveConsumption) * 10) / 10;
            nextHorsePowerInt = (int) Math.round(myhorsePowerInt * T5.levelFiveHorsePower);
            nextEngineInt = (int) Math.round(myEngineInt * T5.levelFiveEngine);
            nextWeightInt = (int) Math.round(myWeightInt * T5.levelFiveWeight);

            progressbar.setProgress(80);
            currentTuningLevel.setText("LEVEL 4");
            coinscost.setText("FOR " + level5price + " COINS");
            upgradeText.setText("Upgrade to Level 5");

            updateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (coins < level5price){
                        whichalert(); //call coins alert
                    }
                    else{
                        user.increment("tuninglevel");
                        user.increment("coins", level5decprice);
                        user.saveInBackground();
                        youupgraded();
                    }
                }
            });
        }

        // Top level: no next-level stats, no price and no listener, so tapping the button does
        // nothing and tuninglevelstring is never read.
        if (tuninglevel == 5) {
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T5.levelFiveEngine);
            myTunedAccelerationDouble = (double) Math.round((myAccelerationDouble * T5.levelFiveAcceleration) * 10) / 10; //actually gets value *10 rounds it to nearest whole and divides by 10 to be one decimal
            myTunedConsumptionDouble = (double) Math.round((myConsumptionDouble * T5.levelFiveConsumption) * 10) / 10;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T5.levelFiveHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T5.levelFiveEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T5.levelFiveWeight);

            progressbar.setProgress(100);
            currentTuningLevel.setText("LEVEL 5");
            coinscost.setVisibility(View.INVISIBLE);

            upgradeText.setText("TUNED TO MAX!"); //remove next level from LAYOUT
            // INVISIBLE keeps the card's space in the layout, unlike GONE.
            nextCardView.setVisibility(View.INVISIBLE);
        }

        // Base level: stats shown unscaled, with the next-level column previewing T1's factors.
        if (tuninglevel == 0) {


            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * 1);
            myTunedAccelerationDouble = (double) Math.round((myAccelerationDouble * 1) * 10) / 10; //actually gets value *10 rounds it to nearest whole and divides by 10 to be one decimal
            myTunedConsumptionDouble = (double) Math.round((myConsumptionDouble * 1) * 10) / 10;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * 1);
            myTunedEngineInt = (int) Math.round(myEngineInt * 1);
            myTunedWeightInt = (int) Math.round(myWeightInt * 1);

            tuninglevelstring = "level 1!";

            nextMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T1.levelOneEngine);
            nextAccelerationDouble = (double) Math.round((myAccelerationDouble * T1.levelOneAcceleration) * 10) / 10;
            nextConsumptionDouble = (double) Math.round((myConsumptionDouble * T1.levelOneConsumption) * 10) / 10;
            nextHorsePowerInt = (int) Math.round(myhorsePowerInt * T1.levelOneHorsePower);
            nextEngineInt = (int) Math.round(myEngineInt * T1.levelOneEngine);
            nextWeightInt = (int) Math.round(myWeightInt * T1.levelOneWeight);

            progressbar.setProgress(1);
            currentTuningLevel.setText("BASE");
            coinscost.setText("FOR " + level1price + " COINS");
            upgradeText.setText("Upgrade to Level 1");

            updateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (coins < level1price){
                       // This branch opens the video-ad offer directly instead of going through
                       // whichalert(), so counter isn't consulted here.
                       notenoughcoins();
                    }
                    else{
                        user.increment("tuninglevel");
                        user.increment("coins", level1decprice);
                        user.saveInBackground();
                        youupgraded();
                    }
                }
            });
        }

        // Runs after whichever branch matched; with no match these show 0 and 0.0.
        maxspeed.setText("" + myTunedMaxSpeedInt);
        acceleration.setText("" + myTunedAccelerationDouble);
        consumption.setText("" + myTunedConsumptionDouble);
        horsepower.setText("" + myTunedHorsePowerInt);
        engine.setText("" + myTunedEngineInt);
        weight.setText("" + myTunedWeightInt);


        // At level 5 these still get 0 values, but their card is hidden.
        nextMaxSpeed.setText("" + nextMaxSpeedInt);
        nextAcceleration.setText("" + nextAccelerationDouble);
        nextConsumption.setText("" + nextConsumptionDouble);
        nextHorsePower.setText("" + nextHorsePowerInt);
        nextEngine.setText("" + nextEngineInt);
        nextWeight.setText("" + nextWeightInt);
    }



    /**
     * Chooses the alert by counter: with no ad chosen yet in this instance it offers a video ad,
     * otherwise only the plain notice.
     */
    private void whichalert(){
        if (counter > 0){
            notenoughcoins2();
        }
        else{
            notenoughcoins();
        }
    }

    private void notenoughcoins(){
        AlertDialog alertDialog = new AlertDialog.Builder(TuningActivity.this)
                .setMessage("You don't have enough coins! Would you like to watch a video ad for 20 coins?")
                .setPositiveButton("WATCH VIDEO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counter rises before finish(), which ends this screen.
                        counter++;
                        Intent intent = new Intent(TuningActivity.this, IncentivizedAdActivity.class);
                        startActivity(intent);
                        // finish() removes this screen from the back stack, so it isn't resumed
                        // later with its old, once-read balance.
                        finish();
                    }
                })
                .setNegativeButton("CLOSE", null)
                .create();
        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        // Taps outside the dialog don't dismiss it; the player has to use a button.
        alertDialog.setCanceledOnTouchOutside(false);

        // The message, button and title views exist only once the dialog has been shown, so the
        // lookups below must come after show() or they return null.
        alertDialog.show();

        final TextView message = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        final Button okbutton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        final Button okbutton2 = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        // alertTitle is the appcompat dialog's title id, hence R.id rather than android.R.id.
        final TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface hf = Typeface.createFromAsset(this.getAssets(), "heavy.ttf");

        message.setTypeface(hf);
        message.setTextColor(getResources().getColor(R.color.darkblue));
        // Padding is in pixels: 100 on the left, 50 on top and right, 0 below.
        message.setPadding(100,50,50,0);

        title.setTypeface(hf);
        title.setTextColor(getResources().getColor(R.color.darkblue));

        okbutton.setTypeface(hf);
        okbutton.setTextSize(20);
        okbutton.setTextColor(getResources().getColor(R.color.redstatus));

        okbutton2.setTypeface(hf);
        okbutton2.setTextSize(20);
        okbutton2.setTextColor(getResources().getColor(R.color.redstatus));

    }

    /**
     * Same dialog and styling as notenoughcoins() but with one CLOSE button and no ad offer, so
     * only button1 is styled.
     */
    private void notenoughcoins2(){
        AlertDialog alertDialog = new AlertDialog.Builder(TuningActivity.this)
                .setMessage("You don't have enough coins!")
                .setPositiveButton("CLOSE", null)
                .create();
        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.show();

        final TextView message = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        final Button okbutton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        final TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface hf = Typeface.createFromAsset(this.getAssets(), "heavy.ttf");

        message.setTypeface(hf);
        message.setTextColor(getResources().getColor(R.color.darkblue));
        message.setPadding(100,50,50,0);

        title.setTypeface(hf);
        title.setTextColor(getResources().getColor(R.color.darkblue));

        okbutton.setTypeface(hf);
        okbutton.setTextSize(20);
        okbutton.setTextColor(getResources().getColor(R.color.redstatus));

    }

    private void youupgraded(){
        // One upgrade per screen: this screen's level and balance are out of date now.
        updateButton.setOnClickListener(null);
        // The message uses tuninglevelstring from the branch that installed the listener, so it
        // names the level just bought.
        AlertDialog alertDialog = new AlertDialog.Builder(TuningActivity.this)
                .setMessage("Congrats! Your car was upgraded to " + tuninglevelstring)
                .setPositiveButton("PLAY GAME", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(TuningActivity.this, MainActivity.class);
                        // Starts the game screen without finishing this one, so going back returns
                        // here with the old level and balance shown and the button inert.
                        startActivity(intent);
                    }
                })
                .create();
        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.show();

        final TextView message = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        final Button okbutton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        final TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface hf = Typeface.createFromAsset(this.getAssets(), "heavy.ttf");

        message.setTypeface(hf);
        message.setTextColor(getResources().getColor(R.color.darkblue));
        // Right padding is 0 here, unlike the 50 used by the two coin alerts.
        message.setPadding(100,50,0,0);

        title.setTypeface(hf);
        title.setTextColor(getResources().getColor(R.color.darkblue));

        okbutton.setTypeface(hf);
        okbutton.setTextSize(20);
        okbutton.setTextColor(getResources().getColor(R.color.redstatus));

    }


}
