package org.andengine.a;

import java.util.ArrayList;

public abstract class b_2<T extends c_2> implements d<T> {

    protected final ArrayList<T> a = new ArrayList<T>();

    /**
     * Returned by a(); it defaults to 1.0.
     */
    protected float b = 1.0f;

    @Override
    public final float a() {
        return this.b;
    }

    public void a(final T pItem) {
        this.a.add(pItem);
    }

    public boolean b(final T pItem) {
        return this.a.remove(pItem);
    }

    /**
     * Each item is stopped before it is released. An item whose e() or f() throws ends the loop
     * early.
     */
    public void b() {
        final ArrayList<T> items = this.a;
        // Iterate in reverse so entries that remove themselves on release don't break the loop.
        for (int i = items.size() - 1; i >= 0; i--) {
            T item = items.get(i);
            item.e();
            item.f();
        }
    }

}
