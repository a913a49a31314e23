// Stand-in for Chartboost's delegate (the obfuscated build's com.a.a.d; the project never names it):
// callbacks for rewarded videos, no-ops unless overridden, called on the main Looper.
package com.a.a;

public abstract class d {
    /** A rewarded video was cached for the location. */
    public void a(String location) {}
    /** The rewarded video at the location was watched to its end; reward as the app is set up to give. */
    public void a(String location, int reward) {}
    /** The rewarded video at the location was closed (after completing, or skipped with back). */
    public void b(String location) {}
}
