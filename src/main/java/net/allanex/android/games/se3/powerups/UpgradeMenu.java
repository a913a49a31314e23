/*
 * Builds one shop row from StatsManager's stored level for its upgrade type. It holds an icon, a
 * level text, one bar per GameConfig.upgradeCosts entry, a coin with a cost label, and a buy
 * button passed to the scene. refresh derives every visible value from the level; it runs at the
 * end of the constructor and again after each purchase. The buy button acts only while the shop
 * check passes. buy checks the coins, raises the level and moves the price from COINS_SUM to
 * COINS_SPEND.
 */
package net.allanex.android.games.se3.powerups;

import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.powerups.types.UpgradeType;
import net.allanex.android.games.se3.scene.MainMenuScene;
import net.allanex.android.games.se3.util.GameConfig;

/**
 * One upgrade row of the shop, centred at (240, y): the upgrade's icon and text, a bar per level,
 * the cost of the next level and a buy button. Buying spends the coins and raises the level.
 */
public final class UpgradeMenu extends org.andengine.c.a_2 {
	private final MainMenuScene scene;
	private final UpgradeType type;
	private final org.andengine.c.f.b_2 text, cost;
	/**
	 * Sized by upgradeCosts.length, so adding a cost entry adds a bar to every row.
	 */
	private final org.andengine.c.e.d[] bars = new org.andengine.c.e.d[GameConfig.upgradeCosts.length];

	public UpgradeMenu(MainMenuScene scene, UpgradeType type, int y) {
		this.scene = scene;
		this.type = type;
		final ResourceManager resources = ResourceManager.getInstance();
		final org.andengine.opengl.d.e vbom = scene.vertexBufferObjectManager;
		b(240, y);
		// The container is 440 x 95; the parts below sit in its own coordinates.
		final org.andengine.c.e.d container = new org.andengine.c.e.d(0, 0, resources.upgradableItemContainer, vbom);
		d(container);
		org.andengine.opengl.c.c.b icon = null;
		switch (type) {
		case BOMB:
			icon = resources.upgradeHandGrenadeIcon;
			break;
		case GHOST_SHOOTER:
			icon = resources.upgradeDualShootIcon;
			break;
		case DOUBLE_COINS:
			icon = resources.upgradeDoubleCoinsIcon;
			break;
		case TRIPLE_SCORE:
			icon = resources.upgradeTripleScoreIcon;
			break;
		default:
			break;
		}
		container.d(new org.andengine.c.e.d(45, container.s() / 2, icon, vbom));
		// Created empty at the origin; refresh sets the string and only then positions it.
		text = new org.andengine.c.f.b_2(0, 0, resources.smallFont, "", 48, vbom);
		container.d(text);
		for (int i = 0; i < bars.length; i++) {
			// Bar i sits at x 105 + 34i, so the third bar (i 2) is at x 173; all bars are at y 45.
			bars[i] = new org.andengine.c.e.d(105 + i * 34, 45, resources.upgradableItemBar, vbom);
			container.d(bars[i]);
		}
		container.d(new org.andengine.c.e.d(104, 18, resources.upgradeCoin, vbom));
		cost = new org.andengine.c.f.b_2(0, 0, resources.mediumFont, "", 16, vbom);
		container.d(cost);
		final org.andengine.c.e.d buyButton = new org.andengine.c.e.d(370, 35, resources.buyButton, vbom) {
			@Override
			public boolean a(org.andengine.d.b.a_2 event, float x, float y) {
				// While the shop is closed, every action returns false. While it is open, every
				// action returns true, but only action 0 buys, so one press buys one level.
				if (!isShopOpen()) {
					return false;
				}
				if (event.d() == 0) {
					buy();
				}
				return true;
			}
		};
		container.d(buyButton);
		scene.a((org.andengine.c.c.d) buyButton);
		refresh();
	}

	/** The shop is open while this row's scene is the menu's child scene. */
	private boolean isShopOpen() {
		// The comparison is by identity, and a null scene.b() counts as closed.
		final org.andengine.c.c.e menu = scene.b();
		return menu != null && menu.b() == m();
	}

	private void buy() {
		final StatsManager stats = StatsManager.getInstance();
		// The level is read fresh on every purchase rather than cached in the row.
		final int level = StatsManager.getUpgradeLevel(type);
		final int price = StatsManager.getUpgradeCost(level);
		// Having exactly the price is enough: with 120 coins and a price of 120 the purchase goes
		// through and leaves 0.
		if (stats.getCoinsSum() < price) {
			return;
		}
		// The level is written first, then both coin stats change through StatsManager, which also
		// supplies the price.
		StatsManager.setUpgradeLevel(type, level + 1);
		// false lowers COINS_SUM and true raises COINS_SPEND, so a 50-coin purchase moves 50 from
		// one stat to the other.
		stats.adjustStat(GameKey.COINS_SUM, false, price);
		stats.adjustStat(GameKey.COINS_SPEND, true, price);
		refresh();
	}

	/** Rewrites the text, level bars and cost for the current level. */
	private void refresh() {
		final int level = StatsManager.getUpgradeLevel(type);
		text.a(StatsManager.getInstance().getUpgradeText(type, level).toString());
		// The position is recomputed after the string is set, because it depends on text.r() of
		// the new string; the cost label does the same from x 124 at y 18.
		text.b(90 + text.r() / 2, 75);
		for (int i = 0; i < bars.length; i++) {
			// At level 2, bars 0 and 1 get 1 and every other bar gets 0.25.
			bars[i].j(i < level ? 1 : 0.25F);
		}
		// Shows the price of the next purchase, looked up from the current level; appending an
		// empty string turns the int into text.
		cost.a(StatsManager.getUpgradeCost(level) + "");
		cost.b(124 + cost.r() / 2, 18);
	}
}
