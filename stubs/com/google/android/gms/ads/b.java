// Stand-in for Google Mobile Ads' AdListener (the obfuscated build's com.google.android.gms.ads.b; the
// project never names it): an abstract class whose callbacks are no-ops, so a listener overrides only
// what it needs. Called on the main Looper.
package com.google.android.gms.ads;

public abstract class b {
    /** The shown ad was closed. */
    public void a() {}
    /** A request failed to load; errorCode as given to {@link h#failLoads(int)}. */
    public void a(int errorCode) {}
    /** The ad opened (it is showing). */
    public void b() {}
    /** A request loaded. */
    public void c() {}
}
