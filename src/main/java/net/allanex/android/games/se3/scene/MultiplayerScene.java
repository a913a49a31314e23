package net.allanex.android.games.se3.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.constants.GameKey;
import net.allanex.android.games.se3.sprite.Obstacle;
import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.SceneManager;
import net.allanex.android.games.se3.manager.StatsManager;
import net.allanex.android.games.se3.multiplayer.MultiplayerManager;
import net.allanex.android.games.se3.multiplayer.QuickMatchDialog;
import net.allanex.android.games.se3.util.ByValueComparator;

import org.andengine.c.c.b.a_2;
import org.andengine.c.f.b_2;

/**
 * Scene for an online multiplayer match.
 */
public final class MultiplayerScene extends BaseScene
		implements MultiplayerManager.MessageListener,
		Obstacle.Callback,
		a_2.a,
		org.andengine.c.c.c {
	private final String sceneName = "Multiplayer_Scene";

	// configuration
	private float timeLeft; // seconds left in the match
	private boolean paused;
	/**
	 * Read once, when the scene object is created. onLoad reads the live host flag instead, so
	 * both must agree for the map to be chosen and sent by the same side.
	 */
	private final boolean isHost = activity.getGameHelper().getGamesHelper().isHost;
	/**
	 * Only the host fills this map. Its keys are participant ids that reported all 15 obstacles
	 * drawn, and every stored value is 1.
	 */
	private HashMap<String, Integer> finishedPlayers;
	private boolean mapReceived;
	/**
	 * The host picks 1 to 4. Peers accept 1 to 5 from a 126 message. On a peer it stays 0 until
	 * that message arrives.
	 */
	private int mapId;

	// obstacle management
	private int[] firstSpawnTags;
	/**
	 * Index into both spawn tables. It wraps back to 0 once it passes their last element.
	 */
	private int spawnIndex;
	private int[] secondSpawnTags;

	// game objects
	HashMap<String, Integer> scores; // points per participant id
	private b_2 shotsText;
	int headShots;
	org.andengine.c.a_2 world;
	org.andengine.c.b.b playfield;
	a_2 resultScene;
	org.andengine.c.e.d shooterSprite;
	ArrayList<Obstacle> obstacles;
	ArrayList<Obstacle> activeObstacles;
	ArrayList<Obstacle> idleObstacles;

	// state variables
	private int shotsLeft;
	private int countdown = 10;
	private boolean matchStarted;
	private LobbyScene lobby;
	private boolean soundOn;
	private boolean vibrationOn;

	@Override
	public void onLoad() {
		// Announces entry to the peers. A host whose match has already started answers with 117,
		// which sends a peer that has not started back to the main menu.
		activity.getGameHelper().getGamesHelper().sendToParticipants(true, (byte) 118, 0);
		finishedPlayers = new HashMap<>();
		scores = new HashMap<>();
		// Seeds the local player at 0 so it always appears on the final board, even without a
		// single hit.
		scores.put(activity.getGameHelper().getGamesHelper().localParticipantId, 0);

		timeLeft = 60.0f;
		if (activity.getGameHelper().getGamesHelper().participants != null) {
			lobby = new LobbyScene(activity.getGameHelper().getGamesHelper().participants);
		}
		camera.a(lobby);
		soundOn = mResourceManager.preferences.getBoolean("sound", true);
		vibrationOn = mResourceManager.preferences.getBoolean("vibration", true);
		Z = this;
		// Registered only after scores and finishedPlayers exist, so onMessage never sees them
		// unset.
		activity.getGameHelper().getGamesHelper().messageListener = this;

		activity.getAdManager().hideBanner();

		// add the world entity the camera follows
		world = new org.andengine.c.a_2();
		world.b(240.0f, 400.0f);
		d(world);
		camera.o = world;
		ac = false;

		// draw background
		addBackground();

		// if the match has not started after 10 seconds, return to the main menu
		a(new org.andengine.b.b.b.b(10, new org.andengine.b.b.b.a() {
			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				// Runs once, 10 seconds after load. If the start message (124) has not arrived or
				// been sent by then, the room is abandoned.
				if (!matchStarted) {
					MultiplayerScene.this.b(timerHandler);
					camera.a((org.andengine.b.a.a.a) null);
					SceneManager.getInstance().showMainMenu();
					// Leaving the room and showing the dialog go through the UI thread, because
					// Android dialogs must be shown there.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.getGameHelper().getGamesHelper().leaveRoom();
							activity.getGameHelper().getGamesHelper().showQuickMatchOrInviteDialog();
						}
					});
				} else {
					MultiplayerScene.this.b(timerHandler);
				}
			}
		}));

		if (activity.getGameHelper().getGamesHelper().isHost) {
			// nextInt(4) + 1 yields 1 to 4. The id goes out before the local layout is built; the
			// 2-second loop below resends it until every opponent has reported ready.
			mapId = new Random().nextInt(4) + 1;
			sendMapId(mapId);
			applyMap(mapId);
		}
	}

	private void sendMapId(final int mapId) {
		activity.getGameHelper().getGamesHelper().sendToParticipants(true, (byte) 126, mapId);
	}

	/**
	 * Fills the shared LayoutCache with 15 target positions, x from xPositions and y from
	 * yPositions. Every map uses the same x steps of 28 (28 to 420) inside the 420-wide
	 * playfield; only y differs, always below its height of 300. An id outside 1 to 5 leaves the
	 * previous coordinates in place.
	 */
	private void applyMap(final int mapId) {
		final LayoutCache layoutCache = LayoutCache.getInstance();

		switch (mapId) {
			case 1:
				//@formatter:off
				layoutCache.xPositions = new float[] { 28, 56, 84, 112, 140, 168, 196, 224, 252, 280, 308, 336, 364, 392, 420 };
		  		layoutCache.yPositions = new float[] { 67.07566f, 47.17033f, 236.48312f, 148.57246f, 228.60335f, 280.34845f, 120.762955f, 82.67979f, 186.95984f, 91.353676f, 186.08273f, 257.5878f, 230.94135f, 135.65317f, 74.025894f };
				//@formatter:on
				break;
			case 2:
				//@formatter:off
				layoutCache.xPositions = new float[] { 28, 56, 84, 112, 140, 168, 196, 224, 252, 280, 308, 336, 364, 392, 420 };
		  		layoutCache.yPositions = new float[] { 4.0276585f, 203.29066f, 173.69649f, 285.44763f, 18.179459f, 202.68265f, 202.76424f, 249.33638f, 276.688f, 118.78375f, 106.58841f, 250.2825f, 102.262474f, 94.25486f, 149.2471f };
				//@formatter:on
				break;
			case 3:
				//@formatter:off
				layoutCache.xPositions = new float[] { 28, 56, 84, 112, 140, 168, 196, 224, 252, 280, 308, 336, 364, 392, 420 };
		  		layoutCache.yPositions = new float[] { 166.83003f, 105.21533f, 221.98985f, 127.72289f, 294.80972f, 285.54327f, 161.33745f, 293.34976f, 239.94806f, 101.836105f, 68.610405f, 289.5546f, 277.97913f, 173.22997f, 152.16916f };
				//@formatter:on
				break;
			case 4:
				//@formatter:off
				layoutCache.xPositions = new float[] { 28, 56, 84, 112, 140, 168, 196, 224, 252, 280, 308, 336, 364, 392, 420 };
		  		layoutCache.yPositions = new float[] { 202.81523f, 27.210743f, 279.76154f, 94.09915f, 152.9604f, 242.66595f, 115.50996f, 246.43549f, 38.94562f, 133.40901f, 68.81057f, 124.71803f, 49.697327f, 153.41968f, 221.03018f };
				//@formatter:on
				break;
			case 5:
				//@formatter:off
				layoutCache.xPositions = new float[] { 28, 56, 84, 112, 140, 168, 196, 224, 252, 280, 308, 336, 364, 392, 420 };
		  		layoutCache.yPositions = new float[] { 12.781513f, 10.398406f, 248.83333f, 76.56616f, 288.4255f, 170.53688f, 181.4102f, 237.2615f, 255.35773f, 194.59665f, 265.79218f, 288.18723f, 269.776f, 102.21078f, 208.43849f };
				//@formatter:on
				break;
		}

		// Spawn pairs: each step pops the obstacles tagged firstSpawnTags[k] and secondSpawnTags[k].
		// Both tables have 8 entries, and every value lies in the obstacle tag range 10 to 24.
		layoutCache.firstSpawnTags = new int[] { 11, 13, 15, 17, 19, 21, 23, 11 };
		layoutCache.secondSpawnTags = new int[] { 10, 12, 14, 16, 18, 20, 22, 24 };

		obstacles = new ArrayList<>();

		// create area for placing obstacles
		playfield = new org.andengine.c.b.b(0, 0, 420, 300, vertexBufferObjectManager);

		// hide area
		playfield.a(org.andengine.f.a.c.a.i);

		// add to the playfield to the scene
		d(playfield);

		// place the field
		playfield.b(240, 200);

		// initialize obstacles
		obstacles = new ArrayList<>();

		// create lists for keeping track of obstacles
		idleObstacles = new ArrayList<>();
		activeObstacles = new ArrayList<>();

		// draw obstacles (and also make sure that they are rendered in correct order for the perspective effect)
		activity.a(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < 15; i++) {
					// create an obstacle
					Obstacle obstacle = new Obstacle(mResourceManager.badGuyPopperTiles, vertexBufferObjectManager);

					// position it at one of the 15 target positions
					obstacle.b(LayoutCache.getInstance().xPositions[i], LayoutCache.getInstance().yPositions[i]);

					// Tags 10 to 24. obstacleAt and the spawn tables look obstacles up by these
					// tags, and incoming hit messages carry one in data[1].
					obstacle.c(i + 10);
					obstacle.b(false);

					obstacles.add(obstacle);

					// give the obstacle the shared obstacle lists
					obstacle.setLists(activeObstacles, idleObstacles);

					// assign the callback
					obstacle.listener = MultiplayerScene.this;
					obstacle.updateDepthScale();

					// add it to the playfield
					playfield.d(obstacle);

					// sort only once all obstacles are added
					if (i == 14) {
						// now sort the children in the game scene
						final TreeMap<Float, org.andengine.c.e.d> sorted = new TreeMap<>();
						for (final org.andengine.c.e.d entity : obstacles) {
							// Keyed by q(). Two obstacles with equal q() would share a key, so
							// only the later one would get a layer below.
							sorted.put(entity.q(), entity);
						}
						// The TreeMap iterates in ascending key order, so the smallest q() gets
						// layer 14 and the largest gets 0.
						int layer = 14;
						//sort obstacles
						for (Map.Entry<Float, org.andengine.c.e.d> entry : sorted.entrySet()) {
							entry.getValue().d(layer);
							--layer;
						}
						playfield.v();
						// Peers report ready only once all 15 obstacles are attached. The host
						// never sends 125.
						if (!activity.getGameHelper().getGamesHelper().isHost && playfield.u() == 15) {
							activity.getGameHelper().getGamesHelper().sendToParticipants(true,
									(byte) 125, 0);
						}
					}
				}
			}
		});

		//Draws shooting point
		shooterSprite = new org.andengine.c.e.d(240.0f, 133.33333f,
				ResourceManager.getInstance().shootingPoint, ResourceManager.getInstance().bufferManager);
		//Draws shooting stick
		org.andengine.c.e.d shooterOffset = new org.andengine.c.e.d(ResourceManager.getInstance().shootingPoint.b() / 2.0f,
				-ResourceManager.getInstance().shooter.c() / 2.0f
				+ ResourceManager.getInstance().shootingPoint.c() * 3.0f / 2.0f, ResourceManager.getInstance().shooter,
				ResourceManager.getInstance().bufferManager);

		//Fire area
		org.andengine.c.b.b fireArea = new org.andengine.c.b.b(0, 0, 50, 50, vertexBufferObjectManager) {
			@Override
			public boolean a(org.andengine.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.d() == 0) {
					shooterSprite.a(new org.andengine.c.a.e(0.5f, shooterSprite.p(), shooterSprite.q(), world.p(), 60));
				}
				return true;
			}
		};
		fireArea.b(5, -1 * fireArea.s() / 2 - 10);
		fireArea.b(false);
		shotsText = new b_2(0, 0, mResourceManager.descriptionFont, "0123456789", 30,
				vertexBufferObjectManager);

		// A stored count of 0 means the magazine starts full at 17.
		shotsLeft = StatsManager.getInstance().getBulletsLeft() == 0 ? 17 : StatsManager.getInstance().getBulletsLeft();
		shotsText.a(shotsLeft + "");
		shooterSprite.d(shooterOffset);
		shooterSprite.d(fireArea);
		this.a((org.andengine.c.c.d) fireArea);
		shooterSprite.d(shotsText);

		shotsText.b(5, -35);
		shotsText.e(Color.GRAY);

		org.andengine.c.a_2 shooterHolderLayer = new org.andengine.c.a_2();
		shooterHolderLayer.d(shooterSprite);
		d(shooterHolderLayer);

		// keep syncing the match setup with the peers until the match starts
		a(new org.andengine.b.b.b.b(2, true, new org.andengine.b.b.b.a() {
			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				if (matchStarted) {
					MultiplayerScene.this.b(timerHandler);
				} else if (isHost) {
					if (allOpponentsFinished()) {
						activity.getGameHelper().getGamesHelper().sendToParticipants(true, (byte) 124, 0);
						activity.a(new Runnable() {
							@Override
							public void run() {
								lobby.layoutParticipants(activity.getGameHelper().getGamesHelper()
										.getConnectedParticipants());
							}
						});
						matchStarted = true;
						startSpawning();
					} else {
						sendMapId(mapId);
					}
				} else {
					if (!mapReceived) {
						activity.getGameHelper().getGamesHelper().sendToParticipants(true, (byte) 119, 0);
					}
					if (playfield.u() == 15) {
						activity.getGameHelper().getGamesHelper().sendToParticipants(true,
								(byte) 125, 0);
					}

				}
			}
		}));

		resultScene = new a_2(camera);
		resultScene.ab = new org.andengine.c.c.a.d(new org.andengine.c.e.d(240.0f,
				400.0f, getBackgroundRegion(0), vertexBufferObjectManager));
		//callback control returns to this scene
		resultScene.b = this;
	}

	private void addBackground() {
		// Three backgrounds 480 wide, centred at x 240, 720 and 1200.
		for (int i = 0; i < 3; i++) {
			d(new org.andengine.c.e.d((240.0f +
					(480 * i)),
					400.0f, getBackgroundRegion(i), vertexBufferObjectManager));
		}
	}

	private org.andengine.opengl.c.c.b getBackgroundRegion(int i) {
		return mResourceManager.backgroundTextures.get(i);
	}

	@Override
	public void onBackKeyPressed() {
		if (B()) {
			activity.getGameHelper().getGamesHelper().leaveRoom();
			SceneManager.getInstance().showMainMenu();
			camera.o = null;
			camera.a((org.andengine.b.a.a.a) null);
			camera.a(240.0f, 400.0f);
		}
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void onShown() {
	}

	@Override
	public int getSceneType() {
		return SceneManager.SceneType.SHOP;
	}

	@Override
	public boolean a(final org.andengine.d.b.a_2 event) {
		// only touch-down events in the shooting area fire, and only with shots left
		if (!matchStarted || shotsLeft <= 0 || event.b() > 370.0f || event.d() != 0) {
			return false;
		}
		playShotSound();
		--shotsLeft;
		// Refills to 17 after half a second. Until then the text below keeps showing the emptied
		// count.
		if (shotsLeft == 0) {
			// refill after a short pause
			a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a() {
				@Override
				public void a(org.andengine.b.b.b.b timerHandler) {
					MultiplayerScene.this.b(timerHandler);
					shotsText.e(Color.GRAY);
					shotsLeft = 17;
					shotsText.a(shotsLeft + "");
				}
			}));
		}
		shotsText.a(shotsLeft + "");
		// Below 6 shots the count turns red and gains an "R" line, e.g. 5 shows "5\nR".
		if (shotsLeft < 6) {
			shotsText.e(Color.RED);
			shotsText.a(shotsLeft + "\nR");
		}
		engine.a(new Runnable() {
			@Override
			public void run() {
				if (vibrationOn) {
					engine.f();
				}
			}
		});
		//Shots animation
		shooterSprite.a(new org.andengine.c.a.e(0.2f, shooterSprite.p(), shooterSprite.q(), event.a(),
				event.b()) {
			@Override
			protected void a(Object o) {
				super.a((org.andengine.c.b_2) o);
				shooterSprite.a(new org.andengine.c.a.i(new org.andengine.c.a.h(0.25f, 1.0f, 1.5f),
						new org.andengine.c.a.h(0.25f, 1.5f, 1.0f)));
				// Hit testing waits until the shooter has moved to the touch point. The head
				// (110), the 111 hitbox and then the body are tried in order. The first active, live
				// obstacle matched scores once and returns. When nothing is hit, 122 tells peers
				// about the miss.
				if (activeObstacles.size() != 0) {
					for (final Obstacle ob : activeObstacles) {
						if (ob.i() && !ob.removed) {
							// head shot
							if (ob.f(110).a(shooterSprite)) {
								activity.getGameHelper().getGamesHelper().sendToParticipants(false,
										(byte) 120, ob.n(), 110);
								ob.die();
								//Add shot points!
								lobby.playerScore.a(addHitScore(activity.getGameHelper().getGamesHelper().localParticipantId, 110) + "");
								++headShots;
								return;
							} else if (ob.f(111).a(shooterSprite)) {
								activity.getGameHelper().getGamesHelper().sendToParticipants(false,
										(byte) 120, ob.n(), 111);
								lobby.playerScore.a(addHitScore(activity.getGameHelper().getGamesHelper().localParticipantId, 111) + "");
								ob.die();
								return;
							} else if (ob.a(shooterSprite)) {
								activity.getGameHelper().getGamesHelper().sendToParticipants(false,
										(byte) 123, ob.n());
								lobby.playerScore.a(addKillScore(activity.getGameHelper().getGamesHelper().localParticipantId) + "");
								ob.die();
								return;
							}
						}
					}
				}
				activity.getGameHelper().getGamesHelper().sendToParticipants(false, (byte) 122, 0);
			}
		});
		return false;
	}

	/**
	 * Adds the points for a hit on the given hitbox tag.
	 *
	 * @param participant
	 *        participant id that scored
	 * @param hitboxTag
	 *        tag of the hit hitbox
	 * @return the participant's new total
	 */
	private int addHitScore(final String participant, int hitboxTag) {
		// An unknown participant starts from 0. A 110 hit adds 150 and a 111 hit adds 120, so 200
		// becomes 350 after a head shot. Any other tag resets the total to 0.
		int totalPoints = 0;
		if (scores.containsKey(participant)) {
			totalPoints = scores.get(participant);
		}
		//Different points for each hitbox
		switch (hitboxTag) {
			case 110:
				totalPoints += 150;
				break;
			case 111:
				totalPoints += 120;
				break;
			default:
				totalPoints = 0;
				break;
		}
		scores.put(participant, totalPoints);
		return totalPoints;
	}

	/**
	 * Adds score for killing
	 *
	 * @param participant
	 *        participant id that scored
	 * @return the participant's new total
	 */
	private int addKillScore(final String participant) {
		int totalPoints = 0;
		if (scores.containsKey(participant)) {
			totalPoints = scores.get(participant);
		}
		// A body hit adds 80, e.g. 350 becomes 430.
		totalPoints += 80;
		scores.put(participant, totalPoints);
		return totalPoints;
	}

	@Override
	public void onMessage(final String participant, final byte[] data) {
		if (data == null || data.length == 0) {
			return;
		}
		// data[0] is the message type. Unknown types and empty payloads are ignored.
		switch (data[0]) {
			case 118: // a peer entered the scene
				if (matchStarted && isHost) {
					activity.getGameHelper().getGamesHelper().sendToParticipants(true, (byte) 117, 0);
				}
				break;
			case 122: // a peer missed
				playShotSound();
				break;
			case 123: // a peer hit a target
				if (data.length < 2) {
					break;
				}
				final Obstacle killed = obstacleAt(data[1]);
				if (killed == null) {
					break;
				}
				killed.die();
				updateOpponentScore(participant, addKillScore(participant));
				playShotSound();
				break;
			case 120: // a peer hit a target's hitbox
				if (data.length < 3) {
					break;
				}
				final Obstacle ob = obstacleAt(data[1]);
				if (ob == null) {
					break;
				}
				ob.a(org.andengine.f.a.c.a.c);
				ob.die();
				// A data[2] other than 110 or 111 still kills the obstacle but changes no score.
				if (data[2] == 110) {
					updateOpponentScore(participant, addHitScore(participant, 110));
				}
				if (data[2] == 111) {
					updateOpponentScore(participant, addHitScore(participant, 111));
				}
				playShotSound();
				break;
			case 119: // a peer still needs the map
				if (isHost) {
					sendMapId(mapId);
				}
				break;
			case 126: // the host chose a map
				// Only the first valid map is applied. The host's repeated 126 messages are then
				// ignored, so the layout is built once.
				if (!mapReceived && data.length >= 2 && data[1] >= 1 && data[1] <= 5) {
					mapId = data[1];
					applyMap(mapId);
					mapReceived = true;
				}
				break;
			case 124: // the match starts
				if (!matchStarted) {
					activity.a(new Runnable() {
						@Override
						public void run() {
							lobby.layoutParticipants(activity.getGameHelper().getGamesHelper()
									.getConnectedParticipants());
						}
					});
					matchStarted = true;
					startSpawning();
				}
				break;
			case 125: // a peer has drawn all obstacles
				// Only the first report from each participant counts, and only before the start.
				// Every reporting peer gets a 0 score so it appears on the final board.
				if (!matchStarted && !finishedPlayers.containsKey(participant)) {
					scores.put(participant, 0); // New player added to scoreboard
					if (isHost) {
						finishedPlayers.put(participant, 1);
						if (allOpponentsFinished()) {
							activity.getGameHelper().getGamesHelper().sendToParticipants(true, (byte) 124,
									0);
							activity.a(new Runnable() {
								@Override
								public void run() {
									lobby.layoutParticipants(activity.getGameHelper().getGamesHelper()
											.getConnectedParticipants());
								}
							});
							matchStarted = true;
							startSpawning();
						}
					}
				}
				break;
			case 117: // the host asks us to leave
				// Ignored after the start, so a late 117 cannot pull a player out mid-match.
				if (!matchStarted) {
					camera.a((org.andengine.b.a.a.a) null);
					activity.getGameHelper().getGamesHelper().leaveRoom();
					SceneManager.getInstance().showMainMenu();
					activity.runOnUiThread(new QuickMatchDialog(activity.getGameHelper().getGamesHelper()));
				}
				break;
		}
	}

	private Obstacle obstacleAt(final int tag) {
		// Null until a map has been applied, or when the tag does not name an Obstacle. Callers
		// then drop the message.
		if (playfield == null) {
			return null;
		}
		final Object child = playfield.f(tag);
		return child instanceof Obstacle ? (Obstacle) child : null;
	}

	private void updateOpponentScore(String participant, int score) {
		// Updates the first sprite whose V equals the participant id, and nothing when none
		// matches.
		for (org.andengine.c.e.d entity : lobby.participantSprites) {
			if (entity.V.equals(participant)) {
				((b_2) entity.f(444)).a(score + "");
				break;
			}
		}
	}

	/**
	 * Starts popping up obstacles from the layout's spawn lists.
	 */
	private void startSpawning() {
		firstSpawnTags = LayoutCache.getInstance().firstSpawnTags;
		secondSpawnTags = LayoutCache.getInstance().secondSpawnTags;

		// do this every second
		a(new org.andengine.b.b.b.b(1.0f, true, new org.andengine.b.b.b.a() {
			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				// Wraps after 8 steps, so the spawn pattern repeats every 8 seconds.
				if (spawnIndex > firstSpawnTags.length - 1) {
					spawnIndex = 0;
				}
				int firstTag = firstSpawnTags[spawnIndex];
				int secondTag = secondSpawnTags[spawnIndex];
				// Only obstacles currently listed in idleObstacles pop, and only once all 15 are
				// attached.
				if (playfield != null && playfield.u() == 15) {
					if (idleObstacles.contains(playfield
							.f(firstTag))) {
						((Obstacle) playfield
								.f(firstTag)).respawn();
					}
					if (idleObstacles.contains(playfield
							.f(secondTag))) {
						((Obstacle) playfield
								.f(secondTag)).respawn();
					}
				}
				spawnIndex++;
			}
		}));
	}

	/**
	 * @return true if all opponents have reported their obstacles as drawn
	 */
	private boolean allOpponentsFinished() {
		// Requires a report with value 1 from every non-local connected participant; reports from
		// peers that have since left stay counted. With only the local player connected, this
		// returns true at once.
		if (finishedPlayers.size() >= activity.getGameHelper().getGamesHelper().getConnectedParticipants()
				.size() - 1) {
			for (com.google.android.gms.games.multiplayer.h participant : activity.getGameHelper()
					.getGamesHelper().getConnectedParticipants()) {
				if (participant.i().equals(activity.getGameHelper().getGamesHelper().localParticipantId)) {
					continue;
				}
				if (Integer.valueOf(1).equals(finishedPlayers.get(participant.i()))) {
					continue;
				} else {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	private void playShotSound() {
		if (soundOn) {
			ResourceManager.getInstance().shootSound.d();
		}
	}

	@Override
	protected void a(float pSecondsElapsed) {
		if (paused) {
			// While paused, children are updated with 0 seconds, so nothing advances.
			super.a(0.0f);
			return;
		}
		super.a(pSecondsElapsed);
		// The 60-second clock starts counting at load, not at match start.
		if (timeLeft < 0) {
			final StatsManager stats = StatsManager.getInstance();

			stats.addStat(GameKey.CONST_MULTIPLAYER_PLAYED.value, 1);

			// award an achievement for X multiplayer plays
			if (stats.getStat(GameKey.CONST_MULTIPLAYER_PLAYED.value) > 100) {
				stats.unlockAchievement(GameKey.ACH_MULTIPLAYER_VETERAN);
			}
			if (stats.getStat(GameKey.CONST_MULTIPLAYER_PLAYED.value) > 50) {
				stats.unlockAchievement(GameKey.ACH_MULTIPLAYER_WARRIOR);
			}

			k();

			//Create final score board
			List<Map.Entry<String, Integer>> list = new LinkedList<>(scores.entrySet());
			final Comparator<Map.Entry<String, Integer>> cmp = new ByValueComparator();
			Collections.sort(list, cmp);
			Map<String, Integer> sortedMap = new LinkedHashMap<>();
			for (Map.Entry<String, Integer> entry : list) {
				sortedMap.put(entry.getKey(), entry.getValue());
			}

			final String[] names = new String[sortedMap.size()];
			// This local array shadows the scores field for the rest of the block.
			final int[] scores = new int[sortedMap.size()];

			int index = 0;
			for (Map.Entry<String, Integer> entry : sortedMap.entrySet()) {
				names[index] = entry.getKey();
				scores[index] = entry.getValue();
				index++;
			}

			// the local player wins when ranked first
			boolean isWin = ResourceManager.getInstance().activity.getGameHelper().getGamesHelper().localParticipantId
					.equals(names[0]);
			if (isWin) {
				// update leaderboard
				stats.addStat(GameKey.CONST_MULTIPLAYER_WIN.value, 1);
				stats.unlockAchievement(GameKey.ACH_MULTIPLAYER_WINNER);
				stats.submitScore(GameKey.LEADERBOARD_MATCH_WINS,
						stats.getStat(GameKey.CONST_MULTIPLAYER_WIN.value));
				// A win pays 1000 coins and 2 keys; a loss pays 250 coins and 1 key.
				StatsManager.getInstance().adjustStat(GameKey.COINS_SUM, true, 1000);
				StatsManager.getInstance().adjustStat(GameKey.KEYS_SUM, true, 2);
			} else {
				StatsManager.getInstance().adjustStat(GameKey.COINS_SUM, true, 250);
				StatsManager.getInstance().adjustStat(GameKey.KEYS_SUM, true, 1);
			}

			// final board
			final org.andengine.c.b.b background = new org.andengine.c.b.b(240.0f, 400.0f, 460.0f, 780.0f,
					ResourceManager.getInstance().bufferManager);

			// leave the room
			ResourceManager.getInstance().activity.getGameHelper().getGamesHelper().leaveRoom();

			camera.a((org.andengine.b.a.a.a) null);
			//Send head shots to statsManager
			StatsManager.getInstance().addHeadShots(headShots);
			a(resultScene);
			String messageText = isWin ? activity.getString(R.string.you_won) : activity.getString(R.string.you_lost);
			// More than 5 head shots earns a bonus. A win with 6 head shots adds 6 × 20 = 120
			// coins and 1 key. A loss adds 15 per head shot, e.g. 90 coins for 6.
			if (headShots > 5) {
				if (isWin) {
					messageText += activity.getString(R.string.you_shot) + " " + headShots + " " + activity.getString
							(R.string.targets_in_head) + headShots * 20 + " " + activity.getString(R.string
							.multiplayer_finished_coins) + "1 " + activity.getString(R.string
							.multiplayer_finished_pass_cards) ;
					StatsManager.getInstance().adjustStat(GameKey.COINS_SUM, true, headShots * 20);
					StatsManager.getInstance().adjustStat(GameKey.KEYS_SUM, true, 1);
				} else {
					messageText += activity.getString(R.string.but_you_shot) + " " + headShots + " " + activity.getString
							(R.string.targets_in_head) + headShots * 15 + " " + activity.getString(R.string
							.multiplayer_finished_coins);
					StatsManager.getInstance().adjustStat(GameKey.COINS_SUM, true, headShots*15);
				}
			}
			final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity,
					android.R.style.Theme_DeviceDefault_Light_Dialog));
			builder.setTitle("Shooting Expert 3");
			builder.setIcon(R.drawable.ic_multiplayer);
			builder.setMessage(messageText);
			builder.setPositiveButton(activity.getResources().getString(R.string.menu),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							SceneManager.getInstance().showMainMenu();
							activity.getAdManager().refreshBanner();
						}
					});
			builder.setNeutralButton(activity.getResources().getString(R.string.quick_match),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							activity.getGameHelper().getGamesHelper().quickMatch();
						}
					});
			builder.setNegativeButton(activity.getResources().getString(R.string.leaderboard),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							StatsManager.getInstance().showLeaderboard(GameKey.LEADERBOARD_MATCH_WINS);
							SceneManager.getInstance().showMainMenu();
						}
					});
			// Not cancelable, so the player must pick one of the three buttons.
			builder.setCancelable(false);
			// The dialog appears 0.8 seconds later and is shown on the UI thread.
			engine.a(new org.andengine.b.b.b.b(0.8f, new org.andengine.b.b.b.a() {
				@Override
				public void a(org.andengine.b.b.b.b timerHandler) {
					engine.b(timerHandler);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							builder.show();
						}
					});
				}
			}));
		} else {
			timeLeft -= pSecondsElapsed;

			if (matchStarted) {
				// Rounds to whole seconds, e.g. 12.6 shows "13". The display is only updated after
				// the start, though the clock runs before it.
				final String timeLeftString = String.format("%.0f", timeLeft);
				lobby.statusText.a(timeLeftString);
			}
		}
	}

	@Override
	public void onTargetMissed() {
	}

	@Override
	public boolean a(org.andengine.c.c.b.b.a_2 pMenuItem) {
		return false;
	}
}
