package com.meltanor;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void launcherSendsAPlayerWhoIsNotLoggedInToLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.meltanor");
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        pumpUntil(() -> started(main) != null);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
