package net.allanex.android.games.se3.multiplayer;

import android.os.Bundle;

import com.google.android.gms.common.a_2;
import com.google.android.gms.games.d_2;

import java.util.ArrayList;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;

/**
 * Helper that connects to Google Play Games Services and Drive and handles
 * sign-in errors.
 */
public final class SignInManager implements
		com.google.android.gms.common.api.c.b,
		com.google.android.gms.common.api.c.c_2 {

	/**
	 * Request code that sign-in resolution results come back under.
	 */
	public final static int RC_SIGN_IN = 9001;
	public com.google.android.gms.common.api.c client;
	public MasterActivity activity;
	public ArrayList<GameCallbacks> listeners;
	public SnapshotHandler snapshotHandler;
	public boolean resolving = false;
	public boolean signInClicked = false;
	private boolean autoResolve = true;
	private MultiplayerManager gamesHelper;

	
	@Override
	public final void a(Bundle connectionHint) {

		// listeners must be non-null before a connection callback arrives, or this loop throws.
		for (GameCallbacks listener : listeners) {
			listener.onConnected(connectionHint);
		}

	}

	
	/**
	 * The suspension cause i is ignored; every suspension reconnects.
	 */
	@Override
	public final void a(int i) {
		// Attempt to reconnect
		client.b();
	}

	
	@Override
	public final void a(a_2 result) {
		// Attempt to resolve the error if the user just clicked "Sign in" or if
		// they just opened the game for the first time.
		if (signInClicked || autoResolve) {
			// Both flags are cleared, so later failures are not resolved until signInClicked is
			// set again.
			signInClicked = false;
			autoResolve = false;

			// True only when a resolution intent was launched without an exception.
			resolving = SignInDialogs.resolveConnectionError(activity,
					client, result, activity.getString(R.string.signin_other_error));
		}
	}

	/**
	 * Returns the API client, building it on first use.
	 */
	public final com.google.android.gms.common.api.c getClient() {

		if (client == null) {
			com.google.android.gms.common.api.c.a builder = new com.google.android.gms.common.api.c.a(
					activity);
			// register this object for connection callbacks and failures
			com.google.android.gms.common.internal.c.a(this, "Listener must not be null");
			// Registered as both connection and failure listener, matching the two interfaces this
			// class implements.
			builder.b.add(this);
			com.google.android.gms.common.internal.c.a(this, "Listener must not be null");
			builder.c_3.add(this);
			builder = builder.a(d_2.d);
			builder = builder.a(d_2.b);
			builder = builder.a(com.google.android.gms.drive.a_2.f);
			builder = builder.a(com.google.android.gms.drive.a_2.c);
			client = builder.b();
		}

		return client;
	}

	/**
	 * Returns whether or not the user is signed in.
	 */
	public final boolean isConnected() {
		return client != null && client.d();
	}

	/**
	 * Writes the stats to the saved game SnapshotHandler names; does nothing while signed out.
	 */
	public final void sync() {
		if (isConnected())
			d_2.r.a(client, snapshotHandler.snapshotName, activity.stats.toString().getBytes());
	}

	/**
	 * Returns the {@link MultiplayerManager}, creating it on first use.
	 * 
	 * @return MultiplayerManager convenience class
	 */
	public final MultiplayerManager getGamesHelper() {

		// Built once and given the same client that getClient returns.
		if (gamesHelper == null) {
			gamesHelper = new MultiplayerManager(
					activity, getClient());
		}

		return gamesHelper;

	}

	/**
	 * Creates a new SignInManager for use within the given {@link MasterActivity}.
	 * 
	 * @param masteractivity
	 *            Activity where we need this helper.
	 */
	public SignInManager(MasterActivity masteractivity) {
		activity = masteractivity;
		// The client is built here, so activity must be assigned first; the builder takes it.
		getClient();
	}
}
