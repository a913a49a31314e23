/*
 * Checks buying upgrades in the menu shop. The coins button opens the shop and shows an ad. Each
 * buy raises the upgrade level, takes the price from "csum", adds it to "cspend", and saves the
 * stats at once. Reaching 40000 spent unlocks the shopper achievement, and back closes the shop.
 * saveStats, also used by other tests, writes the saved stats the activity reads when it starts.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.h;
import com.google.android.gms.games.FakeServer;

import java.util.Arrays;
import java.util.List;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.powerups.types.UpgradeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuShopTest {
	/** The coin label on the menu follows the achievements button's label. */
	static String coinLabel() {
		List<String> texts = GameHost.texts();
		// The coin count is the text right after "Achievements"; if the menu's labels change
		// order, this reads the wrong one.
		return texts.get(texts.indexOf("Achievements") + 1);
	}

	public static void saveStats(String values) {
		// Writes the same prefs file and "level_stats" key the activity reads, so it must run
		// before GameHost.startToMenu. The values argument is the inside of the "values" object,
		// for example "\"csum\":2000", and commit writes it before the method returns.
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MasterActivity", Context.MODE_PRIVATE)
				.edit().putString("level_stats", "{\"version\":\"1.1\",\"values\":{" + values + "}}").commit();
	}

	@Test
	public void shopSellsUpgradesForCoinsAndBackClosesIt() {
		// 38000 already spent means the two buys below, 500 then 1500, bring "cspend" to exactly
		// 40000.
		saveStats("\"csum\":2000,\"cspend\":38000");
		MasterActivity activity = GameHost.startToMenu();
		StatsManager stats = StatsManager.getInstance();
		assertEquals("2000", coinLabel());

		GameHost.tap(activity, 360, 730); // coins button
		GameHost.pass(0.5);
		assertEquals(1, h.shownCount());
		assertTrue(GameHost.texts().containsAll(Arrays.asList("Hand grenade, points per target: 60",
				"Ghost shooter, seconds per shot: 0.7", "Double coins, seconds: 15", "Triple score, seconds: 15")));
		// All four upgrades at level 0 cost 500, so "500" appears four times.
		assertEquals(4, GameHost.texts().stream().filter("500"::equals).count());

		GameHost.tap(activity, 390, 352.5f); // buy the hand grenade (500)
		assertEquals(1, StatsManager.getUpgradeLevel(UpgradeType.BOMB));
		assertEquals(1500, stats.getCoinsSum());
		assertEquals(38500, stats.getStat("cspend"));
		// saved with the coins spent, not only when the activity stops
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("activities.MasterActivity", Context.MODE_PRIVATE)
				.getString("level_stats", "").contains("\"BOMB\":1"));
		// Level 1 shows 80 points. "1500" is both the next price and the 1500 coins left.
		assertTrue(GameHost.texts().containsAll(Arrays.asList("Hand grenade, points per target: 80", "1500")));
		assertEquals("1500", coinLabel());
		// At 38500 spent the shopper achievement is not yet unlocked.
		assertFalse(FakeServer.unlockedAchievements().contains("achievement_shopper"));

		// 1500 coins pay the 1500 price exactly, so having the price is enough, unlike the 39999
		// for 40000 in MenuShopRulesTest.
		GameHost.tap(activity, 390, 352.5f); // again, for exactly the 1500 left
		assertEquals(2, StatsManager.getUpgradeLevel(UpgradeType.BOMB));
		assertEquals(0, stats.getCoinsSum());
		assertEquals(40000, stats.getStat("cspend"));
		// After level 2 the grenade gives 120 points and the next price is 4500.
		assertTrue(GameHost.texts().containsAll(Arrays.asList("Hand grenade, points per target: 120", "4500")));
		assertTrue(FakeServer.unlockedAchievements().contains("achievement_shopper"));

		GameHost.back(activity);
		assertNull(GameHost.scene().b().b());
		// The shop's texts are gone, and the menu's coin label shows the 0 coins left.
		assertFalse(GameHost.texts().contains("Hand grenade, points per target: 120"));
		assertEquals("0", coinLabel());
	}
}
