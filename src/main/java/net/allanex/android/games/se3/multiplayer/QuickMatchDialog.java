/*
 * Runnable that shows a dialog saying other players already started the game, offering quick
 * match, friend invitation or later. run() builds and shows the dialog directly, without
 * runOnUiThread, so it must run on a thread that can show dialogs.
 */
package net.allanex.android.games.se3.multiplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import net.allanex.android.games.se3.R;

public final class QuickMatchDialog implements Runnable  {

    /**
     * Supplies both the activity used for the dialog theme and strings, and the quickMatch and
     * inviteFriends actions.
     */
    final MultiplayerManager manager;

    public QuickMatchDialog(MultiplayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(manager.activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setTitle(manager.activity.getString(R.string.game_already_started));
        builder.setIcon(R.drawable.ic_multiplayer);
        builder.setMessage(manager.activity.getString(R.string.other_players_already_started_game)).
                setPositiveButton("Quick Match", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This follows the same path as the main menu's quick-match button,
                        // including the apiClient.d() check.
                        manager.quickMatch();

                    }
                }).setNeutralButton(manager.activity.getString(R.string.pass_cards_invite_friend), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.inviteFriends();

                    }
                }).

                setNegativeButton(manager.activity.getString(R.string.later), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                });


        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
