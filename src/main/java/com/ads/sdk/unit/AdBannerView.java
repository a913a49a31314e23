/*
 * Shows a tap-to-dismiss ad with one image per screen orientation. The chosen image is centred in
 * the content view and moved by that orientation's offset. After a successful superclass load,
 * loadAd clears the fallback flag for each orientation whose property exists, then loads both
 * images. layoutAd picks the image that matches the current screen orientation. destroy tears down
 * the superclass first, then both images.
 */
package com.ads.sdk.unit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ads.sdk.config.AdSettings;
import com.ads.sdk.model.AdImage;
import com.ads.sdk.model.data.AdData;
import com.ads.sdk.ui.AdLayout;

/**
 * A view
 * with ad
 */
public class AdBannerView extends AdUnit {

    /**
     * Both images take this unit as owner; layoutAd shows portraitAd in portrait and landscapeAd
     * otherwise.
     */
    private AdImage portraitAd = new AdImage( this );
    private AdImage landscapeAd = new AdImage( this );

    /**
     * Creates a new view with given settings
     * @param inSettings settings
     */
    public AdBannerView( AdSettings inSettings ) {
        super( inSettings );
    }

    /**
     * @see AdUnit#createView(android.content.Context)
     */
    @Override
    protected AdLayout createView( Context inContext ) {
        return new AdContent( inContext );
    }

    /**
     * @see AdUnit#loadAd(com.ads.sdk.model.data.AdData)
     */
    @Override
    public boolean loadAd( AdData inAdParams ) {
        boolean result = super.loadAd( inAdParams );

        // If the superclass rejects the data, false is returned and neither image is loaded.
        if( result ) {
            /** an ad image given for an orientation replaces the fallback */
            if( properties.contains("ad-portrait") ) {
                portraitFallback = false;
            }
            if( properties.contains("ad-landscape") ) {
                landscapeFallback = false;
            }
            // Both images load by key even when the matching property is absent, in which case the
            // fallback flag stays as it was.
            landscapeAd.load( "ad-landscape" );
            portraitAd.load( "ad-portrait" );
        }

        return result;
    }

    /**
     * @see AdUnit#destroy()
     */
    @Override
    public void destroy() {
        super.destroy();

        landscapeAd.destroy();
        portraitAd.destroy();

        landscapeAd = null;
        portraitAd = null;
    }

    /**
     * A view
     * with ad
     */
    public class AdContent extends AdUnit.Content {

        protected TouchImageView touchView;
        protected ImageView imageView;

        /**
         * Creates a full screen ad view
         * @param inContext context
         */
        protected AdContent( Context inContext ) {
            super( inContext );

            // Taps forward their coordinates to onTouch.
            touchView = new TouchImageView(inContext) {
                @Override
                protected final void onTap( MotionEvent inEvent ) {
                    AdContent.this.onTouch(inEvent.getX(), inEvent.getY());
                }
            };
            setTouchView(touchView);

            imageView = new ImageView( inContext );
            imageView.setBackgroundColor( Color.BLACK );

            // Add order puts imageView below touchView, so touchView is drawn on top and receives
            // the taps.
            addView( imageView );
            addView( touchView );
        }

        /**
         * Closes ad view
         */
        protected void onTouch( float inX, float inY ) {
            // Tap position is ignored; any tap dismisses with null arguments.
            AdBannerView.this.dismiss( null, null );
        }

        /**
         * @see AdUnit.Content#layoutAd(int, int)
         */
        @Override
        protected void layoutAd( int inWidth, int inHeight ) {
            super.layoutAd(inWidth, inHeight);

            boolean portrait = AdBannerView.this.getScreen().isPortrait();
            AdImage displayedAd;

            if( portrait ) {
                displayedAd = AdBannerView.this.portraitAd;
            }
            else {
                displayedAd = AdBannerView.this.landscapeAd;
            }

            /** RelativeLayout.LayoutParams for ImageView */
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );

            // This must run before the margins below, which read lp.width and lp.height.
            AdBannerView.applyImageSize( lp, displayedAd, AdBannerView.this.displayScale );

            // The offset is divided by the image's scale and multiplied by the display scale. For
            // example, inWidth 1080, lp.width 720, p.x 20, scale 2 and displayScale 3 give (1080 -
            // 720) / 2 = 180, plus 20 / 2 * 3 = 30, so leftMargin is 210.
            Point p = AdBannerView.this.getPropertyOffset( portrait ? "ad-portrait" : "ad-landscape" );
            /** centering lp and shifting it by the given offset */
            lp.leftMargin = Math.round( (inWidth - lp.width) / 2.0F + p.x / displayedAd.scale * AdBannerView.this.displayScale );
            float top = (inHeight - lp.height) / 2.0F;
            lp.topMargin = Math.round( p.y / displayedAd.scale * AdBannerView.this.displayScale + top );

            // Both views share the same params, so the tap area covers exactly the image's bounds.
            imageView.setLayoutParams( lp );
            touchView.setLayoutParams(lp);

            // FIT_CENTER keeps the image's aspect ratio inside those bounds.
            touchView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            touchView.setImage(displayedAd);
        }

        /**
         * @see AdUnit.Content#release()
         */
        @Override
        public void release() {
            super.release();

            // The views are dropped only after the superclass release has run.
            touchView = null;
            imageView = null;
        }
    }
}
