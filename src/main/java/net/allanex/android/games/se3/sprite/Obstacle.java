package net.allanex.android.games.se3.sprite;

import java.util.ArrayList;
import java.util.Random;

import net.allanex.android.games.se3.manager.ResourceManager;

import org.andengine.c.e.a_2;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.d.e;

public final class Obstacle extends a_2 {

    public interface Callback {
        void onTargetMissed();
    }
    public Callback listener;

    public ArrayList<Obstacle> activeObstacles;
    private ArrayList<Obstacle> idleObstacles;
    private org.andengine.b.b.b.b spawnTimer;

    private final int idleFirst = 0;
    /**
     * The tile sheet is split in half: the first half is idle frames, the second half is falling
     * frames. With 10 tiles that gives 0–4 and 5–9, which matches the five entries in
     * frameDurations. With an odd count such as 11, the fall range gets the extra frame (5–10).
     */
    private final int idleLast = ResourceManager.getInstance().blackPopperTiles.i()/2-1;
    private final int fallFirst = ResourceManager.getInstance().blackPopperTiles.i()/2;
    private final int fallLast = ResourceManager.getInstance().blackPopperTiles.i()-1;
    private final long[] frameDurations = new long[]{100,100,100,100,100};

    public float moveDelay = 7f;
    private float depthScale;

    float startY;
    boolean rising;
    public boolean removed;
    public boolean escaped;

    public Obstacle(c pTextureRegion, e pVertexBufferObjectManager) {
        super(0f,0f,pTextureRegion, pVertexBufferObjectManager);

        //head hit-points
        org.andengine.c.b.b headZone = new org.andengine.c.b.b(0f,0f,0f,0f,pVertexBufferObjectManager);
        d(headZone);
        headZone.f(headZone.m().r()/1.74f);
        headZone.g(headZone.m().s()/4.6f);
        headZone.b(headZone.m().r()/2,headZone.m().s()-headZone.s()/2);
        headZone.j(0f);
        headZone.c(110);

        //center hit-points
        org.andengine.c.b.b centerZone = new org.andengine.c.b.b(0f,0f,0f,0f,pVertexBufferObjectManager);
        d(centerZone);
        centerZone.f(centerZone.m().r()/1.74f);
        centerZone.g(centerZone.m().s()/4.6f);
        centerZone.b(centerZone.m().r()/2,centerZone.m().s()/2);
        centerZone.j(0f);
        centerZone.c(111);

    }

    /**
     * This registers the obstacle as idle right away; the active list is only stored here.
     */
    public final void setLists(ArrayList<Obstacle> actives,ArrayList<Obstacle> idles){
        this.activeObstacles = actives;
        this.idleObstacles = idles;
        idleObstacles.add(this);
    }

    public final void animateDown(final boolean down){
        aa = idleFirst;
        a(frameDurations,idleFirst,idleLast,new a_2.a(){
            public final void a(a_2 pAnimatedSprite){
                pAnimatedSprite.b(false);
                if(down){
                    //back to the starting position
                    d(startY);
                }
                // This also restores startY when a move was interrupted by removal or escape while
                // rising.
                if(rising && removed || rising && escaped ){
                    d(startY);
                }
                b(m().r() * new Random().nextFloat(),q());
                Obstacle.this.a( org.andengine.f.a.c.a.a );
                b(false);
            }
        });
    }

    public final void cancelSpawn(){
        b(spawnTimer);
    }

    /**
     * When the timer fires, removed and escaped are cleared before the obstacle rejoins the idle
     * list.
     */
    public final void scheduleReturn(float dT){
        a(new org.andengine.b.b.b.b(dT,new org.andengine.b.b.b.a() {
            public final  void a(org.andengine.b.b.b.b pTimerHandler){
                b(pTimerHandler);
                if(removed)removed=false;
                if(escaped)escaped=false;
                idleObstacles.add(Obstacle.this);
            }

        }));
    }

    /**
     * This moves the obstacle from idle to active. moveDelay is the delay before ObstacleMover
     * starts the move, so a larger moveDelay means a longer wait.
     */
    public final void respawn(){
        if(removed)removed=false;
        idleObstacles.remove(this);
        activeObstacles.add(this);
        spawnTimer = new org.andengine.b.b.b.b(moveDelay,new ObstacleMover(this));//starts the move once the timer fires
        a(spawnTimer);
        b(true);//make it visible
        aa = fallFirst;
        a(frameDurations,fallFirst,fallLast,null);
    }

    /**
     * The order matters. removed is set first, so a move finishing now skips onTargetMissed, and
     * the pending spawn timer is cancelled so no new move starts. The obstacle returns to the idle
     * list after 2.
     */
    public final void die(){

        removed=true;
        activeObstacles.remove(this);//take it out of ones currently doing stuff
        animateDown(false);
        cancelSpawn();
        scheduleReturn(2f);
    }

    /**
     * Example: a q() of 100 gives 0.75, a q() of 400 gives 0, and anything above 400 goes
     * negative.
     */
    public final void updateDepthScale(){
        depthScale =(400-q())/400;
        i(depthScale);
        V=depthScale;
    }

    /**
     * Values of 2 or less are ignored, so this setter never lowers the delay to 2 or below.
     */
    public final void setMoveDelay(float delay){
        if(delay>2f) moveDelay=delay;
    }
}
