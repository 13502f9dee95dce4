/*
 * Tests spending coins on bonus cards and tuning levels, and earning coins through the video
 * reward. Coin counts and tuning levels are read back from the server with serverHas and
 * serverUser, while card counts are read from shared preferences. Each purchase shows an alert,
 * and the tests answer it with press and then check the screen that the answer starts. Running
 * short of coins offers the video, which goes through IncentivizedAdActivity.
 */
package com.meltanor;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Bonus cards, coins for a video and tuning, paid with the coins on the server. */
public class ShopTest extends AppTest {

    /**
     * Waits through serverHas until the server copy of the player shows exactly this coin count.
     */
    private static void coinsOnServerAre(ParseUser player, int coins) {
        serverHas(() -> serverUser(player.getUsername()).getInt("coins") == coins);
    }

    /**
     * Reads a card count from the named preferences file and returns 0 when the key is missing.
     */
    private static int cards(String preferences, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(preferences, Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    public void bonusCardsCostTheirPriceAndAddTheCards() throws Exception {
        int[] buttons = {R.id.nitrobutton10, R.id.nitrobutton30, R.id.nitrobutton50, R.id.peek10button, R.id.peek30button, R.id.peek50button};
        // These three arrays give the price and the expected nitro and peek totals after each of
        // the six buys. The totals add up across rounds because the preferences keep earlier buys.
        // Coins go from 300 down by 20, 40, 50, 20, 40 and 50, leaving 80.
        int[] prices = {20, 40, 50, 20, 40, 50};
        int[] nitro = {10, 40, 90, 90, 90, 90};
        int[] peek = {0, 0, 0, 11, 42, 93};
        ParseUser player = newPlayer(300, 0, 0);
        int coins = 300;
        for (int i = 0; i < buttons.length; i++) {
            // Each round builds a new shop, because answering the purchase alert leaves the
            // previous one.
            BuyExtrasActivity shop = Robolectric.buildActivity(BuyExtrasActivity.class).setup().get();
            shop.findViewById(buttons[i]).performClick();
            coins -= prices[i];
            coinsOnServerAre(player, coins);
            assertEquals(nitro[i], cards("nitrocard", "nitro"));
            assertEquals(peek[i], cards("peekcard", "peek"));
            assertTrue(message(alert()).startsWith("You bought "));
            // Even rounds press the positive button, which opens the game. Odd rounds press the
            // negative button, which reopens the shop.
            press(i % 2 == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
            Class<?> opens = i % 2 == 0 ? MainActivity.class : BuyExtrasActivity.class;
            assertEquals(opens.getName(), next(shop).getComponent().getClassName());
        }
    }

    @Test
    public void tooFewCoinsForCardsOfferTheVideo() throws Exception {
        // 30 coins is less than the 40 that peek30button costs.
        newPlayer(30, 0, 0);
        BuyExtrasActivity shop = Robolectric.buildActivity(BuyExtrasActivity.class).setup().get();
        shop.findViewById(R.id.peek30button).performClick();
        assertEquals("You don't have enough coins! Would you like to watch a video ad for 20 coins?", message(alert()));
        press(DialogInterface.BUTTON_POSITIVE); // WATCH VIDEO
        assertEquals(IncentivizedAdActivity.class.getName(), next(shop).getComponent().getClassName());
        // Refusing the buy for lack of coins adds no cards.
        assertEquals(0, cards("peekcard", "peek"));
    }

    @Test
    public void theVideosRewardAdds20CoinsAndOpensTheAccount() throws Exception {
        // The player starts with 5 coins, and the video's reward adds 20, so the server must show
        // 25. The video screen then opens the account.
        ParseUser player = newPlayer(5, 0, 0);
        IncentivizedAdActivity video = Robolectric.buildActivity(IncentivizedAdActivity.class).setup().get();
        pumpUntil(() -> started(video) != null);
        assertEquals(AccountActivity.class.getName(), started(video).getComponent().getClassName());
        coinsOnServerAre(player, 25);
    }

    private static String text(TuningActivity tuning, int id) {
        return ((TextView) tuning.findViewById(id)).getText().toString();
    }

    @Test
    public void anUpgradeRaisesTheLevelForItsPrice() throws Exception {
        // These are the five level prices in order. They add up to 50 + 100 + 150 + 200 + 300 =
        // 800, the exact starting coins, so the loop ends with 0 coins.
        int[] prices = {50, 100, 150, 200, 300};
        ParseUser player = newPlayer(800, 0, 0);
        int coins = 800;
        for (int level = 0; level < 5; level++) {
            TuningActivity tuning = Robolectric.buildActivity(TuningActivity.class).setup().get();
            assertEquals("FOR " + prices[level] + " COINS", text(tuning, R.id.coincosttext));
            tuning.findViewById(R.id.upgradeButton).performClick();
            assertEquals("Congrats! Your car was upgraded to level " + (level + 1) + "!", message(alert()));
            coins -= prices[level];
            coinsOnServerAre(player, coins);
            assertEquals(level + 1, serverUser(player.getUsername()).getInt("tuninglevel"));
            press(DialogInterface.BUTTON_POSITIVE); // PLAY GAME
            assertEquals(MainActivity.class.getName(), next(tuning).getComponent().getClassName());
            // A second tap on the screen that just upgraded shows no alert, so a second upgrade
            // needs a freshly built screen.
            tuning.findViewById(R.id.upgradeButton).performClick(); // once more on the same screen
            assertNull(alert());
            // Refreshes the cached current user from the server, so the next TuningActivity reads
            // the new level.
            ParseUser.getCurrentUser().fetch();
        }
        // After five upgrades the screen shows the maximum, hides the next-level card, and its
        // upgrade button does nothing.
        TuningActivity top = Robolectric.buildActivity(TuningActivity.class).setup().get();
        assertEquals("TUNED TO MAX!", text(top, R.id.upgradetext));
        assertEquals(View.INVISIBLE, top.findViewById(R.id.nextCardView).getVisibility());
        top.findViewById(R.id.upgradeButton).performClick();
        assertNull(alert());
    }

    @Test
    public void showsTheCurrentAndTheNextLevelsStats() throws Exception {
        // Makes a player with no coins at tuning level 1.
        newPlayer(0, 1, 0);
        TuningActivity tuning = Robolectric.buildActivity(TuningActivity.class).setup().get();
        // The shown stats are the base car data scaled by level factors, as the trailing notes
        // give. Acceleration keeps one decimal, so 7.76 shows as 7.8.
        assertEquals("LEVEL 1", text(tuning, R.id.currentTuningLevel));
        assertEquals("206", text(tuning, R.id.maxSpeed)); // 200 x 1.03
        assertEquals("7.8", text(tuning, R.id.acceleration)); // 8.0 x 0.97
        assertEquals("210", text(tuning, R.id.nextMaxSpeed)); // 200 x 1.05
        assertEquals("1235", text(tuning, R.id.nextWeight)); // 1300 x 0.95
    }

    @Test
    public void tooFewCoinsForTuningOfferTheVideoAtLevelZeroAlwaysAboveItOnce() throws Exception {
        newPlayer(10, 0, 0);
        TuningActivity base = Robolectric.buildActivity(TuningActivity.class).setup().get();
        for (int tap = 0; tap < 2; tap++) {
            base.findViewById(R.id.upgradeButton).performClick();
            assertTrue(message(alert()).startsWith("You don't have enough coins! Would you like to watch a video ad"));
            press(DialogInterface.BUTTON_POSITIVE); // WATCH VIDEO
            assertEquals(IncentivizedAdActivity.class.getName(), next(base).getComponent().getClassName());
        }
        ParseUser player = ParseUser.getCurrentUser();
        // Raises the level directly on the server to reach the branch above level 0 without paying
        // for it.
        player.put("tuninglevel", 2);
        player.save();
        TuningActivity higher = Robolectric.buildActivity(TuningActivity.class).setup().get();
        higher.findViewById(R.id.upgradeButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // WATCH VIDEO
        assertEquals(IncentivizedAdActivity.class.getName(), next(higher).getComponent().getClassName());
        // Accepting the video finishes the tuning screen, but the test can still tap it, and the
        // second tap gets only "You don't have enough coins!".
        assertTrue(higher.isFinishing());
        higher.findViewById(R.id.upgradeButton).performClick();
        assertEquals("You don't have enough coins!", message(alert()));
    }
}
