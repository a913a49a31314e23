// Stand-in for AndEngine's Scene (the obfuscated build's org.andengine.c.c.e): the root entity the engine updates
// and sends touches to. It may hold a child scene (a dialog-like scene over it), touch areas, a scene touch listener
// Z and a background ab (with the enabled flag ac; nothing is drawn). Game scenes override a(float)
// (onManagedUpdate) and call super.a(float).
package org.andengine.c.c;

import java.util.ArrayList;

public class e extends org.andengine.c.a_2 {
    /** scene touch listener */
    public c Z;
    /** background */
    public org.andengine.c.c.a.d ab;
    /** background enabled */
    public boolean ac = true;

    private e childScene, parentScene;
    private boolean childModalUpdate, childModalTouch;
    private final ArrayList<d> touchAreas = new ArrayList<>();

    public e() {
    }

    /** setChildScene, modal (the child alone is updated and touched) */
    public void a(final e child) {
        a(child, true, true, true);
    }

    /** setChildScene(child, modalDraw, modalUpdate, modalTouch) */
    public void a(final e child, final boolean modalDraw, final boolean modalUpdate, final boolean modalTouch) {
        if (childScene != null) {
            childScene.parentScene = null;
        }
        child.parentScene = this;
        childScene = child;
        // modalDraw is not kept because nothing is drawn here; in AndEngine a child scene that is
        // modal for drawing keeps its parent scene from being drawn.
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }

    /** hasChildScene */
    public boolean B() {
        return childScene != null;
    }

    /** getChildScene */
    public e b() {
        return childScene;
    }

    /** getParentScene: the scene this one is the child scene of, or null */
    public e getParentScene() {
        return parentScene;
    }

    /** back: closes this scene's child scene and takes this scene off its parent scene */
    public void E() {
        if (childScene != null) {
            childScene.parentScene = null;
            childScene = null;
        }
        if (parentScene != null) {
            parentScene.childScene = null;
            parentScene = null;
        }
    }

    /** registerTouchArea (an Entity that is a touch area) */
    public void a(final d touchArea) {
        touchAreas.add(touchArea);
    }

    /** The scene's own update is skipped while a child scene is modal for updates; the child scene follows. */
    @Override
    protected void a(final float secondsElapsed) {
        if (childScene == null || !childModalUpdate) {
            super.a(secondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(secondsElapsed);
        }
    }

    /**
     * A touch in this scene's coordinates: the child scene first (a modal child keeps it either way), then the touch
     * areas last registered first whose bounds hold the point (a(event, localX, localY) true = handled), then Z.
     */
    public boolean onSceneTouch(final org.andengine.d.b.a_2 event) {
        if (childScene != null) {
            if (childScene.onSceneTouch(event)) {
                return true;
            }
            if (childModalTouch) {
                return false;
            }
        }
        final d[] areas = touchAreas.toArray(new d[0]);
        for (int k = areas.length - 1; k >= 0; k--) {
            final org.andengine.c.a_2 area = (org.andengine.c.a_2) areas[k];
            if (area.contains(event.a(), event.b())) {
                final float[] local = area.sceneToLocal(event.a(), event.b());
                if (areas[k].a(event, local[0], local[1])) {
                    return true;
                }
            }
        }
        return Z != null && Z.a(event);
    }
}
