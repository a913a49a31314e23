// Stand-in for Google Play services' Scope (never named by the game): an OAuth scope a client asks for.
package com.google.android.gms.common.api;

/**
 * Takes any uri, even an empty one, which Google Play services rejects.
 */
public final class Scope {
    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
