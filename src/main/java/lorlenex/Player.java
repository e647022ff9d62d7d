package lorlenex;

import net.puppygames.applet.effects.Particle;
import net.puppygames.applet.effects.StrobeEffect;

import org.lwjgl.input.Keyboard;
import org.lwjgl.util.Color;

/**
 * The actual player / space ship
 */
public class Player extends Entity {
	
	/** Phase */
	int phase;
	
	/** Phase - spawning */
	static final int PHASE_SPAWNING = 0;
	
	/** Phase - doing great! */
	static final int PHASE_ALIVE = 1;
	
	/** Phase - oops, you're hit */
	static final int PHASE_DEAD = 2;
	
	/** Tick counter */
	int tick;
	
	/** Shields */
	int shields = 5;
	
	/** Which way are we facing? */
	int facing = 1;
	
	/** Animation thing */
	int anim;
	
	/** Bullet delay timer */
	int bulletTick = 0;
	
	/** Bullet firing rate */
	int repeatRate = 12;
		
	/** Bullet power */
	int bulletPower = 1;
	
	/** Smart bombs */
	int smarts = 0;
	
	/** Gun repeat rate / Damage balancing thingy */
	int balance = 0;
	
	/** How many points does the next gidrah get? */
	int bonus = 1000;
	
	/** Default mega bonus at level start */
	public static final int DEFAULT_MEGABONUS = 1000;
	
	/** How many points does the next brute get? */
	int megaBonus = DEFAULT_MEGABONUS;
	
	/** Maximum megabonus */
	public static final int MAX_MEGABONUS = 20000;
	
	/** Megabonus adder */
	public static final int MEGABONUS_ADDER = 1000;
	
	/** Bonus adder */
	public static final int BONUS_ADDER = 100;
	
	/** Speed */
	private static final int SPEED = 4;
	
	/** Spawn duration */
	static final int SPAWN_DURATION = 60;
	
	/** Exit duration */
	static final int EXIT_DURATION = 120;
	
	/** Death duration */
	static final int DEAD_DURATION = 240;
	
	/** Damage immune */
	int immune;
	
	/** Immune time */
	static final int IMMUNE_TIME = 8;

	/**
	 * @see Entity#doSpawn()
	 */
	protected void doSpawn() {
		x = (Lorlenex.getWidth() / 2);
		y = (Lorlenex.getHeight() / 2);
		visible = true;
		phase = PHASE_SPAWNING;
		tick = 0;
		sprite.setImage(LorlenexResources.getPlayerLeftImage(0));
		sprite.setLocation((int) x, (int) y, 0);
	}
	
	/**
	 * @see Entity#doRemove()
	 */
	void doRemove() {
		Lorlenex.endGame();
	}
	
	/**
	 * @see Entity#doTick()
	 */
	void doTick() {
		switch (phase) {
			// There is no break here, so the spawning tick also runs the alive logic; the player
			// can move and shoot while flashing.
			case PHASE_SPAWNING:
				doSpawnTick();
				
			case PHASE_ALIVE:
				doAliveTick();
				break;
				
			case PHASE_DEAD:
				doDeadTick();
				break;
		}
	}

	/**
	 * Spawning tick
	 */
	void doSpawnTick() {
		tick ++;
		if (tick > SPAWN_DURATION) {
			tick = 0;
			phase = PHASE_ALIVE;
			visible = true;
		} else {
			// Bit 2 of tick makes the sprite blink in four-tick runs during spawning.
			visible = (tick & 4) == 0;
		}
	}
	
	/**
	 * Alive tick
	 */
	void doAliveTick() {
		// Up/down
		if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_UP : Keyboard.KEY_W)) {
			vy = SPEED;
		} else if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_DOWN : Keyboard.KEY_S)) {
			vy = -SPEED;
		} else {
			vy = 0;
		}
		
		// Left right
		if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_LEFT : Keyboard.KEY_A)) {
			vx = -SPEED;
			facing = -1;
		} else if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_RIGHT : Keyboard.KEY_D)) {
			vx = SPEED;
			facing = 1;
		} else {
			vx = 0;
		}
		
		// Edge clipping
		if (x + vx < getRadius() || x + vx >= Lorlenex.getWidth() - getRadius()) {
			vx = 0f;
		}
		
		if (y + vy < getRadius() || y + vy >= Lorlenex.getHeight() - getRadius()) {
			vy = 0f;
		}
		
		// Fire bullets
		if (bulletTick > 0) {
			bulletTick--;
		} else {
			// Vertical and horizontal fire keys combine, so diagonal shots are possible; fire
			// stays locked for repeatRate ticks after each shot.
			boolean fire = false;
			int fx = 0;
			int fy = 0;
			if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_W : Keyboard.KEY_UP)) {
				fire = true;
				fy = 1;
			} else if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_S : Keyboard.KEY_DOWN)) {
				fire = true;
				fy = -1;
			}
			if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_A : Keyboard.KEY_LEFT)) {
				fire = true;
				fx = -1;
			} else if (Keyboard.isKeyDown(Lorlenex.isControlsToggled() ? Keyboard.KEY_D: Keyboard.KEY_RIGHT)) {
				fire = true;
				fx = 1;
			}
			if (fire) {
				fire(fx, fy);
			}
		}
		
		// Anim?
		if (vx != 0f || vy != 0f) {
			// anim counts 0 to 3 and is halved, so each of the two frames shows for two ticks.
			anim = (anim + 1) % 4;
			if (facing == -1) {
				sprite.setImage(LorlenexResources.getPlayerLeftImage(anim / 2));
			} else {
				sprite.setImage(LorlenexResources.getPlayerRightImage(anim / 2));
			}
		}
		
		// Immune?
		if (immune > 0) {
			immune --;
			// The ship flashes while immune; damage is ignored until immune reaches 0.
			flash = (immune & 2) == 2;
		}
	}
	
	/**
	 * Fire a bullet
	 */
	void fire(int dx, int dy) {
		bulletTick = repeatRate;
		
		Bullet b = new Bullet(bulletPower, this.x, this.y, dx, dy);
		Lorlenex.allocateSound(LorlenexResources.getPlayerShootBuffer());
		b.spawn(GameScreen.getInstance());
	}
	
	/**
	 * Dead tick
	 */
	void doDeadTick() {
		tick ++;
		if (tick > DEAD_DURATION) {
			remove();
		}
	}

	/**
	 * @return the shields
	 */
	public int getShields() {
		return shields;
	}

	/**
	 * @param shields the shields to set
	 */
	public void setShields(int shields) {
		this.shields = shields;
	}

	/**
	 * @see Entity#canCollide()
	 */
	boolean canCollide() {
		if (phase == PHASE_ALIVE) {
			return true;
		}
		return false;
	}
	
	/**
	 * @see Entity#getRadius()
	 */
	float getRadius() {
		return 8f;
	}
	
	/**
	 * @see Entity#onCollision(Entity)
	 */
	void onCollision(Entity entity) {
		entity.onCollisionWithPlayer(this);
	}
	
	/**
	 * @see Entity#onCollisionWithEnemyBullet(EnemyBullet)
	 */
	void onCollisionWithEnemyBullet(EnemyBullet enemyBullet) {
		damage(1);
	}
	
	/**
	 * @see Entity#onCollisionWithMine(Mine)
	 */
	void onCollisionWithMine(Mine mine) {
		damage(1);
	}
	
	/**
	 * @see Entity#onCollisionWithGidrah(Gidrah)
	 */
	void onCollisionWithGidrah(Gidrah gidrah) {
		if (gidrah.isDangerous()) {
			damage(gidrah.getDamage());
		}
	}
	
	/**
	 * Take damage, unless currently immune
	 * @param amount
	 */
	void damage(int amount) {
		if (immune > 0) {
			return;
		}
		
		shields -= amount;
		immune = IMMUNE_TIME;
		
		StrobeEffect se = new StrobeEffect(Color.RED, 14);
		se.spawn(GameScreen.getInstance());
		
		// Death happens only below zero, so with 0 shields the ship still survives one more hit.
		if (shields < 0) {
			kill();
		}
	}
	
	/**
	 * Kill the player
	 */
	void kill() {
		phase = PHASE_DEAD;
		tick = 0;
		visible = false;
		vx = vy = 0f;
		Lorlenex.allocateSound(LorlenexResources.getPlayerDeathBuffer());
		
		Color startColor = new Color(255, 255, 255, 255);
		Color endColor = new Color(0, 0, 255, 255);
		
		for (int i = 0; i < 256; i ++) {
			Particle p = new Particle(
					x, y,
					(float) (Math.random() * Math.PI * 2.0),
					(float) (Math.random() * 8.0 + 2.0),
					-0.25f,
					60,
					30,
					startColor,
					endColor);
			p.spawn(GameScreen.getInstance());
		}

		// Game over at once; the death timer in doDeadTick() then ends the game.
		Lorlenex.gameOver();
	}
}
