// Stand-in for Google Play Games' RealTimeMessageReceivedListener (obfuscated games.multiplayer.realtime.b).
package com.google.android.gms.games.multiplayer.realtime;

public interface b {
    void a(a message);
}
