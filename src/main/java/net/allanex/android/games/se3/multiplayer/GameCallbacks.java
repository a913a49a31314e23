/*
 * Connection and activity-result hooks that both MultiplayerManager and SnapshotHandler implement,
 * so callers can forward the same events to either.
 */
package net.allanex.android.games.se3.multiplayer;

import android.content.Intent;
import android.os.Bundle;

public interface GameCallbacks {
    void onDisconnected();

    void onConnected(Bundle connectionHint);

    void onActivityResult(int requestCode, int responseCode, Intent intent);
}
