package net.allanex.android.games.se3.sprite;

import org.andengine.c.a.f;
import org.andengine.c.b_2;
import org.andengine.f.g.a.h;

final class ObstacleMove extends f {
    final ObstacleMover mover;

    ObstacleMove(ObstacleMover pEntity,float from , float to , h pEaseFunction) {
        // Every move lasts 3 and runs from the recorded start to the random target.
        super(3f,from,to,pEaseFunction);
        mover = pEntity;
    }

    protected final void a(Object pItem) {
        super.a((b_2) pItem);

        // A removed or escaped obstacle only clears rising. Otherwise the listener fires, the
        // obstacle leaves reserve, drops back to startY and returns after 2.
        if(mover.obstacle.removed || mover.obstacle.escaped){
            mover.obstacle.rising = false;
        }else{
            if(mover.obstacle.listener!=null)mover.obstacle.listener.onDone();
            mover.obstacle.reserve.remove(mover.obstacle);
            mover.obstacle.animateDown(true);
            mover.obstacle.scheduleReturn(2f);
        }

    }
}
