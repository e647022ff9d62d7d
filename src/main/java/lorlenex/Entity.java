package lorlenex;

import com.shavenpuppy.jglib.sprites.Sprite;

import net.puppygames.applet.Screen;

/**
 * Something that moves about the game screen and collides with other things
 */
public abstract class Entity {

	/** Location */
	float x, y;
	
	/** Velocity */
	float vx, vy;
	
	/** Visible? */
	boolean visible = true;
	
	/** Flashing? */
	boolean flash;
	
	/** Sprite */
	Sprite sprite;
	
	/** The screen we're on */
	private Screen screen;
	
	/** Still in the game? */
	boolean active;

	/**
	 * Spawn this entity on a screen
	 * @param screen
	 */
	public void spawn(Screen screen) {
		this.screen = screen;
		// The sprite exists before doSpawn runs, so subclasses can set its image there.
		sprite = screen.allocateSprite();
		active = true;
		// Needs a registered GameScreen; without one this throws.
		GameScreen.getInstance().entities.add(this);
		doSpawn();
	}
	
	/**
	 * Remove this entity from the game
	 */
	public void remove() {
		// Cleared first so the collision loop skips this entity for the rest of the tick.
		active = false;
		GameScreen.getInstance().entities.remove(this);
		screen.deallocateSprite(sprite);
		doRemove();
	}
	
	/**
	 * Move, think, and put the sprite where we are
	 */
	void tick() {
		x += vx;
		y += vy;
		// doTick sees the position after this tick's move.
		doTick();
		// The sprite gets the position truncated to whole pixels.
		sprite.setLocation((int) x, (int) y, 0);
		sprite.setVisible(visible);
		sprite.setFlash(flash);
	}
	
	/**
	 * Spawn hook; does nothing by default
	 */
	protected void doSpawn() {
	}
	
	/**
	 * Remove hook; does nothing by default
	 */
	void doRemove() {
	}
	
	/**
	 * Tick hook; does nothing by default
	 */
	void doTick() {
	}
	
	/**
	 * @return true if this entity can collide with others right now
	 */
	abstract boolean canCollide();
	
	/**
	 * @return the collision radius
	 */
	abstract float getRadius();
	
	/**
	 * Hit another entity: tell it what hit it
	 * @param entity
	 */
	abstract void onCollision(Entity entity);
	
	/**
	 * Hit by the player
	 * @param player
	 */
	void onCollisionWithPlayer(Player player) {
	}
	
	/**
	 * Hit by a bullet
	 * @param bullet
	 */
	void onCollisionWithBullet(Bullet bullet) {
	}
	
	/**
	 * Hit by an enemy bullet
	 * @param enemyBullet
	 */
	void onCollisionWithEnemyBullet(EnemyBullet enemyBullet) {
	}
	
	/**
	 * Hit by a mine
	 * @param mine
	 */
	void onCollisionWithMine(Mine mine) {
	}
	
	/**
	 * Hit by a gidrah
	 * @param gidrah
	 */
	void onCollisionWithGidrah(Gidrah gidrah) {
	}
	
	/**
	 * Hit by a powerup
	 * @param powerup
	 */
	void onCollisionWithPowerup(Powerup powerup) {
	}
}
