/*
 * Checks three cases in which the shop must not sell. A tap where a buy button would be while the
 * shop is closed buys nothing. A hand grenade buy one coin short of its 40000 price buys nothing.
 * A buy of triple score, already at the top level, buys nothing. The saved stats give 39999 coins,
 * hand grenade level 5 and triple score level 6. Afterwards the levels, the coin sum and the
 * menu's coin label are all unchanged.
 */
package net.allanex.android.games.se3.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.powerups.types.UpgradeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuShopRulesTest {
	@Test
	public void oneCoinShortTopLevelAndClosedShopBuyNothing() {
		MenuShopTest.saveStats("\"csum\":39999,\"BOMB\":5,\"TRIPLE_SCORE\":6");
		MasterActivity activity = GameHost.startToMenu();
		// With the shop closed, the tap lands on whatever the menu has at that point, and the
		// ghost shooter level stays 0.
		GameHost.tap(activity, 390, 247.5f); // where the ghost shooter's buy button is, shop closed
		assertEquals(0, StatsManager.getUpgradeLevel(UpgradeType.GHOST_SHOOTER));

		GameHost.tap(activity, 360, 730);
		// Half a second lets the shop open fully before its texts are read.
		GameHost.pass(0.5);
		// level 5 of 6 costs 40000; the top level shows the table's last entry and costs what no one has
		assertTrue(GameHost.texts().containsAll(Arrays.asList("Hand grenade, points per target: 400", "40000",
				"Triple score, seconds: 105", "10000000")));
		// 39999 is one less than the 40000 price, so the buy is refused even by a single coin.
		GameHost.tap(activity, 390, 352.5f); // hand grenade, one coin short
		GameHost.tap(activity, 390, 37.5f); // triple score at the top
		assertEquals(5, StatsManager.getUpgradeLevel(UpgradeType.BOMB));
		assertEquals(6, StatsManager.getUpgradeLevel(UpgradeType.TRIPLE_SCORE));
		// Both refusals spent nothing, and the label agrees with the stored sum.
		assertEquals(39999, StatsManager.getInstance().getCoinsSum());
		assertEquals("39999", MenuShopTest.coinLabel());
	}
}
