/*
 * Tests of EditCarActivity against the live Parse server. FIELDS sets the order of the texts given
 * to submit(), which types them, taps submit and returns the latest toast. saved() polls until the
 * server holds the new car name. The tests check the prefilled data, saving new data with a new
 * picture, rejection of empty or zero input, and the warning for unbelievable data that a second
 * submit overrides.
 */
package com.meltanor;

import android.graphics.Color;
import android.widget.EditText;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class EditCarTest extends AppTest {

    static final int[] FIELDS = {R.id.carNameFieldEdit, R.id.maxSpeedFieldEdit, R.id.accelerationFieldEdit, R.id.horsepowerFieldEdit,
            R.id.engineFieldEdit, R.id.consumptionFieldEdit, R.id.weightFieldEdit};

    private static String submit(EditCarActivity activity, String... texts) {
        // The toasts are reset first, so null means this submit raised none.
        ShadowToast.reset();
        type(activity, FIELDS, texts);
        activity.findViewById(R.id.submitButton).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static ParseUser saved(String name, String carName) throws ParseException {
        // The server is polled until the name matches, then fetched once more so the caller gets
        // the stored row.
        serverHas(() -> carName.equals(serverUser(name).getString("carname")));
        return serverUser(name);
    }

    @Test
    public void theFieldsArePrefilledAndTheNewDataAndPictureAreSaved() throws Exception {
        ParseUser player = newPlayer(100, 0, 0);
        player.put("carimage", new ParseFile("car.jpg", picture(Color.BLUE)));
        player.save();
        String oldPicture = player.getParseFile("carimage").getName();
        EditCarActivity activity = Robolectric.buildActivity(EditCarActivity.class).setup().get();
        String[] shown = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            shown[i] = ((EditText) activity.findViewById(FIELDS[i])).getText().toString();
        }
        // The prefilled values are newPlayer's car data, in FIELDS order.
        assertEquals(String.join(",", "Test Car", "200", "8.0", "150", "1800", "6.0", "1300"), String.join(",", shown));
        pickPicture(activity, picture(Color.RED));
        submit(activity, "Opel Astra", "210", "8.46", "160", "1600", "5.5", "1250");
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        ParseUser server = saved(player.getUsername(), "Opel Astra");
        assertEquals(210, server.getInt("maxspeed"));
        // 8.46 is stored as 8.5, one decimal place.
        assertEquals(8.5, server.getDouble("acceleration"), 0);
        assertEquals(1250, server.getInt("weight"));
        // A different file name shows the picked picture replaced the old one.
        assertNotEquals(oldPicture, server.getParseFile("carimage").getName());
    }

    @Test
    public void theChecksAreSignUps() throws Exception {
        ParseUser player = newPlayer(100, 0, 0);
        EditCarActivity activity = Robolectric.buildActivity(EditCarActivity.class).setup().get();
        assertEquals("Please fill all data!", submit(activity, "", "210", "8", "160", "1600", "5.5", "1250"));
        // A horsepower of 0 is treated the same as an empty field.
        assertEquals("Please fill all data!", submit(activity, "Car", "210", "8", "0", "1600", "5.5", "1250"));
        assertEquals("Please fill all data!", submit(activity, "Car", "", "8", "160", "1600", "5.5", "1250"));
        // Unbelievable data raises no toast and starts nothing; the warning dialog appears
        // instead.
        assertNull(submit(activity, "Rocket", "210", "1.5", "160", "1600", "5.5", "1250"));
        assertEquals("Hmm...some of your car data seems unbelievable :) Can you please check again?", message(alert()));
        assertNull(started(activity));
        // Submitting again with the same data saves it anyway and opens the game.
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(1.5, saved(player.getUsername(), "Rocket").getDouble("acceleration"), 0);
    }
}
