/*
 * Runs one single-player round of a shooting game on a scrolling playfield of fifteen Obstacle
 * targets. onLoad builds the world, the HUD, the targets and several repeating timers: one adds
 * passive score, spawn timers bring idle targets back, and a once-a-second timer unlocks power-ups
 * from streak counters and moves through difficulty stages as targetsShot passes
 * GameConfig.scoreSteps. Touches and the ghost shooter both score through scoreHit, which feeds
 * the counters that timer reads. Six misses set gameOver, and showPassCardDialog then offers a
 * paid continue or ends the play through submitStats. PowerUp callbacks turn each power-up's
 * effect on and off.
 */
package net.allanex.android.games.se3.scene;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.util.GameConfig;
import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.sprite.Obstacle;
import net.allanex.android.games.se3.sprite.Tile;
import net.allanex.android.games.se3.sprite.pool.TilePool;
import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.SceneManager;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.powerups.PowerUp;
import net.allanex.android.games.se3.powerups.listeners.ValueListener;
import net.allanex.android.games.se3.powerups.types.PowerUpKind;
import net.allanex.android.games.se3.powerups.types.UpgradeType;

import org.andengine.c.c.b.a_2;
import org.andengine.c.f.b_2;

/**
 * Power-up state changes arrive through onIncrement and onDecrement, and each target reports
 * misses through onTargetMissed once spawnTarget has set this scene as its listener.
 */
public final class GameScene extends BaseScene implements ValueListener, Obstacle.Callback, a_2.a, org.andengine.c.c.c {

    /**
     * Group that panCamera shifts in steps of 480 times the stage delta; onLoad hands it to
     * camera.o and onBackKeyPressed clears camera.o again.
     */
    org.andengine.c.a_2 world;
    /**
     * Holds every target; scrollStage shifts it by the same steps panCamera uses, and spawnTarget
     * spreads targets across playfield.r().
     */
    org.andengine.c.a_2 playfield;
    /**
     * Player's aim point; it travels to each firing touch, and a hit needs it to overlap a target
     * and then decides head, center or other hit.
     */
    org.andengine.c.e.d crosshair;
    /**
     * Second aim point used by the GHOST_SHOOTER timer, which fires at random active targets while
     * ghostShooter.i() is true.
     */
    private org.andengine.c.e.d ghostShooter;
    private b_2 scoreLabel;
    private b_2 coinsLabel;
    private b_2 multiplierLabel;
    private b_2 shotsLabel;
    private b_2 mistakesLabel;
    private org.andengine.c.e.d coinsBox;
    private org.andengine.c.e.d multiplierIcon;
    private PowerUp doubleCoinsItem;
    private PowerUp ghostShooterItem;
    private PowerUp handGrenadeItem;
    private PowerUp tripleScoreItem;
    /**
     * Coins created by spawnCoins whose flight has not yet ended; collectCoins reads only the
     * newest entries, and each coin leaves the list when it is counted.
     */
    private ArrayList<org.andengine.c.e.d> coinsInFlight;
    private ArrayList<PowerUp> powerUps;
    /**
     * Every target created in onLoad; nothing here removes entries, so the continue and the bomb
     * act on all fifteen, active or not.
     */
    ArrayList<Obstacle> targets;
    /**
     * Both the number of targets created and the number of columns spawnTarget divides the
     * playfield into.
     */
    private final int targetSlots = 15;

    /**
     * Both lists are handed to every target through setLists; scheduleSpawn picks targets to
     * respawn from idleTargets, while touches, the ghost shooter and the bomb read activeTargets.
     */
    private ArrayList<Obstacle> idleTargets;
    private ArrayList<Obstacle> activeTargets;

    /**
     * Static, but replaced with a new pool built from ResourceManager's coin on every onLoad.
     */
    private static TilePool coinPool;

    /**
     * True only while a hit adds its bonus to elapsedTime; a() adds no frame time while it is set.
     */
    private boolean updatingScore;
    /**
     * Grows by frame time in a() and, on each hit, by the score gained divided by 50 in integer
     * arithmetic: a gain of 120 adds 2, a gain of 45 adds 0.
     */
    private float elapsedTime;
    private int score;
    /**
     * Added to score every 0.1 s and a factor in every hit's points; read from stats in onLoad and
     * raised by 3 while TRIPLE_SCORE is active.
     */
    private int multiplier;
    /**
     * Decremented per firing touch; shortly after it reaches 0 a one-shot timer refills it to 17.
     */
    private int shotsLeft;
    /**
     * Once set, a() stops calling the superclass update and the touch handler ignores input until
     * a continue clears it.
     */
    private boolean gameOver;
    private int coins;
    private int shotsFired;
    private int targetsShot;

    private int headShots;
    private int centerShots;

    /**
     * Raised by onTargetMissed; at 6 a() ends the play, and a continue resets it to 0.
     */
    private int mistakes;
    private a_2 passScene;
    private org.andengine.c.b.b flashOverlay;
    private org.andengine.c.a.d flashEffect;

    private boolean soundEnabled;
    private boolean vibrationEnabled;
    /**
     * While true, spawn timers skip their tick; it is set around each rearrangement of the targets
     * so none respawns halfway through.
     */
    private boolean suppressSpawn;
    private boolean paused;
    /**
     * headStreak counts head shots and streak counts all hits; the 1 s timer reads both to unlock
     * power-ups, and they are reset when some power-ups unlock, when TRIPLE_SCORE ends or after a
     * bomb.
     */
    private int headStreak;
    private int streak;
    private int centerStreak;
    /**
     * Bombs thrown this play; more than 10 unlocks an achievement.
     */
    private int bombsUsed;
    /**
     * Coins per hit are multiplied by this: 1 normally, 2 while DOUBLE_COINS is active, so a head
     * shot then drops 8 coins instead of 4.
     */
    private int bonusMultiplier = 1;
    /**
     * Continues offered so far; sets the price of the next one in showPassCardDialog.
     */
    private int passesUsed;
    /**
     * Flips at each stage change. The stage branches expect alternating values, so each one acts
     * once when first reached and then stays idle on later ticks until the next threshold is
     * passed.
     */
    private boolean hardMode = false;

    /**
     * State of the count-up started by showHitText; every count-up timer it starts reads and
     * changes this same pair.
     */
    int scoreTicksLeft;
    int displayedScore;

    /**
     * Per-frame update. While paused the superclass update still runs, with zero elapsed time;
     * after game over it is not called at all. Otherwise frame time is added to elapsedTime unless
     * a hit is adding its bonus, and the play ends once six mistakes are reached.
     */
    @Override
    protected final void a(float secondsElapsed) {
        if (paused) {
            super.a(0.0F);
        } else if (!gameOver) {
            super.a(secondsElapsed);

            // Trace: the sixth onTargetMissed makes mistakes 6, so the next frame takes the else
            // branch, sets gameOver and raises the dialog; the !gameOver check above keeps later
            // frames from repeating it.
            if (!(elapsedTime < 0) && mistakes < 6) {
                if (!updatingScore) {
                    this.elapsedTime += secondsElapsed;
                }
            } else {
                gameOver = true;
                showPassCardDialog();
            }
        }
    }

    /**
     * Returns at once unless gameOver is set, which lets the 1 s timer call this on every tick
     * with no effect during play.
     */
    private void showPassCardDialog() {
        if (!gameOver) {
            return;
        }

        a(passScene);
        camera.a((org.andengine.b.a.a.a) null);

        /* Each continue costs two pass cards more than the last one. */
        passesUsed++;
        // The first continue costs 1 pass card, the second 3, the third 5; passesUsed is raised as
        // soon as the offer is made.
        final int passCost = (passesUsed * 2) -1;
        // Affordability is fixed when the offer is made, while the dialog title reads the key
        // count again on the UI thread.
        final boolean canAfford = StatsManager.getInstance().getKeysSum() >= passCost;
        // Android dialogs must be built and shown on the UI thread, so all dialog work is posted
        // there.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
                alert.setTitle(activity.getString(R.string.available_pass_cards) + " " + StatsManager.getInstance().getKeysSum());

                alert.setIcon(R.drawable.ic_pass_card);
                if (canAfford) {
                    alert.setMessage(activity.getString(R.string.this_will_cost_you) + " " + passCost + " " + activity.getString(R.string.pass_cards));
                    alert.setPositiveButton(activity.getString(R.string.continue_singleplayer), new android.content.DialogInterface.OnClickListener() {
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    // Accepting cancels any pending spawn on all targets, takes
                                    // the cost off KEYS_SUM, resets the miss counter and its
                                    // label, and resumes play.
                                    for (Iterator<Obstacle> iterator = targets.iterator(); iterator.hasNext(); ) {
                                        Obstacle obstacle = iterator.next();
                                        obstacle.cancelSpawn();
                                    }

                                    StatsManager.getInstance().adjustStat(GameKey.KEYS_SUM, false, passCost);
                                    mistakesLabel.a("0/6");
                                    passScene.E();
                                    // mistakes is zeroed before gameOver is cleared; in the other
                                    // order, a() running between the two steps would still see six
                                    // misses and end the play again.
                                    mistakes = 0;
                                    camera.a(hud);
                                    gameOver = false;
                                    activity.getAdManager().hideBanner();
                                }
                            });
                } else {

                    // Without enough pass cards, the positive and neutral buttons lead to a
                    // multiplayer quick match or a friend invite instead of a continue.
                    alert.setMessage(activity.getString(R.string.not_enough_pass_cards));
                    alert.setPositiveButton(activity.getString(R.string.quick_match), new android.content.DialogInterface.OnClickListener() {
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    activity.getGameHelper().getGamesHelper().quickMatch();
                                }
                            });

                    alert.setNeutralButton(activity.getResources().getString(R.string.pass_cards_invite_friend), new android.content.DialogInterface.OnClickListener() {
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    activity.getGameHelper().getGamesHelper().inviteFriends();
                                }
                            });
                }

                // Declining ends the play: results are stored, and a follow-up dialog offers the
                // menu, a quick match or the leaderboard.
                alert.setNegativeButton(activity.getString(R.string.dialog_no), new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int which) {

                        String dialogTitle = activity.getString(R.string.game_over);
                        String dialogMessage = activity.getString(R.string.what_you_choose_next);

                        // The best score is read before submitStats, which stores this score as
                        // the new best when it is higher; read afterwards, the comparison could
                        // never pick the new-high-score text.
                        int bestScore = StatsManager.getInstance().getBestScore();
                        if (bestScore < score) {
                            dialogTitle = activity.getString(R.string.new_high_score);
                            dialogMessage = activity.getString(R.string.well_done) + " " + score + " " + activity.getString(R.string.what_you_choose_next);
                        }

                        /* Post on LeaderBoard. */
                        submitStats();
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
                        alert.setTitle(dialogTitle);
                        alert.setIcon(R.drawable.ic_multiplayer);
                        alert.setMessage(dialogMessage);
                        alert.setPositiveButton(activity.getResources().getString(R.string.menu), new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                SceneManager.getInstance().showMainMenu();
                                activity.getAdManager().refreshBanner();

                            }
                        });

                        alert.setNeutralButton(activity.getResources().getString(R.string.quick_match), new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                    activity.getGameHelper().getGamesHelper().quickMatch();
                                }
                        });

                        alert.setNegativeButton(activity.getResources().getString(R.string.leaderboard), new android.content.DialogInterface.OnClickListener() {
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    StatsManager.getInstance().showLeaderboard(GameKey.LEADERBOARD_HIGH_SCORES);
                                    SceneManager.getInstance().showMainMenu();
                                }
                            });
                        // Neither dialog can be dismissed with the back key, so the player must
                        // pick one of the offered buttons.
                        alert.setCancelable(false);
                        // The follow-up dialog appears 0.7 s later through an engine timer whose
                        // callback posts the show back to the UI thread.
                        engine.a(new org.andengine.b.b.b.b(0.7f, new org.andengine.b.b.b.a() {
                            @Override
                            public void a(org.andengine.b.b.b.b timerHandler) {
                                engine.b(timerHandler);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alert.show();
                                    }
                                });
                            }
                        }));
                    }
                });


                alert.setCancelable(false);
                alert.show();
            }
        });
    }

    /**
     * Stores the results of this play.
     */
    private void submitStats() {
        // Called only when the player declines a continue. Coins go into COINS_SUM, and head,
        // center and target counts go into the lifetime stats.
        StatsManager.getInstance().submitScore(GameKey.LEADERBOARD_HIGH_SCORES, score);
        StatsManager.getInstance().adjustStat(GameKey.COINS_SUM, true, coins);
        StatsManager.getInstance().addHeadShots(headShots);
        StatsManager.getInstance().addStat(GameKey.CONST_CENTER_SHOTS.value, centerShots);
        StatsManager stats = StatsManager.getInstance();
        stats.addStat(GameKey.CONST_TARGET_SHOTS.value, targetsShot);
        // Checked after this play's hits are added, so the play that crosses 500 lifetime target
        // hits unlocks the achievement.
        if (stats.getStat(GameKey.CONST_TARGET_SHOTS.value) >= 500) {
            stats.unlockAchievement(GameKey.ACH_ENEMIES_DOWN_500);
        }
        // The best score is written straight into stats.activity.stats only when beaten, followed
        // by refreshUi and a CONST_BEST_SCORE notice to the listener if one is set.
        if (stats.getBestScore() < score) {
            stats.activity.stats.set(GameKey.CONST_BEST_SCORE.value, score);
            stats.refreshUi();
            if (stats.listener != null) {
                stats.listener.onValue(GameKey.CONST_BEST_SCORE.value);
            }
        }
    }

    /**
     * Per-play thresholds checked every second; each needs more than 50 or 10, so it is the 51st
     * head shot or the 11th bomb that unlocks.
     */
    private void unlockAchievements() {
        if (headShots > 50) {
            StatsManager.getInstance().unlockAchievement(GameKey.ACH_HEAD_SHOTS_IN_ONE_PLAY_50);
        }

        if (centerShots > 50) {
            StatsManager.getInstance().unlockAchievement(GameKey.ACH_CENTER_SHOTS_IN_ONE_PLAY_50);
        }

        if (bombsUsed > 10) {
            StatsManager.getInstance().unlockAchievement(GameKey.ACH_BOMBS_IN_ONE_STAGE_10);
        }
    }

    /**
     * Builds the scene. multiplier is settled first because initHud writes it into
     * multiplierLabel.
     */
    @Override
    public final void onLoad() {

        // A stored multiplier above 0 is used; otherwise the stat is adjusted by 1 and the play
        // starts at 1.
        if (StatsManager.getInstance().getStat(GameKey.MULTIPLIER_VALUE.value) > 0) {
            multiplier = StatsManager.getInstance().getStat(GameKey.MULTIPLIER_VALUE.value);
        } else {
            StatsManager.getInstance().adjustStat( GameKey.MULTIPLIER_VALUE, true, 1);
            multiplier = 1;
        }

        // A stored value above 30 is ignored for this play only and the stat itself is kept, so 30
        // is used as is and 31 starts at 1.
        if (StatsManager.getInstance().getStat(GameKey.MULTIPLIER_VALUE.value) > 30) {
            multiplier = 1;
        }

        // Sound and vibration preferences both default to on when unset.
        soundEnabled = mResourceManager.preferences.getBoolean("sound", true);
        vibrationEnabled = mResourceManager.preferences.getBoolean("vibration",true);

        Z = this;


        // Repeating 1 s progress timer: achievements first, then power-up unlocks from the streak
        // counters, then at most one difficulty stage, then the game-over check.
        a(new org.andengine.b.b.b.b(1f, true, new org.andengine.b.b.b.a() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                /* Unlock achievements. */
                unlockAchievements();

                // Reaching 40 enables handGrenadeItem but keeps the streak. The count can then go on
                // to 70 for ghostShooterItem, which does reset it.
                if (streak >= 40) {
                    if (!handGrenadeItem.i()) {
                        handGrenadeItem.b(true);
                    }
                }

                if (streak >= 70) {
                    if (!ghostShooterItem.i()) {
                        ghostShooterItem.b(true);
                        streak = 0;
                     }
                }

                // Ten head shots counted in headStreak unlock doubleCoinsItem and restart the count.
                if (headStreak >= 10) {
                    if (!doubleCoinsItem.i()) {
                        doubleCoinsItem.makeAvailable();
                        headStreak = 0;
                    }
                }

                // This check runs after the others, so a counter reset above on the same tick cannot
                // satisfy it.
                if (headStreak >= 8 && streak >= 35) {
                    if (!tripleScoreItem.i()) {
                        tripleScoreItem.makeAvailable();
                    }
                }

                // Thresholds are tested from the highest down, so only the highest one passed is
                // considered per tick. Each stage cuts every target's move delay, shifts playfield
                // and world by that stage's moveDeltas entry, flips hardMode and adds one more
                // spawn timer, leaving those of earlier stages registered. Over all six stages
                // each delay drops by 5 × 1.5 + 1 = 8.5.
                if (targetsShot > GameConfig.scoreSteps[5]) {

                    if (hardMode) {

                        // Spawning is held off while every target's move delay is lowered. The stage
                        // then moves the playfield and the camera by the same delta and adds one
                        // more repeating spawn timer.
                        suppressSpawn = true;
                        for (Obstacle obstacle : targets) {
                            // This stage lowers the delay by 1 instead of the 1.5 used by the others.
                            obstacle.setMoveDelay(obstacle.moveDelay - 1f);
                        }

                        suppressSpawn = false;
                        scrollStage(GameConfig.moveDeltas[5]);
                        panCamera(GameConfig.moveDeltas[5]);
                        hardMode = false;
                        scheduleSpawn(1.85f, 2);
                    }

                } else if (targetsShot > GameConfig.scoreSteps[4]) {

                    // Fifth stage: after scoreSteps[4], a 2 s timer with two spawn attempts per
                    // tick.
                    if (!hardMode) {

                        suppressSpawn = true;
                        for (Obstacle obstacle : targets) {
                            obstacle.setMoveDelay(obstacle.moveDelay - 1.5f);
                        }

                        suppressSpawn = false;
                        scrollStage(GameConfig.moveDeltas[4]);
                        panCamera(GameConfig.moveDeltas[4]);
                        hardMode = true;
                        scheduleSpawn(2f, 2);
                    }


                } else if (targetsShot > GameConfig.scoreSteps[3]) {

                    // Fourth stage: after scoreSteps[3], a 4.5 s timer with two attempts per tick.
                    if (hardMode) {

                        suppressSpawn = true;
                        for (Obstacle obstacle : targets) {
                            obstacle.setMoveDelay(obstacle.moveDelay - 1.5f);
                        }

                        suppressSpawn = false;
                        scrollStage(GameConfig.moveDeltas[3]);
                        panCamera(GameConfig.moveDeltas[3]);
                        hardMode = false;
                        scheduleSpawn(4.5f, 2);
                    }

                } else if (targetsShot > GameConfig.scoreSteps[2]) {

                    // Third stage: after scoreSteps[2], a 5 s timer with two attempts per tick.
                    if (!hardMode) {

                        suppressSpawn = true;
                        for (Obstacle obstacle : targets) {
                            obstacle.setMoveDelay(obstacle.moveDelay - 1.5f);
                        }

                        suppressSpawn = false;
                        scrollStage(GameConfig.moveDeltas[2]);
                        panCamera(GameConfig.moveDeltas[2]);
                        hardMode = true;
                        scheduleSpawn(5f, 2);
                    }

                } else if (targetsShot > GameConfig.scoreSteps[1]) {

                    // Second stage: after scoreSteps[1], a 0.85 s timer with one attempt per tick.
                    if (hardMode) {

                        suppressSpawn = true;
                        for (Obstacle obstacle : targets) {
                            obstacle.setMoveDelay(obstacle.moveDelay - 1.5f);
                        }

                        suppressSpawn = false;

                        scrollStage(GameConfig.moveDeltas[1]);
                        panCamera(GameConfig.moveDeltas[1]);
                        hardMode = false;
                        scheduleSpawn(0.85f, 1);
                    }

                } else if (targetsShot > GameConfig.scoreSteps[0]) {

                    // First stage, reached once targetsShot passes scoreSteps[0]: hardMode goes
                    // from false to true and a 1 s timer with one attempt per tick is added.
                    if (!hardMode) {

                        suppressSpawn = true;
                        for (Obstacle obstacle : targets) {
                            obstacle.setMoveDelay(obstacle.moveDelay - 1.5f);
                        }
                        suppressSpawn = false;
                        scrollStage(GameConfig.moveDeltas[0]);
                        panCamera(GameConfig.moveDeltas[0]);
                        hardMode = true;
                        scheduleSpawn(1f, 1);
                    }
                }

                // Runs on every tick but does nothing until gameOver is set.
                showPassCardDialog();
            }
        }));

        // The ad banner is hidden for play; the menu button of the final dialog refreshes it.
        activity.getAdManager().hideBanner();
        coinsInFlight = new ArrayList<>();

        coinPool = new TilePool(ResourceManager.getInstance().coin);
        world = new org.andengine.c.a_2();
        world.b(240.0f, 400.0f); // the center of screen

        d(world);
        camera.o= world;

        ac = false;
        addBackground();
        initHud();

        playfield = new org.andengine.c.b.b(0, 0, 420, 300, vertexBufferObjectManager);
        playfield.a( org.andengine.f.a.c.a.i);
        d(playfield);
        playfield.b( 240,200);

        // First spawn
        targets = new ArrayList<>();

        idleTargets = new ArrayList<>();
        activeTargets = new ArrayList<>();


        // Fifteen targets are created: the first seven (i from 0 to 6, since 15 / 2 − 1 is 6) use
        // blackPopperTiles and the last eight use badGuyPopperTiles, with depths 10 to 24.
        activity.a(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < targetSlots; i++) {

                    if (i > targetSlots / 2 - 1) {
                        spawnTarget(new Obstacle(mResourceManager.badGuyPopperTiles, vertexBufferObjectManager), 10 + i);
                    } else {
                        spawnTarget(new Obstacle(mResourceManager.blackPopperTiles, vertexBufferObjectManager), 10 + i);
                    }

                    // After the last target, targets are ordered by q() in a TreeMap and d()
                    // receives 14, 13 and so on in ascending q() order. Targets with equal q()
                    // share one key, and only the later one stays in the map.
                    if (i == targetSlots - 1) {
                        TreeMap<Float, Obstacle> numberedTargets = new TreeMap<Float, Obstacle>();
                        for (Obstacle obstacle : targets) {
                            numberedTargets.put(obstacle.q(), obstacle);
                        }
                        int depth = 14; // initialize depth
                        for (Map.Entry<Float, Obstacle> entry : numberedTargets.entrySet()) {
                            entry.getValue().d(depth);
                            depth--;
                        }
                        playfield.v(); // update hierarchy
                    }
                }
            }
        });



        // Initial spawn timer: every 1.2 s, one attempt to bring back an idle target.
        scheduleSpawn(1.20f, 1);

        crosshair = new org.andengine.c.e.d( 240, 133.33333f, ResourceManager.getInstance().shootingPoint, ResourceManager.getInstance().bufferManager);
        final org.andengine.c.e.d shooter = new org.andengine.c.e.d( ResourceManager.getInstance().shootingPoint.b() / 2, -ResourceManager.getInstance().shooter.c() / 2 + (ResourceManager.getInstance().shootingPoint.c() * 3) / 2, ResourceManager.getInstance().shooter, ResourceManager.getInstance().bufferManager);

        final org.andengine.c.b.b crosshairBack = new org.andengine.c.b.b(0, 0, 50, 50, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.d.b.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Returns true for every touch on it; for events whose d() is 0, the value the
                // scene's own handler fires on, crosshair gets a 0.5 s modifier ending at
                // world.p(), 60, the same kind the touch handler uses to move it.
                if (pTouchEvent.d() == 0) {
                    crosshair.a(new org.andengine.c.a.e(0.5f, crosshair.p(), crosshair.q(), world.p(), 60f));
                }
                return true;
            }
        };
        crosshairBack.b( 5, -(crosshairBack.s() / 2) - 10);
        crosshairBack.b(false);

        shotsLabel = new b_2(0, 0, mResourceManager.descriptionFont, "0123456789", 30, vertexBufferObjectManager);

        // A stored bullet count of 0 starts the play with 17 shots; any other value is used as
        // stored.
        if (StatsManager.getInstance().getBulletsLeft() == 0) {
            shotsLeft = 17;
        } else {
            shotsLeft = StatsManager.getInstance().getBulletsLeft();
        }

        shotsLabel.a("" + shotsLeft);
        crosshair.d(shooter);
        crosshair.d(crosshairBack);
        a((org.andengine.c.c.d) crosshairBack);
        crosshair.d(shotsLabel);
        shotsLabel.b( 5, -35);
        shotsLabel.e(Color.GRAY);
        // Built like crosshair, with its own shooter copy; onIncrement and onDecrement for
        // GHOST_SHOOTER switch it with b(true) and b(false).
        ghostShooter = new org.andengine.c.e.d( 240, 133.33333f, ResourceManager.getInstance().shootingPoint,ResourceManager.getInstance().bufferManager);
        org.andengine.c.e.d shooterCopy = new org.andengine.c.e.d(ResourceManager.getInstance().shootingPoint.b() / 2, -ResourceManager.getInstance().shooter.c() / 2 + (ResourceManager.getInstance().shootingPoint.c() * 3) / 2,ResourceManager.getInstance().shooter,ResourceManager.getInstance().bufferManager);
        ghostShooter.d(shooterCopy);
        ghostShooter.j(0.5f);
        shooterCopy.j(0.5f);
        ghostShooter.b(false);

        org.andengine.c.a_2 crosshairGroup = new org.andengine.c.a_2();
        crosshairGroup.d(ghostShooter);
        crosshairGroup.d(crosshair);
        d(crosshairGroup);
        // Passive scoring: every 0.1 s score grows by multiplier and scoreLabel is rewritten, so a
        // multiplier of 2 adds 20 points a second.
        a(new org.andengine.b.b.b.b(0.1f, true, new org.andengine.b.b.b.a() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {

                score += multiplier;
                scoreLabel.a("" + score);

            }
        }));

        // passScene shares the scene camera and uses background region 0; showPassCardDialog
        // passes it to a() when the play ends.
        passScene = new a_2(camera);
        org.andengine.c.c.a.d background = new org.andengine.c.c.a.d(new org.andengine.c.e.d(240, 400, getBackgroundRegion(0), vertexBufferObjectManager));
        passScene.ab = background;
        passScene.b = this;
    }

    /**
     * Shifts playfield by 480 × diff along x and keeps y; with panCamera using the same step,
     * targets and world shift together. A diff of 2 adds 960.
     */
    private void scrollStage(int diff) {
        playfield.b(playfield.p() + (480 * diff), playfield.q());
    }

    /**
     * Leaves for the main menu only when B() is true, and clears camera.o, which onLoad set to
     * world.
     */
    @Override
    public final void onBackKeyPressed() {
        if (B()) {
            SceneManager.getInstance().showMainMenu();
            camera.o = null;
            camera.a((org.andengine.b.a.a.a) null);
            camera.a(240, 400);
        }
    }

    @Override
    public final int getSceneType() {
        return SceneManager.SceneType.SETTINGS;
    }

    @Override
    public final void disposeScene() {
        camera.a((org.andengine.b.a.a.a) null);
    }

    @Override
    public final void onShown() {

    }

    /**
     * Touch handler; it always returns false. It fires for touches whose d() is 0 and b() is at
     * most 370 while shots remain, and the hit test runs only when crosshair's 0.2 s move to the
     * touch has ended.
     */
    @Override
    public final boolean a(org.andengine.d.b.a_2 pTouchEvent) {

        if (gameOver) {
            return false;
        }

        // Only touches with shots left and inside the playing area fire
        if (shotsLeft > 0 && pTouchEvent.b() <= 370 && pTouchEvent.d() == 0) {
            shotsLeft--;
            shotsFired++;
            // The last shot starts a one-shot 0.1 s timer that refills 17 shots and resets the
            // label colour; touches before then do not fire.
            if (shotsLeft == 0) {
                a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a() {
                    @Override
                    public void a(org.andengine.b.b.b.b timerHandler) {
                        GameScene.this.b(timerHandler);
                        shotsLabel.e(Color.GRAY);
                        shotsLeft = 17;
                        shotsLabel.a("" + shotsLeft);
                    }
                }));
            }

            shotsLabel.a("" + shotsLeft);
            // Below 6 shots the label turns red and shows the count with an R on a second line,
            // such as "5\nR", replacing the plain count just set.
            if (shotsLeft < 6) {
                shotsLabel.e(Color.RED);
                shotsLabel.a(shotsLeft + "\nR");
            }

            // Vibration is posted to the engine and only runs when enabled.
            engine.a(new Runnable() {
                @Override
                public void run() {
                    if (vibrationEnabled) {
                        engine.f();
                    }
                }
            });

            // Move crosshair to touch location
            crosshair.a(new org.andengine.c.a.e(0.2f, crosshair.p(), crosshair.q(), pTouchEvent.a(), pTouchEvent.b()) {
                @Override
                protected void a(Object pItem) {
                    super.a((org.andengine.c.b_2) pItem);

                    crosshair.a(new org.andengine.c.a.i(new org.andengine.c.a.h(0.25f, 1.0f, 1.5f), new org.andengine.c.a.h(0.25f, 1.5f, 1.0f)));

                    if (soundEnabled) {
                        ResourceManager.getInstance().shootSound.d();
                    }

                    // Only the first active target that is live (i()), overlaps crosshair and is
                    // not removed is scored; the break keeps one shot from scoring two targets.
                    if (activeTargets.size() != 0) {
                        for (Obstacle target : activeTargets) {
                            if (target.i() && target.a(crosshair) && !target.removed) {
                                int previousScore = score;
                                score = scoreHit(target, previousScore);
                                scoreLabel.a("" + score);

                                // The score gain becomes extra elapsedTime while updatingScore is
                                // set.
                                updatingScore = true;
                                elapsedTime += (score - previousScore) / 50;
                                updatingScore = false;
                                break;
                            }
                        }
                    }
                }
            });
        }

        return false;
    }

    /**
     * Scores a hit on the target, judged by where the crosshair is, and returns the new score.
     */
    private int scoreHit(Obstacle target, int currentScore) {
        // Points are 30, 15 or 5 for head, center or other hits, times multiplier and times 1 /
        // target.V when V is set, truncated to int and added to currentScore. With V at 2.0 and
        // multiplier 3, a head shot adds (int)(0.5 × 30 × 3) = 45.
        target.die();
        float scoreMultiplier;
        if (target.V != null) {
            scoreMultiplier = 1.0f / (Float) target.V;
        } else {
            scoreMultiplier = 1.0f;
        }

        int targetScore;
        // The area from f(110) is tested before f(111), so a crosshair overlapping both counts as
        // a head shot.
        if (target.f(110).a(crosshair)) { // If head shot
            targetScore = (int) (scoreMultiplier * 30.0f * multiplier) + currentScore;
            headShots++;
            headStreak++;
            // Head shots drop 4 × bonusMultiplier coins, center shots 2 × and other hits 1 ×.
            spawnCoins(bonusMultiplier * 4);
        } else if (target.f(111).a(crosshair)) { // If center shot
            targetScore = (int) (scoreMultiplier * 15.0f * multiplier) + currentScore;
            centerShots++;
            centerStreak++;
            spawnCoins(bonusMultiplier * 2);
        } else {
            targetScore = (int) (scoreMultiplier * 5.0f * multiplier) + currentScore;
            spawnCoins(bonusMultiplier);
        }

        // Every kind of hit adds to targetsShot and streak, which drive stage changes and power-up
        // unlocks.
        targetsShot++;
        streak++;

        target.a(org.andengine.f.a.c.a.c);
        return targetScore;
    }

    /**
     * Counts the label up from the old score towards the new one.
     */
    private void showHitText(final b_2 label, int fromScore, int toScore) {
        // Counts up only while the play is running, with a 0.05 s repeating timer started through
        // label; since scoreTicksLeft and displayedScore are fields, overlapping count-ups all
        // share them.
        if (!gameOver) {
            scoreTicksLeft = toScore - fromScore;
            displayedScore = fromScore;
            label.a(new org.andengine.b.b.b.b(0.05f, true, new org.andengine.b.b.b.a() {
                @Override
                public void a(org.andengine.b.b.b.b timerHandler) {
                    scoreTicksLeft--;
                    if (scoreTicksLeft > 0) {
                        label.a("" + displayedScore++);
                    } else {
                        label.b(timerHandler);
                    }
                }
            }));
        }
    }

    /**
     * Paired with scrollStage, which shifts playfield by the same 480 × diff.
     */
    private void panCamera(int diff) {
        // A diff of 1 moves world 480 on from world.p(), one background width.
        world.a(new org.andengine.c.a.f(world.p(), world.p() + 480 * diff));
    }

    /**
     * Each coin comes from coinPool and starts at a random offset of 0 to 50 from crosshair's p()
     * and q(); a new Random is made for each coordinate.
     */
    private void spawnCoins(int count) {
        for (int i = 0; i < count; i++) {

            Tile coin = (Tile) coinPool.obtain();
            coin.b(crosshair.p() + new Random().nextFloat() * 50, crosshair.q() + new Random().nextFloat() * 50);
            coin.i(0.3f);
            coin.c(631);

            coinsInFlight.add(coin);

                if (coin.m() == null) {
                    hud.d(coin);
                }

        }

        // collectCoins sends only the coins just added to coinsInFlight on their flight.
        collectCoins(count);
    }

    /**
     * The subList is the last count entries of coinsInFlight, which are the coins spawnCoins has
     * just added, so count must not exceed the list's size. Each coin runs a 1 s flight to
     * coinsBox followed by a 0.3 s step from 0.5 to 0.
     */
    private void collectCoins(int count) {
        for (final org.andengine.c.e.d coin : coinsInFlight.subList(coinsInFlight.size() - count, coinsInFlight.size())) {
            coin.a(new org.andengine.c.a.i(new org.andengine.c.a.e(1, coin.p(), coin.q(), coinsBox.p(), coinsBox.q()), new org.andengine.c.a.h(0.3f, 0.5f, 0)) {
                @Override
                protected void a(Object pItem) {
                    org.andengine.c.b_2 item = (org.andengine.c.b_2) pItem;
                    super.a(item);
                    if (soundEnabled) {
                        mResourceManager.coinsSound.d();
                    }
                    // A coin is counted when its flight to coinsBox ends, and it is then returned
                    // to coinPool.
                    coins++;
                    coinsLabel.a("" + coins);
                    coinsInFlight.remove(item);
                    item.j();
                    coinPool.recycle((Tile) item);
                }
            });
        }
    }

    /**
     * Each miss reported by a target adds one mistake; a() ends the play on the next frame once
     * the count reaches 6.
     */
    @Override
    public final void onTargetMissed() {
        mistakes++;
        mistakesLabel.a(mistakes + "/6");
    }

    /**
     * Reports a button as handled only when its a() is 998.
     */
    @Override
    public final boolean a(org.andengine.c.c.b.b.a_2 pButton) {
        switch (pButton.a()) {
            case 998:
                return true;
            default:
                return false;
        }
    }




    /**
     * id is 1-based: id 1 selects the first PowerUpKind constant, and an id of 0 or past the last
     * constant throws. HAND_GRENADE has no effect here; its bomb goes off in onDecrement.
     */
    @Override
    public final void onIncrement(int id) {
        switch (PowerUpKind.values()[id - 1]) {
            case DOUBLE_COINS:
                bonusMultiplier = 2;
                break;
            case GHOST_SHOOTER: {
                ghostShooter.b(true);
                // The firing interval is looked up by the GHOST_SHOOTER upgrade level, which must
                // be a valid index into ghostShootIntervals.
                float interval = GameConfig.ghostShootIntervals[StatsManager.getInstance().getUpgradeLevel(UpgradeType.GHOST_SHOOTER)];
                org.andengine.b.b.b.a ghostShoot = new org.andengine.b.b.b.a() {
                    @Override
                    public void a(org.andengine.b.b.b.b timerHandler) {
                        if (!ghostShooter.i()) {
                            GameScene.this.b(timerHandler);
                        } else {
                            if (activeTargets.size() > 0) {
                                // A random active target is chosen and ghostShooter heads for the
                                // coordinates w() gives for that target's f(110) area, the one
                                // scoreHit tests first.
                                final Obstacle target = activeTargets.get(new Random().nextInt(activeTargets.size()));
                                final float[] vector = target.f(110).w();
                                ghostShooter.a(new org.andengine.c.a.e(0.1f, ghostShooter.p(), ghostShooter.q(), vector[0], vector[1]) {
                                    @Override
                                    protected void a(Object pItem) {
                                        super.a((org.andengine.c.b_2) pItem);

                                        ghostShooter.a(new org.andengine.c.a.i(new org.andengine.c.a.h(0.25f, 1.0f, 1.5f), new org.andengine.c.a.h(0.25f, 1.5f, 1.0f)));
                                        if (soundEnabled) {
                                            ResourceManager.getInstance().shootSound.d();
                                        }
                                        if (activeTargets.size() != 0) {
                                            // The target is checked again when the 0.1 s move
                                            // ends, as it may have been scored or removed
                                            // meanwhile; unlike a touch shot there is no overlap
                                            // test, and the gain is counted up on scoreLabel
                                            // through showHitText.
                                            if (target.i() && !target.removed) {
                                                int previousScore = score;
                                                score = scoreHit(target, previousScore);

                                                showHitText(scoreLabel, previousScore, score);

                                                updatingScore = true;
                                                elapsedTime += (score - previousScore) / 50;
                                                updatingScore = false;
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                };
                // Each GHOST_SHOOTER activation registers a new repeating timer at that interval.
                a(new org.andengine.b.b.b.b(interval, true, ghostShoot));
                break;
            }
            case TRIPLE_SCORE:
                // A multiplier of 2 becomes 5 here and goes back to 2 when onDecrement takes the 3
                // off again.
                multiplier += 3;
                multiplierLabel.a("x " + multiplier);
                break;
            default:
                break;
        }

    }

    /**
     * Ends a power-up's effect. HAND_GRENADE acts here: it runs the flash on flashOverlay, scores
     * every active target and sends all fifteen targets down with a return scheduled.
     */
    @Override
    public final void onDecrement(int id) {

        switch (PowerUpKind.values()[id - 1]) {
            case DOUBLE_COINS:

                bonusMultiplier = 1;

                break;
            case TRIPLE_SCORE:
                multiplier -= 3;
                multiplierLabel.a("x " + multiplier);
                streak = 0;

                break;
            case GHOST_SHOOTER:
                ghostShooter.b(false);
                break;
            case HAND_GRENADE:

                flashEffect = new org.andengine.c.a.i(new org.andengine.c.a.a(0.0f, 1.0f), new org.andengine.c.a.a(1.0f, 0.0f));
                flashOverlay.a(flashEffect);
                if (soundEnabled) {
                    mResourceManager.bombSound.d();
                }

                suppressSpawn = true;
                // Bomb points are active targets times bombPoints at the BOMB upgrade level, so 5
                // active targets at 20 points each add 100; they are counted before the lists are
                // cleared.
                score += activeTargets.size() * GameConfig.bombPoints[StatsManager.getInstance().getUpgradeLevel(UpgradeType.BOMB)];
                // Both shared lists are emptied before the loop; every target then cancels any
                // pending spawn and schedules its return with 3.
                idleTargets.clear();
                activeTargets.clear();
                for (Obstacle obstacle : targets) {
                    if (obstacle.activeObstacles.contains(obstacle)) obstacle.activeObstacles.remove(obstacle);

                    obstacle.escaped = true;
                    obstacle.animateDown(false);
                    obstacle.cancelSpawn();
                    obstacle.scheduleReturn(3);
                }
                // A bomb resets streak, so the streak-based power-ups need a fresh run of hits.
                streak = 0;
                suppressSpawn = false;
                bombsUsed++;

                break;
            default:
                break;
            }
    }

    /**
     * Adds the background sprites to this scene.
     */
    private void addBackground() {

        // Three backgrounds at x 240, 720 and 1200, 480 apart, all at y 400, using regions 0, 1
        // and 2.
        for (int i = 0; i < 3; i++) {
            d(new org.andengine.c.e.d(240 + 480 * i, 400, getBackgroundRegion(i), vertexBufferObjectManager));
        }
    }

    /**
     * Gets a region of this scene's background.
     * @param index Index of the background region [0 - 2].
     * @return the background region at that index
     */
    private org.andengine.opengl.c.c.b getBackgroundRegion(int index) {
        // Index must be valid for backgroundTextures; addBackground passes 0 to 2 and passScene
        // uses 0.
        return mResourceManager.backgroundTextures.get(index);
    }

    /**
     * Creates the HUD items.
     */
    private void initHud() {

        // Creates hud and gives it to camera; the continue path gives the same hud back after
        // showPassCardDialog passed null.
        hud = new org.andengine.b.a.a.a();
        camera.a(hud);

        // flashOverlay spans 480 by 800 around 240, 400 and starts with j(0f); the bomb gives it a
        // sequence going from 0 to 1 and back to 0.
        flashOverlay = new org.andengine.c.b.b( 240, 400, 480, 800, vertexBufferObjectManager);

        flashOverlay.a( org.andengine.f.a.c.a.b_3);
        flashOverlay.j(0f);
        hud.d(flashOverlay);
        final org.andengine.c.e.d scoreItem = new org.andengine.c.e.d( 240, 725 , mResourceManager.scoreBackground, vertexBufferObjectManager);
        hud.d(scoreItem);
        scoreLabel = new b_2(0, 0, mResourceManager.mainFont, "0123456789", 30, vertexBufferObjectManager);
        scoreItem.d(scoreLabel);
        scoreLabel.b( scoreLabel.m().r() / 2,  scoreLabel.m().s() / 2 - 10);
        scoreLabel.i(1.2f);
        scoreLabel.a("0");

        b_2 bestScore = new b_2(0, 0, mResourceManager.captionFont, "0123456789", 30, vertexBufferObjectManager);
        scoreItem.d(bestScore);
        bestScore.b( scoreItem.r() / 2,  scoreItem.s() - 20);
        // The best score shown is read once at load and not updated during play.
        bestScore.a("Best: " + StatsManager.getInstance().getBestScore() );


        /* Scoreboard Multiplier. */
        multiplierIcon = new org.andengine.c.e.d( 0, 0 , mResourceManager.scoreMultiplier, vertexBufferObjectManager);

        multiplierLabel = new b_2(0, 0, mResourceManager.mainFont, "0123456789xX", 30, vertexBufferObjectManager);
        // Shows the loaded multiplier as, for example, "2x"; TRIPLE_SCORE later rewrites it in the
        // form "x 5".
        multiplierLabel.a(multiplier + "x");


        multiplierIcon.d(multiplierLabel);
        multiplierLabel.b( multiplierIcon.r() / 2,  multiplierIcon.s() / 2);
        hud.d(multiplierIcon);
        multiplierIcon.b( 480 - multiplierIcon.r() / 2 - 20, scoreItem.q());
        /* Scoreboard Multiplier. */

        /* Grand Coins Assembly Point. */
        coinsBox = new org.andengine.c.e.d( 0, 0 , mResourceManager.coinCollectorBack, vertexBufferObjectManager);
        coinsLabel = new b_2(0, 0, mResourceManager.mainFont, "0123456789", 30, vertexBufferObjectManager);
        coinsLabel.a("" + coins);
        coinsBox.d(coinsLabel);
        coinsLabel.b( coinsBox.r() / 2,  coinsBox.s() / 2 - 10);
        // coinsBox sits 20 from the left edge on the score row; coins fly to its position.
        coinsBox.b( coinsBox.r() / 2 + 20, scoreItem.q());
        hud.d(coinsBox);
        /* Grand Coins Assembly Point. */



        /* Power Ups Row. */
        powerUps = new ArrayList<>();

        // DOUBLE_COINS gets coinsBox and TRIPLE_SCORE gets multiplierIcon as extra arguments, the
        // other two get null; each starts with b(false) until the 1 s timer unlocks it.
        doubleCoinsItem = new PowerUp(PowerUpKind.DOUBLE_COINS, mResourceManager.inGameDoubleCoinsIcon, hud, coinsBox, powerUps, this);
        doubleCoinsItem.b(false);


        ghostShooterItem = new PowerUp(PowerUpKind.GHOST_SHOOTER, mResourceManager.inGameDualShootIcon, hud, null, powerUps, this);
        ghostShooterItem.b(false);

        handGrenadeItem = new PowerUp(PowerUpKind.HAND_GRENADE, mResourceManager.inGameHandGrenadeIcon, hud,  null, powerUps, this);
        handGrenadeItem.b(false);

        tripleScoreItem = new PowerUp(PowerUpKind.TRIPLE_SCORE, mResourceManager.inGameTripleScoreIcon, hud, multiplierIcon, powerUps, this);
        tripleScoreItem.b(false);

        // Entries in powerUps come only from the four PowerUp constructors, which all receive the
        // list.
        int pos = 1;
        for (PowerUp powerUp : powerUps) {
            // Power-ups are spread evenly: entry k of n sits at k/(n+1) of hud.r(), at
            // two thirds of s(). Four entries land at 1/5 to 4/5.
            powerUp.b(hud.r() * pos / (powerUps.size() + 1), hud.s() * 2 / 3);

            pos++;
        hud.a((org.andengine.c.c.d) powerUp);
        }


        /* Mistakes back & Text */
        final org.andengine.c.b.b healthIndicator = new org.andengine.c.b.b(0, 0, 80 , 50, vertexBufferObjectManager);
        healthIndicator.a( org.andengine.f.a.c.a.b_3);
        healthIndicator.j(0.5f);
        healthIndicator.b( 480 - healthIndicator.r()/2 - 20, scoreItem.q() - 80);
        hud.d(healthIndicator);

        mistakesLabel = new b_2(0, 0, mResourceManager.mainFont, "0123456789/", 15, vertexBufferObjectManager);
        healthIndicator.d(mistakesLabel);
        mistakesLabel.b( healthIndicator.r() / 2,  healthIndicator.s() / 2);
        mistakesLabel.a("0/6");
        /* Mistakes back & Text */
    }

    /**
     * Column x is playfield.r() / targetSlots × (depth − 9), so depths 10 to 24 give columns 1 to
     * 15; y is a random fraction of playfield.s(). setLists and listener tie the target to the
     * shared lists and to onTargetMissed.
     */
    private void spawnTarget(final Obstacle target, int depth) {
        target.b( playfield.r() / targetSlots * (depth - 9), playfield.s() * new Random().nextFloat());
        target.c(depth);
        targets.add(target);
        target.setLists(activeTargets, idleTargets);
        target.listener = this;
        target.b(false);
        target.updateDepthScale();
        playfield.d(target);
    }

    /**
     * Adds a repeating spawn timer. Each tick makes up to count attempts; an attempt needs an idle
     * target and fewer active ones than a random bound of 5 or 6, then respawns a random idle
     * target unless its i() is true. With 5 active targets an attempt goes ahead only when the
     * bound comes out as 6.
     */
    private void scheduleSpawn(float duration, final int count) {
        a(new org.andengine.b.b.b.b(duration, true, new org.andengine.b.b.b.a() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                if (!suppressSpawn) {
                    for (int i = 0; i < count; i++) {
                        if (idleTargets.size() > 0) {
                            if (activeTargets.size() < new Random().nextInt(2) + 5) {
                                Obstacle target = idleTargets.get(new Random().nextInt(idleTargets.size()));
                                if (!target.i()) {
                                    target.respawn();
                                }
                            }
                        }
                    }
                }
            }
        }));
    }
}
