// Stand-in for the ad SDK's ad payload (com.ads.sdk, vendor unknown): the ad's images by key, each with
// its offset, and the density scale the images were drawn for.
package com.ads.sdk.model.data;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdData {
    /** Image pixels per dp the images (and offsets) were made for. */
    public float scale = 1f;

    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Point> offsets = new HashMap<>();

    public AdData put(String key, Bitmap image, Point offset) {
        images.put(key, image);
        offsets.put(key, offset);
        return this;
    }

    public Set<String> keys() {
        return images.keySet();
    }

    /** The image for key, null when the ad has none. */
    public Bitmap getImage(String key) {
        return images.get(key);
    }

    /** The offset for key, in image pixels; (0, 0) when none was given. */
    public Point getOffset(String key) {
        Point p = offsets.get(key);
        return p == null ? new Point() : new Point(p);
    }
}
