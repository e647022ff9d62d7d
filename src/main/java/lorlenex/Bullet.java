package lorlenex;

/**
 * The player's bullet
 */
public class Bullet extends Entity {

	/** Speed */
	private static final float SPEED = 6f;
	
	/** Power: the hit points it takes off a gidrah */
	final int power;
	
	/** Direction, counterclockwise in eighth turns from right */
	final int direction;

	/**
	 * Constructor for Bullet
	 * @param power
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 */
	public Bullet(int power, float x, float y, int dx, int dy) {
		this.power = power;
		this.x = x;
		this.y = y;
		// dx and dy must not both be zero, or length is zero and the velocity divides by it.
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		// Only the direction of (dx, dy) counts; the speed is always 6. For (1, 1) each part is
		// about 4.24.
		vx = dx * SPEED / length;
		vy = dy * SPEED / length;
		// Angle in eighth turns, rounded and masked to 0..7. For (-1, 1) atan2 gives 3π/4, so 3;
		// for (-1, -1) it gives -3, and & 7 makes 5.
		direction = (int) Math.round(Math.atan2(dy, dx) / (Math.PI / 4.0)) & 7;
	}
	
	/**
	 * @see Entity#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getBulletImage(direction));
	}
	
	/**
	 * @see Entity#doTick()
	 */
	void doTick() {
		// Gone once it leaves the screen, so off-screen bullets never pile up.
		if (x < 0 || y < 0 || x >= Lorlenex.getWidth() || y >= Lorlenex.getHeight()) {
			remove();
		}
	}

	/**
	 * @see Entity#canCollide()
	 */
	boolean canCollide() {
		return true;
	}
	
	/**
	 * @see Entity#getRadius()
	 */
	float getRadius() {
		return 2f;
	}
	
	/**
	 * @see Entity#onCollision(Entity)
	 */
	void onCollision(Entity entity) {
		entity.onCollisionWithBullet(this);
	}
	
	/**
	 * @see Entity#onCollisionWithGidrah(Gidrah)
	 */
	void onCollisionWithGidrah(Gidrah gidrah) {
		remove();
	}
	
	/**
	 * @see Entity#onCollisionWithMine(Mine)
	 */
	void onCollisionWithMine(Mine mine) {
		remove();
	}
	
	/**
	 * @see Entity#onCollisionWithPowerup(Powerup)
	 */
	void onCollisionWithPowerup(Powerup powerup) {
		remove();
	}
}
