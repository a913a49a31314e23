/*
 * Timer callback created in respawn(). When it fires, it marks the obstacle as rising, records the
 * current p() value as startY, and attaches an ObstacleMove running 500 above or below that
 * position.
 */
package net.allanex.android.games.se3.sprite;

import java.util.Random;

import org.andengine.b.b.b.a;

final class ObstacleMover implements a {
    final Obstacle obstacle;

    ObstacleMover(Obstacle pEntity) {
        obstacle = pEntity;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        obstacle.b(pTimerHandler);
        obstacle.rising = true;
        obstacle.startY = obstacle.p();
        if (org.andengine.f.g.a.b.a_4 == null) {
            org.andengine.f.g.a.b.a_4 = new org.andengine.f.g.a.b();
        }
        // The ease-function instance is built once when null and then reused; the direction is
        // picked by a fresh random boolean.
        obstacle.a(new ObstacleMove(this,obstacle.startY, obstacle.startY+(new Random().nextBoolean()?500:-500), org.andengine.f.g.a.b.a_4));
    }
}
