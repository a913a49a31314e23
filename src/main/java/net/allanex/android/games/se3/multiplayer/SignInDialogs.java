package net.allanex.android.games.se3.multiplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.gms.common.a_2;

/**
 * A helper class for dealing with various dialogs.
 */
public final class SignInDialogs {
	/**
	 * Displays a one-button modal dialog with the given message.
	 * 
	 * @param activity
	 *            Required for displaying the dialog.
	 * @param message
	 *            Message to display in the dialog.
	 */
	public static void showMessage(final Activity activity, final String message) {
		// The OK button has a null listener, so it only dismisses the dialog.
		new AlertDialog.Builder(activity).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}

	/**
	 * Helper function to display an error dialog to the user. It will attempt
	 * to resolve the connection error.
	 * 
	 * @param activity
	 *            Activity for display the dialog, and from which startActivity
	 *            is being called.
	 * @param client
	 *            The GoogleApiClient being used for the connection.
	 * @param error
	 *            A ConnectionResult describing the error.
	 * @param defMessage
	 *            Default error message to display if the error is unknown.
	 */
	public static boolean resolveConnectionError(final Activity activity,
			final com.google.android.gms.common.api.c client, final a_2 error,
			final String defMessage) {
		// When error.a() is true, the PendingIntent in error.d is launched under RC_SIGN_IN. The
		// method returns true only if that launch does not throw.
		if (error.a()) {
			try
				{
				if (error.a()) {
					// self-resolving errors contain an "embedded" PendingIntent
					activity.startIntentSenderForResult(
							error.d.getIntentSender(), SignInManager.RC_SIGN_IN,
							null, 0, 0, 0);
				}
				return true;
				}
			catch (IntentSender.SendIntentException e)
				{
				// On SendIntentException it reconnects and falls through to return false.
				client.b(); // try connecting again
				}

		} else {
			// Otherwise ask for a dialog for error code error.c. If none comes back, show
			// defMessage.
			final Dialog errDialog = com.google.android.gms.common.f.a(
					error.c, activity);
			if (errDialog != null) {
				errDialog.show();
			} else {
				showMessage(activity, defMessage);
			}
		}
		return false;
	}

	/**
	 * Creates a one-button modal dialog with the given message.
	 * 
	 * @param activity
	 *            Required for displaying the dialog.
	 * @param message
	 *            Message to display in the dialog.
	 * @return the new dialog that you can display.
	 */
	public static Dialog createMessageDialog(final Activity activity,
			final String message) {
		// Unlike showMessage, this does not show the dialog; the caller must.
		return new AlertDialog.Builder(activity).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create();
	}
}
