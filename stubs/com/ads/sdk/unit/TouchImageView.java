// Stand-in for the ad SDK's tappable image view (com.ads.sdk, vendor unknown): shows an AdImage and
// calls onTap with the event that ends a tap.
package com.ads.sdk.unit;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ads.sdk.model.AdImage;

public class TouchImageView extends ImageView {
    private final GestureDetector taps;

    public TouchImageView(Context context) {
        super(context);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e);
                return true;
            }
        });
    }

    /** Called when the view is tapped. */
    protected void onTap(MotionEvent event) {}

    public void setImageScaleType(ScaleType type) {
        setScaleType(type);
    }

    /** Shows the image's bitmap; null shows nothing. */
    public void setImage(AdImage image) {
        setImageBitmap(image == null ? null : image.getBitmap());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return taps.onTouchEvent(event);
    }
}
