// Stand-in for the ad SDK's image holder (com.ads.sdk, vendor unknown): loads one image of its unit's
// ad data by key, and knows its size and scale.
package com.ads.sdk.model;

import android.graphics.Bitmap;

import com.ads.sdk.model.data.AdData;
import com.ads.sdk.unit.AdUnit;

public class AdImage {
    /** Size in image pixels; 0 until loaded. */
    public int width, height;
    /** Image pixels per dp, from the ad data. */
    public float scale = 1f;

    private final AdUnit unit;
    private Bitmap bitmap;

    public AdImage(AdUnit unit) {
        this.unit = unit;
    }

    /** Loads the image under key from the unit's ad data; false (and empty) when it has none. */
    public boolean load(String key) {
        AdData data = unit.getData();
        bitmap = data == null ? null : data.getImage(key);
        width = bitmap == null ? 0 : bitmap.getWidth();
        height = bitmap == null ? 0 : bitmap.getHeight();
        if (bitmap != null) scale = data.scale;
        return bitmap != null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Releases the image. */
    public void destroy() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
        width = height = 0;
    }
}
