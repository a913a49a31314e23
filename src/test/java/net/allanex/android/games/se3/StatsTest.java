/*
 * Checks that the stats table survives a round trip through MasterActivity's preferences, and that
 * LootTable rejects any other format version. The first test seeds version 1.1 JSON, sees its
 * numbers on the menu, adds coins, clears the preferences and stops the activity. Whatever is
 * stored afterwards must therefore have been written on stop.
 */
package net.allanex.android.games.se3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.util.LootTable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
	/**
	 * The preferences file the game uses; both tests read and write it directly.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("activities.MasterActivity",
				Context.MODE_PRIVATE);
	}

	@Test
	public void savedStatsShowOnTheMenuAndChangesAreSavedOnStop() throws Exception {
		prefs().edit().putString(GameKey.CONST_LEVEL_STATS.value,
				"{\"version\":\"1.1\",\"values\":{\"csum\":120,\"ksum\":3,\"best_score\":900}}").commit();
		GameHost.startToMenu();
		List<String> texts = GameHost.texts();
		assertTrue(texts.toString(), texts.contains("120") && texts.contains("3") && texts.contains("900"));

		StatsManager.getInstance().adjustStat(GameKey.COINS_SUM, true, 5);
		// Clearing before stop proves the saved table comes from stopping, not from the earlier
		// seed.
		prefs().edit().clear().commit();
		GameHost.controller.pause().stop();
		JSONObject saved = new JSONObject(prefs().getString(GameKey.CONST_LEVEL_STATS.value, ""));
		assertEquals("1.1", saved.getString("version"));
		assertEquals(125, saved.getJSONObject("values").getInt("csum"));
		// ksum was never changed after loading, so reading 3 shows that the whole table is saved,
		// not only the changed entry.
		assertEquals(3, new LootTable(prefs(), GameKey.CONST_LEVEL_STATS.value).get("ksum"));
	}

	@Test
	public void anotherVersionIsRefused() {
		// Version 1.0 is refused during construction, with an exception whose message names the
		// version.
		prefs().edit().putString("t", "{\"version\":\"1.0\",\"values\":{\"csum\":1}}").commit();
		try {
			new LootTable(prefs(), "t");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("Unexpected loot format 1.0"));
		}
	}
}
