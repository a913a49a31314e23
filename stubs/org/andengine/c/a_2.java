// Stand-in for AndEngine's Entity (the obfuscated build's org.andengine.c.a_2), written from the game's calls: a node
// of the scene tree with parent, children, tag, z-index, visibility, position (anchor at the centre, y up), size,
// scale, rotation, RGBA colour, user data V, update handlers and entity modifiers. A child's position is in its
// parent's local coordinates, whose origin is the parent's bottom-left corner. Rectangle, Sprite, Text, Scene, HUD
// and the menu classes reuse all of it. Nothing is drawn.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 implements b_2 {
    /** userData */
    public Object V;

    private a_2 parent;
    private final ArrayList<a_2> children = new ArrayList<>();
    private final ArrayList<org.andengine.b.b.a> handlers = new ArrayList<>();
    private final ArrayList<org.andengine.c.a.d> modifiers = new ArrayList<>();
    private int tag = Integer.MIN_VALUE, zIndex;
    private boolean visible = true, ignoreUpdate;
    private float x, y, width, height, scale = 1, rotation;
    private float red = 1, green = 1, blue = 1, alpha = 1;

    public a_2() {
    }

    protected a_2(final float x, final float y, final float width, final float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // ---- tree ----

    /** attachChild; an entity has one parent at a time */
    public void d(final b_2 child) {
        final a_2 entity = (a_2) child;
        if (entity.parent != null) {
            throw new IllegalStateException("The entity already has a parent");
        }
        entity.parent = this;
        children.add(entity);
    }

    /** getParent */
    public b_2 m() {
        return parent;
    }

    /** getChildCount */
    public int u() {
        return children.size();
    }

    /** getChildByTag */
    public b_2 f(final int tag) {
        for (final a_2 child : children) {
            if (child.tag == tag) {
                return child;
            }
        }
        return null;
    }

    /** sortChildren: by z-index, keeping the order of equal ones */
    public void v() {
        Collections.sort(children, (p, q) -> Integer.compare(p.zIndex, q.zIndex));
    }

    /** The children in their order (for the host, e.g. to print what a scene shows). */
    public List<b_2> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** setTag */
    public void c(final int tag) {
        this.tag = tag;
    }

    /** getTag */
    public int n() {
        return tag;
    }

    /** setZIndex (takes effect at the parent's v()) */
    public void d(final int zIndex) {
        this.zIndex = zIndex;
    }

    // ---- position, size, look ----

    /** setX */
    public void d(final float x) {
        this.x = x;
    }

    /** setY */
    public void e(final float y) {
        this.y = y;
    }

    /** setPosition of the centre */
    public void b(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    /** setPosition taken from another entity */
    public void c(final b_2 other) {
        b(((a_2) other).x, ((a_2) other).y);
    }

    /** getX */
    public float p() {
        return x;
    }

    /** getY */
    public float q() {
        return y;
    }

    /** getWidth */
    public float r() {
        return width;
    }

    /** getHeight */
    public float s() {
        return height;
    }

    /** setWidth */
    public void f(final float width) {
        this.width = width;
    }

    /** setHeight */
    public void g(final float height) {
        this.height = height;
    }

    /** setScale (both axes, around the centre) */
    public void i(final float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /** setRotation in degrees (kept; bounds ignore it) */
    public void setRotation(final float degrees) {
        this.rotation = degrees;
    }

    /** setVisible */
    public void b(final boolean visible) {
        this.visible = visible;
    }

    /** isVisible */
    public boolean i() {
        return visible;
    }

    /** setColor */
    public void a(final org.andengine.f.a.c.a color) {
        red = color.red;
        green = color.green;
        blue = color.blue;
        alpha = color.alpha;
    }

    /** setColor from an android.graphics.Color ARGB int */
    public void e(final int argb) {
        red = android.graphics.Color.red(argb) / 255f;
        green = android.graphics.Color.green(argb) / 255f;
        blue = android.graphics.Color.blue(argb) / 255f;
        alpha = android.graphics.Color.alpha(argb) / 255f;
    }

    /** setAlpha */
    public void j(final float alpha) {
        this.alpha = alpha;
    }

    public org.andengine.f.a.c.a getColor() {
        return new org.andengine.f.a.c.a(red, green, blue, alpha);
    }

    /** reset: visible, updating, scale 1, no rotation, white; its modifiers are dropped */
    public void j() {
        visible = true;
        ignoreUpdate = false;
        scale = 1;
        rotation = 0;
        a(org.andengine.f.a.c.a.a);
        // AndEngine's Entity.reset resets its entity modifiers and its children, whereas here the
        // modifiers are removed and the children keep their state.
        modifiers.clear();
    }

    // ---- geometry in scene space (through the parent chain, the root scene's own transform included) ----

    private float[] toScene(float lx, float ly) {
        // The walk up the parents applies only position and scale, never rotation, so w(),
        // sceneToLocal, contains and the bounds all treat a turned entity as unturned, unlike
        // AndEngine's full scene transform.
        for (a_2 e = this; e != null; e = e.parent) {
            lx = e.x + (lx - e.width / 2) * e.scale;
            ly = e.y + (ly - e.height / 2) * e.scale;
        }
        return new float[] { lx, ly };
    }

    /** A scene point in this entity's local coordinates (origin at its bottom-left corner); null if scaled to 0. */
    public float[] sceneToLocal(final float sceneX, final float sceneY) {
        final float[] p = parent == null ? new float[] { sceneX, sceneY } : parent.sceneToLocal(sceneX, sceneY);
        if (p == null || scale == 0) {
            return null;
        }
        p[0] = (p[0] - x) / scale + width / 2;
        p[1] = (p[1] - y) / scale + height / 2;
        return p;
    }

    /** contains: does this scene point lie within the entity's bounds? */
    public boolean contains(final float sceneX, final float sceneY) {
        final float[] p = sceneToLocal(sceneX, sceneY);
        return p != null && p[0] >= 0 && p[1] >= 0 && p[0] <= width && p[1] <= height;
    }

    /** getSceneCenterCoordinates */
    public float[] w() {
        return toScene(width / 2, height / 2);
    }

    /** collidesWith: the axis-aligned scene-space bounds overlap */
    public boolean a(final org.andengine.c.d.a shape) {
        // A turned shape collides here as its unturned axis-aligned box, whereas AndEngine's
        // shapes test their rotated outlines.
        final float[] a = bounds(), b = ((a_2) shape).bounds();
        return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
    }

    private float[] bounds() {
        final float[] p = toScene(0, 0), q = toScene(width, height);
        return new float[] { Math.min(p[0], q[0]), Math.min(p[1], q[1]), Math.max(p[0], q[0]), Math.max(p[1], q[1]) };
    }

    /** onAreaTouched for the shapes that are touch areas (Rectangle, Sprite, Text, menu items): not handled */
    public boolean a(final org.andengine.d.b.a_2 event, final float localX, final float localY) {
        return false;
    }

    // ---- updates ----

    /** registerUpdateHandler */
    public void a(final org.andengine.b.b.a handler) {
        handlers.add(handler);
    }

    /** unregisterUpdateHandler */
    public void b(final org.andengine.b.b.a handler) {
        handlers.remove(handler);
    }

    /** registerEntityModifier */
    public void a(final org.andengine.c.a.d modifier) {
        modifiers.add(modifier);
    }

    /** setIgnoreUpdate(true): from now on neither this entity nor its children are updated (until j()) */
    public void k() {
        ignoreUpdate = true;
    }

    /** onUpdate, called by the parent, the engine or the camera each tick */
    public final void onUpdate(final float secondsElapsed) {
        if (!ignoreUpdate) {
            a(secondsElapsed);
        }
    }

    /** onManagedUpdate: modifiers, update handlers, then the children; a member removed during the pass is skipped */
    protected void a(final float secondsElapsed) {
        if (!modifiers.isEmpty()) {
            for (final org.andengine.c.a.d modifier : new ArrayList<>(modifiers)) {
                if (modifiers.contains(modifier)) {
                    modifier.b(secondsElapsed, this);
                    if (modifier.c()) {
                        modifiers.remove(modifier);
                    }
                }
            }
        }
        if (!handlers.isEmpty()) {
            for (final org.andengine.b.b.a handler : new ArrayList<>(handlers)) {
                if (handlers.contains(handler)) {
                    handler.a(secondsElapsed);
                }
            }
        }
        if (!children.isEmpty()) {
            for (final a_2 child : new ArrayList<>(children)) {
                child.onUpdate(secondsElapsed);
            }
        }
    }
}
