/*
 * Robolectric tests of the tutorial DemoActivity, which plays against fixed cars without the
 * server. play() taps one of the player's stats and checks the status text and the card colour.
 * nextRound() taps the status card, then checks the round's dialog and the reset prompt. The tests
 * run the three scripted rounds, a draw, and both ways of closing.
 */
package com.meltanor;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DemoTest extends AppTest {

    private DemoActivity demo;

    private String text(int id) {
        return ((TextView) demo.findViewById(id)).getText().toString();
    }

    private int statusColor() {
        return ((CardView) demo.findViewById(R.id.status)).getCardBackgroundColor().getDefaultColor();
    }

    /** Plays a stat and checks the status card's words and colour. */
    private void play(int stat, String result, int color) {
        demo.findViewById(stat).performClick();
        // The status text is the result followed by a fixed suffix, e.g. "YOU WON!  -  TAP HERE TO
        // RESET GAME".
        assertEquals(result + "  -  TAP HERE TO RESET GAME", text(R.id.statustext));
        // The colour resource is resolved to an int so it can be compared with the card's default
        // background colour.
        assertEquals(demo.getColor(color), statusColor());
    }

    /** Taps the status card and checks the round's dialog. */
    private void nextRound(String dialogStart) {
        demo.findViewById(R.id.status).performClick();
        assertTrue(message(alert()).startsWith(dialogStart));
        // The status text is already reset while the round's dialog is still open.
        assertEquals("CHOOSE CAR DATA TO PLAY", text(R.id.statustext));
    }

    @Test
    public void threeRoundsAgainstTheFixedCarsThenSignUp() {
        demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("Skoda Octavia RS", text(R.id.myCarName));
        assertEquals("232", text(R.id.myMaxSpeed));

        play(R.id.myMaxSpeedButton, "YOU WON!", R.color.greenstatus); // 232 > 226
        assertEquals("BMW 320d", text(R.id.oppCarName));
        nextRound("Cool! You just played a round!");
        // nitro from round two: top speed and horsepower x1.2, 0-100 x0.8, consumption x1.5
        assertEquals("278", text(R.id.myMaxSpeed));
        assertEquals("6.3", text(R.id.myAcceleration));
        assertEquals("221", text(R.id.myHorsePower));
        assertEquals("8.0", text(R.id.myConsumption));
        press(DialogInterface.BUTTON_POSITIVE);

        play(R.id.myWeightButton, "YOU LOST!", R.color.redstatus); // 1370 kg against 930 kg
        assertEquals("Opel Speedster", text(R.id.oppCarName));
        nextRound("Great! Now let's see what the peek card can do.");
        press(DialogInterface.BUTTON_POSITIVE);
        // the peek view: the opponent's photo only
        assertEquals(View.VISIBLE, demo.findViewById(R.id.peeklogoimage).getVisibility());
        assertEquals(View.INVISIBLE, demo.findViewById(R.id.oppcardtohide).getVisibility());
        assertEquals(View.INVISIBLE, demo.findViewById(R.id.oppCarName).getVisibility());

        play(R.id.myHorsePowerButton, "YOU WON!", R.color.greenstatus); // 221 > 160
        assertEquals("Citroen DS5", text(R.id.oppCarName));
        // Playing the stat reveals the hidden card again.
        assertEquals(View.VISIBLE, demo.findViewById(R.id.oppcardtohide).getVisibility());
        nextRound("Awesome! So this is how Car Cards work.");
        press(DialogInterface.BUTTON_POSITIVE); // CREATE ACCOUNT
        assertEquals(SignUpActivity.class.getName(), started(demo).getComponent().getClassName());
        // Opening sign-up also finishes the tutorial.
        assertTrue(demo.isFinishing());
    }

    @Test
    public void equalDataIsADrawAndLowerConsumptionWins() {
        demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        play(R.id.myConsumptionButton, "YOU WON!", R.color.greenstatus); // 5.3 < 5.6 l/100km
        demo.findViewById(R.id.status).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The opponent's engine is set to the same value as the player's before the tap, so the
        // comparison comes out equal.
        demo.oppTunedEngineInt = 1968;
        play(R.id.myEngineButton, "IT'S A DRAW!", R.color.greystatus);
    }

    @Test
    public void closeEndsTheTutorial() {
        demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.findViewById(R.id.linear2).performClick();
        assertTrue(demo.isFinishing());
    }

    @Test
    public void closeInTheLastDialogEndsTheTutorial() {
        demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // The first two rounds are confirmed with the positive button. The third round's dialog
        // stays open so that CLOSE can be pressed.
        for (int round = 0; round < 3; round++) {
            demo.findViewById(R.id.myMaxSpeedButton).performClick();
            demo.findViewById(R.id.status).performClick();
            if (round < 2) {
                press(DialogInterface.BUTTON_POSITIVE);
            }
        }
        press(DialogInterface.BUTTON_NEGATIVE); // CLOSE
        assertTrue(demo.isFinishing());
        // Unlike CREATE ACCOUNT, closing starts no other screen.
        assertEquals(null, started(demo));
    }
}
