/*
 * Central static registry of every texture, atlas region, animation, font, music track and sound
 * effect the game draws or plays. Every field starts null and is filled only by load(GLGame), so
 * load must run before any screen reads a field. load builds each Texture from a file, cuts
 * TextureRegions out of it by pixel rectangle, and groups those regions into Animations. reload()
 * later re-uploads the same Texture objects, so the regions and animations built on them keep
 * their references, and it restarts the background music. Muting is decided here: both playSound
 * overloads and reload check Settings.soundEnabled, so callers do not need to.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.Music;
import com.example.scapefromhell.framework.Sound;
import com.example.scapefromhell.framework.gl.Animation;
import com.example.scapefromhell.framework.gl.Font;
import com.example.scapefromhell.framework.gl.Texture;
import com.example.scapefromhell.framework.gl.TextureRegion;
import com.example.scapefromhell.framework.impl.GLGame;

public class Assets {
	/**
	 * Full-screen background texture. Its region is 320 by 480 pixels from the texture's origin,
	 * the same size as the GUI camera used by the intro screen.
	 */
	public static Texture background;
	public static TextureRegion backgroundRegion;
	
	//Teste Sheets
	public static Texture items;
	
	public static Texture nuvem;
	public static Texture casteloTex;
	/**
	 * One background texture per stage, loaded from fase1.png through fase10.png; each one gets a
	 * matching region in bg1Region to bg10Region.
	 */
	public static Texture bg1, bg2, bg3,bg4,bg5,bg6, bg7, bg8, bg9, bg10;
	public static Texture hit;
	public static Texture lifeImg;
	public static Texture hitProtecao;
	public static Texture coinProtecao;
	public static Texture morcego;
	public static Texture bolaFogo;
	public static Texture bolaFogoRed;
	public static Texture asteroidTex;
	public static Texture asteroidRedTex;
	public static Texture explosaoTex;
	public static Texture barLifeImg;
	
	public static Texture protecao;
	public static Texture logoInovaGamesTouch;
	public static Texture logoLogo_cgTouch;
	
	public static Texture iconProtecaoTex; //Icone da proteção
	public static Texture iconCoracaoTex; //Icone do coração
	
	//Imagem dos icones em geral
	public static TextureRegion iconProtecaoImg;
	public static TextureRegion iconCoracaoImg;
	
	/**
	 * Region of 23 by 26 pixels cut from life.png.
	 */
	public static TextureRegion life;
	public static TextureRegion inovaGamesRegion;
	public static TextureRegion barLife;
	public static TextureRegion logo_cgRegion;
	public static TextureRegion bg1Region, bg2Region, bg3Region,bg4Region,bg5Region,bg6Region, bg7Region, bg8Region, bg9Region, bg10Region;
	/**
	 * Menu and status panels are cut from the shared items atlas rather than from textures of
	 * their own, so drawing them only needs the items texture.
	 */
	public static TextureRegion mainMenu, pauseMenu, ready, gameOver;
	public static TextureRegion highScoresRegion;
	public static TextureRegion logo;
	public static TextureRegion soundOn, soundOff;
	public static TextureRegion arrow, pause;
	public static TextureRegion spring, castle; 
	public static TextureRegion hitRegion;
	public static TextureRegion hitRegionProtecao;
	
	public static Animation bolaFogoAnim;
	public static Animation bolaFogoRedAnim;
	public static Animation asteroidAnim; //Animaçao pra executar o spirte
	public static Animation asteroidRedAnim; //Animaçao pra executar o spirte
	public static Animation explosaoAnim; //Animaçao pra executar o spirte
	public static Animation morcegoAnim; //Animaçao pra executar o spirte
	public static Animation coinAnim, coinMorcegoAnim; //Animaçao pra executar o moeda
	public static Animation protecaoAnim; //Animaçao pra executar o spirte
	public static Animation coinProtecaoAnim; //Animaçao pra executar o spirte
	/**
	 * Player frames also come from the items atlas: two jump frames, two fall frames and a single
	 * hit region, each 32 by 35 pixels on atlas row y 125.
	 */
	public static Animation draculaJump;
	public static Animation draculaFall;
	public static TextureRegion draculaHit;
	public static Animation fantasma;
	public static TextureRegion platform;
	public static Animation breakingPlatform;
	public static Animation nuvemAnim;
	public static Animation casteloAnim;
	/**
	 * Bitmap font whose glyphs are read from the items atlas.
	 */
	public static Font font;
	
	//Musicas e efeitos sonoros
	public static Music music;
	public static Sound jumpSound;
	public static Sound highJumpSound;
	public static Sound hitSound;
	public static Sound coinSound;
	public static Sound clickSound;
	
	/**
	 * These three intro clips are Music objects, not Sound objects, so they are played through the
	 * Music overload of playSound.
	 */
	public static Music wellcomeHellSound;
	public static Music devilUahahaSound;
	public static Music freshMeatSound;

	/**
	 * Reads every asset through the given game, whose getAudio() supplies the music and sound
	 * objects. Each field that screens read is assigned here.
	 */
	public static void load(GLGame game) { 
		background = new Texture(game, "background.png");
		// Region starting at the texture's origin, 320 by 480 pixels.
		backgroundRegion = new TextureRegion(background, 0, 0, 320, 480);

		logoInovaGamesTouch = new Texture(game, "logoInovaGames.png");
		inovaGamesRegion = new TextureRegion(logoInovaGamesTouch, 0, 0, 256, 256);

		// Each sprite sheet here gets only its Texture for now; its animation frames are cut
		// further down, once the other textures exist.
		bolaFogo = new Texture(game, "firebal.png");//sprite fogo
		bolaFogoRed = new Texture(game, "firebal2.png");//red firebal
		asteroidTex = new Texture(game, "asteroid.png");//sprite asteroid
		asteroidRedTex = new Texture(game, "asteroid2.png");//sprite asteroid red
		explosaoTex = new Texture(game, "explosao.png");//sprite explosao
		barLifeImg = new Texture(game, "barLife.png");
		// The life bar region is 357 by 34 pixels, cut from barLife.png starting at 0,0.
		barLife = new TextureRegion(barLifeImg, 0, 0, 357, 34);
		
		iconProtecaoTex = new Texture(game, "iconProtecao.png"); //icone de proteçao
		iconProtecaoImg = new TextureRegion(iconProtecaoTex, 0, 0, 123, 150);
		
		iconCoracaoTex = new Texture(game, "coracao.png"); //icone de coração
		iconCoracaoImg = new TextureRegion(iconCoracaoTex, 0, 0, 30, 30);

		
		lifeImg = new Texture(game, "life.png");
		life = new TextureRegion(lifeImg, 0, 0, 23, 26);
		
		morcego = new Texture(game, "morcego.png");
		
		nuvem = new Texture(game, "nuvem.png");
		// Single-frame animations: the cloud and castle animations each wrap one region with a 0.5
		// s frame time, so every frame time maps to the same image.
		nuvemAnim = new Animation (0.5f,new TextureRegion(nuvem,0,0,220,104));
		
		casteloTex = new Texture(game, "castle.png");
		casteloAnim = new Animation(0.5f , new TextureRegion(casteloTex,0,0,700,750));
		
		
		// spritesheet protecao
		protecao = new Texture(game,"protecao22.png");
		// Three 64-pixel frames side by side on one row, at x 0, 64 and 128. The coin version
		// below uses the same layout with 32-pixel frames at x 0, 32 and 64 and a shorter 0.2 s
		// frame time.
		protecaoAnim = new Animation(0.5f, new TextureRegion(protecao,0,0,64,64),new TextureRegion(protecao,64,0,64,64),new TextureRegion(protecao,128,0,64,64));
		
		coinProtecao = new Texture(game,"coinprote.png");
		coinProtecaoAnim = new Animation(0.2f,new TextureRegion(coinProtecao,0,0,32,32),new TextureRegion(coinProtecao,32,0,32,32),  new TextureRegion(coinProtecao,64,0,32,32));
		
		//Fundos de tela das fases
		bg1 = new Texture(game, "fase1.png");
		// Every stage background uses the same 316 by 474 pixel region from its own texture's
		// origin.
		bg1Region = new TextureRegion(bg1, 0, 0, 316, 474);
		bg2 = new Texture(game, "fase2.png");
		bg2Region = new TextureRegion(bg2, 0, 0, 316, 474);
		bg3 = new Texture(game, "fase3.png");
		bg3Region = new TextureRegion(bg3, 0, 0, 316, 474);
		bg4 = new Texture(game, "fase4.png");
		bg4Region = new TextureRegion(bg4, 0, 0, 316, 474);
		bg5 = new Texture(game, "fase5.png");
		bg5Region = new TextureRegion(bg5, 0, 0, 316, 474);
		bg6 = new Texture(game, "fase6.png");
		bg6Region = new TextureRegion(bg6, 0, 0, 316, 474);
		bg7 = new Texture(game, "fase7.png");
		bg7Region = new TextureRegion(bg7, 0, 0, 316, 474);
		bg8 = new Texture(game, "fase8.png");
		bg8Region = new TextureRegion(bg8, 0, 0, 316, 474);
		bg9 = new Texture(game, "fase9.png");
		bg9Region = new TextureRegion(bg9, 0, 0, 316, 474);
		bg10 = new Texture(game, "fase10.png");
		bg10Region = new TextureRegion(bg10, 0, 0, 316, 474);
		
		hit =new Texture(game, "hit.png");
		// Hit overlays are full 320 by 480 regions, the same size as the main background region.
		hitRegion = new TextureRegion(hit, 0, 0, 320, 480);
		
		hitProtecao =new Texture(game, "hitProtecao.png");
		hitRegionProtecao = new TextureRegion(hitProtecao, 0, 0, 320, 480);


		// Shared atlas for the menu panels, buttons, coins, player, ghost, platforms and font.
		// Each region is given as x, y, width and height in atlas pixels.
		items = new Texture(game, "items.png");
		mainMenu = new TextureRegion(items, 0, 224, 300, 110);
		pauseMenu = new TextureRegion(items, 224, 128, 192, 94);
		ready = new TextureRegion(items, 320, 222, 192, 39);
		gameOver = new TextureRegion(items, 360, 266, 160, 96);
		highScoresRegion = new TextureRegion(items, 0, 264, 300, 43);
		logo = new TextureRegion(items, 0, 352, 274, 142);
		// The two sound toggle icons sit side by side, each 64 by 64: soundOff at x 0 and soundOn
		// at x 64.
		soundOff = new TextureRegion(items, 0, 0, 64, 64);
		soundOn = new TextureRegion(items, 64, 0, 64, 64);
		arrow = new TextureRegion(items, 0, 64, 64, 60);
		pause = new TextureRegion(items, 64, 64, 64, 60);
		spring = new TextureRegion(items, 128, 0, 32, 32);
		castle = new TextureRegion(items, 128, 64, 64, 64);
		// Four frames but only three distinct images. Played in order, the coin shows x 128, 160,
		// 192 and then 160 again, so it returns through the middle image instead of jumping from
		// the last to the first.
		coinAnim = new Animation(0.2f, new TextureRegion(items, 128, 32, 32, 32),
				new TextureRegion(items, 160, 32, 32, 32),
				new TextureRegion(items, 192, 32, 32, 32),
				new TextureRegion(items, 160, 32, 32, 32));
		// Same back-and-forth frame pattern on atlas row y 400, with frames at x 360, 392, 424 and
		// 392.
		coinMorcegoAnim = new Animation(0.2f, new TextureRegion(items, 360, 400, 32, 32),
				new TextureRegion(items, 392, 400, 32, 32),
				new TextureRegion(items, 424, 400, 32, 32),
				new TextureRegion(items, 392, 400, 32, 32));
		
		// Two frames of unequal width, both 179 pixels high: the first is 355 pixels wide at x 0,
		// the second 390 pixels wide starting at x 356.
		morcegoAnim = new Animation(0.2f, new TextureRegion(morcego, 0, 0, 355, 179),
				new TextureRegion(morcego, 356, 0, 390, 179));
		
		// The plain and red fireball and asteroid sheets share one layout: three 32 by 32 frames
		// at x 0, 32 and 64, shown for 0.2 s each.
		bolaFogoAnim = new Animation(0.2f, new TextureRegion(bolaFogo, 0, 0, 32, 32),
				new TextureRegion(bolaFogo, 32, 0, 32, 32),
				new TextureRegion(bolaFogo, 64, 0, 32, 32));
		
		bolaFogoRedAnim = new Animation(0.2f, new TextureRegion(bolaFogoRed, 0, 0, 32, 32),
				new TextureRegion(bolaFogoRed, 32, 0, 32, 32),
				new TextureRegion(bolaFogoRed, 64, 0, 32, 32));
		
		asteroidAnim = new Animation(0.2f, new TextureRegion(asteroidTex, 0, 0, 32, 32),
				new TextureRegion(asteroidTex, 32, 0, 32, 32),
				new TextureRegion(asteroidTex, 64, 0, 32, 32));
		
		asteroidRedAnim = new Animation(0.2f, new TextureRegion(asteroidRedTex, 0, 0, 32, 32),
				new TextureRegion(asteroidRedTex, 32, 0, 32, 32),
				new TextureRegion(asteroidRedTex, 64, 0, 32, 32));
		
		// Four 64 by 64 frames at x 0, 64, 128 and 192, shown for 0.2 s each.
		explosaoAnim = new Animation(0.2f, new TextureRegion(explosaoTex, 0, 0, 64, 64),
				new TextureRegion(explosaoTex, 64, 0, 64, 64),
				new TextureRegion(explosaoTex, 128, 0, 64, 64),
				new TextureRegion(explosaoTex, 192, 0, 64, 64));
		
		draculaJump = new Animation(0.2f, new TextureRegion(items, 0, 125, 32, 35),
				new TextureRegion(items, 32, 125, 32, 35));
		draculaFall = new Animation(0.2f, new TextureRegion(items, 64, 125, 32, 35),
				new TextureRegion(items, 96, 125, 32, 35));
		// The hit pose is a single region, not an animation, placed right after the fall frames at
		// x 128.
		draculaHit = new TextureRegion(items, 128, 125, 32, 35);
		fantasma = new Animation(0.2f, new TextureRegion(items, 0, 160, 32, 32),
				new TextureRegion(items, 32, 160, 32, 32));
		// Same size as the breaking platform frames. Those step 16 pixels down the atlas: y 160,
		// 176, 192 and 208.
		platform = new TextureRegion(items, 64, 160, 64, 16);
		breakingPlatform = new Animation(0.2f, new TextureRegion(items, 64, 160, 64, 16),
				new TextureRegion(items, 64, 176, 64, 16),
				new TextureRegion(items, 64, 192, 64, 16),
				new TextureRegion(items, 64, 208, 64, 16));
		// Font glyphs start at x 224, y 0 of the items atlas.
		font = new Font(items, 224, 0, 16, 16, 20);

		// Define a música de fundo
		music = game.getAudio().newMusic("musica2.wav");
		// Background music loops; reload() starts it again when sound is on.
		music.setLooping(true);
		music.setVolume(2.9f);

		// Define os efeitos sonoros
		jumpSound = game.getAudio().newSound("jump.ogg");
		// Short effects are Sound objects, played through playSound(Sound), which uses volume 1.
		highJumpSound = game.getAudio().newSound("highjump.ogg");
		hitSound = game.getAudio().newSound("hit.ogg");
		coinSound = game.getAudio().newSound("coin.ogg");
		clickSound = game.getAudio().newSound("click.ogg");
		
		//SonsEntradaGame
		wellcomeHellSound = game.getAudio().newMusic("wellcomehell.wav");
		// Each intro clip plays once; this first one is set to 7.9, the other two to 2.9.
		wellcomeHellSound.setLooping(false);
		wellcomeHellSound.setVolume(7.9f);
		
		devilUahahaSound = game.getAudio().newMusic("uhaha.wav");
		devilUahahaSound.setLooping(false);
		devilUahahaSound.setVolume(2.9f);
		
		freshMeatSound = game.getAudio().newMusic("freshmeat.wav");
		freshMeatSound.setLooping(false);
		freshMeatSound.setVolume(2.9f);
		
	}

	/**
	 * Calls reload on each Texture that load() creates, keeping the same objects, so every
	 * TextureRegion and Animation still refers to it. load() must have run first, since a null
	 * field would throw here. The font and the sounds are not touched, and the music restarts only
	 * when Settings.soundEnabled is true.
	 */
	public static void reload() {
		background.reload();
		logoInovaGamesTouch.reload();
		casteloTex.reload();
		
		bg1.reload();
		bg2.reload();
		bg3.reload();
		bg4.reload();
		bg5.reload();
		bg6.reload();
		bg7.reload();
		bg8.reload();
		bg9.reload();
		bg10.reload();
		
		hit.reload();
		asteroidTex.reload();
		asteroidRedTex.reload();
		explosaoTex.reload();
		barLifeImg.reload();
		
		iconProtecaoTex.reload();
		iconCoracaoTex.reload();
		
		lifeImg.reload();
		morcego.reload();
		hitProtecao.reload();
		items.reload();
		bolaFogo.reload();
		bolaFogoRed.reload();
		nuvem.reload();
		protecao.reload();
		coinProtecao.reload();
		if (Settings.soundEnabled)
			music.play();
	}

	/**
	 * Plays a sound effect at volume 1, or does nothing when sound is disabled in Settings.
	 */
	public static void playSound(Sound sound) {
		if (Settings.soundEnabled)
			sound.play(1);
	}
	
	/**
	 * Overload for Music clips such as the intro lines; it is also silent when sound is disabled.
	 */
	public static void playSound(Music sound) {
		if (Settings.soundEnabled)
			sound.play();
	}
}
