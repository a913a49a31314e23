/*
 * Base for items that hold the object given at construction. Every public method first calls g(),
 * which hands off to the subclass hook c() only once f() has set the flag d.
 */
package org.andengine.a;

import org.andengine.a.a.a;

public abstract class a_2 implements c_2 {
    private final d<? extends c_2> c;
    private boolean d;

    protected float a = 1.0f;
    protected float b = 1.0f;

    public a_2(final d<? extends c_2> pManager) {
        this.c = pManager;
    }

    public d<? extends c_2> a() throws a {
        this.g();
        return this.c;
    }

    protected final float b() throws a {
        this.g();
        return this.c.a();
    }

    protected abstract void c() throws a;

    public void d() throws a {
        this.g();
    }

    @Override
    public void e() throws a {
        this.g();
    }

    @Override
    public void f() throws a {
        this.g();
        // g() runs before the flag is set, so the first f() gets through, and any later call
        // reaches c().
        this.d = true;
    }

    protected final void g() throws a {
        if (this.d) {
            this.c();
        }
    }

}
