// Stand-in for Google Play Games' Room (obfuscated games.multiplayer.realtime.d): id, participants and the
// listeners of the config it was made from. FakeServer keeps the live room; i() hands out a snapshot.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.h;

import java.util.ArrayList;

/**
 * The same live object reaches every listener, so its members change under the game as FakeServer
 * acts, while i() gives copies that don't change.
 */
public final class d {
    public final String id;
    public final ArrayList<h> members = new ArrayList<>();
    public final k updates;
    public final j statusUpdates;
    public final b messages;
    /** the config's auto-match criteria (null without auto-match), as the server got them */
    public final android.os.Bundle autoMatchCriteria;
    /** g (connected to room) and c(0, room) (room connected) were called */
    public boolean connectedToRoom, roomConnected;

    public d(String id, f config) {
        this.id = id;
        updates = config.updateListener;
        statusUpdates = config.statusListener;
        messages = config.messageListener;
        autoMatchCriteria = config.autoMatchCriteria;
    }

    /** getRoomId */
    public String b() {
        return id;
    }

    /** getParticipants: copies, as a room update carries a snapshot */
    public ArrayList<h> i() {
        ArrayList<h> list = new ArrayList<>();
        for (h p : members) {
            h copy = new h(p.id, p.name, p.status, p.playerId);
            copy.connected = p.connected;
            list.add(copy);
        }
        return list;
    }

    /** getParticipantId(playerId) */
    public String a(String playerId) {
        for (h p : members) {
            if (playerId.equals(p.playerId)) return p.id;
        }
        return null;
    }

    /** the live participant with this id, or null */
    public h member(String participantId) {
        for (h p : members) {
            if (p.id.equals(participantId)) return p;
        }
        return null;
    }
}
