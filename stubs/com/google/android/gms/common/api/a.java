// Stand-in for Google Play services' Api (obfuscated common.api.a): names an API a client is built with.
package com.google.android.gms.common.api;

/**
 * Holds only a name; the library's Api also holds a client builder.
 */
public final class a {
    public final String name;

    public a(String name) {
        this.name = name;
    }
}
