/*
 * Logs in through the login screen's name and password fields against the backend that AppTest
 * provides, and checks both the success path and the error toast. Each login test first creates a
 * player with newPlayer and then logs out, so the login starts from a logged-out state. The last
 * test checks that the three extra buttons each start their own screen.
 */
package com.meltanor;

import android.widget.EditText;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    /**
     * Builds a fresh login screen, fills in both fields and taps sign-in. It returns at once
     * without waiting, so callers pump until the asynchronous login has an outcome.
     */
    private LoginActivity logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(username);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.signInButton).performClick();
        return login;
    }

    @Test
    public void rightNameAndPasswordOpenTheGame() throws Exception {
        String name = newPlayer(100, 0, 0).getUsername();
        ParseUser.logOut();
        // "secret" is the password the test expects newPlayer to give. A successful login here
        // depends on that.
        LoginActivity login = logIn(name, "secret");
        pumpUntil(() -> started(login) != null);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // The current user afterwards must be the player just logged in, not a leftover from
        // another test.
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        String name = newPlayer(100, 0, 0).getUsername();
        ParseUser.logOut();
        LoginActivity login = logIn(name, "wrong");
        // The error arrives asynchronously, so the test waits for a toast before comparing its
        // text.
        pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login error. Please check your username and password!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(login));
    }

    @Test
    public void buttonsOpenSignUpTutorialAndHelp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] buttons = {R.id.registerButton, R.id.demoButton, R.id.helpButton};
        Class<?>[] screens = {SignUpActivity.class, DemoActivity.class, HowitWorksLoginActivity.class};
        // buttons and screens are paired by index, and each tap's intent is read with next right
        // after the click.
        for (int i = 0; i < buttons.length; i++) {
            login.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(login).getComponent().getClassName());
        }
    }
}
