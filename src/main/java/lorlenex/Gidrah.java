package lorlenex;

import com.shavenpuppy.jglib.util.Util;

import net.puppygames.applet.effects.Particle;

import org.lwjgl.util.Color;

/**
 * A gidrah: the enemy. The higher its type, the faster and tougher it is.
 */
public class Gidrah extends Entity {

	/** Highest type */
	static final int MAX_TYPE = 17;
	
	/** Spawn duration */
	private static final int SPAWN_DURATION = 60;
	
	/** Bullet speed */
	private static final float BULLET_SPEED = 3f;
	
	/** Type, 0 to MAX_TYPE */
	final int type;
	
	/** Hit points */
	int hitPoints;
	
	/** Speed */
	private final float speed;
	
	/** Tick counter */
	private int tick;
	
	/** Spawn effect; harmless while it runs */
	private SpawnEffect spawnEffect;

	/**
	 * Constructor for Gidrah
	 * @param type
	 * @param x
	 * @param y
	 */
	public Gidrah(int type, float x, float y) {
		this.type = type;
		this.x = x;
		this.y = y;
		// Type 0 has 1 hit point; type 17 has 9.
		hitPoints = 1 + type / 2;
		// Type 0 moves 0.5 per tick; type 17 moves 2.2.
		speed = 0.5f + type * 0.1f;
	}
	
	/**
	 * @see Entity#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getGidrahRightImage(type, 0));
		// isDangerous() and canCollide() read this, so they must not be called before spawn.
		spawnEffect = new SpawnEffect((int) x, (int) y, Color.GREEN, SPAWN_DURATION);
		spawnEffect.spawn(GameScreen.getInstance());
	}
	
	/**
	 * @see Entity#doTick()
	 */
	void doTick() {
		// Velocity stays zero from construction, so it neither moves nor shoots while spawning.
		if (!isDangerous()) {
			return;
		}
		tick ++;
		
		// Go for the player
		Player player = GameScreen.getPlayer();
		float dx = player.x - x;
		float dy = player.y - y;
		// At least 1, so sitting on the player never divides by zero.
		float distance = Math.max(1f, (float) Math.sqrt(dx * dx + dy * dy));
		vx = dx / distance * speed;
		vy = dy / distance * speed;
		
		// Two frames as it walks, facing the way it goes
		int frame = (tick / 8) % 2;
		sprite.setImage(vx < 0f ? LorlenexResources.getGidrahLeftImage(type, frame) : LorlenexResources.getGidrahRightImage(type, frame));
		
		// Now and then shoot at the player or lay a mine; higher types do it more often
		if (Util.random(0, 400 - type * 15) == 0) {
			Lorlenex.allocateSound(LorlenexResources.getEnemyShootBuffer());
			// Aimed at where the player is now, at speed 3.
			new EnemyBullet(x, y, dx / distance * BULLET_SPEED, dy / distance * BULLET_SPEED).spawn(GameScreen.getInstance());
		} else if (Util.random(0, 600 - type * 20) == 0) {
			new Mine(x, y).spawn(GameScreen.getInstance());
		}
	}
	
	/**
	 * @return true once the spawn effect has finished
	 */
	boolean isDangerous() {
		return !spawnEffect.isActive();
	}
	
	/**
	 * @return the shields that touching this gidrah costs
	 */
	int getDamage() {
		// Types 0 to 5 cost 1 shield; type 17 costs 3.
		return 1 + type / 6;
	}

	/**
	 * @see Entity#canCollide()
	 */
	boolean canCollide() {
		return isDangerous();
	}
	
	/**
	 * @see Entity#getRadius()
	 */
	float getRadius() {
		return 6f;
	}
	
	/**
	 * @see Entity#onCollision(Entity)
	 */
	void onCollision(Entity entity) {
		entity.onCollisionWithGidrah(this);
	}
	
	/**
	 * @see Entity#onCollisionWithBullet(Bullet)
	 */
	void onCollisionWithBullet(Bullet bullet) {
		// Power may overshoot; any total of zero or less kills.
		hitPoints -= bullet.power;
		if (hitPoints > 0) {
			Lorlenex.allocateSound(LorlenexResources.getRicochetBuffer());
		} else {
			kill();
		}
	}
	
	/**
	 * Kill the gidrah, scoring points for its type
	 */
	void kill() {
		remove();
		Lorlenex.allocateSound(LorlenexResources.getEnemyDeathBuffer());
		// Type 0 scores 100 and type 1 scores 200.
		Lorlenex.addScore((type + 1) * 100);
		
		Color startColor = new Color(255, 255, 0, 255);
		Color endColor = new Color(255, 0, 0, 255);
		for (int i = 0; i < 32; i ++) {
			new Particle(x, y, (float) (Math.random() * Math.PI * 2.0), (float) (Math.random() * 4.0 + 1.0), -0.1f, 30, 20, startColor, endColor)
				.spawn(GameScreen.getInstance());
		}
	}
}
