// Stand-in for AndEngine's HUD (the obfuscated build's org.andengine.b.a.a.a): a scene fixed to the camera, set on
// it with Camera.a(HUD). It has the camera's size and sits on the camera's centre, so its children are placed in
// camera coordinates; the engine updates it after the scene and gives it each touch first, in camera coordinates.
package org.andengine.b.a.a;

public class a extends org.andengine.c.c.e {
    public a() {
        b(org.andengine.b.a.a_2.WIDTH / 2, org.andengine.b.a.a_2.HEIGHT / 2);
        f(org.andengine.b.a.a_2.WIDTH);
        g(org.andengine.b.a.a_2.HEIGHT);
    }
}
