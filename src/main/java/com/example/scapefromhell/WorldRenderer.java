/*
 * Draws one frame of the game world with OpenGL ES sprite batches through a 10-by-15-unit camera
 * that follows Dracula upward. render moves the camera, sets the matrices, then draws the level
 * background, an optional full-screen hit tint, and every world object. Each object group is drawn
 * in its own batch bound to one texture, inside its own alpha-blend block, and the order of the
 * groups sets which sprites cover which. All object state is read from the shared World instance,
 * and the static hit flag is shared by every renderer.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.gl.Camera2D;
import com.example.scapefromhell.framework.gl.SpriteBatcher;
import com.example.scapefromhell.framework.gl.TextureRegion;
import com.example.scapefromhell.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

public class WorldRenderer {
	/**
	 * The camera's view in world units, 10 wide and 15 tall; full-screen sprites below are drawn
	 * at exactly this size centred on the camera.
	 */
	static final float FRUSTUM_WIDTH = 10;
    static final float FRUSTUM_HEIGHT = 15;
	GLGraphics glGraphics;
	World world;
	Camera2D cam;
	SpriteBatcher batcher;
	float stateTimeGlobal=0.0f;
	/**
	 * Static, so one flag is read by every WorldRenderer; while it is true each background pass
	 * adds a full-screen tint.
	 */
	static boolean hit = false;
	int bganterior=0;

	/**
	 * The batcher is passed in rather than created, so its batches may also be used by the caller;
	 * the camera is built here with the fixed frustum size.
	 */
	public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher,
			World world) {
		this.glGraphics = glGraphics;
		this.world = world;
		this.cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.batcher = batcher;
	}

	/**
	 * The camera only ever moves up. With the camera at y 15, Dracula at y 20 pulls it to 20, and
	 * Dracula falling back to 18 leaves it at 20.
	 */
	public void render(int nivel) {
		if (world.dracula.position.y > cam.position.y)
			cam.position.y = world.dracula.position.y;
		// Matrices must be set before any batch is drawn, or this frame's sprites would use the
		// previous camera position.
		cam.setViewportAndMatrices();
		renderBackground(nivel);
		renderObjects();
	}

	/**
	 * Drawn before the objects, so the background and any hit tint sit beneath every sprite.
	 */
	public void renderBackground(int nivel) {
		escolheBg(nivel);
		if(hit){
			// With protection active, the hit tint uses the hitProtecao texture instead of hit;
			// both cover the whole view with hitRegion.
			if(world.protecao){
				GL10 gl = glGraphics.getGL();
				gl.glEnable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				batcher.beginBatch(Assets.hitProtecao);
				batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
						FRUSTUM_HEIGHT, Assets.hitRegion);
				batcher.endBatch();
				gl.glDisable(GL10.GL_BLEND);
			}else{
				GL10 gl = glGraphics.getGL();
				gl.glEnable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				batcher.beginBatch(Assets.hit);
				batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
						FRUSTUM_HEIGHT, Assets.hitRegion);
				batcher.endBatch();
				gl.glDisable(GL10.GL_BLEND);}

		}
	}

	/**
	 * Levels 1 to 10 each have their own background texture and region; any other level number
	 * draws nothing and yields 0, otherwise the level number is returned.
	 */
	private int escolheBg(int nivel) {
		switch (nivel) {
		case 1:
			batcher.beginBatch(Assets.bg1);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg1Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg1Region);
			batcher.endBatch();
			return nivel;
		case 2:
			batcher.beginBatch(Assets.bg2);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg2Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg2Region);
			batcher.endBatch();
			return nivel;
		case 3:
			batcher.beginBatch(Assets.bg3);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg3Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg3Region);
			batcher.endBatch();
			return nivel;
		case 4:
			batcher.beginBatch(Assets.bg4);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg4Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg4Region);
			batcher.endBatch();
			return nivel;
		case 5:
			batcher.beginBatch(Assets.bg5);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg5Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg5Region);
			batcher.endBatch();
			return nivel;
		case 6:
			batcher.beginBatch(Assets.bg6);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg6Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg6Region);
			batcher.endBatch();
			return nivel;
		case 7:
			batcher.beginBatch(Assets.bg7);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg7Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg7Region);
			batcher.endBatch();
			return nivel;
		case 8:
			batcher.beginBatch(Assets.bg8);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg8Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg8Region);
			batcher.endBatch();
			return nivel;
		case 9:
			batcher.beginBatch(Assets.bg9);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg9Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg9Region);
			batcher.endBatch();
			return nivel;
		case 10:
			batcher.beginBatch(Assets.bg10);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg10Region);
			batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
					FRUSTUM_HEIGHT, Assets.bg10Region);
			batcher.endBatch();
			return nivel;
		}
		return 0;
	}

	/**
	 * Groups are drawn back to front: fireballs, asteroids, castle, shield, the items batch,
	 * explosions, protection coins, clouds, and the bat last, on top of everything else.
	 */
	public void renderObjects() {
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		renderBolasDeFogo();
		gl.glDisable(GL10.GL_BLEND);

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		renderAsteroid();
		gl.glDisable(GL10.GL_BLEND);

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.casteloTex);
		renderCastle();
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		// The shield sits above the castle but below platforms and Dracula, because it is drawn
		// before the items batch.
		if (world.protecao) {
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			batcher.beginBatch(Assets.protecao);
			renderProtecao();
			batcher.endBatch();
			gl.glDisable(GL10.GL_BLEND);
		}

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Items, platforms, ghosts and Dracula all share the Assets.items texture, so they go in
		// one batch; anything drawn here must use regions from that texture.
		batcher.beginBatch(Assets.items);
		renderItems();
		renderPlatforms();
		renderfantasmas();
		// While Dracula is turned into a bat he is not drawn here; the bat is drawn in its own
		// batch at the end instead.
		if (!world.virouMorcego)
			renderdracula();
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);

		// The explosion batch is skipped entirely when the list is empty.
		if (world.listaExplosoes.size() > 0) {
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			batcher.beginBatch(Assets.explosaoTex);
			renderExplosao();
			batcher.endBatch();
			gl.glDisable(GL10.GL_BLEND);
		}

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.coinProtecao);
		renderCoinsProtecao();
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.nuvem);
		renderNuvens();
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);

		// Drawn last so the bat sits above the clouds and every other object.
		if (world.virouMorcego) {
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			batcher.beginBatch(Assets.morcego);
			renderMorcego();
			batcher.endBatch();
			gl.glDisable(GL10.GL_BLEND);
		}
	}

	private void renderMorcego() {
		TextureRegion keyFrame;
		// Frame time comes from the bat's own stateTime; the sign of its x velocity picks a width
		// of plus or minus MORCEGO_WIDTH.
		keyFrame = Assets.morcegoAnim.getKeyFrame(world.morcego.stateTime,0);
		float side = world.morcego.velocity.x < 0 ? -1 : 1;
		batcher.drawSprite(world.morcego.position.x, world.morcego.position.y,
		side * Morcego.MORCEGO_WIDTH, Morcego.MORCEGO_HEIGHT, keyFrame);
	}

	private void renderdracula() {
		// stateTimeGlobal grows by world.deltaTime only on frames where Dracula is drawn, so it
		// stops while he is a bat.
		stateTimeGlobal+=world.deltaTime;
		TextureRegion keyFrame;
		float side = world.dracula.velocity.x < 0 ? -1 : 1;

		// Jump and fall use animations timed by Dracula's stateTime; every other state shows the
		// single draculaHit region.
		int state = world.dracula.state;
		if (state == Dracula.DRACULA_STATE_JUMP)
			keyFrame = Assets.draculaJump.getKeyFrame(world.dracula.stateTime,0);
		else if (state == Dracula.DRACULA_STATE_FALL)
			keyFrame = Assets.draculaFall.getKeyFrame(world.dracula.stateTime,0);
		else
			keyFrame = Assets.draculaHit;

		// Dracula is a 1-by-1 sprite whose width is -1 when his x velocity is negative and 1
		// otherwise, including at rest.
		batcher.drawSprite(world.dracula.position.x, world.dracula.position.y,
		side * 1, 1, keyFrame);
	}

	private void renderPlatforms() {
		int len = world.platforms.size();
		for (int i = 0; i < len; i++) {
			Platform platform = world.platforms.get(i);
			// Platforms that are not pulverizing use the static platform region.
			TextureRegion keyFrame = Assets.platform;
			// A breaking platform's frames are played once.
			if (platform.state == Platform.PLATFORM_STATE_PULVERIZING) {
				keyFrame = Assets.breakingPlatform.getKeyFrame(platform.stateTime, 1);
			}
			batcher.drawSprite(platform.position.x, platform.position.y, Platform.PLATFORM_WIDTH,
			Platform.PLATFORM_HEIGHT, keyFrame);
		}
	}

	private void renderProtecao() {
		if (world.protecao) {
			TextureRegion keyFrame;
			// The shield animation is timed by world.protecaoUpdate rather than by Dracula's own
			// stateTime.
			keyFrame = Assets.protecaoAnim.getKeyFrame(world.protecaoUpdate.stateTime,0);
			// small offset to center the shield on dracula
			batcher.drawSprite(world.dracula.position.x - 0.083333336f,
					world.dracula.position.y + 0.060000002f, Protecao.PROTECAO_WIDTH, Protecao.PROTECAO_HEIGHT,
					keyFrame);
		}
	}

	/**
	 * Drawn inside the items batch, so every texture region here must come from Assets.items. Bat
	 * coins use coinMorcegoAnim and energy coins use coinAnim.
	 */
	private void renderItems() {
		// Springs, bat coins and energy coins are all drawn as 1-by-1 sprites.
		int len = world.springs.size();
		for (int i = 0; i < len; i++) {
			Spring spring = world.springs.get(i);
			batcher.drawSprite(spring.position.x, spring.position.y, 1f, 1f, Assets.spring);
		}

		len = world.coinsMorcego.size();
		for (int i = 0; i < len; i++) {
			Coin coin = world.coinsMorcego.get(i);
			TextureRegion keyFrame = Assets.coinMorcegoAnim.getKeyFrame(coin.stateTime,0);
			batcher.drawSprite(coin.position.x, coin.position.y, 1f, 1f, keyFrame);
		}
		len = world.coinsEnergia.size();
		for (int i = 0; i < len; i++) {
			Coin coin = world.coinsEnergia.get(i);
			TextureRegion keyFrame;
			keyFrame = Assets.coinAnim.getKeyFrame(coin.stateTime,0);
			batcher.drawSprite(coin.position.x, coin.position.y, 1f, 1f, keyFrame);
		}

	}

	private void renderfantasmas() {
		int len = world.fantasmas.size();
		for (int i = 0; i < len; i++) {
			Fantasma fantasma = world.fantasmas.get(i);
			TextureRegion keyFrame;
			keyFrame = Assets.fantasma.getKeyFrame(fantasma.stateTime,0);
			float side = fantasma.velocity.x < 0 ? -1 : 1;
			// Boss ghosts are drawn 3 by 3 units, others 1 by 1, both with the width negated when
			// moving left.
			if (fantasma.boss == true)
				batcher.drawSprite(fantasma.position.x, fantasma.position.y,
						side * 3, 3, keyFrame);
			else
				batcher.drawSprite(fantasma.position.x, fantasma.position.y,
						side * 1, 1, keyFrame);
		}
	}

	private void renderCoinsProtecao() {
		int len = world.listacoinsProtecao.size();
		for (int i = 0; i < len; i++) {
			Coin coin = world.listacoinsProtecao.get(i);
			TextureRegion keyFrame;
			// Called inside a batch bound to Assets.coinProtecao, so coinProtecaoAnim frames must
			// come from that texture.
			keyFrame = Assets.coinProtecaoAnim.getKeyFrame(coin.stateTime,0);
			batcher.drawSprite(coin.position.x, coin.position.y, 1f, 1f,keyFrame);
		}
	}

	private void renderBolasDeFogo() {
		int len = world.listaBolaDeFogo.size();
		for (int i = 0; i < len; i++) {
			BolaDeFogo fogo = world.listaBolaDeFogo.get(i);
			TextureRegion keyFrame;
			keyFrame = Assets.bolaFogoAnim.getKeyFrame(fogo.stateTime,0);
			float side = fogo.velocity.x < 0 ? -1 : 1;
			// The texture depends on each fireball's isRed flag, so every fireball starts and ends
			// its own batch, one draw call per fireball; blending is set once around the whole
			// loop by renderObjects.
			if (fogo.isRed == true)
				batcher.beginBatch(Assets.bolaFogoRed);
			else
				batcher.beginBatch(Assets.bolaFogo);
			batcher.drawSprite(fogo.position.x, fogo.position.y, side * 1, 1, keyFrame);
			batcher.endBatch();
		}
	}

	private void renderAsteroid() {
		int len = world.listaAsteroids.size();
		for (int i = 0; i < len; i++) {
			Asteroid asteroid = world.listaAsteroids.get(i);
			TextureRegion keyFrame;
			keyFrame = Assets.asteroidAnim.getKeyFrame(asteroid.stateTime,0);
			float side = asteroid.velocity.x < 0 ? -1 : 1;
			// Same per-item batching as fireballs: isRed picks asteroidRedTex or asteroidTex for
			// each asteroid.
			if (asteroid.isRed == true)
				batcher.beginBatch(Assets.asteroidRedTex);
			else
				batcher.beginBatch(Assets.asteroidTex);
			batcher.drawSprite(asteroid.position.x, asteroid.position.y, side * 1,1, keyFrame);
			batcher.endBatch();
		}
	}

	private void renderExplosao() {
		int len = world.listaExplosoes.size();
		for (int i = 0; i < len; i++) {
			Explosao explosao = world.listaExplosoes.get(i);
			TextureRegion keyFrame;
			keyFrame = Assets.explosaoAnim.getKeyFrame(explosao.stateTime,0);
			// Explosions are 1-by-1 sprites, with the width negated for negative x velocity.
			float side = explosao.velocity.x < 0 ? -1 : 1;
			batcher.drawSprite(explosao.position.x, explosao.position.y,
			side * 1, 1, keyFrame);
		}
	}

	private void renderNuvens() {
		int len = world.listaNuvens.size();
		for (int i = 0; i < len; i++) {
			Nuvem nuvem = world.listaNuvens.get(i);
			TextureRegion keyFrame;
			keyFrame = Assets.nuvemAnim.getKeyFrame(nuvem.stateTime,0);
			// A cloud with negative x velocity gets a width of -NUVEM_WIDTH; zero or positive
			// velocity keeps it positive.
			float side = nuvem.velocity.x < 0 ? -1 : 1;
			// Clouds are almost the full 10-unit view width.
			batcher.drawSprite(nuvem.position.x, nuvem.position.y, side * Nuvem.NUVEM_WIDTH, Nuvem.NUVEM_HEIGHT, keyFrame);

		}
	}

	private void renderCastle() {
		TextureRegion keyFrame;
		Castelo castelo = world.castelo;
		keyFrame = Assets.casteloAnim.getKeyFrame(castelo.stateTime,0);
		// The castle is drawn 14 by 16 units, larger than the 10-by-15 view, so once the camera is
		// over it, it fills the screen; it is drawn in the batch opened by renderObjects.
		batcher.drawSprite(castelo.position.x, castelo.position.y, 14, 16, keyFrame);
	}
}
