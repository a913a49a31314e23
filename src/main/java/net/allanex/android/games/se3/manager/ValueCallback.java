package net.allanex.android.games.se3.manager;

public interface ValueCallback {
    /**
     * Single-method callback that hands one String result to its implementer.
     */
    void onValue(String value);
}
