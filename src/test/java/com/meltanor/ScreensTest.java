/*
 * Checks screens that open without a backend: the two help screens, the car data browser and the
 * more-apps page. Screens that share the bottom bar are checked with assertBottomButtons. That
 * method taps each bar button and compares the intent each tap starts, in order, with the screen
 * the button should open. Back controls are checked by the activity finishing, and links by the
 * intents or URLs they produce.
 */
package com.meltanor;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that need no backend: help, the car data website and more apps. */
public class ScreensTest extends AppTest {

    /**
     * BOTTOM and BOTTOM_SCREENS are paired by index, so they must keep the same length and order.
     */
    private static final int[] BOTTOM = {R.id.bonusbutton, R.id.tuningbutton, R.id.maingame, R.id.accountbutton};
    private static final Class<?>[] BOTTOM_SCREENS = {BuyExtrasActivity.class, TuningActivity.class, MainActivity.class, AccountActivity.class};

    /**
     * Taps the four bar buttons in order and reads each started intent with next. For example,
     * tapping index 1, tuningbutton, must start TuningActivity.
     */
    private static void assertBottomButtons(Activity activity) {
        for (int i = 0; i < BOTTOM.length; i++) {
            activity.findViewById(BOTTOM[i]).performClick();
            assertEquals(BOTTOM_SCREENS[i].getName(), next(activity).getComponent().getClassName());
        }
    }

    @Test
    public void howItWorksShowsTheRulesAndItsBottomButtonsOpenTheirScreens() {
        HowitWorksActivity activity = Robolectric.buildActivity(HowitWorksActivity.class).setup().get();
        // The rules text in text4 must mention winning; only that word is checked, not the full
        // wording.
        assertTrue(((TextView) activity.findViewById(R.id.text4)).getText().toString().contains("win"));
        assertBottomButtons(activity);
    }

    @Test
    public void howItWorksFromLoginLogsTheScreenAndGoesBack() {
        HowitWorksLoginActivity activity = Robolectric.buildActivity(HowitWorksLoginActivity.class).setup().get();
        // Creating the screen must log its screen name to analytics as "HowItWorksActivity".
        assertEquals("HowItWorksActivity", FirebaseAnalytics.getInstance(activity).getCurrentScreen());
        assertFalse(((TextView) activity.findViewById(R.id.text1)).getText().toString().isEmpty());
        // linear2 acts as the back control on this screen, and tapping it finishes the activity.
        activity.findViewById(R.id.linear2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void carDataWebsiteKeepsLinksInsideAndGoesBack() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // The web view loads the car data site's start page on creation, and built-in zoom is
        // switched on.
        assertEquals("https://www.auto-data.net/en/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getBuiltInZoomControls());
        // The client answers false for a link on the site, and the last loaded URL then becomes
        // that link. The page therefore opens inside this WebView and not in another app.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.auto-data.net/en/skoda"));
        assertEquals("https://www.auto-data.net/en/skoda", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.linear2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpenTheStorePagesAndTheBottomButtonsTheirScreens() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        activity.findViewById(R.id.carscratchToClick).performClick();
        // next returns the started intents in the order they were started, so each one is read
        // right after its tap.
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is an ACTION_VIEW intent on the app's Play Store page, not a screen
        // inside this app.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.carscratch", store.getDataString());
        activity.findViewById(R.id.wordToClick).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wordgame", next(activity).getDataString());
        assertBottomButtons(activity);
    }
}
