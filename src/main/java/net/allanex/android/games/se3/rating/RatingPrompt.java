/*
 * A single shared RatingPrompt hands out RateDialogTask, an inner Runnable that builds and shows a
 * dialog themed with the device-default light style, with title, icon, message and two buttons
 * from the activity's resources. Because the task class is inner, creating one needs the instance,
 * as in getInstance().new RateDialogTask(activity). The positive button stores the flag with apply
 * and then opens the market page for the running package. The negative button's handler is empty,
 * so the dialog simply closes and nothing is stored.
 */
package net.allanex.android.games.se3.rating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;

/**
 * Asks the player to rate the game. Rating opens the app's market page and sets the "already_rated"
 * preference; later does nothing.
 */
public final class RatingPrompt {

	/**
	 * Created eagerly at class load; the private constructor makes it the only instance.
	 */
	private static final RatingPrompt instance = new RatingPrompt();

	public static RatingPrompt getInstance() {
		return instance;
	}

	private RatingPrompt() {
	}

	/** Shows the rating dialog; run it on the UI thread. */
	public final class RateDialogTask implements Runnable {
		private final MasterActivity activity;

		public RateDialogTask(final MasterActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void run() {
			// The wrapper applies the dialog theme without changing the activity's own theme.
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity,
					android.R.style.Theme_DeviceDefault_Light_Dialog));
			builder.setTitle(activity.getString(R.string.rate_title));
			builder.setIcon(R.drawable.ic_launcher);
			builder.setMessage(activity.getString(R.string.rate_message));
			builder.setPositiveButton(activity.getString(R.string.rate_now),
					new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(final DialogInterface dialog, final int which) {
							// apply updates the in-memory preferences at once and writes to disk
							// in the background, so the flag is already set when the market opens.
							activity.prefs.edit().putBoolean("already_rated", true).apply();
							// The package id comes from getPackageName at run time, so the link
							// follows whatever package the app is built as.
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + activity.getPackageName())));
						}
					});
			builder.setNegativeButton(activity.getString(R.string.later),
					new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(final DialogInterface dialog, final int which) {
						}
					});
			builder.show();
		}
	}
}
