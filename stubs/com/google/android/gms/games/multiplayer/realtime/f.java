// Stand-in for Google Play Games' RoomConfig (obfuscated games.multiplayer.realtime.f) and its Builder
// (f.a, public fields as the game sets them: f invitees, d invitation id, b status listener, c_3 message
// listener, g auto-match criteria); static a(min, max, mask) makes the auto-match criteria.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public final class f {
    public final k updateListener;
    public final j statusListener;
    public final b messageListener;
    public final String invitationId;
    public final ArrayList<String> invitees;
    public final Bundle autoMatchCriteria;

    private f(a builder) {
        updateListener = builder.e;
        statusListener = builder.b;
        messageListener = builder.c_3;
        invitationId = builder.d;
        invitees = new ArrayList<>(builder.f);
        autoMatchCriteria = builder.g;
    }

    /** createAutoMatchCriteria */
    public static Bundle a(int minPlayers, int maxPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    /** builder(RoomUpdateListener) */
    public static a a(k listener) {
        return new a(listener);
    }

    public static final class a {
        final k e;
        public final ArrayList<String> f = new ArrayList<>();
        public String d;
        public j b;
        public b c_3;
        public Bundle g;

        a(k listener) {
            e = listener;
        }

        /** build */
        public f a() {
            return new f(this);
        }
    }
}
