/*
 * Drives the sign-up and car-edit screens through picking a picture, waiting for their pdimage
 * progress dialog to close, and then reading whatever alert is left on screen. Pictures are sample
 * PNG files read from disk, and the media store shadow decodes them from the content resolver, so
 * bytes that are not an image fail with an IOException. Each test starts the recognition service
 * itself when it needs it, and stopService stops it after every test. A test that never starts the
 * service therefore sees the recognition call fail. Calls to check on one activity run in
 * sequence, each waiting for the previous spinner to close.
 */
package com.meltanor;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The car picture check: a picked picture goes to the image service, which must see a car in it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageCheckTest.DecodingMediaStore.class)
public class ImageCheckTest extends AppTest {

    /**
     * The host's media store decodes the picked picture and, as the host's does, throws when it
     * can't (Robolectric's own hands back a blank one).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        /**
         * Opens the picked URI through the resolver and decodes it. A null result from
         * BitmapFactory means the bytes held no image, and it becomes an IOException instead of a
         * null return, so the screen under test takes its failure path. The try-with-resources
         * block closes the stream on both paths.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not a picture: " + uri);
                }
                return bitmap;
            }
        }
    }

    /**
     * This is the exact alert text the screens show when the service finds no car. It is compared
     * with equals, so any change to the app's wording breaks the tests that use it.
     */
    static final String NO_CAR = "The image does not seem to contain any car. Please select a different one!";

    /**
     * The path is relative to the working directory, so the tests must run from the project root.
     * A missing label, for example "boat" with no boat.png, makes readAllBytes throw and fails the
     * test.
     */
    private static byte[] sample(String label) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/recognition/samples", label + ".png"));
    }

    /** Picks the picture and waits for the check's spinner to close; returns the alert that shows, if any. */
    private static String check(Activity activity, byte[] picture, BooleanSupplier spinnerShows) {
        pickPicture(activity, picture);
        // Waits until the spinner stops showing. The extra 200 ms then gives work queued as the
        // spinner closes, such as showing the alert, a chance to run before alert() is read.
        pumpUntil(() -> !spinnerShows.getAsBoolean());
        pump(Duration.ofMillis(200));
        // Returns null when no alert is showing, which is how a passing check is told apart from a
        // refused one.
        return alert() == null ? null : message(alert());
    }

    @After
    public void stopService() throws Exception {
        // Runs after every test, so the service never carries over into a test that expects it to
        // be down.
        stopRecognitionService();
    }

    @Test
    public void signUpWarnsOfAPictureWithoutACar() throws Exception {
        startRecognitionService();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The same activity is checked twice. The car picture leaves no alert, and the sea picture
        // then brings up the no-car alert.
        assertNull(check(activity, sample("car"), () -> activity.pdimage.isShowing()));
        assertEquals(NO_CAR, check(activity, sample("sea"), () -> activity.pdimage.isShowing()));
    }

    @Test
    public void aFailedCallShowsNothing() throws Exception {
        // Stops the service up front, so the recognition call is sure to fail whatever ran before.
        stopRecognitionService();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // When the call fails, no alert shows and the picture is not refused.
        assertNull(check(activity, sample("sea"), () -> activity.pdimage.isShowing()));
    }

    @Test
    public void editCarChecksThePictureToo() throws Exception {
        newPlayer(100, 0, 0);
        EditCarActivity activity = Robolectric.buildActivity(EditCarActivity.class).setup().get();
        // With the service still down, the tree picture passes silently. After the service starts,
        // the same tree picture gets NO_CAR, so the refusal comes from the service's answer and
        // not from the picture alone.
        assertNull(check(activity, sample("tree"), () -> activity.pdimage.isShowing()));
        startRecognitionService();
        assertNull(check(activity, sample("car"), () -> activity.pdimage.isShowing()));
        assertEquals(NO_CAR, check(activity, sample("tree"), () -> activity.pdimage.isShowing()));
    }

    @Test
    public void aPictureThatCantBeReadIsNotTaken() throws Exception {
        // These bytes cannot be decoded by BitmapFactory, so the shadow's getBitmap throws for
        // them.
        byte[] broken = "not a picture".getBytes();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        pickPicture(signUp, broken);
        // isImageSet stays 0 when decoding fails, so sign-up does not count the picture as set.
        assertEquals(0, signUp.isImageSet);
        ParseUser player = newPlayer(100, 0, 0);
        EditCarActivity editCar = Robolectric.buildActivity(EditCarActivity.class).setup().get();
        pickPicture(editCar, broken);
        // The edit is submitted after the unreadable pick and still reaches the server. The
        // server's carname confirms the save went through without a new picture.
        type(editCar, EditCarTest.FIELDS, "Opel Astra", "210", "8.5", "160", "1600", "5.5", "1250");
        editCar.findViewById(R.id.submitButton).performClick();
        assertEquals(MainActivity.class.getName(), started(editCar).getComponent().getClassName());
        serverHas(() -> "Opel Astra".equals(serverUser(player.getUsername()).getString("carname")));
    }
}
