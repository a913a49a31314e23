// Stand-in for AndEngine's Font (the obfuscated build's org.andengine.opengl.a.a_2): an android.graphics.Paint with
// the typeface, size and colour; no glyph texture. c() loads it (its atlas and the FontManager); it measures
// text for Text's size.
package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a_2 {
    private final c a;
    private final org.andengine.opengl.c.a.a.a_2 b;
    private final Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);

    a_2(final c manager, final org.andengine.opengl.c.a.a.a_2 texture, final Typeface typeface, final float size,
        final int argbColor) {
        this.a = manager;
        this.b = texture;
        d.setTypeface(typeface);
        d.setTextSize(size);
        d.setColor(argbColor);
    }

    /** load */
    public void c() {
        b.f();
        a.a(this);
    }

    public float measureWidth(final CharSequence text) {
        return d.measureText(text, 0, text.length());
    }

    public float getLineHeight() {
        final Paint.FontMetricsInt metrics = d.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }
}
