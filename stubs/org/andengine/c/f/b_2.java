// Stand-in for AndEngine's Text (the obfuscated build's org.andengine.c.f.b_2): a shape showing a string in a font;
// its width is the widest line's, its height one line height per line, both following the current string.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 implements org.andengine.c.d.a {
    private final org.andengine.opengl.a.a_2 font;
    private CharSequence text = "";

    public b_2(final float x, final float y, final org.andengine.opengl.a.a_2 font, final CharSequence text,
            final int maxCharacters, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.font = font;
        a(text);
    }

    public b_2(final org.andengine.opengl.a.a_2 font, final CharSequence text,
            final org.andengine.opengl.d.e vertexBufferObjectManager) {
        this(0, 0, font, text, text.length(), vertexBufferObjectManager);
    }

    /** setText */
    public void a(final CharSequence text) {
        // maxCharacters is ignored, so text of any length is accepted; AndEngine's Text throws
        // when the text is longer than its character capacity.
        this.text = text;
        float width = 0;
        final String[] lines = text.toString().split("\n", -1);
        for (final String line : lines) {
            width = Math.max(width, font.measureWidth(line));
        }
        f(width);
        g(font.getLineHeight() * lines.length);
    }

    /** getText */
    public CharSequence getText() {
        return text;
    }
}
