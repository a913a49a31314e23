// Stand-in for Google Play Games' RealTimeMessage (obfuscated games.multiplayer.realtime.a): the game reads
// the public fields a (sender participant id) and b (payload).
package com.google.android.gms.games.multiplayer.realtime;

public final class a {
    public final String a;
    public final byte[] b;

    public a(String senderId, byte[] payload) {
        a = senderId;
        b = payload;
    }
}
