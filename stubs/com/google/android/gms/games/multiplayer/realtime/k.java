// Stand-in for Google Play Games' RoomUpdateListener (obfuscated games.multiplayer.realtime.k), in the shape
// the game implements: a(status, room) room created, b(status, room) joined room, c(status, room) room
// connected (status 0 = OK), b() left room (onLeftRoom, told to the leave call's listener).
package com.google.android.gms.games.multiplayer.realtime;

public interface k {
    void a(int statusCode, d room);

    void b(int statusCode, d room);

    void c(int statusCode, d room);

    void b();
}
