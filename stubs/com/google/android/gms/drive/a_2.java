// Stand-in for Google Drive's Drive entry point (obfuscated drive.a_2): the Api (f) and the app-folder
// scope (c) the sign-in client is built with. Nothing else of Drive is used.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Scope;

public final class a_2 {
    public static final com.google.android.gms.common.api.a f = new com.google.android.gms.common.api.a("Drive.API");
    public static final Scope c = new Scope("https://www.googleapis.com/auth/drive.appdata");
}
