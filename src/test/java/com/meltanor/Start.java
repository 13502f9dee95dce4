/*
 * Starts the app the way the host would, from the package's launch intent. Each activity is built
 * with the intent that started it, pumped for three seconds, and followed to the next intent it
 * started until one starts nothing. The last screen's visible texts are printed through print, and
 * its window is drawn into a PNG. The recognition service runs for the whole walk, so screens that
 * check pictures can reach it. The qualifiers fix a 360×640 dp screen at xhdpi, so the drawing has
 * a fixed size.
 */
package com.meltanor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;


/**
 * The start command (README): the app as the Android host starts it, from the manifest's launcher
 * activity on, following each screen that one starts. Prints the screen that shows with its texts
 * and saves a picture of it (target/screen.png). Run with mvn -q test -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        startRecognitionService();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.meltanor");
        Activity screen = null;
        // screen holds the last activity built; the loop runs at least once for an installed
        // launcher.
        while (intent != null) {
            // The class named in the intent must be an Activity subclass; otherwise asSubclass
            // throws.
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(activity, intent).setup().get();
            // Three seconds lets asynchronous work, such as server calls, start the next screen
            // before next is read.
            pump(Duration.ofSeconds(3));
            intent = next(screen);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // The bitmap takes the laid-out size of the decor view, which is 720×1280 px at xhdpi's 2
        // px per dp.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
        stopRecognitionService();
    }

    /**
     * Walks the view tree depth first and skips invisible or gone views together with all their
     * children. TextView subclasses, such as buttons and edit fields, print as text. A field with
     * empty text prints its hint in brackets, or "[null]" when it has no hint.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
