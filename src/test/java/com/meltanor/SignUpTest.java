/*
 * Fills in the sign-up form through FIELDS and submit, and checks the toast each submission
 * leaves. A successful sign-up is confirmed on the server by waiting for the uploaded car image,
 * and then the stored stats and the player's variables object are checked. The validation test
 * sends faulty inputs in an order where each case passes all the checks before it. Further tests
 * cover the one-time warning about implausible data, a name already taken, and the link to the car
 * data website.
 */
package com.meltanor;

import android.graphics.Color;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SignUpTest extends AppTest {

    /**
     * The order of these fields is the order of the texts passed to submit: name, password twice,
     * car name, then the six stats.
     */
    static final int[] FIELDS = {R.id.usernameField, R.id.passwordField, R.id.password2Field, R.id.carNameField, R.id.maxSpeedField,
            R.id.accelerationField, R.id.horsepowerField, R.id.engineField, R.id.consumptionField, R.id.weightField};

    private SignUpActivity signUp() {
        return Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    /**
     * Resets the toast first, so a toast from an earlier submit is not read back. The result is
     * null when this submit shows no toast.
     */
    private static String submit(SignUpActivity activity, String... texts) {
        ShadowToast.reset();
        type(activity, FIELDS, texts);
        activity.findViewById(R.id.submitButton).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The car image is uploaded as part of sign-up, so its presence on the server marks sign-up as
     * finished before the user is read.
     */
    private static ParseUser signedUp(String name) throws ParseException {
        serverHas(() -> serverUser(name).getParseFile("carimage") != null);
        return serverUser(name);
    }

    @Test
    public void carDataAndPictureMakeAPlayerWithCoinsAndVariables() throws Exception {
        SignUpActivity activity = signUp();
        pickPicture(activity, picture(Color.RED));
        String name = unique("driver");
        submit(activity, name, "pw", "pw", "Skoda Octavia RS", "250", "6.74", "245", "1984", "6.9", "1450");
        pumpUntil(() -> started(activity) != null);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        ParseUser user = signedUp(name);
        // A new player starts with 100 coins.
        assertEquals(100, user.getInt("coins"));
        assertEquals("Skoda Octavia RS", user.getString("carname"));
        // 6.74 is stored as 6.7, so acceleration keeps one decimal.
        assertEquals(6.7, user.getDouble("acceleration"), 0);
        assertEquals(1450, user.getInt("weight"));
        // The variables object appears on the server separately from the user, so the test waits
        // for it before reading its counters.
        serverHas(() -> variablesOf(user) != null);
        ParseObject variables = variablesOf(user);
        for (String counter : new String[]{"won", "lost", "draw", "flags"}) {
            assertEquals(0, variables.getInt(counter));
        }
    }

    @Test
    public void checksAnswerAsCoded() {
        SignUpActivity activity = signUp();
        String name = unique("driver");
        // The cases run in check order. First come all fields empty, then a weight of "0" treated
        // as missing, then an empty name. After those come mismatched passwords, then valid data
        // with no picture picked.
        assertEquals("Please fill all data!", submit(activity, "", "", "", "", "", "", "", "", "", ""));
        assertEquals("Please fill all data!", submit(activity, name, "pw", "pw", "Car", "200", "8", "150", "1800", "6", "0"));
        assertEquals("Please fill all data!", submit(activity, "", "pw", "pw", "Car", "200", "8", "150", "1800", "6", "1300"));
        assertEquals("Passwords don't match!", submit(activity, name, "pw", "other", "Car", "200", "8", "150", "1800", "6", "1300"));
        assertEquals("Please upload an image of your car!", submit(activity, name, "pw", "pw", "Car", "200", "8", "150", "1800", "6", "1300"));
        assertNull(started(activity));
    }

    @Test
    public void implausibleDataIsWarnedOnceThenSignsUp() throws Exception {
        SignUpActivity activity = signUp();
        pickPicture(activity, picture(Color.RED));
        String name = unique("driver");
        // A max speed of 450 brings up the warning instead of signing up.
        submit(activity, name, "pw", "pw", "Rocket", "450", "8", "150", "1800", "6", "1300");
        assertEquals("Hmm...some of your car data seems unbelievable :) Can you please check again?", message(alert()));
        assertNull(started(activity));
        // The second tap with unchanged data skips the warning and signs up with the 450 kept.
        activity.findViewById(R.id.submitButton).performClick();
        pumpUntil(() -> started(activity) != null);
        assertEquals(450, signedUp(name).getInt("maxspeed"));
    }

    @Test
    public void aTakenNameIsRefused() throws Exception {
        // The name is taken by creating a player with it, then logging out so the sign-up starts
        // logged out.
        String taken = newPlayer(100, 0, 0).getUsername();
        ParseUser.logOut();
        SignUpActivity activity = signUp();
        pickPicture(activity, picture(Color.RED));
        submit(activity, taken, "pw", "pw", "Car", "200", "8", "150", "1800", "6", "1300");
        pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sign up error. Please try a different username!", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void carDataInfoOpensTheCarDataWebsite() {
        SignUpActivity activity = signUp();
        // The info button starts the browser screen directly, without any backend call.
        activity.findViewById(R.id.cardatainfo).performClick();
        assertNotNull(started(activity));
        assertEquals(BrowserActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
