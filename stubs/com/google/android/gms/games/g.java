// Stand-in for Google Play Games' Snapshots (saved games; obfuscated games.g, reached as d_2.r) with its
// SnapshotMetadata (g.a, Parcelable as the game reads it from an Intent). Saved games are kept by name on
// FakeServer; a write replaces the content, a read gives it back (null for a name never written).
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.c;

/**
 * Keeps whole byte arrays by name, copied both ways, without the open, conflict and commit steps
 * of Google Play Games.
 */
public final class g {
    /** open the named saved game (created if missing), write content and commit */
    public void a(c client, String name, byte[] content) {
        FakeServer.savedGames.put(name, content.clone());
    }

    /** open the named saved game and read its content; null if it was never written */
    public byte[] a(c client, String name) {
        byte[] content = FakeServer.savedGames.get(name);
        return content == null ? null : content.clone();
    }

    /** SnapshotMetadata */
    public static final class a implements Parcelable {
        private final String name;

        public a(String uniqueName) {
            name = uniqueName;
        }

        /** getUniqueName */
        public String b() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(name);
        }
    }
}
