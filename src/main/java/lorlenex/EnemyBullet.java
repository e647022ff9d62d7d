package lorlenex;

/**
 * A gidrah's bullet
 */
public class EnemyBullet extends Entity {

	/**
	 * Constructor for EnemyBullet
	 * @param x
	 * @param y
	 * @param vx
	 * @param vy
	 */
	public EnemyBullet(float x, float y, float vx, float vy) {
		this.x = x;
		this.y = y;
		// The velocity is used as given, not scaled to a fixed speed as a Bullet's is.
		this.vx = vx;
		this.vy = vy;
	}
	
	/**
	 * @see Entity#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getEnemyBulletImage());
	}
	
	/**
	 * @see Entity#doTick()
	 */
	void doTick() {
		// Gone once it leaves the screen.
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
		entity.onCollisionWithEnemyBullet(this);
	}
	
	/**
	 * @see Entity#onCollisionWithPlayer(Player)
	 */
	void onCollisionWithPlayer(Player player) {
		remove();
	}
}
