/*
 * A tappable HUD sprite that, on an accepted tap, hides itself and drives a ValueListener through
 * one increment and, later, one decrement for its kind's id. The constructor attaches the sprite
 * to the HUD and adds it to the caller's list, so every instance is registered from the start;
 * makeAvailable brings it back with a scale pop. The run length comes from upgrade levels via
 * StatsManager and the GameConfig tables. A one-second timer registered on the HUD counts it down,
 * pulsing the target on every tick but the last.
 */
package net.allanex.android.games.se3.powerups;

import java.util.ArrayList;

import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.powerups.listeners.ValueListener;
import net.allanex.android.games.se3.powerups.types.PowerUpKind;
import net.allanex.android.games.se3.powerups.types.UpgradeType;
import net.allanex.android.games.se3.util.GameConfig;

/**
 * A power-up icon on the game HUD. Once made available it waits to be tapped; a tap hides it,
 * calls onIncrement(id) and, when its duration has passed, onDecrement(id). The optional target
 * entity pulses every second while the power-up runs.
 */
public final class PowerUp extends org.andengine.c.e.d {
	private final PowerUpKind kind;
	private final org.andengine.b.a.a.a hud;
	private final org.andengine.c.a_2 target;
	private final ValueListener listener;

	public PowerUp(PowerUpKind kind, org.andengine.opengl.c.c.b region, org.andengine.b.a.a.a hud,
			org.andengine.c.a_2 target, ArrayList<PowerUp> list, ValueListener listener) {
		super(0, 0, region, ResourceManager.getInstance().bufferManager);
		this.kind = kind;
		this.hud = hud;
		this.target = target;
		this.listener = listener;
		hud.d(this);
		// The power-up adds itself to the caller's list here and never removes itself.
		list.add(this);
	}

	/** Makes the power-up available: visible, popping in. */
	public final void makeAvailable() {
		b(true);
		a(new org.andengine.c.a.i(new org.andengine.c.a.h(0.2F, 0, 1.3F),
				new org.andengine.c.a.h(0.1F, 1.3F, 1)));
	}

	/** Seconds the power-up runs, by the level of its upgrade; the hand grenade acts at once. */
	private int duration() {
		switch (kind) {
		case DOUBLE_COINS:
			return GameConfig.doubleCoinsDurations[StatsManager.getUpgradeLevel(UpgradeType.DOUBLE_COINS)];
		case GHOST_SHOOTER:
			return GameConfig.powerUpDurations[StatsManager.getUpgradeLevel(UpgradeType.GHOST_SHOOTER)];
		case TRIPLE_SCORE:
			return GameConfig.powerUpDurations[StatsManager.getUpgradeLevel(UpgradeType.TRIPLE_SCORE)];
		default:
			return 0;
		}
	}

	@Override
	public boolean a(org.andengine.d.b.a_2 event, float x, float y) {
		// Anything other than action 0 with i() true leaves the power-up as it is and returns
		// false.
		if (event.d() != 0 || !i()) {
			return false;
		}
		b(false);
		// Ids start at 1: DOUBLE_COINS 1, GHOST_SHOOTER 2, HAND_GRENADE 3, TRIPLE_SCORE 4.
		final int id = kind.ordinal() + 1;
		// Read at tap time, so an upgrade bought before the tap lengthens this run.
		final int seconds = duration();
		listener.onIncrement(id);
		// A zero duration, such as the hand grenade's, pairs the increment with an immediate
		// decrement and registers no timer.
		if (seconds <= 0) {
			listener.onDecrement(id);
			return true;
		}
		// Counts down on the HUD, so the time stands still while the HUD is off (game over dialog).
		hud.a(new org.andengine.b.b.b.b(1, true, new org.andengine.b.b.b.a() {
			// With a duration of 3, the ticks see left drop to 2 and 1 and pulse the target twice;
			// on the third tick left reaches 0, the timer unregisters itself and the decrement
			// runs.
			private int left = seconds;

			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				if (--left <= 0) {
					hud.b(timerHandler);
					listener.onDecrement(id);
				} else if (target != null) {
					target.a(new org.andengine.c.a.i(new org.andengine.c.a.h(0.2F, 1, 1.15F),
							new org.andengine.c.a.h(0.2F, 1.15F, 1)));
				}
			}
		}));
		return true;
	}
}
