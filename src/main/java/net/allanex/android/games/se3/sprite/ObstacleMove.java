package net.allanex.android.games.se3.sprite;

import org.andengine.c.a.f;
import org.andengine.c.b_2;
import org.andengine.f.g.a.h;

final class ObstacleMove extends f {
    final ObstacleMover mover;

    ObstacleMove(ObstacleMover pMover,float from , float to , h pEaseFunction) {
        // Every move lasts 3 and runs from the recorded start to the random target.
        super(3f,from,to,pEaseFunction);
        mover = pMover;
    }

    // A removal or escape interrupts the move: the obstacle stops where it is and the move ends
    // without its listener, so die() or the bomb alone brings the obstacle back.
    public final float b(float pSecondsElapsed, b_2 pItem) {
        return c() ? 0 : super.b(pSecondsElapsed, pItem);
    }

    public final boolean c() {
        return mover.obstacle.removed || mover.obstacle.escaped || super.c();
    }

    protected final void a(Object pItem) {
        super.a((b_2) pItem);

        // The move ran to its end: the listener fires, the obstacle leaves the active list, drops
        // back to startY and returns after 2.
        if(mover.obstacle.listener!=null)mover.obstacle.listener.onTargetMissed();
        mover.obstacle.activeObstacles.remove(mover.obstacle);
        mover.obstacle.animateDown(true);
        mover.obstacle.scheduleReturn(2f);

    }
}
