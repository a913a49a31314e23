// Stand-in for Google Mobile Ads' AdRequest and its Builder (the obfuscated build's
// com.google.android.gms.ads.c and c.a; the project never names them): the test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c {
    private final List<String> testDevices;

    private c(List<String> devices) {
        testDevices = Collections.unmodifiableList(new ArrayList<>(devices));
    }

    public List<String> getTestDevices() {
        return testDevices;
    }

    /** The builder. */
    public static final class a {
        private final List<String> devices = new ArrayList<>();

        /** addTestDevice */
        public a a(String deviceId) {
            devices.add(deviceId);
            return this;
        }

        /** build */
        public c a() {
            return new c(devices);
        }
    }
}
