// Stand-in for Google Play Games' Invitation (obfuscated games.multiplayer.a_2): its id and its inviter.
// Parcelable, as the game reads it from Bundles ("invitation" extra).
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 implements Parcelable {
    private final String id;
    private final h inviter;

    public a_2(String id, h inviter) {
        this.id = id;
        this.inviter = inviter;
    }

    /** getInvitationId */
    public String c() {
        return id;
    }

    /** getInviter */
    public h d() {
        return inviter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(inviter.id);
        out.writeString(inviter.name);
    }
}
