package com.meltanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;


import androidx.appcompat.app.AlertDialog;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseSession;
import com.parse.ParseUser;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for each test: the manifest's provider installed, Parse reset afterwards (each
 * test gets a new application), and a pump for the main looper that doesn't hang on spinners.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void installProviders() {
        // frames only as the clock moves: the spinners' endless animation then lets the looper idle
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Robolectric.setupContentProvider(PicassoProvider.class, "com.meltanor.com.squareup.picasso");
    }

    @After
    public void resetParse() throws Exception {
        // answers still on their way arrive in this test, and its dialogs close with it: a late
        // answer that closed one in the next test would break that test's looper
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            pump(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    private static Process recognitionService;

    /** Starts the image service's stand-in (stubs/recognition) where clarifai.base points, unless it answers already. */
    static void startRecognitionService() throws Exception {
        URI base = URI.create(System.getProperty("clarifai.base"));
        if (recognitionService == null && !listening(base.getPort())) {
            recognitionService = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/recognition/RecognitionService.java", String.valueOf(base.getPort())).inheritIO().start();
        }
        long end = System.currentTimeMillis() + 30_000;
        while (!listening(base.getPort())) {
            assertTrue("the recognition service did not start", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    static void stopRecognitionService() throws Exception {
        if (recognitionService != null) {
            recognitionService.destroy();
            recognitionService.waitFor();
            recognitionService = null;
        }
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static String unique(String name) {
        return name + System.nanoTime();
    }

    /** Signs up a new player with a car, its coins and its "variables" row; the player is then logged in. */
    static ParseUser newPlayer(int coins, int tuningLevel, int flags) throws ParseException {
        ParseUser user = new ParseUser();
        user.setUsername(unique("player"));
        user.setPassword("secret");
        user.put("carname", "Test Car");
        user.put("maxspeed", 200);
        user.put("acceleration", 8.0);
        user.put("horsepower", 150);
        user.put("engine", 1800);
        user.put("consumption", 6.0);
        user.put("weight", 1300);
        user.put("coins", coins);
        user.put("tuninglevel", tuningLevel);
        user.signUp();
        ParseObject variables = new ParseObject("variables");
        variables.put("won", 0);
        variables.put("lost", 0);
        variables.put("draw", 0);
        variables.put("flags", flags);
        variables.put("relation", user);
        variables.save();
        return user;
    }

    /** Ends the player's session on the server, as when it expires: the app's next calls for the player fail. */
    static void endSession() throws Exception {
        bolts.Task<ParseSession> session = ParseSession.getCurrentSessionInBackground();
        session.waitForCompletion();
        session.getResult().delete();
    }

    /** The player's "variables" row as the server has it now. */
    static ParseObject variablesOf(ParseUser user) throws ParseException {
        return ParseQuery.getQuery("variables").whereEqualTo("relation", user).getFirst();
    }

    /** The player as the server has it now. */
    static ParseUser serverUser(String username) throws ParseException {
        return ParseUser.getQuery().whereEqualTo("username", username).getFirst();
    }

    /** The app's last dialog with buttons (spinners aside) that shows. */
    static AlertDialog alert() {
        AlertDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                last = (AlertDialog) dialog;
            }
        }
        return last;
    }

    /** Presses one of the last dialog's buttons. */
    static void press(int which) {
        alert().getButton(which).performClick();
        pump(Duration.ofMillis(100));
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Hands the activity a picture from the gallery, as the host does with the picker's result. */
    static void pickPicture(Activity activity, byte[] picture) {
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        for (ContentResolver resolver : new ContentResolver[]{activity.getContentResolver(), activity.getApplicationContext().getContentResolver()}) {
            shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        }
        Intent result = new Intent().setData(uri);
        if (activity instanceof SignUpActivity) {
            ((SignUpActivity) activity).onActivityResult(1, Activity.RESULT_OK, result);
        } else {
            ((EditCarActivity) activity).onActivityResult(1, Activity.RESULT_OK, result);
        }
    }

    /** A small PNG picture of one colour. */
    static byte[] picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Types the texts into the activity's fields, in order. */
    static void type(Activity activity, int[] fields, String... texts) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(texts[i]);
        }
    }

    /** Runs the main looper until the server answers as the condition wants (at most 20 s). */
    static void serverHas(Callable<Boolean> condition) {
        pumpUntil(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    static void pumpUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the given one started last, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Takes the activity that was started last. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void pump(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
