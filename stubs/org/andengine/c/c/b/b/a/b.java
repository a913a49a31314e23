// Stand-in for AndEngine's menu item decorator (the obfuscated build's org.andengine.c.c.b.b.a.b, a
// ScaleMenuItemDecorator-like wrapper): an entity the wrapped item's size holding the item at its centre, so the
// game positions, scales, hides and labels the decorator; its id is the item's. No selection effect (nothing is drawn).
package org.andengine.c.c.b.b.a;

public class b extends org.andengine.c.a_2 implements org.andengine.c.c.b.b.a_2 {
    private final org.andengine.c.c.b.b.a_2 item;

    public b(final org.andengine.c.c.b.b.a_2 item) {
        super(0, 0, item.r(), item.s());
        this.item = item;
        ((org.andengine.c.a_2) item).b(item.r() / 2, item.s() / 2);
        // The item becomes a child of this entity; AndEngine's menu item decorators instead
        // forward every entity call to the item they wrap.
        d(item);
    }

    public int a() {
        return item.a();
    }
}
