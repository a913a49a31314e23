// Stand-in for Google Play Games' OnInvitationReceivedListener (obfuscated games.multiplayer.g).
package com.google.android.gms.games.multiplayer;

public interface g {
    /** onInvitationReceived */
    void a(a_2 invitation);

    /** onInvitationRemoved */
    void a(String invitationId);
}
