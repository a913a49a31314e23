// Stand-in for Google Play services' GoogleApiClient (obfuscated common.api.c) with its Builder (c.a),
// ConnectionCallbacks (c.b) and OnConnectionFailedListener (c.c_2). connect b() answers 50 ms later on the main
// Looper, as a real client does: onConnected a(hint), or onConnectionFailed when the run queued a failure
// through games.FakeServer; disconnect c(); isConnected d().
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.a_2;
import com.google.android.gms.games.FakeServer;

import java.util.ArrayList;

/**
 * The Builder keeps only the context and listeners: addApi and addScope drop their arguments, and
 * build never checks that an API was added, which Google Play services requires.
 */
public abstract class c {
    /** connect (also reconnect); no-op while connecting or connected */
    public abstract void b();

    /** disconnect */
    public abstract void c();

    /** isConnected */
    public abstract boolean d();

    /** ConnectionCallbacks */
    public interface b {
        void a(Bundle connectionHint);

        /**
         * Never called here, because this client never suspends its connection.
         */
        void a(int cause);
    }

    /** OnConnectionFailedListener */
    public interface c_2 {
        void a(a_2 result);
    }

    /** Builder */
    public static final class a {
        private final Context context;
        public final ArrayList<c.b> b = new ArrayList<>();
        public final ArrayList<c_2> c_3 = new ArrayList<>();

        public a(Context context) {
            this.context = context;
        }

        /** addApi */
        public a a(com.google.android.gms.common.api.a api) {
            return this;
        }

        /** addScope */
        public a a(Scope scope) {
            return this;
        }

        /** build */
        public c b() {
            return new Client(context, new ArrayList<>(b), new ArrayList<>(c_3));
        }
    }

    private static final class Client extends c {
        private final Context context;
        private final ArrayList<c.b> callbacks;
        private final ArrayList<c_2> failedListeners;
        private int state; // 0 disconnected, 1 connecting, 2 connected

        Client(Context context, ArrayList<c.b> callbacks, ArrayList<c_2> failedListeners) {
            this.context = context;
            this.callbacks = callbacks;
            this.failedListeners = failedListeners;
        }

        @Override
        public void b() {
            if (state != 0) return;
            state = 1;
            // answered after a round trip to the services (50 ms), not within the caller's turn of the Looper
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (state != 1) return; // disconnected meanwhile
                a_2 failure = FakeServer.signInOutcome(context);
                if (failure != null) {
                    state = 0;
                    for (c_2 l : failedListeners) l.a(failure);
                } else {
                    state = 2;
                    Bundle hint = FakeServer.takeConnectionHint();
                    for (c.b l : callbacks) l.a(hint);
                }
            }, 50);
        }

        @Override
        public void c() {
            state = 0;
        }

        @Override
        public boolean d() {
            return state == 2;
        }
    }
}
