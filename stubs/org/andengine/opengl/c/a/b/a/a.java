// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (the obfuscated build's org.andengine.opengl.c.a.b.a.a):
// places regions, largest first, into a binary tree of free rectangles, with the given spacing between them.
package org.andengine.opengl.c.a.b.a;

import org.andengine.opengl.c.c.d;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final int a;

    /**
     * Only the spacing between regions is used; AndEngine's builder also takes a border spacing
     * and a source padding.
     */
    public a(final int spacing) {
        this.a = spacing;
    }

    /** Sets each region's x/y within a width x height atlas; throws when one does not fit. */
    public void a(final int width, final int height, final List<d> regions) throws org.andengine.opengl.c.a.b.a.b.a {
        final List<d> sorted = new ArrayList<>(regions);
        sorted.sort((p, q) -> Integer.compare(q.width * q.height, p.width * p.height));
        final Node root = new Node(0, 0, width + a, height + a);
        for (final d region : sorted) {
            final Node node = root.insert(region.width + a, region.height + a);
            if (node == null) {
                throw new org.andengine.opengl.c.a.b.a.b.a("Could not place a " + region.width + "x" + region.height
                        + " region in the " + width + "x" + height + " atlas.");
            }
            region.x = node.x;
            region.y = node.y;
        }
    }

    private static final class Node {
        final int x, y, w, h;
        Node left, right;
        boolean used;

        Node(final int x, final int y, final int w, final int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        Node insert(final int rw, final int rh) {
            if (left != null) {
                final Node n = left.insert(rw, rh);
                return n != null ? n : right.insert(rw, rh);
            }
            if (used || rw > w || rh > h) {
                return null;
            }
            if (rw == w && rh == h) {
                used = true;
                return this;
            }
            if (w - rw > h - rh) {
                left = new Node(x, y, rw, h);
                right = new Node(x + rw, y, w - rw, h);
            } else {
                left = new Node(x, y, w, rh);
                right = new Node(x, y + rh, w, h - rh);
            }
            return left.insert(rw, rh);
        }
    }
}
