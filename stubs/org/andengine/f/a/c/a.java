// Stand-in for AndEngine's Color (the obfuscated build's org.andengine.f.a.c.a): RGBA floats 0..1, with the
// constants the game uses: WHITE a, BLACK b_3, RED c, TRANSPARENT i.
package org.andengine.f.a.c;

public class a {
    public static final a a = new a(1, 1, 1, 1);
    public static final a b_3 = new a(0, 0, 0, 1);
    public static final a c = new a(1, 0, 0, 1);
    public static final a i = new a(0, 0, 0, 0);

    /**
     * These fields are final, while AndEngine's Color can be changed through setters.
     */
    public final float red, green, blue, alpha;

    public a(final float red, final float green, final float blue, final float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof a && ((a) o).red == red && ((a) o).green == green && ((a) o).blue == blue
                && ((a) o).alpha == alpha;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] { red, green, blue, alpha });
    }
}
