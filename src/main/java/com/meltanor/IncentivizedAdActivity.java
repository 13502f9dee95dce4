/*
 * Shows a spinner, loads a rewarded ad and shows it as soon as it arrives, so the user goes
 * straight from waiting into the ad. If loading fails, the spinner is closed and the user is sent
 * to AccountActivity while this activity finishes. When the user earns the reward, the current
 * Parse user's "coins" field is raised by 20, saved in the background, and AccountActivity is
 * opened. The spinner in pd and the ad in mRewardedAd are shared between onCreate and the
 * asynchronous load and full-screen callbacks, which run after onCreate has returned.
 */
package com.meltanor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.parse.ParseUser;

import dmax.dialog.SpotsDialog;

public class IncentivizedAdActivity extends AppCompatActivity {
    LinearLayout closebutton;
    TextView gotcoins;
    /**
     * Spinner dialog shown while the ad loads; both load callbacks dismiss it, so it is closed on
     * success and on failure.
     */
    SpotsDialog pd;

    /**
     * Set when the ad loads and cleared on load failure or after the ad is closed; the null check
     * before show reads it.
     */
    private RewardedAd mRewardedAd;

    private RewardedAd mAd;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_incentivized_ad);


        Typeface englishbold = Typeface.createFromAsset(getAssets(),"heavy.ttf");



        // The spinner is shown before the load starts, and disabling cancel-on-touch-outside means
        // a tap outside it cannot close it while the user waits.
        pd = new SpotsDialog(this,R.style.CustomAD);
        pd.show();
        pd.setCanceledOnTouchOutside(false);


        // The load is asynchronous, so exactly one of the two callbacks below runs later, after
        // onCreate has already returned.
        RewardedAd.load(this,"ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d("RewardedAd", loadAdError.getMessage());
                        // Clears the reference, closes the spinner and opens the account screen;
                        // finish() then removes this activity so Back does not return to an empty
                        // ad screen.
                        mRewardedAd = null;
                        pd.dismiss();
                        Intent intent = new Intent(IncentivizedAdActivity.this, AccountActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("IncentivizedAdActivity", "Ad was loaded.");

                        // The full-screen callback is attached before show() is called, so the
                        // shown, failed-to-show and dismissed events from that call all reach it.
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("IncentivizedAdActivity", "Ad was shown.");

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("IncentivizedAdActivity", "Ad failed to show.");
                                Intent intent = new Intent(IncentivizedAdActivity.this, AccountActivity.class);
                                startActivity(intent);

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("IncentivizedAdActivity", "Ad was dismissed.");
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                mRewardedAd = null;

                            }
                        });
                        if (mRewardedAd != null) {
                            // The spinner is closed before show() so it does not stay on screen
                            // behind or after the ad.
                            pd.dismiss();
                            IncentivizedAdActivity activityContext = IncentivizedAdActivity.this;
                            mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Handle the reward.
                                    Log.d("IncentivizedAdActivity", "The user earned the reward.");
                                    // increment adds 20 to the cached "coins" value, and
                                    // saveInBackground writes it to the server asynchronously, so
                                    // AccountActivity may open before the save has finished.
                                    ParseUser user = ParseUser.getCurrentUser();
                                    user.increment("coins",20);
                                    user.saveInBackground();
                                    Intent intent = new Intent(IncentivizedAdActivity.this, AccountActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Log.d("IncentivizedAdActivity", "The rewarded ad wasn't ready yet.");
                        }

                    }
                });







    }

    /**
     * Builds a dialog with the "You got 20 coins!" message and a CLOSE button that only closes it,
     * then restyles its title, message and button.
     */
    private void gotcoinsalert() {

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("You got 20 coins!")
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {


                    }
                })
                .create();
        dialog.setTitle("Car Cards");
        dialog.setIcon(R.mipmap.cards_icon);



        dialog.show();



        // The message, button and title views are looked up only after show(), because the dialog
        // sets up its views when it is first shown.
        TextView messageText = (TextView)dialog.getWindow().findViewById(android.R.id.message);
        Button button = (Button) dialog.getWindow().findViewById(android.R.id.button1);

        TextView titletext = (TextView) dialog.getWindow().findViewById(R.id.alertTitle);

        Typeface englishbold = Typeface.createFromAsset(getAssets(),"heavy.ttf");


        messageText.setTypeface(englishbold);

        messageText.setTextColor(getResources().getColor(R.color.darkblue));
        // Padding is in pixels: 100 on the left and 50 on the top, with none on the right or
        // bottom.
        messageText.setPadding(100,50,0,0);

        titletext.setTypeface(englishbold);
        titletext.setTextColor(getResources().getColor(R.color.darkblue));

        button.setTypeface(englishbold);
        button.setTextColor(getResources().getColor(R.color.redstatus));





    }

}
