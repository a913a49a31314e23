// Stand-in for Google Play Games' Participant under its readable name (games.multiplayer.Participant):
// the one member the game calls through this name. multiplayer.h implements it.
package com.google.android.gms.games.multiplayer;

/**
 * Declares only getParticipantId, one of the library interface's many methods.
 */
public interface Participant {
    /** getParticipantId */
    String i();
}
