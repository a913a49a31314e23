// Stand-in for Google Play Games' RoomStatusUpdateListener (obfuscated games.multiplayer.realtime.j), in the
// shape the game implements. Which event each method is (FakeServer calls them so):
// a room connecting, b room auto-matching, c peer invited, d peer declined, e peer joined, f peer left,
// g connected to room, h peers connected, i peers disconnected; a() disconnected from room.
package com.google.android.gms.games.multiplayer.realtime;

public interface j {
    void a(d room);

    void b(d room);

    void c(d room);

    void d(d room);

    void e(d room);

    void f(d room);

    void g(d room);

    void h(d room);

    void i(d room);

    void a();
}
