/*
 * Runs a card duel in which the signed-in player's car stats are compared with one stat of a
 * randomly drawn other user from the Parse backend. onCreate binds the views, then calls
 * setOwnCarData, queryOpponent, checkNitro and setDataClick in that order. Tapping a stat row
 * reveals the opponent through showOppUserData, and one of six comparison methods records the
 * outcome in each side's "variables" row and animates a result banner. Tapping that banner calls
 * restart, which clears the opponent card, may show share, rating or interstitial-ad prompts,
 * updates the nitro boost and draws a new opponent. Nitro and peek card counts live in
 * SharedPreferences and drop by one each time a result is recorded.
 */
package com.meltanor;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.parse.FindCallback;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Random;

/**
 * Pressing back moves the task to the background instead of finishing, so the current opponent,
 * the counters and any applied nitro boost survive until the activity is recreated.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    // own characters UI access
    TextView carcardstitle, myCarName, myMaxSpeed, myAcceleration, myHorsePower, myEngine, myConsumption, myWeight, peekbadge, nosbadge, myUserNameTextView, myTuningLevelTextView;
    ImageView myCarImage;
    String myCarNameString;
    /**
     * The raw values hold the numbers read from the user record. The myTuned values hold the same
     * stats after the tuning multiplier and, while nitro is active, the nitro boost. Only the
     * tuned values are displayed and compared.
     */
    int myMaxSpeedInt, myCoins, myhorsePowerInt, myEngineInt, myWeightInt, myTuningLevel, myTunedMaxSpeedInt, myTunedHorsePowerInt, myTunedEngineInt, myTunedWeightInt;
    double myAccelerationDouble, myConsumptionDouble, myTunedAccelerationDouble,  myTunedConsumptionDouble;
    String myUserName;

    // opponents characters UI access
    TextView oppCarName, oppUserName, oppMaxSpeed, oppAcceleration, oppHorsePower, oppEngine, oppConsumption, oppWeight, oppTuningLevelTextView;
    ImageView oppCarImage;
    String oppCarNameString;
    /**
     * Filled by getnewrandomopponent for each new opponent and written to the screen only by
     * showOppUserData, so the opponent's numbers stay hidden until a stat row is tapped.
     */
    int oppMaxSpeedInt, oppHorsePowerInt, oppEngineInt, oppWeightInt, oppTuningLevel, oppTunedMaxSpeedInt, oppTunedHorsePowerInt, oppTunedEngineInt, oppTunedWeightInt;
    double oppAccelerationDouble, oppConsumptionDouble, oppTunedAccelerationDouble,  oppTunedConsumptionDouble;
    String oppUserNameString;

    CardView oppCard;
    ImageView peeklogoimage;
    RelativeLayout peekButton, nitroButton;
    LinearLayout oppcardtohide;
    LinearLayout totalButton, myMaxSpeedButton, myAccelerationButton, myHorsePowerButton, myEngineButton, myConsumptionButton, myWeightButton;
    CardView status;
    TextView statustext;
    ImageView statusimage;

    NetworkConnection nt_check;
    /**
     * Modal progress dialog shown while queryOpponent waits for the user list and dismissed in
     * both the success and the error branch of its callback.
     */
    SpotsDialog pd;
    /**
     * Holds the ad loaded when gamecount reaches 6. restart shows it when gamecount reaches 10,
     * and the show callback sets it back to null once it has appeared.
     */
    InterstitialAd mInterstitialAd;

    /**
     * gamecount cycles back to 0 every ten restarts. sharecount and rateappcount only grow, and
     * start again at 0 whenever a new activity instance is created. badround counts consecutive
     * lost rounds and is cleared by a win or a draw.
     */
    int gamecount = 0, sharecount = 0, badround = 0, rateappcount=0;

    /**
     * uObj is the opponent's user record drawn by getnewrandomopponent. myObj and oppObj are the
     * "variables" rows most recently found for the player and the opponent by the result and flag
     * queries.
     */
    ParseObject uObj, myObj, oppObj;

    /**
     * isNitroActive mirrors whether the stored nitro count is above zero. isNitroSet records
     * whether the boost is currently multiplied into the myTuned values, so checkNitro applies or
     * removes it only once.
     */
    boolean isNitroActive = false;
    boolean isPeekActive = false;
    boolean isNitroSet = false;
    boolean isPeekSet = false;


    @Override
    protected void onStart() {
        // Runs after onCreate on the first start and again every time the activity returns to the
        // foreground. The connection check and the login redirect therefore repeat each time.
        super.onStart();

        nt_check = new NetworkConnection(MainActivity.this);
        // An offline device gets a dialog whose TRY AGAIN button recreates the activity, which
        // repeats this check.
        if(!nt_check.isOnline()){interneterror();}

        // A current user with no username is sent to LoginActivity. This activity is not finished,
        // so it stays beneath the login screen.
        if(ParseUser.getCurrentUser().getUsername() == null){
            startActivity(new Intent(MainActivity.this, com.meltanor.LoginActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

//-----------------------------------------------------------------------------------------------aplikacja
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The font is loaded once here for every text view bound below. The dialog methods load it
        // again for their own views.
        Typeface font = Typeface.createFromAsset(getAssets(), "heavy.ttf");

        // own data assign
        carcardstitle = (TextView) findViewById(R.id.carcardstitle); carcardstitle.setTypeface(font);
        myCarName = (TextView) findViewById(R.id.myCarName); myCarName.setTypeface(font);
        myMaxSpeed = (TextView) findViewById(R.id.myMaxSpeed); myMaxSpeed.setTypeface(font);
        myAcceleration = (TextView) findViewById(R.id.myAcceleration); myAcceleration.setTypeface(font);
        myHorsePower = (TextView) findViewById(R.id.myHorsePower); myHorsePower.setTypeface(font);
        myEngine = (TextView) findViewById(R.id.myEngine); myEngine.setTypeface(font);
        myConsumption = (TextView) findViewById(R.id.myConsumption); myConsumption.setTypeface(font);
        myWeight = (TextView) findViewById(R.id.myWeight); myWeight.setTypeface(font);
        myCarImage = (ImageView) findViewById(R.id.myImageView);
        peekbadge = (TextView) findViewById(R.id.peekbadge); peekbadge.setTypeface(font);
        nosbadge = (TextView) findViewById(R.id.nosbadge); nosbadge.setTypeface(font);
        myUserNameTextView = (TextView) findViewById(R.id.myUserName); myUserNameTextView.setTypeface(font);
        myTuningLevelTextView = (TextView) findViewById(R.id.myTuningLevel); myTuningLevelTextView.setTypeface(font);
        myMaxSpeedButton = (LinearLayout) findViewById(R.id.myMaxSpeedButton);
        myAccelerationButton = (LinearLayout) findViewById(R.id.myAccelerationButton);
        myHorsePowerButton = (LinearLayout) findViewById(R.id.myHorsePowerButton);
        myEngineButton = (LinearLayout) findViewById(R.id.myEngineButton);
        myConsumptionButton = (LinearLayout) findViewById(R.id.myConsumptionButton);
        myWeightButton = (LinearLayout) findViewById(R.id.myWeightButton);

        // opponent's data assign
        oppCarName = (TextView) findViewById(R.id.oppCarName); oppCarName.setTypeface(font);
        oppUserName = (TextView) findViewById(R.id.oppUserName); oppUserName.setTypeface(font);
        oppMaxSpeed = (TextView) findViewById(R.id.oppMaxSpeed); oppMaxSpeed.setTypeface(font);
        oppAcceleration = (TextView) findViewById(R.id.oppAcceleration); oppAcceleration.setTypeface(font);
        oppHorsePower = (TextView) findViewById(R.id.oppHorsePower); oppHorsePower.setTypeface(font);
        oppEngine = (TextView) findViewById(R.id.oppEngine); oppEngine.setTypeface(font);
        oppConsumption = (TextView) findViewById(R.id.oppConsumption); oppConsumption.setTypeface(font);
        oppWeight = (TextView) findViewById(R.id.oppWeight); oppWeight.setTypeface(font);
        oppCarImage = (ImageView) findViewById(R.id.oppImageView);
        oppTuningLevelTextView = (TextView) findViewById(R.id.oppTuningLevel); oppTuningLevelTextView.setTypeface(font);
        peeklogoimage = (ImageView) findViewById(R.id.peeklogoimage);
        // Starting state: peek logo hidden and stat rows shown. checkPeek reverses both while the
        // player holds more than one peek card.
        peeklogoimage.setVisibility(View.INVISIBLE);
        oppcardtohide = (LinearLayout) findViewById(R.id.oppcardtohide);
        oppcardtohide.setVisibility(View.VISIBLE);
        status = (CardView) findViewById(R.id.status);
        statustext = (TextView) findViewById(R.id.statustext);statustext.setTypeface(font);
        statusimage = (ImageView) findViewById(R.id.statusimage);
        // The peek and nitro buttons both open BuyExtrasActivity, where the cards counted in
        // SharedPreferences are meant to be obtained.
        peekButton = (RelativeLayout) findViewById(R.id.peekbutton);
        peekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BuyExtrasActivity.class);
                startActivity(intent);
            }
        });

        nitroButton = (RelativeLayout) findViewById(R.id.nitrobutton);
        nitroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BuyExtrasActivity.class);
                startActivity(intent);
            }
        });

        // The account row opens AccountActivity.
        totalButton = (LinearLayout) findViewById(R.id.accountbutton);
        totalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                startActivity(intent);
            }
        });

        oppCard = (CardView) findViewById(R.id.oppCardView);
        // The opponent card stays invisible until showOppUserData makes it visible after the first
        // stat tap.
        oppCard.setVisibility(View.INVISIBLE);

        pd = new SpotsDialog(MainActivity.this, R.style.Custom);

        // Order matters here. setOwnCarData fills myUserName, which queryOpponent uses to leave
        // the player out of the opponent list. checkNitro must run after the tuned stats exist,
        // because it multiplies those values.
        setOwnCarData();
        queryOpponent();
        checkNitro();
        setDataClick();

    }


//-----------------------------------------------------------------------------------------------metody
    private void setDataClick(){

        // Each of the six rows first displays the opponent and then compares one stat.
        // setDataClickFalse turns clicks off after a result, and setting the listeners again makes
        // the rows clickable again, which is why restart calls this method.
        myMaxSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showOppUserData runs before the comparison, so its badround check sees the
                // losses counted up to the previous round. After five straight losses the advice
                // dialog appears on the sixth tap, before that round is scored.
                showOppUserData();
                maxSpeedGame();
            }
        });

        myAccelerationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                accelerationGame();
            }
        });

        myHorsePowerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                horsePowerGame();
            }
        });

        myEngineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                engineGame();
            }
        });

        myConsumptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                consumptionGame();
            }
        });

        myWeightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOppUserData();
                weightGame();
            }
        });
    }

    // method to download and show own user data
    public void setOwnCarData(){

        // With no current user nothing is loaded, and myUserName stays null for the query that
        // follows.
        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null) {

            // Stats come straight from the user object already held on the device, so the text
            // fields are filled at once. Only the image needs network work.
            getOwnCarData(currentUser);

            ParseFile myfileObject = (ParseFile)currentUser.get("carimage");

            if(myfileObject!=null) {
                // Picasso loads the image from the file's URL inside the data callback. The
                // downloaded bytes and the exception are not inspected, so Picasso runs whether or
                // not the fetch succeeded.
                myfileObject.getDataInBackground(new GetDataCallback() {
                    public void done(byte[] data, ParseException e) {
                        Picasso.get().load(myfileObject.getUrl()).into(myCarImage);
                    }
                });
            }
        }
    }

    /**
     * Reads the raw stats from the user record, derives the tuned stats from the tuning level and
     * writes them to the player's card. checkNitro may later scale the tuned values again.
     */
    private void getOwnCarData(ParseUser owner){

        myUserName = owner.getString("username");
        myTuningLevel = owner.getInt("tuninglevel");
        myCarNameString = owner.getString("carname");
        myMaxSpeedInt = owner.getInt("maxspeed");
        myAccelerationDouble = owner.getDouble("acceleration");
        myhorsePowerInt = owner.getInt("horsepower");
        myEngineInt = owner.getInt("engine");
        myConsumptionDouble = owner.getDouble("consumption");
        myWeightInt = owner.getInt("weight");
        myCoins = owner.getInt("coins");

        // Each level from 1 to 5 multiplies every stat by the matching constant of the T class for
        // that level. Max speed uses the same Engine factor as engine capacity. Integer stats are
        // rounded to the nearest whole number. Decimal stats are rounded to one decimal place by
        // multiplying by 10, rounding and dividing by 10.0, for example 7.34 times a factor of 0.9
        // gives 6.606, then 66.06, then 66, and finally 6.6.
        if(myTuningLevel == 1){
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T1.levelOneEngine);
            myTunedAccelerationDouble = Math.round(myAccelerationDouble * T1.levelOneAcceleration * 10) / 10.0;
            myTunedConsumptionDouble = Math.round(myConsumptionDouble * T1.levelOneConsumption * 10) / 10.0;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T1.levelOneHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T1.levelOneEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T1.levelOneWeight);
        }

        if(myTuningLevel == 2){
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T2.levelTwoEngine);
            myTunedAccelerationDouble = Math.round(myAccelerationDouble * T2.levelTwoAcceleration * 10) / 10.0;
            myTunedConsumptionDouble = Math.round(myConsumptionDouble * T2.levelTwoConsumption * 10) / 10.0;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T2.levelTwoHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T2.levelTwoEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T2.levelTwoWeight);
        }

        if(myTuningLevel == 3){
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T3.levelThreeEngine);
            myTunedAccelerationDouble = Math.round(myAccelerationDouble * T3.levelThreeAcceleration * 10) / 10.0;
            myTunedConsumptionDouble = Math.round(myConsumptionDouble * T3.levelThreeConsumption * 10) / 10.0;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T3.levelThreeHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T3.levelThreeEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T3.levelThreeWeight);
        }

        if(myTuningLevel == 4){
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T4.levelFourEngine);
            myTunedAccelerationDouble = Math.round(myAccelerationDouble * T4.levelFourAcceleration * 10) / 10.0;
            myTunedConsumptionDouble = Math.round(myConsumptionDouble * T4.levelFourConsumption * 10) / 10.0;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T4.levelFourHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T4.levelFourEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T4.levelFourWeight);
        }

        if(myTuningLevel == 5){
            myTunedMaxSpeedInt = (int) Math.round(myMaxSpeedInt * T5.levelFiveEngine);
            myTunedAccelerationDouble = Math.round(myAccelerationDouble * T5.levelFiveAcceleration * 10) / 10.0;
            myTunedConsumptionDouble = Math.round(myConsumptionDouble * T5.levelFiveConsumption * 10) / 10.0;
            myTunedHorsePowerInt = (int) Math.round(myhorsePowerInt * T5.levelFiveHorsePower);
            myTunedEngineInt = (int) Math.round(myEngineInt * T5.levelFiveEngine);
            myTunedWeightInt = (int) Math.round(myWeightInt * T5.levelFiveWeight);
        }

        // Level 0 copies the raw values unchanged. A level outside 0 to 5 matches no branch here
        // and leaves the tuned fields at their previous values, which are 0 on the first load.
        if(myTuningLevel == 0){
            myTunedMaxSpeedInt = myMaxSpeedInt;
            myTunedAccelerationDouble = myAccelerationDouble;
            myTunedConsumptionDouble = myConsumptionDouble;
            myTunedHorsePowerInt = myhorsePowerInt;
            myTunedEngineInt = myEngineInt;
            myTunedWeightInt = myWeightInt;
        }

        // The tuned values, not the raw ones, are displayed, so the card shows exactly the numbers
        // the comparisons will use.
        myCarName.setText(myCarNameString);
        myMaxSpeed.setText("" + myTunedMaxSpeedInt);
        myAcceleration.setText("" + myTunedAccelerationDouble);
        myHorsePower.setText("" + myTunedHorsePowerInt);
        myEngine.setText("" + myTunedEngineInt);
        myConsumption.setText("" + myTunedConsumptionDouble);
        myWeight.setText("" + myTunedWeightInt);
        myTuningLevelTextView.setText("Tuning level: " + myTuningLevel);
    }

    // method to download all other users data from server
    void queryOpponent(){

        // The dialog cannot be dismissed by a tap or by back, so the stat rows are blocked until
        // the callback dismisses it.
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        // Asks for every user record other than the player's own, with a very large limit so the
        // random draw can pick from the whole result list.
        ParseQuery query = ParseQuery.getQuery("_User");
        query.setLimit(100000);
        query.whereNotEqualTo("username", myUserName);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> objects, ParseException e) {
                // On success the list becomes the opponent pool for this and every later
                // getnewrandomopponent call. On failure the message is shown and logged, and
                // usersArray keeps its earlier value.
                if(e==null){
                    usersArray = objects;
                    getnewrandomopponent();
                    pd.dismiss();
                } else {
                    pd.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    Log.d("MainActivity", e.getMessage());
                }
            }
        });

    }

    private void getnewrandomopponent() {
        // With an empty pool the stat rows are made unclickable and no opponent is drawn, so no
        // round can start.
        if (usersArray.isEmpty()) {
            setDataClickFalse();
            Toast.makeText(getApplicationContext(), "No opponents yet, try again later!", Toast.LENGTH_LONG).show();
            return;
        }
        int startindex = 0;
        int endindex;
        endindex = usersArray.size() - 1;

        // With a start index of 0 this equals nextInt(size), a uniform index from 0 to size minus
        // 1. For example, with 4 users endindex is 3 and the call is nextInt(4), giving 0, 1, 2 or
        // 3. The same user can be drawn in consecutive rounds.
        int randomIndex = new Random().nextInt((endindex - startindex) + 1) + startindex;

        uObj = usersArray.get(randomIndex);

        oppCarNameString = uObj.getString("carname");
        oppTuningLevel= uObj.getInt("tuninglevel");
        oppUserNameString = uObj.getString("username");
        oppMaxSpeedInt = uObj.getInt("maxspeed");
        oppAccelerationDouble = uObj.getDouble("acceleration");
        oppHorsePowerInt = uObj.getInt("horsepower");
        oppEngineInt = uObj.getInt("engine");
        oppConsumptionDouble = uObj.getDouble("consumption");
        oppWeightInt = uObj.getInt("weight");

        // Decides whether the opponent card is shown early with only the car image, before the
        // player picks a stat.
        checkPeek();

        // Same scaling as getOwnCarData, written as an else-if chain. Here any level other than 1
        // to 5, not only 0, falls through to the raw values.
        if(oppTuningLevel == 1){
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T1.levelOneEngine);
            oppTunedAccelerationDouble = Math.round(oppAccelerationDouble * T1.levelOneAcceleration * 10) / 10.0;
            oppTunedConsumptionDouble = Math.round(oppConsumptionDouble * T1.levelOneConsumption * 10) / 10.0;
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T1.levelOneHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T1.levelOneEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T1.levelOneWeight);
        } else if(oppTuningLevel == 2){
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T2.levelTwoEngine);
            oppTunedAccelerationDouble = Math.round(oppAccelerationDouble * T2.levelTwoAcceleration * 10) / 10.0;
            oppTunedConsumptionDouble = Math.round(oppConsumptionDouble * T2.levelTwoConsumption * 10) / 10.0;
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T2.levelTwoHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T2.levelTwoEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T2.levelTwoWeight);
        } else if(oppTuningLevel == 3){
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T3.levelThreeEngine);
            oppTunedAccelerationDouble = Math.round(oppAccelerationDouble * T3.levelThreeAcceleration * 10) / 10.0;
            oppTunedConsumptionDouble = Math.round(oppConsumptionDouble * T3.levelThreeConsumption * 10) / 10.0;
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T3.levelThreeHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T3.levelThreeEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T3.levelThreeWeight);
        } else if(oppTuningLevel == 4){
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T4.levelFourEngine);
            oppTunedAccelerationDouble = Math.round(oppAccelerationDouble * T4.levelFourAcceleration * 10) / 10.0;
            oppTunedConsumptionDouble = Math.round(oppConsumptionDouble * T4.levelFourConsumption * 10) / 10.0;
            oppTunedHorsePowerInt = (int) Math.round(oppHorsePowerInt * T4.levelFourHorsePower);
            oppTunedEngineInt = (int) Math.round(oppEngineInt * T4.levelFourEngine);
            oppTunedWeightInt = (int) Math.round(oppWeightInt * T4.levelFourWeight);
        } else if(oppTuningLevel == 5){
            oppTunedMaxSpeedInt = (int) Math.round(oppMaxSpeedInt * T5.levelFiveEngine);
            oppTunedAccelerationDouble = Math.round(oppAccelerationDouble * T5.levelFiveAcceleration * 10) / 10.0;
            oppTunedConsumptionDouble = Math.round(oppConsumptionDouble * T5.levelFiveConsumption * 10) / 10.0;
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

    void showOppUserData() {

            // Undoes the hiding done by checkPeek, so the full opponent card is shown even when a
            // peek preview was active.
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

            // The image is requested again here because a peek preview may not have run for this
            // opponent.
            ParseFile oppfileObject = (ParseFile) uObj.get("carimage");

            if (oppfileObject != null) {
                oppfileObject.getDataInBackground(new GetDataCallback() {
                    public void done(byte[] data, ParseException e) {
                        Picasso.get().load(oppfileObject.getUrl()).into(oppCarImage);
                    }
                });
            }
            // The listener is set anew each round because flagalert and badroundalert make the
            // card unclickable. Setting a click listener makes the view clickable again.
            oppCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flagalert();
                }
            });

        // after more than four lost rounds in a row, suggest tuning or bonus cards
        if(badround > 4) {
            // The counter goes back to 0 so the next prompt needs another run of losses.
            badroundalert();
            badround = 0;
        }

        oppCard.setVisibility(View.VISIBLE);
        // Plays the landing animation on the same card view that restart later animates taking
        // off.
        YoYo.with(Techniques.Landing).duration(700).repeat(1).playOn(findViewById(R.id.oppCardView));

    }

// data games

    private void weightGame() {
        // Lower weight wins. Each comparison records the result on the server before showing the
        // banner, and equal values count as a draw.
        if(myTunedWeightInt < oppTunedWeightInt) {wonIncrement(); wonAlert();}
        else if(myTunedWeightInt == oppTunedWeightInt) {drawIncrement(); drawAlert();}
        else {lostIncrement(); lostAlert();}
    }

    private void consumptionGame() {
        // Lower consumption wins. Equality is tested exactly on the one-decimal tuned values, so
        // 6.6 against 6.6 is a draw.
        if(myTunedConsumptionDouble < oppTunedConsumptionDouble) {wonIncrement(); wonAlert(); }
        else if(myTunedConsumptionDouble == oppTunedConsumptionDouble) {drawIncrement(); drawAlert();}
        else {lostIncrement(); lostAlert();}
    }

    private void engineGame() {
        // Larger engine capacity wins.
        if(myTunedEngineInt > oppTunedEngineInt) {wonIncrement(); wonAlert(); }
        else if(myTunedEngineInt == oppTunedEngineInt) {drawIncrement(); drawAlert();}
        else {lostIncrement(); lostAlert();}
    }

    private void horsePowerGame() {
        // More horsepower wins.
        if(myTunedHorsePowerInt > oppTunedHorsePowerInt) {wonIncrement(); wonAlert(); }
        else if(myTunedHorsePowerInt == oppTunedHorsePowerInt) {drawIncrement(); drawAlert();}
        else {lostIncrement(); lostAlert();}
    }

    private void accelerationGame() {
        // Lower acceleration value wins, so the nitro boost, which multiplies it by 0.8, helps
        // this comparison.
        if(myTunedAccelerationDouble < oppTunedAccelerationDouble) {wonIncrement(); wonAlert(); }
        else if(myTunedAccelerationDouble == oppTunedAccelerationDouble) {drawIncrement(); drawAlert();}
        else {lostIncrement(); lostAlert();}
    }

    private void maxSpeedGame() {
        // Higher max speed wins.
        if(myTunedMaxSpeedInt > oppTunedMaxSpeedInt) {wonIncrement(); wonAlert(); }
        else if(myTunedMaxSpeedInt == oppTunedMaxSpeedInt) {drawIncrement(); drawAlert();}
        else {lostIncrement(); lostAlert();}
    }
//----------------------------------------------

    // method to increment server variable "won" after winning
    private void wonIncrement() {

        // Each recorded round uses up one nitro and one peek card, if any are left.
        nitroandpeekMinus();

        ParseUser currentUser = ParseUser.getCurrentUser();
        // The coin is added to the local user object here and sent by the save call below,
        // separately from the statistics queries.
        currentUser.increment("coins");

        ParseQuery query;
        query = ParseQuery.getQuery("variables");
        // Finds the player's statistics row through its "relation" pointer and increments "won" on
        // the first match. A null or empty result leaves the statistics unchanged, and the
        // exception is not examined.
        query.whereEqualTo("relation", currentUser);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> objects, ParseException e) {

                usersArray3 = objects;
                if (usersArray3 != null && !usersArray3.isEmpty()) {
                    myObj = usersArray3.get(0);
                    myObj.increment("won");
                    myObj.saveInBackground();
                }
            }
        });

        currentUser.saveInBackground();

        ParseQuery query2;
        query2 = ParseQuery.getQuery("variables");
        // The same lookup for the opponent's row records the round as a loss for them.
        query2.whereEqualTo("relation", uObj);
        query2.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> objects, ParseException e) {

                usersArray2 = objects;
                if (usersArray2 != null && !usersArray2.isEmpty()) {
                    oppObj = usersArray2.get(0);
                    oppObj.increment("lost");
                    oppObj.saveInBackground();
                }
            }
        });

    }
    /**
     * usersArray is the opponent pool from queryOpponent. usersArray2 and usersArray3 hold the
     * latest results of the opponent and player "variables" lookups. Each callback overwrites
     * them.
     */
    List<ParseObject> usersArray = null, usersArray2 = null, usersArray3 = null;
    // method to increment server variable "draw" after drawn
    private void drawIncrement() {

        // A draw increments "draw" on both rows and, unlike a win, adds no coins.
        nitroandpeekMinus();

        ParseUser currentUser = ParseUser.getCurrentUser();

        ParseQuery query;
        query = ParseQuery.getQuery("variables");
        query.whereEqualTo("relation", currentUser);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> objects, ParseException e) {

                usersArray3 = objects;
                if (usersArray3 != null && !usersArray3.isEmpty()) {
                    myObj = usersArray3.get(0);
                    myObj.increment("draw");
                    myObj.saveInBackground();
                }
            }
        });


        ParseQuery query2;
        query2 = ParseQuery.getQuery("variables");
        query2.whereEqualTo("relation", uObj);
        query2.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> objects, ParseException e) {

                usersArray2 = objects;
                if (usersArray2 != null && !usersArray2.isEmpty()) {
                    oppObj = usersArray2.get(0);
                    oppObj.increment("draw");
                    oppObj.saveInBackground();
                }
            }
        });

    }


    // method to increment server variable "lost" after loosing
    private void lostIncrement() {

        // A loss adds "lost" to the player's row and "won" to the opponent's row, with no coin
        // change.
        nitroandpeekMinus();

        ParseUser currentUser = ParseUser.getCurrentUser();

        ParseQuery query;
        query = ParseQuery.getQuery("variables");
        query.whereEqualTo("relation", currentUser);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> objects, ParseException e) {

                usersArray3 = objects;
                if (usersArray3 != null && !usersArray3.isEmpty()) {
                    myObj = usersArray3.get(0);
                    myObj.increment("lost");
                    myObj.saveInBackground();
                }
            }
        });


        ParseQuery query2;
        query2 = ParseQuery.getQuery("variables");
        query2.whereEqualTo("relation", uObj);
        query2.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> objects, ParseException e) {

                usersArray2 = objects;
                if (usersArray2 != null && !usersArray2.isEmpty()) {
                    oppObj = usersArray2.get(0);
                    oppObj.increment("won");
                    oppObj.saveInBackground();
                }
            }
        });
    }

    void restart(){

        // Plays the take-off animation on the opponent card before its fields are cleared below.
        YoYo.with(Techniques.TakingOff).duration(700).repeat(1).playOn(findViewById(R.id.oppCardView));

        // Makes the six stat rows clickable again for the next round.
        setDataClick();
        // Both prompts read their counters before the increments further down in this method.
        shareForPoints();
        rateTheApp();

        // Starting the ad load at 6 gives it time to finish before gamecount reaches 10. The
        // counter is raised here and again in the else branch, so a value of 6 becomes 8 in one
        // call. The calls then take it to 9 and 10, and on the tenth restart the ad is shown and
        // the counter is set back to 0.
        if(gamecount == 6){
            gamecount++;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            Log.i(TAG, "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i(TAG, loadAdError.getMessage());
                            mInterstitialAd = null;
                        }
                    });
        }

        // show interstitial ad every 10 games
        if(gamecount == 10){
            // On this branch sharecount and rateappcount are not incremented, so those prompts see
            // the same count on the next restart.
            gamecount = 0;

            if (mInterstitialAd != null) {
                // Set the fullscreen callback for showing Interstitial Ad
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });

                // If the load failed or has not finished yet, nothing is shown and the cycle
                // starts again from 0.
                mInterstitialAd.show(MainActivity.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

        } else {
            gamecount++;
            sharecount++;
            rateappcount++;
        }

        // Dashes stand in for the opponent's stats until the next stat tap calls showOppUserData.
        oppCarName.setText("- - -");
        oppUserName.setText("- - -");
        oppMaxSpeed.setText("- - -");
        oppAcceleration.setText("- - -");
        oppHorsePower.setText("- - -");
        oppEngine.setText("- - -");
        oppConsumption.setText("- - -");
        oppWeight.setText("- - -");
        oppTuningLevelTextView.setText("- - -");

        // Resource id 0 clears the previous opponent's image.
        oppCarImage.setImageResource(0);

        peeklogoimage.setVisibility(View.INVISIBLE);
        oppUserName.setVisibility(View.VISIBLE);
        oppTuningLevelTextView.setVisibility(View.VISIBLE);
        oppCarName.setVisibility(View.VISIBLE);
        // The nitro count may have dropped to 0 during this round, so checkNitro runs before the
        // next draw to remove the boost if needed.
        checkNitro();
        getnewrandomopponent();

    }

    // le alerts

    private void lostAlert() {

        // The stat rows stay disabled until the banner is tapped and restart sets their listeners
        // again.
        setDataClickFalse();

        // The shake starts after a 1500 ms delay, and the banner changes 1500 ms after the shake
        // begins, about three seconds after the tap. Only then does the banner become tappable.
        YoYo.with(Techniques.Shake)
                .duration(700)
                .delay(1500)
                .repeat(1)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                status.setCardBackgroundColor(getResources().getColor(R.color.redstatus));
                                statustext.setText("YOU LOST!  -  TAP HERE TO RESET GAME");
                                statusimage.setImageResource(R.mipmap.sad);
                                setStatusClickTrue();
                            }
                        },1500);
                        Log.d(TAG, "Animation started");
                    }
                }).playOn(findViewById(R.id.status));
        // Counts consecutive losses for the badround check in showOppUserData.
        badround++;
    }

    private void drawAlert() {

        // Same delayed banner sequence as lostAlert, with a swing animation and a grey banner.
        setDataClickFalse();

        YoYo.with(Techniques.Swing)
                .duration(700)
                .delay(1500)
                .repeat(1)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                status.setCardBackgroundColor(getResources().getColor(R.color.greystatus));
                                statustext.setText("IT'S A DRAW!  -  TAP HERE TO RESET GAME");
                                statusimage.setImageResource(R.mipmap.drawface);
                                setStatusClickTrue();

                            }
                        },1500);

                        Log.d(TAG, "Animation started");
                    }
                }).playOn(findViewById(R.id.status));

        // A draw breaks a losing streak.
        badround = 0;

    }

    private void wonAlert() {

        // Same delayed banner sequence, with the tada animation and a green banner.
        setDataClickFalse();

        YoYo.with(Techniques.Tada)
                .duration(700)
                .delay(1500)
                .repeat(1)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                status.setCardBackgroundColor(getResources().getColor(R.color.greenstatus));
                                statustext.setText("YOU WON!  -  TAP HERE TO RESET GAME");
                                statusimage.setImageResource(R.mipmap.happy);
                                setStatusClickTrue();
                            }
                        },1500);

                        Log.d(TAG, "Animation started");
                    }
                }).playOn(findViewById(R.id.status));

        badround = 0;

    }

    // takes off clicks for data excluding status
    public void setDataClickFalse(){
        // Only the stat rows are disabled. The status banner gets its own listener once the result
        // is shown.
        myMaxSpeedButton.setClickable(false);
        myAccelerationButton.setClickable(false);
        myHorsePowerButton.setClickable(false);
        myEngineButton.setClickable(false);
        myConsumptionButton.setClickable(false);
        myWeightButton.setClickable(false);
    }

    // allows to click status to restart game

    private void setStatusClickTrue(){


        // Setting the listener also makes the banner clickable. A tap starts the next round and
        // then disables the banner, so a second tap cannot restart again before a result.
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

    void checkNitro(){

        // The nitro count is read fresh each time, so changes made by nitroandpeekMinus or another
        // activity take effect here.
        SharedPreferences nitroPreferences = getSharedPreferences("nitrocard", Context.MODE_PRIVATE);
        int nitrocards = nitroPreferences.getInt("nitro", 0);
        if(nitrocards >0){
            isNitroActive = true;
            nosbadge.setVisibility(View.VISIBLE);

            // Applies the boost once while the count is positive: max speed and horsepower times
            // 1.2, acceleration times 0.8 and consumption times 1.5, with engine and weight
            // unchanged. For example, max speed 250 becomes 300, and acceleration 6.6 becomes
            // 5.28, which rounds to 5.3.
            if (isNitroActive == true && isNitroSet == false) {
                myTunedMaxSpeedInt = (int) Math.round(myTunedMaxSpeedInt * 1.2);
                myTunedAccelerationDouble = Math.round((myTunedAccelerationDouble * 0.8) * 10) / 10.0;
                myTunedHorsePowerInt = (int) Math.round(myTunedHorsePowerInt * 1.2);
                myTunedConsumptionDouble = Math.round((myTunedConsumptionDouble * 1.5) * 10) / 10.0;
                myMaxSpeed.setText("" + myTunedMaxSpeedInt);
                myAcceleration.setText("" + myTunedAccelerationDouble);
                myHorsePower.setText("" + myTunedHorsePowerInt);
                myConsumption.setText("" + myTunedConsumptionDouble);
                isNitroSet = true;
            }

        }
        if(nitrocards ==0){
            isNitroActive = false;
            nosbadge.setVisibility(View.INVISIBLE);

            // Removes the boost by dividing by the same factors once the count reaches 0. Rounding
            // can leave small differences: horsepower 133 becomes 160 when boosted, and 160
            // divided by 1.2 is 133.33, which rounds back to 133.
            if (isNitroActive == false && isNitroSet == true) {

                myTunedMaxSpeedInt = (int) Math.round(myTunedMaxSpeedInt / 1.2);
                myTunedAccelerationDouble = Math.round((myTunedAccelerationDouble / 0.8) * 10) / 10.0;
                myTunedHorsePowerInt = (int) Math.round(myTunedHorsePowerInt / 1.2);
                myTunedConsumptionDouble = Math.round((myTunedConsumptionDouble / 1.5) * 10) / 10.0;
                myMaxSpeed.setText("" + myTunedMaxSpeedInt);
                myAcceleration.setText("" + myTunedAccelerationDouble);
                myHorsePower.setText("" + myTunedHorsePowerInt);
                myConsumption.setText("" + myTunedConsumptionDouble);
                isNitroSet = false;
            }
        }

        // The badge shows the stored count even while hidden at 0. A negative count never occurs
        // because nitroandpeekMinus only decrements from 1 or more.
        nosbadge.setText(""+nitrocards);

    }
    void checkPeek(){

        SharedPreferences peekPreferences = getSharedPreferences("peekcard", Context.MODE_PRIVATE);
        int peekcards = peekPreferences.getInt("peek", 0);
        // With more than one peek card, the opponent card is animated in showing only the car
        // image. Stats, owner, car name and tuning level stay hidden until showOppUserData reveals
        // them.
        if(peekcards >1){
            peekbadge.setVisibility(View.VISIBLE);

            peeklogoimage.setVisibility(View.VISIBLE);
            oppcardtohide.setVisibility(View.INVISIBLE);
            oppUserName.setVisibility(View.INVISIBLE);
            oppCarName.setVisibility(View.INVISIBLE);
            oppTuningLevelTextView.setVisibility(View.INVISIBLE);

            YoYo.with(Techniques.Landing).duration(700).repeat(1).playOn(findViewById(R.id.oppCardView));

            ParseFile oppfileObject = (ParseFile) uObj.get("carimage");
            if (oppfileObject != null) {
                oppfileObject.getDataInBackground(new GetDataCallback() {
                    public void done(byte[] data, ParseException e) {
                        Picasso.get().load(oppfileObject.getUrl()).into(oppCarImage);
                    }
                });
            }
        }
        // A count of 0 or 1 hides the badge and stores 0, so a single remaining peek card is
        // cleared without a preview.
        if(peekcards <=1){
            peekbadge.setVisibility(View.INVISIBLE);
            SharedPreferences.Editor peekEditor = getSharedPreferences("peekcard", Context.MODE_PRIVATE).edit();
            peekEditor.putInt("peek", 0);
            peekEditor.commit();
        }

        // The badge shows one fewer than the stored count, which is the number left after
        // nitroandpeekMinus uses one when this round's result is recorded. For example, a stored 3
        // shows as 2.
        peekcards = peekcards - 1;
        peekbadge.setText(""+peekcards);
    }

    void nitroandpeekMinus(){

        SharedPreferences nitroPreferences = getSharedPreferences("nitrocard", Context.MODE_PRIVATE);
        int nitrocards = nitroPreferences.getInt("nitro", 0);
        SharedPreferences peekPreferences = getSharedPreferences("peekcard", Context.MODE_PRIVATE);
        int peekcards = peekPreferences.getInt("peek", 0);

        // Each count is decremented only if it is at least 1, so neither can go below 0. commit
        // writes synchronously, so the checkNitro call in restart reads the new value.
        if(nitrocards >=1){
            SharedPreferences.Editor nitroEditor = getSharedPreferences("nitrocard", Context.MODE_PRIVATE).edit();
            nitroEditor.putInt("nitro", nitrocards-1);
            nitroEditor.commit();
        }

        if(peekcards >=1){
            SharedPreferences.Editor peekEditor = getSharedPreferences("peekcard", Context.MODE_PRIVATE).edit();
            peekEditor.putInt("peek", peekcards-1);
            peekEditor.commit();
        }
    }


    private void rateTheApp() {

        SharedPreferences sharedPreferences = getSharedPreferences("CC", Context.MODE_PRIVATE);
        int appToast = sharedPreferences.getInt("appToast", 0);

        // A stored appToast of 0 means the player has not answered yet. Either button stores 10,
        // which stops the prompt for good on this install.
        if(appToast ==0) {
            // The prompt appears on every restart once rateappcount passes 22, until a button is
            // pressed. The dialog can still be closed with back without storing an answer, so it
            // returns on the next restart.
            if (rateappcount > 22) {

                AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
                        .setMessage("Do you like the game? Please rate it in the Play Store!")
                        .setPositiveButton("RATE GAME", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor = getSharedPreferences("CC", Context.MODE_PRIVATE).edit();
                                editor.putInt("appToast", 10);
                                editor.commit();

                                // Opens the app's store listing in whatever app handles the view
                                // intent.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.meltanor"));
                                startActivity(i);

                            }
                        })
                        .setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor = getSharedPreferences("CC", Context.MODE_PRIVATE).edit();
                                editor.putInt("appToast", 10);
                                editor.commit();
                            }
                        }).create();

                alert.setTitle("Car Cards");
                alert.getWindow().setBackgroundDrawableResource(R.color.white);
                alert.setIcon(R.mipmap.cards_icon);
                alert.setCanceledOnTouchOutside(false);
                alert.show();

                // The message, buttons and title are looked up after show, once the dialog's views
                // have been created, and are then restyled with the app font and colours.
                TextView messageTextView = (TextView) alert.getWindow().findViewById(android.R.id.message);
                Button customButton1 = (Button) alert.getWindow().findViewById(android.R.id.button1);
                Button customButton2 = (Button) alert.getWindow().findViewById(android.R.id.button2);
                TextView alertTitle = (TextView)alert.getWindow().findViewById(R.id.alertTitle);

                Typeface typeface = Typeface.createFromAsset(getAssets(),"heavy.ttf");

                messageTextView.setTypeface(typeface);
                messageTextView.setTextColor(getResources().getColor(R.color.darkblue));
                messageTextView.setPadding(100, 50, 50, 0);

                alertTitle.setTypeface(typeface);
                alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

                customButton1.setTypeface(typeface);
                customButton1.setTextSize(20);
                customButton1.setTextColor(getResources().getColor(R.color.redstatus));

                customButton2.setTypeface(typeface);
                customButton2.setTextSize(20);
                customButton2.setTextColor(getResources().getColor(R.color.redstatus));

            }
        }
    }

    private void shareForPoints() {

        SharedPreferences sharedPreferences = getSharedPreferences("CC", Context.MODE_PRIVATE);
        int showShareToast = sharedPreferences.getInt("showShareToast", 0);

        // Same answered flag scheme as rateTheApp, under the key showShareToast.
        if(showShareToast ==0) {
            // The offer appears only while sharecount equals exactly 15, so it normally shows at
            // most once per activity instance.
            if (sharecount == 15) {

                AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
                        .setMessage("Share Car Cards now and get 200 coins!")
                        .setPositiveButton("SHARE", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor = getSharedPreferences("CC", Context.MODE_PRIVATE).edit();
                                editor.putInt("showShareToast", 10);
                                editor.commit();

                                ParseUser currentUser1 = ParseUser.getCurrentUser();
                                // The 200 coins are added to the user as soon as SHARE is tapped,
                                // before the share chooser opens.
                                currentUser1.increment("coins", 200);
                                currentUser1.saveInBackground();


                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                // Plain-text share message followed by the store address, sent
                                // through the system chooser.
                                i.putExtra(Intent.EXTRA_TEXT, String.format("Come and play CAR CARDS with me! Download it from Play Store!") + "https://play.google.com/store/apps/details?id=com.meltanor");
                                i.setType("text/plain");
                                startActivity(Intent.createChooser(i, "SHARE CAR CARDS"));

                            }
                        })
                        .setNegativeButton("CLOSE", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                                SharedPreferences.Editor editor = getSharedPreferences("CC", Context.MODE_PRIVATE).edit();
                                editor.putInt("showShareToast", 10);
                                editor.commit();

                            }
                        }).create();

                alert.setTitle("Car Cards");
                alert.getWindow().setBackgroundDrawableResource(R.color.white);
                alert.setIcon(R.mipmap.cards_icon);
                alert.setCanceledOnTouchOutside(false);
                alert.show();

                TextView messageTextView = (TextView) alert.getWindow().findViewById(android.R.id.message);
                Button customButton1 = (Button) alert.getWindow().findViewById(android.R.id.button1);
                Button customButton2 = (Button) alert.getWindow().findViewById(android.R.id.button2);
                TextView alertTitle = (TextView)alert.getWindow().findViewById(R.id.alertTitle);

                Typeface typeface = Typeface.createFromAsset(getAssets(),"heavy.ttf");

                messageTextView.setTypeface(typeface);
                messageTextView.setTextColor(getResources().getColor(R.color.darkblue));
                messageTextView.setPadding(100, 50, 50, 0);

                alertTitle.setTypeface(typeface);
                alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

                customButton1.setTypeface(typeface);
                customButton1.setTextSize(20);
                customButton1.setTextColor(getResources().getColor(R.color.redstatus));

                customButton2.setTypeface(typeface);
                customButton2.setTextSize(20);
                customButton2.setTextColor(getResources().getColor(R.color.redstatus));

            }

        }
    }

    private void interneterror() {

        AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
                .setMessage("Oops :( Seems that you don't have internet connection. This game won't work without it!")

                .setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Recreating runs onCreate and onStart again, which repeats the
                        // connectivity check and reloads all data.
                        recreate();
                    }
                }).create();

        alert.setTitle("Car Cards");
        alert.setIcon(R.mipmap.cards_icon);
        alert.setCanceledOnTouchOutside(false);
        // Dismissing the dialog with back finishes the activity, since the game cannot run
        // offline.
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        alert.getWindow().setBackgroundDrawableResource(R.color.white);

        alert.show();

        TextView messageTextView = (TextView) alert.getWindow().findViewById(android.R.id.message);
        Button customButton1 = (Button) alert.getWindow().findViewById(android.R.id.button1);
        TextView alertTitle = (TextView)alert.getWindow().findViewById(R.id.alertTitle);

        Typeface typeface = Typeface.createFromAsset(getAssets(),"heavy.ttf");

        messageTextView.setTypeface(typeface);
        messageTextView.setTextColor(getResources().getColor(R.color.darkblue));

        messageTextView.setPadding(100, 50, 50, 0);

        alertTitle.setTypeface(typeface);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

        customButton1.setTypeface(typeface);
        customButton1.setTextSize(20);
        customButton1.setTextColor(getResources().getColor(R.color.redstatus));
    }


    private void flagalert() {

        // The card ignores further taps until showOppUserData sets its listener again for the next
        // round.
        oppCard.setClickable(false);

        AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
                .setMessage("Do you think something is wrong with your opponent's data? Give it a flag, but don't be a troll! :)")
                .setPositiveButton("GIVE FLAG", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ParseQuery query;
                        query = ParseQuery.getQuery("variables");
                        // GIVE FLAG increments "flags" on the opponent's statistics row. CLOSE
                        // only dismisses the dialog.
                        query.whereEqualTo("relation", uObj);
                        query.findInBackground(new FindCallback<ParseObject>() {
                            @Override
                            public void done(final List<ParseObject> objects, ParseException e) {
                                usersArray2 = objects;
                                if (usersArray2 != null && !usersArray2.isEmpty()) {
                                    oppObj = usersArray2.get(0);
                                    oppObj.increment("flags");
                                    oppObj.saveInBackground();
                                }
                            }
                        });

                    }
                })
                .setNegativeButton("CLOSE", null).create();
        alert.setTitle("Car Cards");
        alert.getWindow().setBackgroundDrawableResource(R.color.white);
        alert.setIcon(R.mipmap.cards_icon);
        alert.setCanceledOnTouchOutside(false);
        alert.show();

        TextView messageTextView = (TextView) alert.getWindow().findViewById(android.R.id.message);
        Button customButton1 = (Button) alert.getWindow().findViewById(android.R.id.button1);
        Button customButton2 = (Button) alert.getWindow().findViewById(android.R.id.button2);
        TextView alertTitle = (TextView)alert.getWindow().findViewById(R.id.alertTitle);

        Typeface typeface = Typeface.createFromAsset(getAssets(),"heavy.ttf");

        messageTextView.setTypeface(typeface);
        messageTextView.setTextColor(getResources().getColor(R.color.darkblue));
        messageTextView.setPadding(100, 50, 50, 0);

        alertTitle.setTypeface(typeface);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

        customButton1.setTypeface(typeface);
        customButton1.setTextSize(20);
        customButton1.setTextColor(getResources().getColor(R.color.redstatus));
        
        customButton2.setTypeface(typeface);
        customButton2.setTextSize(20);
        customButton2.setTextColor(getResources().getColor(R.color.redstatus));
    }

    private void badroundalert(){
        // showOppUserData sets the flag listener before calling this method, so the card stays
        // unclickable for the rest of that round.
        oppCard.setClickable(false);

        // Three exits: bonus cards opens BuyExtrasActivity, tuning opens TuningActivity, and close
        // only dismisses. A tap outside also dismisses, because that is not disabled here.
        AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
                .setMessage("Looks like your car is not performing very well. Why don't you try to tune it or buy some bonus cards?")
                .setPositiveButton("BONUS CARDS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, BuyExtrasActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("TUNING", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, TuningActivity.class);
                        startActivity(intent);
                    }
                })
                .setNeutralButton("CLOSE", null)
                .create();


        alert.setTitle("Car Cards");
        alert.getWindow().setBackgroundDrawableResource(R.color.white);
        alert.setIcon(R.mipmap.cards_icon);
        alert.show();

        TextView messageTextView = (TextView) alert.getWindow().findViewById(android.R.id.message);
        Button customButton1 = (Button) alert.getWindow().findViewById(android.R.id.button1);
        Button customButton2 = (Button) alert.getWindow().findViewById(android.R.id.button2);
        Button customButton3 = (Button) alert.getWindow().findViewById(android.R.id.button3);
        TextView alertTitle = (TextView)alert.getWindow().findViewById(R.id.alertTitle);

        Typeface typeface = Typeface.createFromAsset(getAssets(),"heavy.ttf");

        messageTextView.setTypeface(typeface);
        messageTextView.setTextColor(getResources().getColor(R.color.darkblue));
        messageTextView.setPadding(100, 50, 50, 0);

        alertTitle.setTypeface(typeface);
        alertTitle.setTextColor(getResources().getColor(R.color.darkblue));

        customButton1.setTypeface(typeface);
        customButton1.setTextSize(16);
        customButton1.setTextColor(getResources().getColor(R.color.redstatus));

        customButton2.setTypeface(typeface);
        customButton2.setTextSize(16);
        customButton2.setTextColor(getResources().getColor(R.color.redstatus));

        customButton3.setTypeface(typeface);
        customButton3.setTextSize(16);
        customButton3.setTextColor(getResources().getColor(R.color.redstatus));


    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its registered interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
