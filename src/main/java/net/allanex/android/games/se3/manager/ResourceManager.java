package net.allanex.android.games.se3.manager;

import android.content.SharedPreferences;
import android.graphics.Color;

import java.io.IOException;
import java.util.HashMap;

import net.allanex.android.games.se3.activities.MasterActivity;

/**
 * The Class ResourceManager to manage all resources in the game, note that the resources
 * are loaded only once.
 */

public final class ResourceManager {
	
	/** The one and only instance of this class. */
	private static final ResourceManager instance = new ResourceManager();
	
	/** The main engine of the game. */
	public org.andengine.b.a_2 engine;
	
	/** The reference to activity. */
	public MasterActivity activity;
	
	/** The shared app's preferences. */
	public SharedPreferences preferences;

	/** The camera of the game. */
	public org.andengine.b.a.a_2 camera;
	
	/** The manager used to handle the buffers. */
	public org.andengine.opengl.d.e bufferManager;
	
	/** The backgrounds as textures. */
	public HashMap<Integer, org.andengine.opengl.c.c.b> backgroundTextures;
	
	/** The splash screen texture region. */
	public org.andengine.opengl.c.c.b splashRegion;
	
	/** The main Play button texture for the launcher. */
	public org.andengine.opengl.c.c.d playButton;
	
	/** The single player button texture for the launcher. */
	public org.andengine.opengl.c.c.d singleplayerButton;
	
	/** The multi player button texture for the launcher. */
	public org.andengine.opengl.c.c.d multiplayerButton;	

	/** The leader board button texture for the launcher. */
	public org.andengine.opengl.c.c.d leaderboardButton;
	
	/** The achievements button texture for the launcher. */
	public org.andengine.opengl.c.c.d achievementsButton;
	
	/** The coins button texture for the launcher. */
	public org.andengine.opengl.c.c.d coinsButton;
	
	/** The quests button texture for the launcher. */
	public org.andengine.opengl.c.c.d questsButton;
	
	/** The quick match button texture for the launcher. */
	public org.andengine.opengl.c.c.d quickMatchButton;
	
	/** The invite friends texture for the launcher. */
	public org.andengine.opengl.c.c.d inviteFriendsButton;
	
	/** The invitations button texture for the launcher. */
	public org.andengine.opengl.c.c.d invitationsButton;
	
	/** The quit button texture. */
	public org.andengine.opengl.c.c.b quitButton;
	
	/** The sound on / off texture region. */
	public org.andengine.opengl.c.c.b soundOnButton, soundOffButton;
	
	/** The vibration on / off texture region. */
	public org.andengine.opengl.c.c.b vibrationOnButton, vibrationOffButton;
	
	/** The reload button texture for the game scene. */
	public org.andengine.opengl.c.c.d reloadButton;
	
	/** The try again button texture. */
	public org.andengine.opengl.c.c.b tryAgainButton;
	
	/** The shooting point texture for the game. */
	public org.andengine.opengl.c.c.b shootingPoint;
	
	/** The particle texture. */
	public org.andengine.opengl.c.c.b particle;
	
	/** The coin texture used by the game. */
	public org.andengine.opengl.c.c.b coin;
	
	/** The background texture used by the launcher. */
	public org.andengine.opengl.c.c.b backgroundTexture;
	
	/** The achievements scene button. */
	public org.andengine.opengl.c.c.d achievementsSceneButton;
	
	/** The leaderboard scene button. */
	public org.andengine.opengl.c.c.d leaderboardSceneButton;
		
	/** The shooter texture used by the game. */
	public org.andengine.opengl.c.c.b shooter;
	
	/** The score background texture region. */
	public org.andengine.opengl.c.c.b scoreBackground;
	
	/** The score multiplier texture region. */
	public org.andengine.opengl.c.c.b scoreMultiplier;
	
	/** The black popper. */
	public org.andengine.opengl.c.c.c blackPopperTiles;
	
	/** The bad guy popper. */
	public org.andengine.opengl.c.c.c badGuyPopperTiles;
	
	/** The shoot sound used by the game. */
	public org.andengine.a.c.a_2 shootSound;
	
	/** The tick sound used by the game. */
	public org.andengine.a.c.a_2 tickSound;
	
	/** The coins sound used by the game. */
	public org.andengine.a.b.a_2 coinsSound;
	
	/** The main fonts used by the game. */
	public org.andengine.opengl.a.a_2 mainFont, mainFontHandle, descriptionFont, captionFont;
	
	/** The small font handle. */
	public org.andengine.opengl.a.a_2 smallFont;	

	/** The medium font handle. */
	public org.andengine.opengl.a.a_2 mediumFont;	

	/** The large font handle. */
	public org.andengine.opengl.a.a_2 largeFont;
	
	/** The flag that indicates if the game assets are already loaded. */
	public boolean gameAssetsLoaded;
	
	/** The flag that indicates if the launcher assets are already loaded. */
	public boolean menuAssetsLoaded;
	
	/** The bomb sound used by the game. */
	public org.andengine.a.c.a_2 bombSound;
	
	/** The player box texture. */
	public org.andengine.opengl.c.c.b playerBox;
	
	/** The container used to hold an upgradable items in the launcher. */
	public org.andengine.opengl.c.c.b upgradableItemContainer;
	
	/** The upgradable item bar /tier. */
	public org.andengine.opengl.c.c.b upgradableItemBar;
	
	/** The texture source for the dual shoot item. */
	private org.andengine.opengl.c.b.a upgradeDualShootSource;
	
	/** The texture region for the dual shoot item. */
	public org.andengine.opengl.c.c.b upgradeDualShootIcon;
	
	/** The texture source for the hand grenade item. */
	private org.andengine.opengl.c.b.a upgradeHandGrenadeSource;
	
	/** The texture region for the hand grenade item. */
	public org.andengine.opengl.c.c.b upgradeHandGrenadeIcon;
	
	/** The texture source for the double coins item. */
	private org.andengine.opengl.c.b.a upgradeDoubleCoinsSource;
	
	/** The texture region for the double coins item. */
	public org.andengine.opengl.c.c.b upgradeDoubleCoinsIcon;
	
	/** The texture source for the triple score item. */
	private org.andengine.opengl.c.b.a upgradeTripleScoreSource;
	
	/** The texture region for the triple score item. */
	public org.andengine.opengl.c.c.b upgradeTripleScoreIcon;
	
	/** The texture source for the dual shoot item in game. */
	private org.andengine.opengl.c.b.a inGameDualShootSource;
	
	/** The texture region for the dual shoot item in game. */
	public org.andengine.opengl.c.c.b inGameDualShootIcon;
	
	/** The texture source for the hand grenade item in game. */
	private org.andengine.opengl.c.b.a inGameHandGrenadeSource;
	
	/** The texture region for the hand grenade item in game. */
	public org.andengine.opengl.c.c.b inGameHandGrenadeIcon;
	
	/** The texture source for the double coins item in game. */
	private org.andengine.opengl.c.b.a inGameDoubleCoinsSource;
	
	/** The texture region for the double coins item in game. */
	public org.andengine.opengl.c.c.b inGameDoubleCoinsIcon;
	
	/** The texture source for the triple score item in game. */
	private org.andengine.opengl.c.b.a inGameTripleScoreSource;
	
	/** The texture region for the triple score item in game. */
	public org.andengine.opengl.c.c.b inGameTripleScoreIcon;
	
	/** The texture source for the buy button. */
	private org.andengine.opengl.c.b.a buyButtonSource;
	
	/** The buy button texture region. */
	public org.andengine.opengl.c.c.b buyButton;
	
	/** The upgrade coin used in various locations. */
	public org.andengine.opengl.c.c.d upgradeCoin;
	
	/** The pass card icon. */
	public org.andengine.opengl.c.c.b passCardIcon;
	
	/** The pass card menu icon. */
	public org.andengine.opengl.c.c.b passCardMenuIcon;
	
	/** The video reward pass cards icon. */
	public org.andengine.opengl.c.c.b videoRewardPassCards;
	
	/** The gift base texture region. */
	public org.andengine.opengl.c.c.b giftBase;
	
	/** The pass cards info texture region. */
	public org.andengine.opengl.c.c.b passCardsInfo;
	
	/** The quests menu texture region. */
	public org.andengine.opengl.c.c.b questsMenu;
	
	/** The coin collector background texture region. */
	public org.andengine.opengl.c.c.b coinCollectorBack;
	
	/** The texture atlas of the splash screen. */
	public org.andengine.opengl.c.a.a.a_2 splashTextureAtlas;
	
	/** The bitmap texture sources for the pass card, menu and coin collector icons. */
	private org.andengine.opengl.c.b.a passCardSource;
	private org.andengine.opengl.c.b.a passCardMenuSource;
	private org.andengine.opengl.c.b.a videoRewardPassCardsSource;
	private org.andengine.opengl.c.b.a giftBaseSource;
	private org.andengine.opengl.c.b.a passCardsInfoSource;
	private org.andengine.opengl.c.b.a questsMenuSource;
	private org.andengine.opengl.c.b.a coinCollectorBackSource;
	
	/** The shooter and reload button texture sources. */
	private org.andengine.opengl.c.b.a shooterSource;
	private org.andengine.opengl.c.b.a reloadButtonSource;
	
	/** The upgradable item container, bar and player box texture sources. */
	private org.andengine.opengl.c.b.a upgradableItemContainerSource, upgradableItemBarSource, playerBoxSource;
	
	/** The score background and multiplier bitmap texture sources. */
	private org.andengine.opengl.c.b.a scoreBackSource, scoreMultiplierSource;
	
	/** The popper tiles bitmap. */
	private org.andengine.opengl.c.b.a blackPopperTilesSource, badGuyPopperTilesSource;
	
	/** The waiting animation bitmap. */
	private org.andengine.opengl.c.b.a waitingAnimationSource;
	
	/** The waiting animation region. */
	public org.andengine.opengl.c.c.c waitingAnimation;
	
	/**
	 * Instantiates a new resource manager.
	 */
	private ResourceManager() {
				
	}
	
	/**
	 * Sets the activity to be able to access game resources.
	 *
	 * @param activity the new activity
	 */
	public static void setActivity(MasterActivity activity){
	
		// This must be called before either load method, because both read activity for assets and
		// the texture manager.
		getInstance().activity = activity;
		
	}
	
	/**
	 * Initialize.
	 *
	 * @param engine the new engine
	 * @param camera the camera of the game
	 * @param bufferManager the new buffer manager
	 * @param preferences the new preferences
	 */
	public static void initialize(org.andengine.b.a_2 engine, org.andengine.b.a.a_2 camera,
									org.andengine.opengl.d.e bufferManager,
									SharedPreferences preferences){
		
		// The load methods read engine, so this must run before them.
		getInstance().engine = engine;
		
		getInstance().camera = camera;
		
		getInstance().bufferManager = bufferManager;
		
		getInstance().preferences = preferences;
		
	}
	
	/**
	 * Gets the single instance of ResourceManager.
	 *
	 * @return single instance of ResourceManager
	 */
	public static synchronized ResourceManager getInstance() {
		
		// instance is created when the class is initialised, so this always returns the same
		// non-null object.
		return instance;
		
	}
	
	/**
	 * Load all the resources for the launcher scene.
	 */
	public final void loadMenuResources(){
		
		// Once the flag is set, repeated calls do nothing. The first pass reads engine and
		// activity, so initialize and setActivity must have been called before it.
		if(!menuAssetsLoaded){
			
			try {
				
				// Every single-image asset follows the same order: construct the source, take its
				// region, then call f() on the source. The later blocks repeat this order.
				this.waitingAnimationSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/waiting_animated.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			// The waiting animation uses e.b and the c.c.c type, like the popper tiles in the game
			// load.
			waitingAnimation = org.andengine.opengl.c.c.e.b(waitingAnimationSource);
			
			waitingAnimationSource.f();
			
			// All fourteen button regions are taken from menuAtlas before the calls on menuAtlas
			// in the try further down. A new button belongs above that try.
			final org.andengine.opengl.c.a.a.c menuAtlas = new org.andengine.opengl.c.a.a.c(activity.getTextureManager(), 1024, org.andengine.opengl.c.f.c);
			
			playButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/play_button.png");
			
			singleplayerButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/singleplayer_button.png");
			
			multiplayerButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/multiplayer_button.png");
			
			leaderboardButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/leaderboard.png");
			
			achievementsButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/achievements.png");
			
			coinsButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/coins.png");
			
			questsButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/quests.png");
			
			quickMatchButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/quick_match_button.png");
			
			inviteFriendsButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/invite_friends_button.png");
						
			invitationsButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/invitations_button.png");
			
			soundOnButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/sound_on.png");
			
			soundOffButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/sound_off.png");
			
			vibrationOnButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/vibration_on.png");
			
			vibrationOffButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity.getAssets(), "gfx/menu/vibration_off.png");
			
			final org.andengine.opengl.c.a.a.c backgroundAtlas = new org.andengine.opengl.c.a.a.c(activity.getTextureManager(), 1024, org.andengine.opengl.c.f.c);
			
			// back01.jpg is also loaded by loadGameResources, as backgroundTextures key 0, through
			// a separate atlas.
			backgroundTexture = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, activity, "gfx/background/back01.jpg");
			
			try {
				
				// Both atlases share this try. An exception from the menuAtlas calls also skips
				// the backgroundAtlas steps.
				menuAtlas.a(new org.andengine.opengl.c.a.b.a.a(1));
				
				menuAtlas.f();
				
				backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a(0));
				backgroundAtlas.f();
				
			} catch (final org.andengine.opengl.c.a.b.a.b.a e) {
				
				org.andengine.f.d.a.a(e);
				
			}
			
			try {
				
				this.upgradableItemContainerSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/upgradable_item_container.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.upgradableItemContainer = org.andengine.opengl.c.c.e.a(this.upgradableItemContainerSource);
			
			this.upgradableItemContainerSource.f();
			
			try {
				
				this.upgradableItemBarSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/upgradable_item_bar.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.upgradableItemBar = org.andengine.opengl.c.c.e.a(this.upgradableItemBarSource);
			
			this.upgradableItemBarSource.f();
			
			// Dual shoot
			
			try {
				
				this.upgradeDualShootSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_dual_shoot.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.upgradeDualShootIcon = org.andengine.opengl.c.c.e.a(this.upgradeDualShootSource);
			
			this.upgradeDualShootSource.f();
			
			// Hand grenade
			
			try {
				
				this.upgradeHandGrenadeSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_hand_grenade.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.upgradeHandGrenadeIcon = org.andengine.opengl.c.c.e.a(this.upgradeHandGrenadeSource);
			
			this.upgradeHandGrenadeSource.f();
			
			// Double coins
			
			try {
				
				this.upgradeDoubleCoinsSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_double_coins.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.upgradeDoubleCoinsIcon = org.andengine.opengl.c.c.e.a(this.upgradeDoubleCoinsSource);
			
			this.upgradeDoubleCoinsSource.f();
			
			// Triple score
			
			try {
				
				this.upgradeTripleScoreSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_triple_score.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.upgradeTripleScoreIcon = org.andengine.opengl.c.c.e.a(this.upgradeTripleScoreSource);
			
			this.upgradeTripleScoreSource.f();
			
			try {
				
				this.buyButtonSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/buy_button.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.buyButton = org.andengine.opengl.c.c.e.a(this.buyButtonSource);
			
			this.buyButtonSource.f();
			
			// Upgrade coin
			
			final org.andengine.opengl.c.a.a.c ucAtlas = new org.andengine.opengl.c.a.a.c(engine.f, 32, 32);
			
			this.upgradeCoin = org.andengine.opengl.c.a.a.b.a(ucAtlas, activity.getAssets(), "gfx/menu/upgrade_coin.png");
			
			try {
				
				ucAtlas.a(new org.andengine.opengl.c.a.b.a.a(0));
				
			} catch (final org.andengine.opengl.c.a.b.a.b.a e) {
				
				e.printStackTrace();
				
			}
			
			// This call sits after the catch, unlike in the menu and background atlases, so it
			// runs even when the call in the try throws.
			ucAtlas.f();		
			
			try {
				
				this.passCardMenuSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/pass_card.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.passCardMenuIcon = org.andengine.opengl.c.c.e.a(this.passCardMenuSource);
			
			this.passCardMenuSource.f();
			
			try {
				
				this.videoRewardPassCardsSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/video_reward_pass_cards.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.videoRewardPassCards = org.andengine.opengl.c.c.e.a(this.videoRewardPassCardsSource);
			
			this.videoRewardPassCardsSource.f();
			
			try {
				
				this.giftBaseSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/gift_base.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.giftBase = org.andengine.opengl.c.c.e.a(this.giftBaseSource);
			
			this.giftBaseSource.f();
			
			try {
				
				this.passCardsInfoSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/pass_cards_info.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.passCardsInfo = org.andengine.opengl.c.c.e.a(this.passCardsInfoSource);
			
			this.passCardsInfoSource.f();
			
			try {
				
				this.questsMenuSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/quests_menu.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.questsMenu = org.andengine.opengl.c.c.e.a(this.questsMenuSource);
			
			this.questsMenuSource.f();
			
			// Main fonts
			
			final org.andengine.opengl.c.a.a.a_2 mainFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256);
			
			// mainFontHandle here and mainFont in the game load use the same file, size 30 and
			// white. Each load creates its own font with its own texture.
			mainFontHandle = org.andengine.opengl.a.b.a(engine.g, 
					mainFontTexture, 
					activity.getAssets(), 
					"fonts/roboto_c_regular.ttf", 30, Color.WHITE);
			
			mainFontHandle.c();
			
			// The menu sizes are small 18, medium 22 and main 30. The game load adds caption 20,
			// description 24 and large 48.
			final org.andengine.opengl.c.a.a.a_2 smallFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256);
			
			smallFont = org.andengine.opengl.a.b.a(engine.g, 
					smallFontTexture, 
					activity.getAssets(), 
					"fonts/roboto_c_regular.ttf", 18, Color.WHITE);
			
			smallFont.c();
			
			final org.andengine.opengl.c.a.a.a_2 mediumFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256);
			
			mediumFont = org.andengine.opengl.a.b.a(engine.g, 
					mediumFontTexture, 
					activity.getAssets(), 
					"fonts/roboto_c_regular.ttf", 22, Color.WHITE);
			
			mediumFont.c();
			
			// The flag is set only after every step above has run. If an unchecked exception
			// escapes midway, the flag stays false and the next call repeats the whole menu load,
			// including the steps that had already finished.
			menuAssetsLoaded = true;
			
		}
		
	}
	
	/**
	 * Load all the resources for the game scene.
	 */
	public final void loadGameResources() {
		
		// Repeated calls do nothing once the flag is set. The first pass reads engine, engine.c()
		// and engine.d(), so initialize must have run before it.
		if(!gameAssetsLoaded){
			
			// A new map is created only on the pass that actually loads. Its keys are the loop
			// index.
			backgroundTextures = new HashMap<Integer, org.andengine.opengl.c.c.b>();
			
			// Keys 0 to 2 map to back01.jpg through back03.jpg. For example, i = 2 builds
			// "gfx/background/back03.jpg". The fixed "back0" prefix gives two-digit names only up
			// to i = 8; i = 9 would build back010.jpg.
			for(int i=0; i < 3; i ++){
							
				// Each background gets its own atlas, which is created, given its region and
				// passed through the same calls within one iteration.
				final org.andengine.opengl.c.a.a.c backAtlas = 
						new org.andengine.opengl.c.a.a.c(engine.f, 480, 800);
				
				final org.andengine.opengl.c.c.d backTexture = org.andengine.opengl.c.a.a.b.
						a(backAtlas, activity.getAssets(), "gfx/background/back0"+(i+1)+".jpg");
				
				backgroundTextures.put(i, backTexture);
				
				try {
					
					backAtlas.a(new org.andengine.opengl.c.a.b.a.a(0));
					
				} catch (final org.andengine.opengl.c.a.b.a.b.a e) {
					
					e.printStackTrace();
					
				}
				
				backAtlas.f();
				
			}
			
			// Shooting point
			
			final org.andengine.opengl.c.a.a.c spTexture = new org.andengine.opengl.c.a.a.c(engine.f, 4, 4);
			this.shootingPoint = org.andengine.opengl.c.a.a.b.
					a(spTexture, activity.getAssets(), "gfx/shooting_point.png");

			try {
				
				spTexture.a(new org.andengine.opengl.c.a.b.a.a(0));
				
			} catch (final org.andengine.opengl.c.a.b.a.b.a e) {
				
				e.printStackTrace();
				
			}
			
			spTexture.f();
			
			// Particle
			
			final org.andengine.opengl.c.a.a.c partTexture = new org.andengine.opengl.c.a.a.c(engine.f, 64, 64);
			this.particle = org.andengine.opengl.c.a.a.b.
					a(partTexture, activity.getAssets(), "gfx/particle.png");

			try {
				
				partTexture.a(new org.andengine.opengl.c.a.b.a.a(0));
				
			} catch (final org.andengine.opengl.c.a.b.a.b.a e) {
				
				e.printStackTrace();
				
			}
			
			partTexture.f();
			
			// Coin
			
			final org.andengine.opengl.c.a.a.c coinTexture = new org.andengine.opengl.c.a.a.c(engine.f, 64, 64);
			this.coin = org.andengine.opengl.c.a.a.b.
					a(coinTexture, activity.getAssets(), "gfx/coin.png");

			try {
				
				coinTexture.a(new org.andengine.opengl.c.a.b.a.a(0));
				
			} catch (final org.andengine.opengl.c.a.b.a.b.a e) {
				
				e.printStackTrace();
				
			}
			
			coinTexture.f();
			
			// Create popper tiles
			
			try {
				
				this.blackPopperTilesSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/black_popper_tiles.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			// The popper tiles and waitingAnimation come from e.b and are held in c.c.c fields.
			// The single-image regions come from e.a and are held in c.c.b fields, so the factory
			// must match the field's type.
			this.blackPopperTiles = org.andengine.opengl.c.c.e.b(this.blackPopperTilesSource);
			
			this.blackPopperTilesSource.f();
			
			try {
				
				this.badGuyPopperTilesSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/bad_guy_popper_tiles.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.badGuyPopperTiles = org.andengine.opengl.c.c.e.b(this.badGuyPopperTilesSource);
			
			this.badGuyPopperTilesSource.f();
			
			// In game dual shoot
			
			try {
				
				// This reads the same file as upgradeDualShootSource in the menu load, but into a
				// separate source and field. The hand grenade, double coins and triple score
				// blocks below repeat this for their menu counterparts.
				this.inGameDualShootSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_dual_shoot.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.inGameDualShootIcon = org.andengine.opengl.c.c.e.a(this.inGameDualShootSource);
			
			this.inGameDualShootSource.f();
			
			// In game hand grenade
			
			try {
				
				this.inGameHandGrenadeSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_hand_grenade.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.inGameHandGrenadeIcon = org.andengine.opengl.c.c.e.a(this.inGameHandGrenadeSource);
			
			this.inGameHandGrenadeSource.f();
			
			// In game double coins
			
			try {
				
				this.inGameDoubleCoinsSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_double_coins.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.inGameDoubleCoinsIcon = org.andengine.opengl.c.c.e.a(this.inGameDoubleCoinsSource);
			
			this.inGameDoubleCoinsSource.f();		
			
			// In game triple score
			
			try {
				
				this.inGameTripleScoreSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/upgrades_triple_score.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.inGameTripleScoreIcon = org.andengine.opengl.c.c.e.a(this.inGameTripleScoreSource);
			
			this.inGameTripleScoreSource.f();
			
			// Score back
			
			try {
				
				this.scoreBackSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/scoreback.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.scoreBackground = org.andengine.opengl.c.c.e.a(this.scoreBackSource);
			
			this.scoreBackSource.f();
			
			// Score multiplier
			
			try {
				
				this.scoreMultiplierSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/score_multiplier.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.scoreMultiplier = org.andengine.opengl.c.c.e.a(this.scoreMultiplierSource);
			
			this.scoreMultiplierSource.f();
			
			// Coin collector back
			
			try {
				
				this.coinCollectorBackSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/coin_collector_back.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.coinCollectorBack = org.andengine.opengl.c.c.e.a(this.coinCollectorBackSource);
			
			this.coinCollectorBackSource.f();
			
			// Shooter
			
			try {
				
				this.shooterSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/shooter.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.shooter = org.andengine.opengl.c.c.e.a(this.shooterSource);
			
			this.shooterSource.f();
			
			// Reload button

			try {
				
				this.reloadButtonSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
														"gfx/reload_button.png", org.andengine.opengl.c.f.c);

			} catch (IOException e) {

				e.printStackTrace();

			}

			this.reloadButton = org.andengine.opengl.c.c.e.a(this.reloadButtonSource);

			this.reloadButtonSource.f();
			
			// The four game-over regions are taken before the calls on gameOverAtlas in the try
			// below. A new region belongs above that try as well.
			final org.andengine.opengl.c.a.a.c gameOverAtlas = new org.andengine.opengl.c.a.a.c(engine.f, 256, org.andengine.opengl.c.f.c);
			
			this.quitButton = org.andengine.opengl.c.a.a.b.a(gameOverAtlas, activity, "gfx/quit_button.png");
			
			this.tryAgainButton = org.andengine.opengl.c.a.a.b.a(gameOverAtlas, activity, "gfx/try_again_button.png");
			
			this.achievementsSceneButton = org.andengine.opengl.c.a.a.b.a(gameOverAtlas, activity, "gfx/scene_finished_achievements_button.png");
			
			this.leaderboardSceneButton = org.andengine.opengl.c.a.a.b.a(gameOverAtlas, activity, "gfx/scene_finished_leaderboard_button.png");
			
			try {
				
				gameOverAtlas.a(new org.andengine.opengl.c.a.b.a.a(0));
				
			} catch (final org.andengine.opengl.c.a.b.a.b.a e) {
				
				e.printStackTrace();
				
			}
			
			gameOverAtlas.f();
			
			try {
				
				this.playerBoxSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/player_box.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.playerBox = org.andengine.opengl.c.c.e.a(this.playerBoxSource);
			
			this.playerBoxSource.f();
			
			try {
				
				// This reads the same file as passCardMenuSource, so passCardIcon is the game
				// scene's own region, separate from passCardMenuIcon.
				this.passCardSource = new org.andengine.opengl.c.b.a(engine.f, activity.getAssets(), 
													"gfx/menu/pass_card.png", org.andengine.opengl.c.f.c);
			} catch (IOException e) {
														
				e.printStackTrace();
				
			}
			
			this.passCardIcon = org.andengine.opengl.c.c.e.a(this.passCardSource);
			
			this.passCardSource.f();
			
			// Fonts
			
			final org.andengine.opengl.c.a.a.a_2 mainFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256);
			
			mainFont = org.andengine.opengl.a.b.a(engine.g, 
					mainFontTexture, 
					activity.getAssets(), 
					"fonts/roboto_c_regular.ttf", 30, Color.WHITE);
			
			mainFont.c();
			
			final org.andengine.opengl.c.a.a.a_2 largeFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256);
			
			largeFont = org.andengine.opengl.a.b.a(engine.g, 
					largeFontTexture, 
					activity.getAssets(), 
					"fonts/roboto_c_regular.ttf", 48, Color.WHITE);
			
			largeFont.c();
			
			final org.andengine.opengl.c.a.a.a_2 descriptionFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256);
			
			// descriptionFont and captionFont are gray while the other fonts are white. These
			// android.graphics.Color values are packed ARGB ints.
			descriptionFont = org.andengine.opengl.a.b.a(engine.g, 
					descriptionFontTexture, 
					activity.getAssets(), 
					"fonts/roboto_c_regular.ttf", 24, Color.GRAY);
			
			descriptionFont.c();
			
			final org.andengine.opengl.c.a.a.a_2 captionFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256);
			
			captionFont = org.andengine.opengl.a.b.a(engine.g, 
					captionFontTexture, 
					activity.getAssets(), 
					"fonts/roboto_c_regular.ttf", 20, Color.GRAY);
			
			captionFont.c();
			
			// Sounds
			
			try {
				
				// A sound that fails to load is only printed. Its field keeps its earlier value,
				// which is null on the first load, and the remaining sounds still load.
				this.shootSound = org.andengine.a.c.b.a(engine.c(), activity, "sfx/shoot_sound.mp3");
				
			} catch (IllegalStateException | IOException e) {
				
				e.printStackTrace();
				
			}
			
			try {
				
				this.tickSound = org.andengine.a.c.b.a(engine.c(), activity, "sfx/tick_sound.mp3");
				
			} catch (IllegalStateException | IOException e) {
				
				e.printStackTrace();
				
			}
			
			try {
				
				// coinsSound comes from a different factory, using engine.d() rather than
				// engine.c(). Its field type differs from the other sounds, so it cannot be
				// swapped with them.
				this.coinsSound = org.andengine.a.b.b.a(engine.d(), activity, "sfx/coins_sound.mp3");
				
			} catch (IllegalStateException | IOException e) {
				
				e.printStackTrace();
				
			}
			
			try {
				
				this.bombSound = org.andengine.a.c.b.a(engine.c(), activity, "sfx/bomb.wav");
				
			} catch (IllegalStateException | IOException e) {
				
				e.printStackTrace();
				
			}
			
			// As in the menu load, the flag is set only at the very end. An unchecked exception
			// escaping above leaves it false, so the next call reloads every game asset from the
			// start.
			gameAssetsLoaded = true;
			
		}
		
	}
	
}
