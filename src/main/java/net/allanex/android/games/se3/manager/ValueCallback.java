package net.allanex.android.games.se3.manager;

public interface ValueCallback {
    /**
     * Single-method callback that hands the key of a changed stat to its implementer.
     */
    void onValue(String key);
}
