// Stand-in for Google Play Games' Games entry point (obfuscated games.d_2): the Api (d) and scope (b) the
// client is built with and the API objects the game calls: h achievements, k leaderboards, l invitations,
// n real-time multiplayer, p players, r saved games (type g). FakeServer, the stand-in's server side,
// keeps what they send. Screens are plain Intents with FakeServer's ACTION_* actions.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.c;
import com.google.android.gms.games.multiplayer.realtime.d;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.k;

/**
 * Every call ignores the client, so none fails on an unconnected client as Google Play services'
 * calls do, and each writes to FakeServer at once.
 */
public final class d_2 {
    public static final com.google.android.gms.common.api.a d = new com.google.android.gms.common.api.a("Games.API");
    public static final Scope b = new Scope("https://www.googleapis.com/auth/games");
    public static final Achievements h = new Achievements();
    public static final Leaderboards k = new Leaderboards();
    public static final Invitations l = new Invitations();
    public static final RealTimeMultiplayer n = new RealTimeMultiplayer();
    public static final Players p = new Players();
    public static final g r = new g();

    public static final class Achievements {
        /** achievements screen */
        public Intent a(c client) {
            return new Intent(FakeServer.ACTION_ACHIEVEMENTS);
        }

        /** unlock */
        public void a(c client, String id) {
            FakeServer.achievements.add(id);
        }

        /** unlockImmediate */
        public void b(c client, String id) {
            // Same as unlock here; no result is returned or awaited.
            a(client, id);
        }
    }

    public static final class Leaderboards {
        /** leaderboard screen */
        public Intent a(c client, String id) {
            return new Intent(FakeServer.ACTION_LEADERBOARD).putExtra(FakeServer.EXTRA_LEADERBOARD_ID, id);
        }

        /** submitScore */
        public void a(c client, String id, long score) {
            FakeServer.scores.computeIfAbsent(id, x -> new java.util.ArrayList<>()).add(score);
        }
    }

    public static final class Invitations {
        /** invitation inbox screen */
        public Intent a(c client) {
            return new Intent(FakeServer.ACTION_INVITATIONS);
        }

        /** registerInvitationListener (one at a time, the last kept) */
        public void a(c client, com.google.android.gms.games.multiplayer.g listener) {
            FakeServer.invitationListener = listener;
        }
    }

    public static final class RealTimeMultiplayer {
        /** select-opponents screen */
        public Intent a(c client) {
            return new Intent(FakeServer.ACTION_SELECT_OPPONENTS);
        }

        /** create a room; the config's RoomUpdateListener gets a(status, room) */
        public void a(c client, f config) {
            FakeServer.createRoom(config);
        }

        /** join the room of config's invitation; the RoomUpdateListener gets b(status, room) */
        public void b(c client, f config) {
            FakeServer.joinRoom(config);
        }

        /** waiting-room screen */
        public Intent a(c client, d room) {
            return new Intent(FakeServer.ACTION_WAITING_ROOM).putExtra(FakeServer.EXTRA_ROOM_ID, room.b());
        }

        /** leave; the listener gets b() (left room) */
        public void a(c client, k listener, String roomId) {
            FakeServer.leaveRoom(listener, roomId);
        }

        /** declineInvitation */
        public void a(c client, String invitationId) {
            FakeServer.invitations.remove(invitationId);
            FakeServer.declined.add(invitationId);
        }

        /** sendReliableMessage */
        public void a(c client, byte[] message, String roomId, String participantId) {
            // roomId is ignored, and the message is filed under the recipient whatever room it
            // names.
            FakeServer.send(message, participantId);
        }

        /** sendUnreliableMessage (kept alike: nothing is lost here) */
        public void b(c client, byte[] message, String roomId, String participantId) {
            FakeServer.send(message, participantId);
        }
    }

    public static final class Players {
        /** getCurrentPlayerId */
        public String a(c client) {
            // Fixed id, the same for every client.
            return FakeServer.PLAYER_ID;
        }
    }
}
