// Stand-in for AndEngine's MenuScene (the obfuscated build's org.andengine.c.c.b.a_2): a scene of menu items over the
// camera. A tap on an item (down, then up on it) calls the click listener b with the item at the up; a down or move
// on an item is taken. While it has a child scene, touches go the Scene way. Like AndEngine's camera scenes it lies
// over the camera wherever the camera looks: a touch reaches it (and its child scenes) in camera coordinates.
package org.andengine.c.c.b;

import java.util.ArrayList;

public class a_2 extends org.andengine.c.c.e {
    /** IOnMenuItemClickListener */
    public interface a {
        /** onMenuItemClicked: true = handled */
        boolean a(org.andengine.c.c.b.b.a_2 item);
    }

    /** click listener */
    public a b;

    private final org.andengine.b.a.a_2 camera;
    private final ArrayList<org.andengine.c.c.b.b.a_2> items = new ArrayList<>();

    public a_2(final org.andengine.b.a.a_2 camera) {
        this.camera = camera;
    }

    /** addMenuItem */
    public void a(final org.andengine.c.c.b.b.a_2 item) {
        items.add(item);
        d(item);
    }

    /** buildAnimations: lays the items out in one column, first on top, centred on the camera */
    public void c() {
        float total = 0;
        for (final org.andengine.c.c.b.b.a_2 item : items) {
            total += item.s();
        }
        float top = camera.getHeight() / 2 + total / 2;
        for (final org.andengine.c.c.b.b.a_2 item : items) {
            ((org.andengine.c.a_2) item).b(camera.getWidth() / 2 - p(), top - item.s() / 2 - q());
            top -= item.s();
        }
    }

    @Override
    public boolean onSceneTouch(org.andengine.d.b.a_2 event) {
        if (!(getParentScene() instanceof a_2)) {
            event = new org.andengine.d.b.a_2(event.a() - camera.getCenterX() + camera.getWidth() / 2,
                    event.b() - camera.getCenterY() + camera.getHeight() / 2, event.d());
        }
        if (!B()) {
            // Items are matched last added first, and a down or move on one is only taken: no item
            // is told it is selected or unselected, whereas AndEngine's MenuScene calls onSelected
            // and onUnselected on its items.
            for (int k = items.size() - 1; k >= 0; k--) {
                final org.andengine.c.c.b.b.a_2 item = items.get(k);
                if (((org.andengine.c.a_2) item).contains(event.a(), event.b())) {
                    return event.d() != 1 || (b != null && b.a(item));
                }
            }
        }
        return super.onSceneTouch(event);
    }
}
