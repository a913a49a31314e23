// The test/run control of the Google Play services stand-in: NOT part of the real SDK. It is the server
// side the stand-in's API objects (d_2, g, the client) talk to: it keeps what the game sent (unlocked
// achievements, submitted scores, messages per recipient, saved games, declined invitations, the room) and
// lets a run or test act for the server and the other players. Client calls (sign-in, create/join/leave
// a room) are answered later on the main Looper; the driver methods below call the game's listeners at
// once, on the caller's thread (the main thread in a Robolectric run).
// Ids: the signed-in player is PLAYER_ID with participant id LOCAL_ID in every room; the host is the
// connected participant with the lowest id, so a peer "p-a" hosts against "p-me" and "p-z" does not.
package com.google.android.gms.games;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.a_2;
import com.google.android.gms.games.multiplayer.h;
import com.google.android.gms.games.multiplayer.realtime.a;
import com.google.android.gms.games.multiplayer.realtime.d;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.k;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the services' server: the game's API calls record into static collections or reply
 * through later(), and the driver methods change the current room and call its listeners at once.
 * State is static and process-wide, so reset() must run between tests, and the room driver methods
 * throw NullPointerException when there is no current room.
 */
public final class FakeServer {
    public static final String PLAYER_ID = "player-me", LOCAL_ID = "p-me", LOCAL_NAME = "Me";
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS",
            ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD",
            ACTION_INVITATIONS = "com.google.android.gms.games.SHOW_INVITATIONS",
            ACTION_SELECT_OPPONENTS = "com.google.android.gms.games.SELECT_OPPONENTS",
            ACTION_WAITING_ROOM = "com.google.android.gms.games.SHOW_WAITING_ROOM",
            ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN",
            EXTRA_LEADERBOARD_ID = "leaderboard_id", EXTRA_ROOM_ID = "room_id";
    /** participant status: invited, joined, declined, left */
    public static final int INVITED = 1, JOINED = 2, DECLINED = 3, LEFT = 4;

    private static final ArrayDeque<int[]> signInFailures = new ArrayDeque<>();
    private static Bundle connectionHint;
    static final Set<String> achievements = new LinkedHashSet<>();
    static final Map<String, List<Long>> scores = new HashMap<>();
    static com.google.android.gms.games.multiplayer.g invitationListener;
    static final Map<String, com.google.android.gms.games.multiplayer.a_2> invitations = new LinkedHashMap<>();
    static final List<String> declined = new ArrayList<>();
    static final Map<String, List<byte[]>> messages = new HashMap<>();
    static final Map<String, byte[]> savedGames = new HashMap<>();
    private static d room;
    private static int roomCount, nextRoomStatus;

    private FakeServer() {
    }

    // ---- the driver: acting for the server and the other players ----

    /** The next sign-in fails with this ConnectionResult code, with or without a resolution (request 9001). */
    public static void failNextSignIn(int code, boolean withResolution) {
        signInFailures.add(new int[] {code, withResolution ? 1 : 0});
    }

    /** The next successful sign-in's connection hint carries this invitation ("invitation"). */
    public static void signInWithInvitation(com.google.android.gms.games.multiplayer.a_2 invitation) {
        connectionHint = new Bundle();
        connectionHint.putParcelable("invitation", invitation);
    }

    /** The next room create/join fails with this status (non-zero). */
    public static void failNextRoom(int status) {
        nextRoomStatus = status;
    }

    /** Another player joins the current room (status 2): peer joined e(room). */
    public static void join(String participantId, String displayName) {
        h p = room.member(participantId);
        if (p == null) room.members.add(p = new h(participantId, displayName, JOINED, participantId));
        p.status = JOINED;
        room.statusUpdates.e(room);
    }

    /** A joined player connects: the first time connected-to-room g(room), then peers connected h(room),
     *  and once every joined player is connected room connected c(0, room). */
    public static void connect(String participantId) {
        // An id not in the room throws NullPointerException. The first connect also marks the
        // local player, so with p-me and p-a joined, connect("p-a") gives g, h, then c(0, room).
        room.member(participantId).connected = true;
        if (!room.connectedToRoom) {
            room.connectedToRoom = true;
            room.member(LOCAL_ID).connected = true;
            room.statusUpdates.g(room);
        }
        room.statusUpdates.h(room);
        if (!room.roomConnected) {
            // Only joined players block this. roomConnected is never cleared, so c fires once per
            // room.
            for (h p : room.members) if (p.status == JOINED && !p.connected) return;
            room.roomConnected = true;
            room.updates.c(0, room);
        }
    }

    /** A player leaves the current room (status 4): peer left f(room), and peers disconnected i(room)
     *  if it was connected. */
    public static void leave(String participantId) {
        h p = room.member(participantId);
        boolean wasConnected = p.connected;
        p.status = LEFT;
        p.connected = false;
        room.statusUpdates.f(room);
        if (wasConnected) room.statusUpdates.i(room);
    }

    /** A player declines to join the current room (status 3): peer declined d(room). */
    public static void decline(String participantId) {
        room.member(participantId).status = DECLINED;
        room.statusUpdates.d(room);
    }

    /** This device loses its connection to the room: disconnected-from-room a(). */
    public static void disconnectFromRoom() {
        room.connectedToRoom = false;
        room.statusUpdates.a();
    }

    /** A player sends this device a message: RealTimeMessageReceivedListener a(message). */
    public static void message(String fromParticipantId, byte... payload) {
        room.messages.a(new a(fromParticipantId, payload));
    }

    /** A player invites this one; the registered invitation listener (if any) is told. */
    public static com.google.android.gms.games.multiplayer.a_2 invite(String invitationId, String inviterId,
            String inviterName) {
        com.google.android.gms.games.multiplayer.a_2 invitation = new com.google.android.gms.games.multiplayer.a_2(
                invitationId, new h(inviterId, inviterName, JOINED, inviterId));
        invitations.put(invitationId, invitation);
        if (invitationListener != null) invitationListener.a(invitation);
        return invitation;
    }

    /** The inviter withdraws the invitation; the invitation listener's a(id) is called. */
    public static void withdrawInvitation(String invitationId) {
        invitations.remove(invitationId);
        if (invitationListener != null) invitationListener.a(invitationId);
    }

    // ---- reading what the game sent ----

    public static Set<String> unlockedAchievements() {
        return achievements;
    }

    /** scores submitted to a leaderboard, oldest first (empty if none) */
    public static List<Long> scores(String leaderboardId) {
        // The default list is not stored, so adding to it records nothing.
        return scores.getOrDefault(leaderboardId, new ArrayList<>());
    }

    /** messages sent to a participant, oldest first (empty if none) */
    public static List<byte[]> messagesTo(String participantId) {
        return messages.getOrDefault(participantId, new ArrayList<>());
    }

    public static byte[] savedGame(String name) {
        return savedGames.get(name);
    }

    public static List<String> declinedInvitations() {
        return declined;
    }

    public static boolean invitationListenerRegistered() {
        return invitationListener != null;
    }

    /** the room this device is in, or null */
    public static d room() {
        return room;
    }

    /** forget everything (between tests) */
    public static void reset() {
        signInFailures.clear();
        connectionHint = null;
        achievements.clear();
        scores.clear();
        invitationListener = null;
        invitations.clear();
        declined.clear();
        messages.clear();
        savedGames.clear();
        room = null;
        roomCount = nextRoomStatus = 0;
    }

    // ---- served to the stand-in's client and API objects ----

    /** the queued sign-in failure for this connect, or null for success */
    public static a_2 signInOutcome(Context context) {
        int[] failure = signInFailures.poll();
        if (failure == null) return null;
        PendingIntent resolution = failure[1] == 0 ? null : PendingIntent.getActivity(context, 9001,
                new Intent(ACTION_SIGN_IN), PendingIntent.FLAG_IMMUTABLE);
        return new a_2(failure[0], resolution);
    }

    public static Bundle takeConnectionHint() {
        Bundle hint = connectionHint;
        connectionHint = null;
        return hint;
    }

    static void createRoom(f config) {
        final d created = openRoom(config);
        if (created != null) {
            for (String playerId : config.invitees) created.members.add(new h(playerId, playerId, INVITED, playerId));
        }
        final int status = created == null ? nextStatus() : 0;
        later(() -> {
            config.updateListener.a(status, created);
            if (created == null) return;
            if (!config.invitees.isEmpty()) created.statusUpdates.c(created);
            if (config.autoMatchCriteria != null) created.statusUpdates.b(created);
        });
    }

    static void joinRoom(f config) {
        com.google.android.gms.games.multiplayer.a_2 invitation = invitations.remove(config.invitationId);
        // An unknown invitation fails with 1 only if no status was queued, so a non-null room
        // below always has its invitation.
        if (invitation == null && nextRoomStatus == 0) nextRoomStatus = 1; // unknown invitation
        final d joined = openRoom(config);
        if (joined != null) {
            h inviter = invitation.d();
            joined.members.add(0, new h(inviter.id, inviter.name, JOINED, inviter.playerId));
        }
        final int status = joined == null ? nextStatus() : 0;
        later(() -> config.updateListener.b(status, joined));
    }

    /** a new room holding this player, now the current one; null if the next room is set to fail */
    private static d openRoom(f config) {
        if (nextRoomStatus != 0) return null;
        // Ids run room-1, room-2 until reset, and the new room replaces the current one before any
        // listener hears of it.
        room = new d("room-" + ++roomCount, config);
        room.members.add(new h(LOCAL_ID, LOCAL_NAME, JOINED, PLAYER_ID));
        return room;
    }

    private static int nextStatus() {
        int status = nextRoomStatus;
        nextRoomStatus = 0;
        return status;
    }

    static void leaveRoom(k listener, String roomId) {
        if (room != null && room.id.equals(roomId)) room = null;
        later(listener::b);
    }

    static void send(byte[] message, String participantId) {
        // Cloned so that the game reusing its buffer can't change what was recorded.
        messages.computeIfAbsent(participantId, x -> new ArrayList<>()).add(message.clone());
    }

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
