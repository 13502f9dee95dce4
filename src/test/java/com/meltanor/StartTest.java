/*
 * Checks where the game's main screen leads. A player who is not logged in is sent to the login
 * screen, and a logged-in player stays on the main screen.
 */
package com.meltanor;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StartTest extends AppTest {

    @Test
    public void launcherSendsAPlayerWhoIsNotLoggedInToLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.meltanor");
        // MainActivity is built with the package's launch intent, as the host would start it.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        pumpUntil(() -> started(main) != null);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aLoggedInPlayerStaysInTheGame() throws Exception {
        newPlayer(100, 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // uObj being set shows the main screen has loaded the player. By then it has started no
        // other screen.
        pumpUntil(() -> main.uObj != null);
        assertNull(started(main));
    }
}
