// Stand-in for AndEngine's GenericPool (the obfuscated build's org.andengine.f.a.g.a), used raw: obtain() hands out
// a recycled item or a new one from a(), and calls the obtain hook a(Object) on it; recycle(Object) calls the
// recycle hook b(Object) and keeps the item for later.
package org.andengine.f.a.g;

import java.util.ArrayList;

public abstract class a {
    private final ArrayList<Object> available = new ArrayList<>();

    public a() {
    }

    /** onAllocatePoolItem */
    protected abstract Object a();

    /** onHandleObtainItem */
    protected void a(final Object item) {
    }

    /** onHandleRecycleItem */
    protected void b(final Object item) {
    }

    public synchronized Object obtain() {
        final Object item = available.isEmpty() ? a() : available.remove(available.size() - 1);
        a(item);
        return item;
    }

    /**
     * A null item is accepted here and is later handed out by obtain(); AndEngine's GenericPool
     * throws IllegalArgumentException when asked to recycle null.
     */
    public synchronized void recycle(final Object item) {
        b(item);
        available.add(item);
    }
}
