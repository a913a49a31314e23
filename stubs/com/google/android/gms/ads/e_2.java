// Stand-in for Google Mobile Ads' AdView (the obfuscated build's com.google.android.gms.ads.e_2): a
// banner View that, once a request fills (on the main Looper), takes its AdSize in pixels and a plain
// backdrop; resume, pause and destroy are kept as its state.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class e_2 extends View {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private d_2 size = d_2.a;
    private String adUnitId;
    private boolean filled, paused, destroyed;

    public e_2(Context context) {
        super(context);
    }

    public void setAdSize(d_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd */
    public void a(c request) {
        // Every request fills on the next main-Looper turn with a light gray backdrop and never
        // fails, unlike AdView, which fetches an ad over the network and can fail.
        main.post(new Runnable() {
            public void run() {
                if (destroyed) return;
                filled = true;
                setBackgroundColor(Color.LTGRAY);
                requestLayout();
            }
        });
    }

    /** resume */
    public void a() {
        paused = false;
    }

    /** pause */
    public void b() {
        paused = true;
    }

    /** destroy */
    public void c() {
        destroyed = true;
        filled = false;
        requestLayout();
    }

    public boolean isFilled() {
        return filled;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(filled ? Math.round(size.width * density) : 0,
                filled ? Math.round(size.height * density) : 0);
    }
}
