/*
 * Tracks the snapshot name from activity results. Chosen snapshot metadata supplies its name,
 * while a new-snapshot request gets a random suffix on "snapshotTemp". Connection hooks do
 * nothing.
 */
package net.allanex.android.games.se3.multiplayer;

import android.content.Intent;
import android.os.Bundle;

import java.math.BigInteger;
import java.util.Random;

import net.allanex.android.games.se3.activities.MasterActivity;

public final class SnapshotHandler implements GameCallbacks {
    private MasterActivity activity;
    /**
     * Kept until an activity result carries metadata or a new-snapshot flag.
     */
    String snapshotName = "snapshotTemp";
    private com.google.android.gms.common.api.c apiClient;

    
    public SnapshotHandler(MasterActivity activity, com.google.android.gms.common.api.c apiClient) {
        this.activity = activity;
        this.apiClient = apiClient;
    }
    
    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        // Snapshot file name changed?
        if (data != null) {

            // Exist any metadata?
            if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {

                com.google.android.gms.games.g.a metadata = (com.google.android.gms.games.g.a) data
                        .getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
                // Metadata is checked first, so the new-snapshot branch runs only without it.
                snapshotName = metadata.b();

            } else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW")) {
                // No metadata and new instance should be open

                BigInteger rand = new BigInteger(281, new Random());
                // The random value is uniform over 0 to 2^281 - 1 and is written in base 13. For
                // example, 20 becomes "17", giving "snapshotTemp-17".
                String snName = rand.toString(13);

                // Set snapshot name
                snapshotName = "snapshotTemp" + "-" + snName;
            }
        }
    }

}
