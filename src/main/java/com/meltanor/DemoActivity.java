package com.meltanor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.meltanor.Tuning.T1;
import com.meltanor.Tuning.T2;
import com.meltanor.Tuning.T3;
import com.meltanor.Tuning.T4;
import com.meltanor.Tuning.T5;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseObject;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class DemoActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    ParseObject myObj;
    ParseObject oppObj;
    ParseObject uObj;

    TextView myMaxSpeed, myAcceleration, myHorsePower, myEngine, myConsumption, myWeight, carcardstitle, welcometext, closedemotext;
    TextView myCarName;
    TextView oppCarName;
    TextView oppUserName;
    TextView oppTuningLevelTextView;
    /**
     * Rounds finished so far, from 0 to 3. It picks the opponent in getnewrandomopponent and the
     * tutorial dialog in restart, and each result method raises it by one.
     */
    int gamecount = 0;
    /**
     * Any value above 1 makes checkPeek hide the opponent's details before a stat is chosen. Only
     * the OKAY button of the first tutorial dialog sets it, to 2.
     */
    int peekInt = 0;
    /**
     * Any value above 0 makes checkNitro boost the player's stats. Every result method sets it to
     * 1.
     */
    int nitroInt = 0;
    LinearLayout welcomelinear, totalButton, closebutton;
    RelativeLayout nitroButton, peekButton;
    ImageView peeklogoimage;
    String myCarNameString, oppCarNameString;
    /**
     * The plain fields hold the fixed raw values. The Tuned fields hold the values after tuning
     * and nitro, and these are what the screen shows and what the *Game methods compare.
     */
    int myMaxSpeedInt, oppMaxSpeedInt, myTunedMaxSpeedInt, oppTunedMaxSpeedInt;
    double myAccelerationDouble, oppAccelerationDouble, myTunedAccelerationDouble, oppTunedAccelerationDouble;
    int myhorsePowerInt, oppHorsePowerInt, myTunedHorsePowerInt, oppTunedHorsePowerInt;
    int myEngineInt, oppEngineInt, myTunedEngineInt, oppTunedEngineInt;
    double myConsumptionDouble, oppConsumptionDouble, myTunedConsumptionDouble, oppTunedConsumptionDouble;
    int myWeightInt, oppWeightInt, myTunedWeightInt, oppTunedWeightInt;
    ImageView myCarImage, oppCarImage;
    CardView oppCard, status;
    ImageView statusimage;
    TextView statustext;
    LinearLayout myMaxSpeedButton;
    LinearLayout myAccelerationButton;
    LinearLayout myHorsePowerButton;
    LinearLayout myEngineButton;
    LinearLayout myConsumptionButton;
    LinearLayout myWeightButton;
    LinearLayout oppcardtohide;
    SpotsDialog pd;
    TextView myUserNameTextView, myTuningLevelTextView;
    int myCoins;
    int myTuningLevel, oppTuningLevel;
    String myUserName, oppUserNameString;

    List<ParseObject> usersArray = null;
    List<ParseObject> usersArray2 = null;
    List<ParseObject> usersArray3 = null;

    private FirebaseAnalytics mFirebaseAnalytics;

    boolean isNitroActive = false;
    boolean isPeekActive = false;
    /**
     * True while the nitro boost is folded into the player's Tuned stats, so checkNitro applies or
     * removes it only once.
     */
    boolean isNitroSet = false;
    boolean isPeekSet = false;

    NetworkConnection nt_check;

    TextView oppMaxSpeed, oppAcceleration, oppHorsePower, oppEngine, oppConsumption, oppWeight;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept the views this activity inflates. It
        // has to happen here, before any layout is set.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // One typeface is loaded from the assets and applied to every text view bound below.
        final Typeface myNewCustomTypeFace = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        carcardstitle = (TextView) findViewById(R.id.carcardstitle);
        carcardstitle.setTypeface(myNewCustomTypeFace);

        myCarName = (TextView) findViewById(R.id.myCarName);
        myCarName.setTypeface(myNewCustomTypeFace);

        myMaxSpeed = (TextView) findViewById(R.id.myMaxSpeed);
        myMaxSpeed.setTypeface(myNewCustomTypeFace);

        myAcceleration = (TextView) findViewById(R.id.myAcceleration);
        myAcceleration.setTypeface(myNewCustomTypeFace);

        myHorsePower = (TextView) findViewById(R.id.myHorsePower);
        myHorsePower.setTypeface(myNewCustomTypeFace);

        myEngine = (TextView) findViewById(R.id.myEngine);
        myEngine.setTypeface(myNewCustomTypeFace);

        myConsumption = (TextView) findViewById(R.id.myConsumption);
        myConsumption.setTypeface(myNewCustomTypeFace);

        myWeight = (TextView) findViewById(R.id.myWeight);
        myWeight.setTypeface(myNewCustomTypeFace);

        myCarImage = (ImageView) findViewById(R.id.myImageView);

        myUserNameTextView = (TextView) findViewById(R.id.myUserName);
        myUserNameTextView.setTypeface(myNewCustomTypeFace);

        myTuningLevelTextView = (TextView) findViewById(R.id.myTuningLevel);
        myTuningLevelTextView.setTypeface(myNewCustomTypeFace);

        welcometext = findViewById(R.id.welcometext);
        welcometext.setTypeface(myNewCustomTypeFace);

        closedemotext = findViewById(R.id.closedemotext);
        closedemotext.setTypeface(myNewCustomTypeFace);

        closebutton = findViewById(R.id.linear2);
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close control ends the tutorial at any point in the rounds.
                finish();
            }
        });


        myMaxSpeedButton = (LinearLayout) findViewById(R.id.myMaxSpeedButton);
        myAccelerationButton = (LinearLayout) findViewById(R.id.myAccelerationButton);
        myHorsePowerButton = (LinearLayout) findViewById(R.id.myHorsePowerButton);
        myEngineButton = (LinearLayout) findViewById(R.id.myEngineButton);
        myConsumptionButton = (LinearLayout) findViewById(R.id.myConsumptionButton);
        myWeightButton = (LinearLayout) findViewById(R.id.myWeightButton);

        oppCarName = (TextView) findViewById(R.id.oppCarName);
        oppCarName.setTypeface(myNewCustomTypeFace);

        oppUserName = (TextView) findViewById(R.id.oppUserName);
        oppUserName.setTypeface(myNewCustomTypeFace);

        oppMaxSpeed = (TextView) findViewById(R.id.oppMaxSpeed);
        oppMaxSpeed.setTypeface(myNewCustomTypeFace);

        oppAcceleration = (TextView) findViewById(R.id.oppAcceleration);
        oppAcceleration.setTypeface(myNewCustomTypeFace);

        oppHorsePower = (TextView) findViewById(R.id.oppHorsePower);
        oppHorsePower.setTypeface(myNewCustomTypeFace);

        oppEngine = (TextView) findViewById(R.id.oppEngine);
        oppEngine.setTypeface(myNewCustomTypeFace);

        oppConsumption = (TextView) findViewById(R.id.oppConsumption);
        oppConsumption.setTypeface(myNewCustomTypeFace);

        oppWeight = (TextView) findViewById(R.id.oppWeight);
        oppWeight.setTypeface(myNewCustomTypeFace);

        oppCarImage = (ImageView) findViewById(R.id.oppImageView);

        oppTuningLevelTextView = (TextView) findViewById(R.id.oppTuningLevel);
        oppTuningLevelTextView.setTypeface(myNewCustomTypeFace);

        peeklogoimage = (ImageView) findViewById(R.id.peeklogoimage);
        // The peek logo starts hidden and the opponent details start shown. checkPeek swaps both
        // when a peek is active.
        peeklogoimage.setVisibility(View.INVISIBLE);

        oppcardtohide = (LinearLayout) findViewById(R.id.oppcardtohide);
        oppcardtohide.setVisibility(View.VISIBLE);

        welcomelinear = (LinearLayout) findViewById(R.id.arrowandtext);

        status = (CardView) findViewById(R.id.status);
        statustext = (TextView) findViewById(R.id.statustext);
        statustext.setTypeface(myNewCustomTypeFace);

        statusimage = (ImageView) findViewById(R.id.statusimage);

        oppCard = (CardView) findViewById(R.id.oppCardView);
        // The opponent card stays hidden until the first stat is picked, when showOppUserData
        // reveals it.
        oppCard.setVisibility(View.INVISIBLE);

        pd = new SpotsDialog(this, R.style.Custom);

        // The order matters here. The views above must be bound before these calls write to them.
        // Both cars' Tuned values are filled in before setDataClick, so a stat tap always has
        // something to compare. With nitroInt still 0 and isNitroSet false, this first checkNitro
        // changes nothing.
        setOwnCarData();
        queryOpponent();
        checkNitro();
        setDataClick();

    }

    /**
     * Each stat button reveals the opponent, decides the round on that one stat and hides the
     * welcome hint. View.setOnClickListener makes a view clickable again, so restart calls this
     * method to undo setDataClickFalse for the next round.
     */
    private void setDataClick() {

        myMaxSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                maxSpeedGame();
                welcomelinear.setVisibility(View.INVISIBLE);
            }
        });

        myAccelerationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                accelerationGame();
                welcomelinear.setVisibility(View.INVISIBLE);
            }
        });


        myHorsePowerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                horsePowerGame();
                welcomelinear.setVisibility(View.INVISIBLE);
            }
        });

        myEngineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                engineGame();
                welcomelinear.setVisibility(View.INVISIBLE);
            }
        });

        myConsumptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                consumptionGame();
                welcomelinear.setVisibility(View.INVISIBLE);
            }
        });

        myWeightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                weightGame();
                welcomelinear.setVisibility(View.INVISIBLE);
            }
        });

    }

    public void setOwnCarData() {

        getOwnCarData();


        // Picasso loads the bundled image into the view asynchronously, after the stats have
        // already been written.
        Picasso.get().load(R.mipmap.skoda).into(myCarImage);

    }

    /**
     * Sets the player's fixed tutorial car, derives the Tuned stats for its tuning level and
     * writes them to the screen. myTuningLevel is fixed at 0, so only the level-0 branch runs and
     * each Tuned value is a plain copy; for example, 232 is shown as the top speed.
     */
    private void getOwnCarData() {

        //for usage only in tutorial
        myUserName = "none";
        myTuningLevel = 0;
        myCarNameString = "Skoda Octavia RS";
        myMaxSpeedInt = 232;
        myAccelerationDouble = 7.9;
        myhorsePowerInt = 184;
        myEngineInt = 1968;
        myConsumptionDouble = 5.3;
        myWeightInt = 1370;
        myCoins = 0;

        //tuned stats

        if (myTuningLevel == 2) {
            // Levels 2 to 5 multiply each raw stat by that level's factors from the T classes.
            // Acceleration and consumption go through ×10, round, ÷10.0 to keep one decimal place,
            // and the integer stats are rounded to whole numbers.
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T2.levelTwoEngine);
            double acceleration = (Math.round(myAccelerationDouble * T2.levelTwoAcceleration * 10));
            myTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(myConsumptionDouble * T2.levelTwoConsumption * 10));
            myTunedConsumptionDouble = (consumption / 10.0);
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T2.levelTwoHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T2.levelTwoEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T2.levelTwoWeight);
        }

        if (myTuningLevel == 3) {
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T3.levelThreeEngine);
            double acceleration = (Math.round(myAccelerationDouble * T3.levelThreeAcceleration * 10));
            myTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(myConsumptionDouble * T3.levelThreeConsumption * 10));
            myTunedConsumptionDouble = (consumption / 10.0);
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T3.levelThreeHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T3.levelThreeEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T3.levelThreeWeight);
        }

        if (myTuningLevel == 4) {
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T4.levelFourEngine);
            double acceleration = (Math.round(myAccelerationDouble * T4.levelFourAcceleration * 10));
            myTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(myConsumptionDouble * T4.levelFourConsumption * 10));
            myTunedConsumptionDouble = (consumption / 10.0);
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T4.levelFourHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T4.levelFourEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T4.levelFourWeight);
        }

        if (myTuningLevel == 5) {
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T5.levelFiveEngine);
            double acceleration = (Math.round(myAccelerationDouble * T5.levelFiveAcceleration * 10));
            myTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(myConsumptionDouble * T5.levelFiveConsumption * 10));
            myTunedConsumptionDouble = (consumption / 10.0);
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T5.levelFiveHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T5.levelFiveEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T5.levelFiveWeight);
        }

        if (myTuningLevel == 0) {

            myTunedMaxSpeedInt = myMaxSpeedInt;
            myTunedAccelerationDouble = myAccelerationDouble;
            myTunedConsumptionDouble = myConsumptionDouble;
            myTunedHorsePowerInt = myhorsePowerInt;
            myTunedEngineInt = myEngineInt;
            myTunedWeightInt = myWeightInt;
        }


        // The Tuned values are shown rather than the raw ones, so the screen matches what the
        // *Game methods compare.
        myCarName.setText(myCarNameString);
        myMaxSpeed.setText("" + myTunedMaxSpeedInt);
        myAcceleration.setText("" + myTunedAccelerationDouble);
        myHorsePower.setText("" + myTunedHorsePowerInt);
        myEngine.setText("" + myTunedEngineInt);
        myConsumption.setText("" + myTunedConsumptionDouble);
        myWeight.setText("" + myTunedWeightInt);
        myTuningLevelTextView.setText("Tuning level: " + myTuningLevel);

    }

    void queryOpponent() {
        // Loads the opponent for the current gamecount.
        getnewrandomopponent();


    }

    /**
     * Picks the scripted opponent for the current round: gamecount 0, 1 and 2 each give one fixed
     * car. Any other value matches no branch and leaves the previous opponent's fields in place.
     * The method then runs checkPeek and derives the opponent's Tuned stats the same way
     * getOwnCarData does for the player.
     */
    private void getnewrandomopponent() {

        if (gamecount == 0) {

            oppCarNameString = "BMW 320d";
            oppTuningLevel = 0;
            oppUserNameString = "opponent";
            oppMaxSpeedInt = 226;
            oppAccelerationDouble = 8.3;
            oppHorsePowerInt = 177;
            oppEngineInt = 1995;
            oppConsumptionDouble = 5.6;
            oppWeightInt = 1595;

            Picasso.get().load(R.mipmap.bmw).into(oppCarImage);

        }

        if (gamecount == 1) {

            oppCarNameString = "Opel Speedster";
            oppTuningLevel = 0;
            oppUserNameString = "opponent";
            oppMaxSpeedInt = 243;
            oppAccelerationDouble = 4.9;
            oppHorsePowerInt = 200;
            oppEngineInt = 1998;
            oppConsumptionDouble = 8.5;
            oppWeightInt = 930;
            Picasso.get().load(R.mipmap.opel).into(oppCarImage);

        }

        if (gamecount == 2) {

            oppCarNameString = "Citroen DS5";
            oppTuningLevel = 0;
            oppUserNameString = "opponent";
            oppMaxSpeedInt = 216;
            oppAccelerationDouble = 8.5;
            oppHorsePowerInt = 160;
            oppEngineInt = 1997;
            oppConsumptionDouble = 6.3;
            oppWeightInt = 1689;

            Picasso.get().load(R.mipmap.citroen).into(oppCarImage);

        }





        //peek card
        checkPeek();


        // Every scripted opponent has tuning level 0, so only the final else runs and the raw
        // stats are copied into the Tuned fields. For example, the first round's BMW keeps 226 for
        // top speed and 8.3 for acceleration.
        if (oppTuningLevel == 1) {
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T1.levelOneEngine);
            double acceleration = (Math.round(oppAccelerationDouble * T1.levelOneAcceleration * 10));
            oppTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(oppConsumptionDouble * T1.levelOneConsumption * 10));
            oppTunedConsumptionDouble = (consumption / 10.0);
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T1.levelOneHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T1.levelOneEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T1.levelOneWeight);

        } else if (oppTuningLevel == 2) {
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T2.levelTwoEngine);
            double acceleration = (Math.round(oppAccelerationDouble * T2.levelTwoAcceleration * 10));
            oppTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(oppConsumptionDouble * T2.levelTwoConsumption * 10));
            oppTunedConsumptionDouble = (consumption / 10.0);
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T2.levelTwoHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T2.levelTwoEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T2.levelTwoWeight);

        } else if (oppTuningLevel == 3) {
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T3.levelThreeEngine);
            double acceleration = (Math.round(oppAccelerationDouble * T3.levelThreeAcceleration * 10));
            oppTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(oppConsumptionDouble * T3.levelThreeConsumption * 10));
            oppTunedConsumptionDouble = (consumption / 10.0);
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T3.levelThreeHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T3.levelThreeEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T3.levelThreeWeight);

        } else if (oppTuningLevel == 4) {
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T4.levelFourEngine);
            double acceleration = (Math.round(oppAccelerationDouble * T4.levelFourAcceleration * 10));
            oppTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(oppConsumptionDouble * T4.levelFourConsumption * 10));
            oppTunedConsumptionDouble = (consumption / 10.0);
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T4.levelFourHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T4.levelFourEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T4.levelFourWeight);

        } else if (oppTuningLevel == 5) {
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T5.levelFiveEngine);
            double acceleration = (Math.round(oppAccelerationDouble * T5.levelFiveAcceleration * 10));
            oppTunedAccelerationDouble = (acceleration / 10.0);
            double consumption = (Math.round(oppConsumptionDouble * T5.levelFiveConsumption * 10));
            oppTunedConsumptionDouble = (consumption / 10.0);
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T5.levelFiveHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T5.levelFiveEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T5.levelFiveWeight);


        } else {

            oppTunedMaxSpeedInt = oppMaxSpeedInt;
            oppTunedAccelerationDouble = oppAccelerationDouble;
            oppTunedConsumptionDouble = oppConsumptionDouble;
            oppTunedHorsePowerInt = oppHorsePowerInt;
            oppTunedEngineInt = oppEngineInt;
            oppTunedWeightInt = oppWeightInt;

        }

    }

    /**
     * Reveals the opponent's full card and undoes any hiding done by checkPeek. It writes the
     * opponent's Tuned stats into the views and plays a landing animation on the card.
     */
    void showOppUserData() {

        peeklogoimage.setVisibility(View.INVISIBLE);
        oppcardtohide.setVisibility(View.VISIBLE);

        oppUserName.setVisibility(View.VISIBLE);
        oppCarName.setVisibility(View.VISIBLE);
        oppTuningLevelTextView.setVisibility(View.VISIBLE);

        oppCarName.setText(oppCarNameString);
        oppUserName.setText("owner: " + oppUserNameString);
        oppMaxSpeed.setText("" + oppTunedMaxSpeedInt);
        oppAcceleration.setText("" + oppTunedAccelerationDouble);
        oppHorsePower.setText("" + oppTunedHorsePowerInt);
        oppEngine.setText("" + oppTunedEngineInt);
        oppConsumption.setText("" + oppTunedConsumptionDouble);
        oppWeight.setText("" + oppTunedWeightInt);
        oppTuningLevelTextView.setText("Tuning level: " + oppTuningLevel);

        oppCard.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Landing)
                .duration(700)
                .repeat(1)
                .playOn(findViewById(R.id.oppCardView));

    }

    /**
     * The lighter car wins and equal weights draw. The player's 1370 against the first opponent's
     * 1595 gives a win.
     */
    private void weightGame() {
        if (myTunedWeightInt < oppTunedWeightInt) {
            wonAlert();
        } else if (myTunedWeightInt == oppTunedWeightInt) {
            drawAlert();
        } else lostAlert();


    }

    /**
     * Lower consumption wins, compared as doubles that have both been rounded to one decimal. In
     * the first round 5.3 against 5.6 wins; in the second round, with nitro, 8.0 against 8.5 still
     * wins.
     */
    private void consumptionGame() {
        if (myTunedConsumptionDouble < oppTunedConsumptionDouble) {
            wonAlert();
        } else if (myTunedConsumptionDouble == oppTunedConsumptionDouble) {
            drawAlert();
        } else lostAlert();

    }

    /**
     * The larger engine wins. The player's 1968 loses to the first opponent's 1995, and nitro
     * leaves engine size unchanged.
     */
    private void engineGame() {
        if (myTunedEngineInt > oppTunedEngineInt) {
            wonAlert();
        } else if (myTunedEngineInt == oppTunedEngineInt) {
            drawAlert();
        } else lostAlert();

    }

    /**
     * Higher horsepower wins. With nitro the player's 184 becomes 221, which beats the second
     * opponent's 200.
     */
    private void horsePowerGame() {
        if (myTunedHorsePowerInt > oppTunedHorsePowerInt) {
            wonAlert();
        } else if (myTunedHorsePowerInt == oppTunedHorsePowerInt) {
            drawAlert();
        } else lostAlert();

    }

    /**
     * The lower acceleration time wins. 7.9 beats 8.3 in the first round, but the nitro value 6.3
     * loses to the second opponent's 4.9.
     */
    private void accelerationGame() {
        if (myTunedAccelerationDouble < oppTunedAccelerationDouble) {
            wonAlert();
        } else if (myTunedAccelerationDouble == oppTunedAccelerationDouble) {
            drawAlert();
        } else lostAlert();

    }

    /**
     * Higher top speed wins, as with 232 against 226 in the first round.
     */
    private void maxSpeedGame() {
        if (myTunedMaxSpeedInt > oppTunedMaxSpeedInt) {
            wonAlert();
        } else if (myTunedMaxSpeedInt == oppTunedMaxSpeedInt) {
            drawAlert();
        } else lostAlert();

    }

    /**
     * Runs when the status card is tapped after a result. The result method has already raised
     * gamecount, so a value of 1, 2 or 3 here means that round just ended and selects its dialog.
     * The dialog shows without blocking, so the rest of this method runs at once: the opponent
     * views are blanked, nitro is applied, the stat buttons are rewired and the next opponent is
     * loaded.
     */
    void restart() {

        if (gamecount == 1) {
            firstgamefinished();
        }

        if (gamecount == 2) {
            secondgamefinished();
        }

        if (gamecount == 3) {
            thirdgamefinished();
        }
        // TakingOff plays on the opponent card as it is cleared for the next round.
        YoYo.with(Techniques.TakingOff)
                .duration(700)
                .repeat(1)
                .playOn(findViewById(R.id.oppCardView));

        // Re-registering the listeners makes the stat buttons clickable again after
        // setDataClickFalse.
        setDataClick();

        oppCarName.setText("- - -");
        oppUserName.setText("- - -");
        oppMaxSpeed.setText("- - -");
        oppAcceleration.setText("- - -");
        oppHorsePower.setText("- - -");
        oppEngine.setText("- - -");
        oppConsumption.setText("- - -");
        oppWeight.setText("- - -");
        oppTuningLevelTextView.setText("- - -");
        // Resource id 0 clears the image until getnewrandomopponent requests the next one.
        oppCarImage.setImageResource(0);

        peeklogoimage.setVisibility(View.INVISIBLE);
        oppUserName.setVisibility(View.VISIBLE);
        oppTuningLevelTextView.setVisibility(View.VISIBLE);
        oppCarName.setVisibility(View.VISIBLE);
        // The result set nitroInt to 1, so from the second round on this call applies the boost.
        // isNitroSet stops later restarts from stacking it.
        checkNitro();

        // The next opponent is loaded after the dialog has been shown but before the user answers
        // it. In the second round, peekInt is still 0 at this point even if the first dialog's
        // OKAY is tapped later. The peek therefore first takes effect for the third opponent.
        getnewrandomopponent();


    }

    /**
     * Marks a loss and then locks the round. The stat buttons stop responding, the status card
     * becomes the way to continue, gamecount moves on and nitro is armed for the next restart.
     */
    private void lostAlert() {
        status.setCardBackgroundColor(getResources().getColor(R.color.redstatus));
        statustext.setText("YOU LOST!  -  TAP HERE TO RESET GAME");
        statusimage.setImageResource(R.mipmap.sad);
        YoYo.with(Techniques.Shake)
                .duration(700)
                .delay(700)
                .repeat(1)
                .playOn(findViewById(R.id.status));
        setDataClickFalse();
        setDataClickFalse();

        setStatusClickTrue();
        gamecount = gamecount + 1;
        // Setting nitroInt rather than adding to it keeps it at 1 however many rounds end.
        nitroInt = 1;

    }

    /**
     * Runs the same locking sequence as lostAlert, with the draw colour, text and image.
     */
    private void drawAlert() {
        status.setCardBackgroundColor(getResources().getColor(R.color.greystatus));
        statustext.setText("IT'S A DRAW!  -  TAP HERE TO RESET GAME");
        statusimage.setImageResource(R.mipmap.drawface);
        YoYo.with(Techniques.Swing)
                .duration(700)
                .delay(700)
                .repeat(1)
                .playOn(findViewById(R.id.status));

        setDataClickFalse();
        setStatusClickTrue();
        gamecount = gamecount + 1;
        nitroInt = 1;
    }

    /**
     * Runs the same locking sequence as lostAlert, with the win colour, text and image.
     */
    private void wonAlert() {

        status.setCardBackgroundColor(getResources().getColor(R.color.greenstatus));
        statustext.setText("YOU WON!  -  TAP HERE TO RESET GAME");
        statusimage.setImageResource(R.mipmap.happy);
        YoYo.with(Techniques.Tada)
                .duration(700)
                .delay(700)
                .repeat(1)
                .playOn(findViewById(R.id.status));

        setDataClickFalse();
        setStatusClickTrue();
        gamecount = gamecount + 1;
        nitroInt = 1;


    }

    /**
     * Makes the six stat buttons ignore taps, so each round is decided only once. Their listeners
     * stay registered.
     */
    public void setDataClickFalse() {

        myMaxSpeedButton.setClickable(false);
        myAccelerationButton.setClickable(false);
        myHorsePowerButton.setClickable(false);
        myEngineButton.setClickable(false);
        myConsumptionButton.setClickable(false);
        myWeightButton.setClickable(false);
    }

    private void setStatusClickTrue() {
        // Registering the listener makes the status card clickable. The listener turns clicking
        // off again after restart, so repeated taps do nothing until the next result registers it
        // anew. restart runs first, so its dialog appears before the status resets to the prompt.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restart();
                status.setClickable(false);
                statustext.setText("CHOOSE CAR DATA TO PLAY");
                statusimage.setImageResource(R.mipmap.tap);
                status.setCardBackgroundColor(getResources().getColor(R.color.greystatus));

            }
        });
    }

    /**
     * Applies or removes the nitro boost on the player's Tuned speed, acceleration, horsepower and
     * consumption and refreshes those four views; engine and weight are untouched. Worked from
     * level 0: speed 232 × 1.2 = 278.4 gives 278; acceleration 7.9 × 0.8 × 10 = 63.2 rounds to 63,
     * giving 6.3; horsepower 184 × 1.2 = 220.8 gives 221; consumption 5.3 × 1.5 × 10 = 79.5 rounds
     * to 80, giving 8.0.
     */
    void checkNitro() {

        if (nitroInt > 0) {
            isNitroActive = true;
            if (!isNitroSet) {
                myTunedMaxSpeedInt = (int) Math.round(myTunedMaxSpeedInt * 1.2);
                double acceleration = (Math.round(myTunedAccelerationDouble * 0.8 * 10));
                myTunedAccelerationDouble = (acceleration / 10.0);
                myTunedHorsePowerInt = (int) Math.round(myTunedHorsePowerInt * 1.2);
                double consumption = (Math.round(myTunedConsumptionDouble * 1.5 * 10));
                myTunedConsumptionDouble = (consumption / 10.0);
                myMaxSpeed.setText("" + myTunedMaxSpeedInt);
                myAcceleration.setText("" + myTunedAccelerationDouble);
                myHorsePower.setText("" + myTunedHorsePowerInt);
                myConsumption.setText("" + myTunedConsumptionDouble);
                isNitroSet = true;
            }
        }

        // Removal divides by the same factors and rounds again, so values come back only to within
        // rounding. For example, 278 / 1.2 = 231.67 gives 232, and 6.3 / 0.8 = 7.875 gives 7.9.
        if (nitroInt == 0) {
            isNitroActive = false;
            if (isNitroSet) {
                myTunedMaxSpeedInt = (int) Math.round(myTunedMaxSpeedInt / 1.2);
                myTunedAccelerationDouble = (Math.round(myTunedAccelerationDouble / 0.8 * 10) / 10.0);
                myTunedHorsePowerInt = (int) Math.round(myTunedHorsePowerInt / 1.2);
                myTunedConsumptionDouble = (Math.round(myTunedConsumptionDouble / 1.5 * 10) / 10.0);
                myMaxSpeed.setText("" + myTunedMaxSpeedInt);
                myAcceleration.setText("" + myTunedAccelerationDouble);
                myHorsePower.setText("" + myTunedHorsePowerInt);
                myConsumption.setText("" + myTunedConsumptionDouble);
                isNitroSet = false;
            }
        }
    }

    /**
     * Called from getnewrandomopponent before any stat is chosen. When peekInt is above 1, it
     * hides oppcardtohide and the name, owner and tuning-level views, shows the peek logo and
     * animates the card, leaving the car picture visible. showOppUserData reverses all of this
     * once a stat is picked.
     */
    void checkPeek() {

        if (peekInt > 1) {
            peeklogoimage.setVisibility(View.VISIBLE);
            oppcardtohide.setVisibility(View.INVISIBLE);

            oppUserName.setVisibility(View.INVISIBLE);
            oppCarName.setVisibility(View.INVISIBLE);
            oppTuningLevelTextView.setVisibility(View.INVISIBLE);

            YoYo.with(Techniques.Landing)
                    .duration(700)
                    .repeat(1)
                    .playOn(findViewById(R.id.oppCardView));

            Picasso.get().load(R.mipmap.citroen).into(oppCarImage);
        }

        if (peekInt <= 1) {

            // Otherwise a 0 is stored under "peek" in the "peekcard" preferences. commit writes it
            // synchronously.
            SharedPreferences.Editor editor = getSharedPreferences("peekcard", MODE_PRIVATE).edit();
            editor.putInt("peek", 0);
            editor.commit();
        }

    }

    /**
     * Shows the dialog after the first round. Its OKAY sets peekInt to 2, which checkPeek reads
     * when the third opponent is loaded. Touching outside does not dismiss it, but a cancel such
     * as the back key finishes the activity.
     */
    private void firstgamefinished() {

        oppCard.setClickable(false);

        AlertDialog alertDialog = new AlertDialog.Builder(DemoActivity.this)
                .setMessage("Cool! You just played a round! In the next one you can try the nitro card. This will give your car a temporary boost.")
                .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        peekInt = 2;
                    }
                })
                .create();
        alertDialog.setTitle("Car Cards");
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);

        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        alertDialog.show();

        // These views exist only once show() has run, so the styling has to come after it.
        TextView alertMessage = alertDialog.getWindow().findViewById(android.R.id.message);
        Button okButton = alertDialog.getWindow().findViewById(android.R.id.button1);
        Button offerButton = alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView alertTitle = alertDialog.getWindow().findViewById(R.id.alertTitle);

        final Typeface myNewCustomTypeFace = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        alertMessage.setTypeface(myNewCustomTypeFace);
        alertMessage.setTextColor(getResources().getColor(R.color.darkblue));
        alertMessage.setPadding(100, 50, 50, 0);

        alertTitle.setTypeface(myNewCustomTypeFace);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

        okButton.setTypeface(myNewCustomTypeFace);
        okButton.setTextSize(20);
        okButton.setTextColor(getResources().getColor(R.color.redstatus));

    }

    /**
     * Shows the dialog after the second round. Its OKAY only closes it, and cancelling finishes
     * the activity. Any peek is already in place for the opponent that restart loads right after
     * this.
     */
    private void secondgamefinished() {
        oppCard.setClickable(false);

        AlertDialog alertDialog = new AlertDialog.Builder(DemoActivity.this)
                .setMessage("Great! Now let's see what the peek card can do. With this bonus card you get to see your opponent's car photo in advance. This will make your decision easier.")
                .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        alertDialog.setTitle("Car Cards");
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        alertDialog.show();

        TextView alertMessage = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        Button okButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button offerButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView alertTitle = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);

        final Typeface myNewCustomTypeFace = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        alertMessage.setTypeface(myNewCustomTypeFace);
        alertMessage.setTextColor(getResources().getColor(R.color.darkblue));
        alertMessage.setPadding(100, 50, 50, 0);

        alertTitle.setTypeface(myNewCustomTypeFace);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

        okButton.setTypeface(myNewCustomTypeFace);
        okButton.setTextSize(20);
        okButton.setTextColor(getResources().getColor(R.color.redstatus));


    }

    /**
     * Shows the final dialog after the third round. CREATE ACCOUNT opens SignUpActivity, while
     * CLOSE or a cancel just finishes this activity; each path ends the tutorial.
     */
    private void thirdgamefinished() {
        oppCard.setClickable(false);

        AlertDialog alertDialog = new AlertDialog.Builder(DemoActivity.this)
                .setMessage("Awesome! So this is how Car Cards work. Create an account and play against real opponents!")
                .setPositiveButton("CREATE ACCOUNT", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(DemoActivity.this, SignUpActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        alertDialog.setTitle("Car Cards");
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        alertDialog.show();

        TextView alertMessage = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        Button okButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button offerButton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView alertTitle = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);

        final Typeface myNewCustomTypeFace = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        alertMessage.setTypeface(myNewCustomTypeFace);
        alertMessage.setTextColor(getResources().getColor(R.color.darkblue));
        alertMessage.setPadding(100, 50, 50, 0);

        alertTitle.setTypeface(myNewCustomTypeFace);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

        okButton.setTypeface(myNewCustomTypeFace);
        okButton.setTextSize(20);
        okButton.setTextColor(getResources().getColor(R.color.redstatus));

        // This dialog has a negative button, so button2 exists here and gets the same styling as
        // the positive one.
        offerButton.setTypeface(myNewCustomTypeFace);
        offerButton.setTextSize(20);
        offerButton.setTextColor(getResources().getColor(R.color.redstatus));
    }

}
