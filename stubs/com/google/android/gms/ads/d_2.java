// Stand-in for Google Mobile Ads' AdSize (the obfuscated build's com.google.android.gms.ads.d_2):
// a size in dp; `a` is the standard banner.
package com.google.android.gms.ads;

public final class d_2 {
    public static final d_2 a = new d_2(320, 50);

    final int width, height;

    private d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
