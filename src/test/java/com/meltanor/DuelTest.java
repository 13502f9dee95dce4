/*
 * Robolectric tests of the duel in MainActivity against real players on the live Parse server.
 * play() signs up a player with a chosen top speed and tuning level, then builds the activity and
 * waits for uObj. Because the dealt opponent is random and shared with other tests, the tests
 * overwrite the oppTuned fields before a tap, read the opponent's counters as a baseline, and poll
 * the server with serverHas. The tests cover scoring, tuning, the bonus cards kept in shared
 * preferences, the prompts, the interstitial and the failure paths.
 */
package com.meltanor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The duel (MainActivity) against the players on the live server. */
public class DuelTest extends AppTest {

    private MainActivity main;

    /** A new logged-in player whose car has the given top speed, in the game with an opponent dealt. */
    private ParseUser play(int maxSpeed, int tuningLevel) throws ParseException {
        ParseUser me = newPlayer(100, tuningLevel, 0);
        // The top speed is saved before the activity is built, so the game reads the changed
        // value.
        me.put("maxspeed", maxSpeed);
        me.save();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pumpUntil(() -> main.uObj != null);
        return me;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps the stat and waits for the status card's answer. */
    private void tap(int stat, String result, int color) {
        main.findViewById(stat).performClick();
        // The tap's result is not polled; the looper simply runs for a fixed two seconds.
        pump(Duration.ofSeconds(2));
        assertEquals(result + "  -  TAP HERE TO RESET GAME", text(R.id.statustext));
        assertEquals(main.getColor(color), ((CardView) main.findViewById(R.id.status)).getCardBackgroundColor().getDefaultColor());
    }

    private static int counter(ParseObject player, String name) throws ParseException {
        // variablesOf queries the server each time, so every call returns the current counter.
        return variablesOf((ParseUser) player).getInt(name);
    }

    @Test
    public void aWonRoundCountsForBothPlayersAndGivesACoin() throws Exception {
        ParseUser me = play(10000, 0);
        ParseObject opponent = main.uObj;
        // The opponent is a shared server player, so only the change from this baseline is
        // checked.
        int lostBefore = counter(opponent, "lost");
        main.oppTunedMaxSpeedInt = 9999; // other test players may have 10000 too
        tap(R.id.myMaxSpeedButton, "YOU WON!", R.color.greenstatus);
        assertEquals(opponent.getString("carname"), text(R.id.oppCarName));
        serverHas(() -> counter(me, "won") == 1 && counter(opponent, "lost") == lostBefore + 1);
        // A won round adds one coin: 100 becomes 101.
        serverHas(() -> serverUser(me.getUsername()).getInt("coins") == 101);
        main.findViewById(R.id.status).performClick();
        assertEquals("CHOOSE CAR DATA TO PLAY", text(R.id.statustext));
        // The reset clears the opponent's stats to dashes but keeps an opponent in uObj.
        assertEquals("- - -", text(R.id.oppMaxSpeed));
        assertNotNull(main.uObj);
    }

    @Test
    public void lowerIsBetterForAccelerationConsumptionAndWeightAndEqualIsADraw() throws Exception {
        ParseUser me = play(1, 0);
        ParseObject opponent = main.uObj;
        int wonBefore = counter(opponent, "won");
        main.oppTunedMaxSpeedInt = 2;
        // A top speed of 1 against 2 loses, and the loss counts for both players.
        tap(R.id.myMaxSpeedButton, "YOU LOST!", R.color.redstatus);
        serverHas(() -> counter(me, "lost") == 1 && counter(opponent, "won") == wonBefore + 1);
        int[] stats = {R.id.myAccelerationButton, R.id.myConsumptionButton, R.id.myWeightButton};
        for (int stat : stats) {
            main.findViewById(R.id.status).performClick();
            // Each value is one above the player's. For these three stats the lower value wins, so
            // every tap must read YOU WON!.
            main.oppTunedAccelerationDouble = main.myTunedAccelerationDouble + 1;
            main.oppTunedConsumptionDouble = main.myTunedConsumptionDouble + 1;
            main.oppTunedWeightInt = main.myTunedWeightInt + 1;
            tap(stat, "YOU WON!", R.color.greenstatus);
        }
        main.findViewById(R.id.status).performClick();
        // Equal engines draw, and the draw counter on the server must reach 1.
        main.oppTunedEngineInt = main.myTunedEngineInt;
        tap(R.id.myEngineButton, "IT'S A DRAW!", R.color.greystatus);
        serverHas(() -> counter(me, "draw") == 1);
    }

    @Test
    public void theCarShowsAtItsTuningLevel() throws Exception {
        play(200, 3);
        assertEquals("214", text(R.id.myMaxSpeed)); // 200 x 1.07
        assertEquals("7.4", text(R.id.myAcceleration)); // 8.0 x 0.93
        assertEquals("1209", text(R.id.myWeight)); // 1300 x 0.93
        assertEquals("Tuning level: 3", text(R.id.myTuningLevel));
    }

    @Test
    public void aSinglePlayerIsDealtAsTheOpponentAndNoneLeavesTheStatsUntapped() throws Exception {
        play(200, 0);
        ParseUser only = serverUser("anna");
        main.usersArray = Collections.singletonList(only);
        main.restart();
        // assertSame requires the very object from the list, not an equal copy.
        assertSame(only, main.uObj);
        main.usersArray = Collections.emptyList();
        main.restart();
        // With an empty list no opponent is dealt, so the stat buttons stay inert.
        assertFalse(main.findViewById(R.id.myMaxSpeedButton).isClickable());
    }

    @Test
    public void aFailedOpponentQueryClosesTheSpinner() throws Exception {
        newPlayer(100, 0, 0);
        // The session is deleted on the server before the activity is built, so the opponent query
        // fails and the failure shows as a toast.
        endSession();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure path must leave pd not showing.
        assertFalse(main.pd.isShowing());
    }

    @Test
    public void anOpponentWithoutCountersCanBePlayedAndFlagged() throws Exception {
        ParseUser lone = newPlayer(100, 0, 0);
        // Without its variables row, the opponent has no counters to update when the round ends or
        // when it is flagged.
        variablesOf(lone).delete();
        try {
            ParseUser me = play(10000, 0);
            main.uObj = lone;
            main.oppTunedMaxSpeedInt = 9999;
            main.findViewById(R.id.myMaxSpeedButton).performClick();
            serverHas(() -> counter(me, "won") == 1);
            main.findViewById(R.id.oppCardView).performClick();
            press(DialogInterface.BUTTON_POSITIVE); // GIVE FLAG
            pump(Duration.ofSeconds(1));
        } finally {
            // Logging in replaces the current user, so this runs last, after the test's own
            // checks.
            ParseUser.logIn(lone.getUsername(), "secret").delete(); // not to be dealt in other tests
        }
    }

    @Test
    public void nitroBoostsThePlayerAndPeekShowsOnlyThePhotoOneCardARound() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The card counts are stored before the activity is built, so the first round already uses
        // them.
        app.getSharedPreferences("nitrocard", Context.MODE_PRIVATE).edit().putInt("nitro", 1).commit();
        app.getSharedPreferences("peekcard", Context.MODE_PRIVATE).edit().putInt("peek", 3).commit();
        play(200, 0);
        assertEquals("240", text(R.id.myMaxSpeed)); // 200 x 1.2
        assertEquals("1", text(R.id.nosbadge));
        assertEquals(View.VISIBLE, main.findViewById(R.id.peeklogoimage).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.oppcardtohide).getVisibility());
        main.findViewById(R.id.myHorsePowerButton).performClick();
        pump(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.oppcardtohide).getVisibility());
        // One round uses one card of each kind: nitro goes from 1 to 0 and peek from 3 to 2.
        assertEquals(0, app.getSharedPreferences("nitrocard", Context.MODE_PRIVATE).getInt("nitro", -1));
        assertEquals(2, app.getSharedPreferences("peekcard", Context.MODE_PRIVATE).getInt("peek", -1));
        main.findViewById(R.id.status).performClick();
        // With no nitro card left, the top speed drops back to its untuned 200.
        assertEquals("200", text(R.id.myMaxSpeed)); // no nitro card left
    }

    @Test
    public void moreThanFourLostRoundsOfferTuningAndBonusCards() throws Exception {
        play(1, 0);
        for (int round = 0; round < 5; round++) {
            main.oppTunedMaxSpeedInt = 2;
            tap(R.id.myMaxSpeedButton, "YOU LOST!", R.color.redstatus);
            main.findViewById(R.id.status).performClick();
        }
        // Five losses show no offer yet; the offer appears on the tap after them.
        assertNull(alert());
        main.findViewById(R.id.myMaxSpeedButton).performClick();
        assertTrue(message(alert()).startsWith("Looks like your car is not performing very well."));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(BuyExtrasActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aFlagForTheOpponentCountsOnTheServer() throws Exception {
        play(200, 0);
        ParseObject opponent = main.uObj;
        int flagsBefore = counter(opponent, "flags");
        // A round is played first, and the flag is given afterwards by tapping the opponent's
        // card.
        main.findViewById(R.id.myEngineButton).performClick();
        pump(Duration.ofSeconds(2));
        main.findViewById(R.id.oppCardView).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // GIVE FLAG
        serverHas(() -> counter(opponent, "flags") == flagsBefore + 1);
    }

    @Test
    public void shareAndRatePromptsShowOnce() throws Exception {
        ParseUser me = play(200, 0);
        // A sharecount of 15 triggers the share prompt on restart. Sharing adds 200 coins, taking
        // 100 to 300.
        main.sharecount = 15;
        main.restart();
        assertEquals("Share Car Cards now and get 200 coins!", message(alert()));
        press(DialogInterface.BUTTON_POSITIVE); // SHARE
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        serverHas(() -> serverUser(me.getUsername()).getInt("coins") == 300);
        main.rateappcount = 23;
        main.restart();
        assertEquals("Do you like the game? Please rate it in the Play Store!", message(alert()));
        press(DialogInterface.BUTTON_NEGATIVE); // CLOSE
        // Setting the same count again shows no prompt, so the share prompt appears only once.
        main.sharecount = 15;
        main.restart();
        assertNull(alert());
    }

    @Test
    public void theInterstitialIsLoadedThenShownAsRoundsGoBy() throws Exception {
        play(200, 0);
        // A game count of 6 loads the interstitial. At 10 it is shown, the field is cleared and
        // the count starts again at 0.
        main.gamecount = 6;
        main.restart();
        pump(Duration.ofMillis(100));
        assertNotNull(main.mInterstitialAd);
        main.gamecount = 10;
        main.restart();
        assertNull(main.mInterstitialAd);
        assertEquals(0, main.gamecount);
    }

    @Test
    public void noNetworkShowsTheNoInternetAlert() throws Exception {
        newPlayer(100, 0, 0);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // The activity is only created and started, since the no-internet alert must already show
        // by then.
        main = Robolectric.buildActivity(MainActivity.class).create().start().get();
        assertTrue(message(alert()).startsWith("Oops :( Seems that you don't have internet connection."));
    }
}
