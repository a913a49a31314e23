/*
 * Drives the player's side of a multiplayer match for the tests. It taps the menu at fixed camera
 * points, answers screens started for result through Robolectric's activity shadow, and reads and
 * clicks the latest alert dialog. FakeServer stands for the other participants and records their
 * messages. quickMatchWith chains these steps from the main menu to a started room. shoot keeps
 * static state across calls (the last shot point and the targets seen at the last look), so a
 * target is shot only once it has appeared between two looks.
 */
package net.allanex.android.games.se3.multiplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.games.FakeServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.allanex.android.games.se3.GameHost;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.sprite.Obstacle;

import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The user's and the other players' side of a match, for the match tests (menu buttons, screens, dialogs, targets). */
public final class MatchDriver {
	/**
	 * Camera coordinates (480 x 800, y up) of main-menu buttons, as {x, y} pairs for press.
	 */
	public static final float[] WITH_FRIEND = { 110, 200 }, QUICK_MATCH = { 110, 120 }, INVITATIONS = { 370, 160 };

	private MatchDriver() {
	}

	/** Taps a main-menu button and lets the ad before the action show and close. */
	public static void press(MasterActivity activity, float[] button) {
		GameHost.tap(activity, button[0], button[1]);
		GameHost.pass(0.5);
	}

	/**
	 * The started intent is taken off the shadow's queue, so each call returns the next screen in
	 * turn.
	 */
	public static IntentForResult screen(MasterActivity activity) {
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	public static void answer(MasterActivity activity, IntentForResult screen, int resultCode, Intent data) {
		shadowOf(activity).receiveResult(screen.intent, resultCode, data);
		GameHost.pass(0.5);
	}

	public static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	public static String dialogText() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	/** Presses a button (DialogInterface.BUTTON_*) of the latest dialog. */
	public static void click(int which) {
		dialog().getButton(which).performClick();
		GameHost.pass(0.5);
	}

	public static List<String> sent(String participantId) {
		List<String> out = new ArrayList<>();
		for (byte[] m : FakeServer.messagesTo(participantId))
			out.add(Arrays.toString(m));
		return out;
	}

	/** From the menu into a started room: quick match, the others join and connect, the waiting room answers OK. */
	public static void quickMatchWith(MasterActivity activity, String... participantIds) {
		press(activity, QUICK_MATCH);
		IntentForResult waitingRoom = screen(activity);
		for (String id : participantIds) {
			// The display name is the id without its first two characters, upper-cased: id p_left
			// joins as LEFT.
			FakeServer.join(id, id.substring(2).toUpperCase());
			FakeServer.connect(id);
		}
		// The waiting room was captured before the others joined, and is answered RESULT_OK with
		// an empty intent.
		answer(activity, waitingRoom, Activity.RESULT_OK, new Intent());
	}

	/** Targets on screen that can be shot (popped up, not hit). */
	public static List<Obstacle> targets() {
		List<Obstacle> out = new ArrayList<>();
		collect(GameHost.scene(), out);
		return out;
	}

	private static void collect(org.andengine.c.a_2 entity, List<Obstacle> out) {
		for (org.andengine.c.b_2 child : entity.getChildren()) {
			// A matching Obstacle, one whose i() is true and whose removed flag is false, is added
			// without searching its children; any other a_2 is walked recursively.
			if (child instanceof Obstacle && ((Obstacle) child).i() && !((Obstacle) child).removed)
				out.add((Obstacle) child);
			else if (child instanceof org.andengine.c.a_2)
				collect((org.andengine.c.a_2) child, out);
		}
	}

	/**
	 * The first shot's spacing check measures from (240,133).
	 */
	private static float lastX = 240, lastY = 133;
	/** Targets that were up at the last look; null before the first. */
	private static List<Obstacle> seen;

	/** Shoots a hitbox (110 head, 111 middle, 0 lower body) of a target that came up since the last look (so it
	 *  stands still for at least 2 s more) and that no other target covers, away from the shooter's own touch
	 *  area below the last shot; false when no such target is up now. */
	public static boolean shoot(MasterActivity activity, int hitbox) {
		// The first call only records which targets are up and shoots nothing, because fresh is
		// emptied while seen is still null.
		List<Obstacle> all = targets(), fresh = new ArrayList<>(all);
		if (seen != null)
			fresh.removeAll(seen);
		else
			fresh.clear();
		seen = all;
		for (Obstacle target : fresh) {
			// Hitbox 0 aims below the target's w() point by 0.4 of s() times its scale, so s() 100
			// at scale 1.5 aims 60 units lower; other hitboxes use the w() of child f(hitbox).
			float[] at = hitbox == 0 ? new float[] { target.w()[0], target.w()[1] - target.s() * target.getScale() * 0.4f }
					: ((org.andengine.c.a_2) target.f(hitbox)).w();
			// A point is free only below y 360 and more than 32 away, on at least one axis, from
			// (lastX + 3, lastY - 37). After a shot at (240,133), the point (250,100) fails, since
			// its gaps are only 7 and 4.
			boolean free = at[1] < 360 && (Math.abs(at[0] - lastX - 3) > 32 || Math.abs(at[1] - lastY + 37) > 32);
			for (Obstacle other : all)
				free &= other == target || !other.contains(at[0], at[1]);
			if (free) {
				// The tap also updates lastX and lastY, so the next spacing check measures from
				// this shot.
				GameHost.tap(activity, lastX = at[0], lastY = at[1]);
				GameHost.pass(0.3);
				return true;
			}
		}
		return false;
	}

	/** Shoots n targets in the given hitbox, waiting for targets to pop up as needed. */
	public static void shoot(MasterActivity activity, int hitbox, int n) {
		// Stops after 200 tries, each either a shot or 0.25 s of waiting, so a match with too few
		// targets returns with shots still owed instead of looping forever; nothing here fails.
		for (int tries = 0; n > 0 && tries < 200; tries++) {
			if (shoot(activity, hitbox))
				n--;
			else
				GameHost.pass(0.25);
		}
	}
}
