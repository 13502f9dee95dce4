/*
 * Robolectric tests of AccountActivity against the live Parse server. Each test signs up a new
 * player with AppTest's helpers, builds the activity and runs the main looper until server data, a
 * dialog or a started screen appears. The tests check the figures shown, the five-flag alert, the
 * log-out and delete confirmations, and which screen each button opens.
 */
package com.meltanor;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AccountTest extends AppTest {

    private static AccountActivity account() {
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    private static String text(AccountActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersFigures() throws Exception {
        ParseUser user = newPlayer(150, 2, 1);
        ParseObject variables = variablesOf(user);
        variables.put("won", 3);
        variables.put("lost", 2);
        variables.put("draw", 1);
        variables.save();
        AccountActivity activity = account();
        // The figures arrive asynchronously, so the text views are read only after mObj is set.
        pumpUntil(() -> activity.mObj != null);
        assertEquals("150", text(activity, R.id.coinscount));
        assertEquals("2", text(activity, R.id.tuninglevel));
        assertEquals("3", text(activity, R.id.gameswon));
        assertEquals("2", text(activity, R.id.gameslost));
        assertEquals("1", text(activity, R.id.gamesdraw));
        // Games played is won + lost + draw: 3 + 2 + 1 = 6.
        assertEquals("6", text(activity, R.id.gamesplayed));
        assertEquals("1", text(activity, R.id.flags1));
        // One flag stays below the limit, so no alert may show.
        assertNull(alert());
    }

    @Test
    public void fiveFlagsResetTheCounterAndAskToEditTheCar() throws Exception {
        ParseUser user = newPlayer(100, 0, 5);
        AccountActivity activity = account();
        pumpUntil(() -> alert() != null);
        assertTrue(message(alert()).startsWith("Oops :( You got more than 5 flags"));
        // The reset happens on the server, so the test polls until the stored flags read 0.
        serverHas(() -> variablesOf(user).getInt("flags") == 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(EditCarActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void logOutAfterYes() throws Exception {
        String name = newPlayer(100, 0, 0).getUsername();
        AccountActivity activity = account();
        activity.findViewById(R.id.logout).performClick();
        // Pressing closes the dialog, so the logout button is clicked again before the second
        // answer.
        press(DialogInterface.BUTTON_POSITIVE); // NO
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
        activity.findViewById(R.id.logout).performClick();
        press(DialogInterface.BUTTON_NEGATIVE); // YES
        pumpUntil(() -> started(activity) != null);
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
        // After log-out a current user still exists but has no username.
        assertNull(ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void deleteAccountAfterYes() throws Exception {
        String name = newPlayer(100, 0, 0).getUsername();
        AccountActivity activity = account();
        activity.findViewById(R.id.deleteAccount).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // NO
        assertEquals(name, serverUser(name).getUsername());
        activity.findViewById(R.id.deleteAccount).performClick();
        press(DialogInterface.BUTTON_NEGATIVE); // YES
        pumpUntil(() -> started(activity) != null);
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
        // getFirst throws OBJECT_NOT_FOUND when no row matches, which is how the test proves the
        // player was deleted.
        try {
            serverUser(name);
            fail("the player is still on the server");
        } catch (ParseException e) {
            assertEquals(ParseException.OBJECT_NOT_FOUND, e.getCode());
        }
    }

    @Test
    public void buttonsOpenTheScreensTheyName() throws Exception {
        newPlayer(100, 0, 0);
        AccountActivity activity = account();
        // The two arrays run in parallel: the button at index i must open the screen at index i.
        // The tuning and extras screens each appear twice because two buttons lead to each.
        int[] buttons = {R.id.editcar, R.id.tuning, R.id.bonuscards, R.id.howitworksbutton, R.id.getcoins,
                R.id.bonusbutton, R.id.tuningbutton, R.id.maingame};
        Class<?>[] screens = {EditCarActivity.class, TuningActivity.class, BuyExtrasActivity.class, HowitWorksActivity.class,
                IncentivizedAdActivity.class, BuyExtrasActivity.class, TuningActivity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // next() takes the started intent off the queue, so each pass checks only what its own
            // click started.
            assertEquals(screens[i].getName(), next(activity).getComponent().getClassName());
        }
        activity.findViewById(R.id.sharebutton).performClick();
        // The share click starts a chooser, and the send intent itself sits in its EXTRA_INTENT.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.meltanor"));
        activity.findViewById(R.id.moreappsbutton).performClick();
        Intent moreApps = next(activity);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("market", moreApps.getData().getScheme());
    }
}
