/*
 * Dialog click handler that passes the held invitation's c() value, with the manager's apiClient,
 * to d_2.n.a. MultiplayerManager.a(a_2) attaches it as the negative button, beside AcceptListener.
 */
package net.allanex.android.games.se3.multiplayer;

import android.content.DialogInterface;

import com.google.android.gms.games.d_2;
import com.google.android.gms.games.multiplayer.a_2;

final class DeclineListener implements DialogInterface.OnClickListener {
    private final MultiplayerManager manager;
    private final a_2 invitation;

    DeclineListener(MultiplayerManager manager, a_2 invitation) {
        this.manager = manager;
        this.invitation = invitation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Decline game invitation
        d_2.n.a(this.manager.apiClient, this.invitation.c());
    }

}
