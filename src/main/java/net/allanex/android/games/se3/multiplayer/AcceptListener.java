package net.allanex.android.games.se3.multiplayer;

import android.content.DialogInterface;

import com.google.android.gms.games.multiplayer.a_2;

import net.allanex.android.games.se3.manager.ResourceManager;

/**
 * Joins the invitation's room through the manager first, then removes the camera's HUD when it
 * has one.
 */
final class AcceptListener implements DialogInterface.OnClickListener {


    private final MultiplayerManager manager;
    private final a_2 invitation;

    AcceptListener(MultiplayerManager manager, a_2 invitation) {
        this.manager = manager;
        this.invitation = invitation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.acceptInvitation(invitation.c());

        if (ResourceManager.getInstance().camera.n != null) {
            ResourceManager.getInstance().camera.a((org.andengine.b.a.a.a) null);
        }
    }

}
