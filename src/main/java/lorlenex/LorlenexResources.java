/*
 * Loads every sound buffer and sprite image the game uses, looking each one up by name through
 * Resources, and hands them out through static getters. The getters all read one shared static
 * instance, which doRegister sets and doDeregister clears. So the instance must be registered and
 * then created through instantiate() before any getter is called. Otherwise a getter either throws
 * NullPointerException or returns fields that doCreate has not yet filled. Only the name strings
 * are non-transient; the loaded buffers and images are transient and exist only after doCreate
 * runs.
 */
package lorlenex;

import com.shavenpuppy.jglib.Resources;
import com.shavenpuppy.jglib.openal.ALBuffer;
import com.shavenpuppy.jglib.resources.Feature;
import com.shavenpuppy.jglib.sprites.SpriteImage;

public class LorlenexResources extends Feature {
	
	/**
	 * Every static getter dereferences this field, so calling one before registration or after
	 * deregistration throws NullPointerException.
	 */
	private static LorlenexResources instance;
	
	// Resource names
	private static final int MAX_GIDRAH_TYPES = 18;
	
	/**
	 * These strings are the keys doCreate passes to Resources.get; changing one changes which
	 * resource is loaded into the matching transient field.
	 */
	private String playerShoot = "playershoot.buffer";
	private String playerDeath = "playerdeath.buffer"; 
	private String enemyShoot = "enemyshoot.buffer"; 
	private String enemyDeath = "enemydeath.buffer"; 
	private String ricochet = "ricochet.buffer";
	private String powerup = "powerup.buffer";
	private String background = "background.buffer";
	private String breather = "breather.buffer";
	private String smartBomb = "smartBomb.buffer";

	// Images
	private String enemyBullet = "spriteimage.enemybullet";
	private String mine = "spriteimage.mine";
	
	private String powerupGun = "spriteimage.powerup-gun-power";
	private String powerupShield = "spriteimage.powerup-shield";
	private String powerupRate = "spriteimage.powerup-rapid-fire";
	private String powerupSmartBomb = "spriteimage.powerup-smart";
	private String powerupBonus = "spriteimage.powerup-points";
	
	// Resources
	private transient ALBuffer backgroundResource;
	private transient ALBuffer breatherResource;
	private transient ALBuffer playerShootResource;
	private transient ALBuffer playerDeathResource;
	private transient ALBuffer enemyShootResource;
	private transient ALBuffer enemyDeathResource;
	private transient ALBuffer powerupResource;
	private transient ALBuffer smartBombResource;
	private transient ALBuffer ricochetResource;
	
	/**
	 * Each of the two player arrays holds two frames: index 0 comes from the "-1" name and index 1
	 * from the "-2" name.
	 */
	private transient SpriteImage[] playerLeftImage;
	private transient SpriteImage[] playerRightImage;
	/**
	 * Eight entries indexed by direction, stepping through the named directions from right (0)
	 * through up (2), left (4) and down (6) to down-right (7).
	 */
	private transient SpriteImage[] bulletImage;

	private transient SpriteImage mineImage;
	private transient SpriteImage enemyBulletImage;
	
	private transient SpriteImage powerupGunImage;
	private transient SpriteImage powerupShieldImage;
	private transient SpriteImage powerupRateImage;
	private transient SpriteImage powerupSmartBombImage;
	private transient SpriteImage powerupBonusImage;	
	
	/**
	 * Indexed [type][frame], with a zero-based type from 0 to 17 and frame 0 or 1.
	 */
	private transient SpriteImage[][] gidrahLeftImage;
	private transient SpriteImage[][] gidrahRightImage;
	
	/**
	 * Delegates to create() on the registered instance; the resource fields are only filled in by
	 * doCreate.
	 */
	public static void instantiate() throws Exception {
		instance.create();
	}

	protected void doRegister() {
		super.doRegister();
		// super.doRegister runs first; the most recently registered instance replaces any earlier
		// one.
		instance = this;
	}
	
	protected void doDeregister() {
		// The static reference is cleared before the superclass deregisters, so the getters stop
		// seeing this instance from this point on.
		instance = null;
		super.doDeregister();
	}
	
	protected void doCreate() throws Exception {
		super.doCreate();

		// Each lookup is cast to the expected type; a resource of another type throws
		// ClassCastException and aborts doCreate, leaving the later fields unset.
		backgroundResource = (ALBuffer) Resources.get(background);
		breatherResource = (ALBuffer) Resources.get(breather);
		playerShootResource = (ALBuffer) Resources.get(playerShoot);
		playerDeathResource = (ALBuffer) Resources.get(playerDeath);
		enemyShootResource = (ALBuffer) Resources.get(enemyShoot);
		enemyDeathResource = (ALBuffer) Resources.get(enemyDeath);
		powerupResource = (ALBuffer) Resources.get(powerup);
		smartBombResource = (ALBuffer) Resources.get(smartBomb);
		ricochetResource = (ALBuffer) Resources.get(ricochet);

		mineImage = (SpriteImage) Resources.get(mine);
		enemyBulletImage = (SpriteImage) Resources.get(enemyBullet);
		powerupGunImage = (SpriteImage) Resources.get(powerupGun);
		powerupShieldImage = (SpriteImage) Resources.get(powerupShield);
		powerupRateImage = (SpriteImage) Resources.get(powerupRate);
		powerupSmartBombImage = (SpriteImage) Resources.get(powerupSmartBomb);
		powerupBonusImage = (SpriteImage) Resources.get(powerupBonus);

		playerLeftImage = new SpriteImage[] {
			(SpriteImage) Resources.get("spriteimage.player-left-1"), 
			(SpriteImage) Resources.get("spriteimage.player-left-2")
		};
		playerRightImage = new SpriteImage[] {
			(SpriteImage) Resources.get("spriteimage.player-right-1"), 
			(SpriteImage) Resources.get("spriteimage.player-right-2")
		};
		// The slot order here fixes the meaning of the direction argument to getBulletImage, so
		// callers depend on it.
		bulletImage = new SpriteImage[8];
		bulletImage[0] = (SpriteImage) Resources.get("spriteimage.bullet-right");
		bulletImage[1] = (SpriteImage) Resources.get("spriteimage.bullet-up-right");
		bulletImage[2] = (SpriteImage) Resources.get("spriteimage.bullet-up");
		bulletImage[3] = (SpriteImage) Resources.get("spriteimage.bullet-up-left");
		bulletImage[4] = (SpriteImage) Resources.get("spriteimage.bullet-left");
		bulletImage[5] = (SpriteImage) Resources.get("spriteimage.bullet-down-left");
		bulletImage[6] = (SpriteImage) Resources.get("spriteimage.bullet-down");
		bulletImage[7] = (SpriteImage) Resources.get("spriteimage.bullet-down-right");
		
		gidrahLeftImage = new SpriteImage[MAX_GIDRAH_TYPES][];
		gidrahRightImage = new SpriteImage[MAX_GIDRAH_TYPES][];
		// The loop counts from 1 because the names are 1-based, while the arrays are 0-based. For
		// example, i = 3 loads "spriteimage.gidrah3-left-1" and "spriteimage.gidrah3-left-2" into
		// gidrahLeftImage[2][0] and gidrahLeftImage[2][1].
		for (int i = 1; i <= MAX_GIDRAH_TYPES; i ++) {
			gidrahLeftImage[i - 1] = new SpriteImage[] {
				(SpriteImage) Resources.get(new StringBuffer("spriteimage.gidrah").append(i).append("-left-1").toString()), 
				(SpriteImage) Resources.get(new StringBuffer("spriteimage.gidrah").append(i).append("-left-2").toString())
			};
			gidrahRightImage[i - 1] = new SpriteImage[] {
				(SpriteImage) Resources.get(new StringBuffer("spriteimage.gidrah").append(i).append("-right-1").toString()), 
				(SpriteImage) Resources.get(new StringBuffer("spriteimage.gidrah").append(i).append("-right-2").toString())
			};
		}
	}
	
	public static ALBuffer getBackgroundBuffer() {
		return instance.backgroundResource;
	}
	
	public static ALBuffer getBreatherBuffer() {
		return instance.breatherResource;
	}

	public static ALBuffer getRicochetBuffer() {
		return instance.ricochetResource;
	}
	public static ALBuffer getPowerupBuffer() {
		return instance.powerupResource;	
	}
	public static ALBuffer getSmartBombBuffer() {
		return instance.smartBombResource;			
	}
	/**
	 * direction must be 0 to 7; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static SpriteImage getBulletImage(int direction) {
		return instance.bulletImage[direction];
	}
	public static SpriteImage getEnemyBulletImage() {
		return instance.enemyBulletImage;		
	}
	public static SpriteImage getMineImage() {
		return instance.mineImage;
	}
	/**
	 * type is the zero-based row, so resource gidrahN is read with type N-1; sequence selects
	 * frame 0 or 1.
	 */
	public static SpriteImage getGidrahLeftImage(int type, int sequence) {
		return instance.gidrahLeftImage[type][sequence];
	}
	public static SpriteImage getGidrahRightImage(int type, int sequence) {
		return instance.gidrahRightImage[type][sequence];
	}
	/**
	 * seq selects one of the two frames, 0 or 1.
	 */
	public static SpriteImage getPlayerLeftImage(int seq) {
		return instance.playerLeftImage[seq];
	}
	public static SpriteImage getPlayerRightImage(int seq) {
		return instance.playerRightImage[seq];
	}
	public static ALBuffer getEnemyDeathBuffer() {
		return instance.enemyDeathResource;
	}
	public static ALBuffer getEnemyShootBuffer() {
		return instance.enemyShootResource;			
	}
	public static ALBuffer getPlayerDeathBuffer() {
		return instance.playerDeathResource;			
	}
	public static ALBuffer getPlayerShootBuffer() {
		return instance.playerShootResource;						
	}
	public static SpriteImage getPowerupBonusImage() {
		return instance.powerupBonusImage;
	}
	public static SpriteImage getPowerupGunImage() {
		return instance.powerupGunImage;
	}
	public static SpriteImage getPowerupRateImage() {
		return instance.powerupRateImage;
	}
	public static SpriteImage getPowerupShieldImage() {
		return instance.powerupShieldImage;
	}
	public static SpriteImage getPowerupSmartBombImage() {
		return instance.powerupSmartBombImage;
	}
}
