// Stand-in for Google Play Games' Participant (obfuscated games.multiplayer.h): one player in a room or the
// sender of an invitation. Status as the game reads it: 1 invited, 2 joined, 4 left.
package com.google.android.gms.games.multiplayer;

public final class h implements Participant {
    public final String id, name, playerId;
    /**
     * Mutable here so that FakeServer updates a participant in place; the library's Participant is
     * read-only.
     */
    public int status;
    /** connected to the room (peer-to-peer), set by FakeServer.connect */
    public boolean connected;

    public h(String id, String name, int status, String playerId) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.playerId = playerId;
    }

    /** getStatus */
    public int b() {
        return status;
    }

    /** getParticipantId */
    @Override
    public String i() {
        return id;
    }

    /** getDisplayName */
    public String f() {
        return name;
    }
}
