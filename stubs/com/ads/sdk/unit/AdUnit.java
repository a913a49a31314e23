// Stand-in for the ad SDK's ad unit base class (com.ads.sdk, vendor unknown): keeps the loaded ad data
// and its image keys (`properties`) with a fallback flag per orientation, reads the screen's
// orientation and density, shows its content view (made by createView) in a parent and dismisses it.
package com.ads.sdk.unit;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ads.sdk.config.AdSettings;
import com.ads.sdk.model.AdImage;
import com.ads.sdk.model.data.AdData;
import com.ads.sdk.ui.AdLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class AdUnit {
    protected final AdSettings settings;
    /** Keys of the loaded ad's images. */
    protected final Set<String> properties = new HashSet<>();
    /** True while that orientation has no image of its own and keeps the fallback. */
    protected boolean portraitFallback = true, landscapeFallback = true;
    /** Screen pixels per dp (DisplayMetrics.density). */
    protected float displayScale;

    private AdData data;
    private AdLayout content;

    public AdUnit(AdSettings settings) {
        this.settings = settings;
        displayScale = settings.context.getResources().getDisplayMetrics().density;
    }

    /** Makes the view that shows the ad. */
    protected abstract AdLayout createView(Context context);

    /** Takes the ad's data; false when there is none. Both orientations start on their fallback. */
    public boolean loadAd(AdData adData) {
        if (adData == null) return false;
        data = adData;
        properties.clear();
        properties.addAll(adData.keys());
        portraitFallback = landscapeFallback = true;
        return true;
    }

    public AdData getData() {
        return data;
    }

    public Screen getScreen() {
        return new Screen(settings.context);
    }

    /** Shows the loaded ad in parent, filling it; false when nothing is loaded or it already shows. */
    public boolean show(ViewGroup parent) {
        if (data == null || content != null) return false;
        content = createView(parent.getContext());
        parent.addView((View) content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /** Removes the shown content and releases it; then starts open (a click-through) and runs after, if given. */
    public void dismiss(Intent open, Runnable after) {
        if (content != null) {
            View view = (View) content;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            content.release();
            content = null;
        }
        if (open != null) settings.context.startActivity(open);
        if (after != null) after.run();
    }

    public void destroy() {
        dismiss(null, null);
        data = null;
        properties.clear();
    }

    /** Sizes lp to the image on screen: image pixels / image scale * display scale. */
    protected static void applyImageSize(RelativeLayout.LayoutParams lp, AdImage image, float displayScale) {
        lp.width = Math.round(image.width / image.scale * displayScale);
        lp.height = Math.round(image.height / image.scale * displayScale);
    }

    /** The offset the ad data gives for key, in image pixels; (0, 0) when none. */
    public Point getPropertyOffset(String key) {
        return data == null ? new Point() : data.getOffset(key);
    }

    /** The screen the unit shows on. */
    public static final class Screen {
        private final Context context;

        Screen(Context context) {
            this.context = context;
        }

        public boolean isPortrait() {
            return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    /** The view that shows an ad: layoutAd places its children whenever its size changes. */
    public static class Content extends RelativeLayout implements AdLayout {
        private TouchImageView touchView;
        private int laidWidth = -1, laidHeight = -1;

        protected Content(Context context) {
            super(context);
        }

        protected void setTouchView(TouchImageView view) {
            touchView = view;
        }

        /** Places the ad in a view of this size; the base has nothing of its own to place. */
        protected void layoutAd(int width, int height) {}

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
            if (width != laidWidth || height != laidHeight) {
                laidWidth = width;
                laidHeight = height;
                layoutAd(width, height);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /** Lets go of the shown image and the child views. */
        @Override
        public void release() {
            if (touchView != null) touchView.setImage(null);
            touchView = null;
            removeAllViews();
        }
    }
}
