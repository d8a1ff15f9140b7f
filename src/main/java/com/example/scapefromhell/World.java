/*
 * Builds and runs one level of a vertical climbing game: generateLevel randomly places platforms,
 * springs, enemies, clouds and coins up to the level's height, and update is called once per frame
 * to advance every object and resolve collisions. Each frame updates Dracula first, then the other
 * objects, then collisions, then the castle and game-over checks, which set state. The world
 * shares several fields with other classes: the static heightSoFar, the static flag
 * WorldRenderer.hit, and the level number GameScreen.level, which sizes generation and is
 * incremented on reaching the castle. Timers such as tempoEspera, tempoProtecao and tempoMorcego
 * accumulate deltaTime across frames and gate when effects start and end.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.math.OverlapTester;
import com.example.scapefromhell.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    public Castelo castelo;
    public static final float WORLD_WIDTH = 10f;
    public static final float WORLD_HEIGHT = 300f;
    /**
     * Besides moving objects, the vertical component sets the spacing of generated platforms
     * through maxJumpHeight in generateLevel.
     */
    public static final Vector2 gravity = new Vector2(0, -12);
    public final WorldListener listener;
    public final Dracula dracula;
    public final Morcego morcego;
    Protecao protecaoUpdate;
    public final List<Platform> platforms;
    public final List<Spring> springs;
    public final List<Fantasma> fantasmas;
    public final List<BolaDeFogo> listaBolaDeFogo;
    public final List<Asteroid> listaAsteroids;
    public final List<Explosao> listaExplosoes;
    public final List<Nuvem> listaNuvens;
    public final List<Coin> listacoinsProtecao;
    public final List<Coin> coinsMorcego;
    public final List<Coin> coinsEnergia;
    public final Random rand;
    /**
     * Static, so it holds one best height for the whole program; the constructor resets it to 0
     * and updateDracula only ever raises it.
     */
    public static float heightSoFar;
    public Coin coinEstatica;
    /**
     * Climbing score: +5 the first time a platform is landed on, +15 per spring bounce, +20 per
     * bat coin.
     */
    public int altura;
    public float deltaTime;
    /**
     * Takes one of the three WORLD_STATE values below; checkCastleCollisions and checkGameOver are
     * the only places here that change it.
     */
    public int state;
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_NEXT_LEVEL = 1;
    public static final int WORLD_STATE_GAME_OVER = 2;
    public boolean morreu = false;
    public boolean protecao = false;
    /**
     * Reset to true after each generated platform; it is false only while that platform already
     * received an energy coin, so one platform never gets both an energy coin and a bat coin.
     */
    public boolean liberaMoedasMorcego = true;
    public boolean virouMorcego = false;
    /**
     * Starts at 30 and moves in steps of 10, so it stays a multiple of 10; reaching 0 ends the
     * game in checkGameOver.
     */
    public int energia = 30;
    public boolean colidiuFantasma = false;
    public boolean colidiuBolaFogo = false;
    /**
     * Shared cooldown timer: both checkFantasmaColisao and checkBolaDeFogo add deltaTime to it and
     * reset it, so a hit from either source delays both checks.
     */
    public float tempoEspera = 0;
    public float tempoEsperaHit = 0;
    public float tempoEsperaAsteroid = 0;
    /**
     * Seconds that WorldRenderer.hit stays true before update clears it.
     */
    public int tempoMaxHit = 1;
    float energiaTime = 0;
    float energiaTimeMax = 2;
    public float tempoMorcego = 0;
    /**
     * Seconds of protection so far; protection ends once this passes 10.
     */
    public float tempoProtecao = 0;
    /**
     * Counts frames, not seconds, while protection is active.
     */
    public int mostradorTimeProtecao = 0;


    /**
     * Callbacks raised by the collision checks: jump on a platform landing, highJump on a spring,
     * hit when Dracula takes an enemy hit, coin on any coin pickup.
     */
    public interface WorldListener {
        public void jump();
        public void highJump();
        public void hit();
        public void coin();
    }

    /**
     * The lists must exist before generateLevel fills them, and dracula must exist before
     * protecaoUpdate, which reads its position. The level layout depends on GameScreen.level at
     * construction time.
     */
    public World(WorldListener listener) {
        this.dracula = new Dracula(5, 1);
        this.morcego = new Morcego(5, 1);
        this.protecaoUpdate = new Protecao(dracula.position.x, dracula.position.y,this);
        this.platforms = new ArrayList<Platform>();
        this.springs = new ArrayList<Spring>();
        this.fantasmas = new ArrayList<Fantasma>();
        this.listaBolaDeFogo = new ArrayList<>();
        this.listaAsteroids = new ArrayList<Asteroid>();
        this.listaExplosoes = new ArrayList<Explosao>();
        this.listaNuvens = new ArrayList<Nuvem>();
        this.listacoinsProtecao = new ArrayList<Coin>();
        this.coinsMorcego = new ArrayList<Coin>();
        this.coinsEnergia = new ArrayList<Coin>();


        this.listener = listener;
        rand = new Random();
        generateLevel();

        // Cleared after generation because the static value may still hold the best height from a
        // previous world.
        heightSoFar = 0;
        this.state = WORLD_STATE_RUNNING;
    }

    //gera os itens de forma aleatória
    public void generateLevel() {

        // The first platform sits just above the ground line that updateDracula enforces at y =
        // 0.5.
        float y = 0.25f;
        //altura máxima alcançada por um pulo
        float maxJumpHeight = 121f / (-gravity.y * 2);
        while (y < GameScreen.level*WORLD_HEIGHT) {
            int type = rand.nextInt(3);

            // Platform x lies in [1, 9), inside the 10-unit world width.
            float x = rand.nextFloat() * 8 + 1;
            Platform platform = new Platform(type, x, y);

            platforms.add(platform);
            // About half of the platforms not of type 1 get a spring placed on top; the spring
            // keeps a reference to its platform so it can be dropped when the platform crumbles.
            if (rand.nextFloat() > 0.5f && type != 1) {
                Spring spring = new Spring(platform.position.x, platform.position.y + 0.25f
                        + Spring.SPRING_HEIGHT / 2, platform);
                springs.add(spring);
            }
            //gera as listas dos efemigos na altura correspondente
            if(GameScreen.level > 5){
                // From level 6, boss ghosts may appear only between heights 100 and 150 (10% per
                // platform); red fireballs appear above 150 (20%) and clouds above 100 (60%).
                if(GameScreen.level >= 6 && y > 100 && y < 150){
                    if(rand.nextFloat()>0.9) {
                        Fantasma fantasma = new Fantasma(platform.position.x + rand.nextFloat(), platform.position.y + 0.6f + rand.nextFloat() * 2);
                        fantasma.boss = true;
                        fantasmas.add(fantasma);
                    }
                }
                if(y>150){
                    if(rand.nextFloat()<0.2) {
                        BolaDeFogo bolaDeFogo = new BolaDeFogo(platform.position.x + rand.nextFloat(), platform.position.y + 0.6f + rand.nextFloat() * 2);
                        bolaDeFogo.isRed = true;
                        listaBolaDeFogo.add(bolaDeFogo);
                    }
                }
                if(y>100){
                    if(rand.nextFloat()>0.4) {
                        Nuvem nuvem = new Nuvem(platform.position.x + rand.nextFloat(), platform.position.y + Nuvem.NUVEM_HEIGHT + rand.nextFloat() * 2);
                        listaNuvens.add(nuvem);

                    }
                }
            }
            // Levels 4 and 5: plain ghosts above height 150 (20% per platform) and clouds above
            // 100 (60%).
            if(GameScreen.level > 3 && GameScreen.level <= 5){
                if(y>150){
                    if(rand.nextFloat()>0.8) {
                        Fantasma fantasma = new Fantasma(platform.position.x + rand.nextFloat(), platform.position.y + 0.6f + rand.nextFloat() * 2);
                        fantasmas.add(fantasma);
                    }
                }
                if(y>100){
                    if(rand.nextFloat()>0.4) {
                        Nuvem nuvem = new Nuvem(platform.position.x + rand.nextFloat(), platform.position.y + Nuvem.NUVEM_HEIGHT + rand.nextFloat() * 2);
                        listaNuvens.add(nuvem);

                    }
                }
            }
            // Levels 2 and 3 use two independent fireball rolls above height 150: red ones at 20%,
            // plain ones at 10% with a taller vertical spread of up to 4 units.
            if(GameScreen.level >= 2 && GameScreen.level <= 3){
                if(y>150){
                    if(rand.nextFloat()<0.2) {
                        BolaDeFogo bolaDeFogo = new BolaDeFogo(platform.position.x + rand.nextFloat(), platform.position.y + 0.6f + rand.nextFloat() * 2);
                        bolaDeFogo.isRed = true;
                        listaBolaDeFogo.add(bolaDeFogo);
                    }
                }
                if(y>150){
                    if(rand.nextFloat()<0.1) {
                        BolaDeFogo bolaDeFogo = new BolaDeFogo(platform.position.x + rand.nextFloat(), platform.position.y + 0.6f + rand.nextFloat() * 4);
                        listaBolaDeFogo.add(bolaDeFogo);
                    }
                }
                if(y>100){
                    if(rand.nextFloat()>0.4) {
                        Nuvem nuvem = new Nuvem(platform.position.x + rand.nextFloat(), platform.position.y + Nuvem.NUVEM_HEIGHT + rand.nextFloat() * 2);
                        listaNuvens.add(nuvem);

                    }
                }
            }
            // Level 1 (or lower): only plain fireballs above 150 (50%) and clouds above 100 (40%).
            if(GameScreen.level <= 1) {
                if (y > 150) {
                    if (rand.nextFloat() > 0.5) {
                        BolaDeFogo bolaDeFogo = new BolaDeFogo(platform.position.x + rand.nextFloat(), platform.position.y + 0.6f + rand.nextFloat() * 2);
                        listaBolaDeFogo.add(bolaDeFogo);
                    }
                }
                if (y > 100) {
                    if (rand.nextFloat() > 0.6) {
                        Nuvem nuvem = new Nuvem(platform.position.x + rand.nextFloat(), platform.position.y + Nuvem.NUVEM_HEIGHT + rand.nextFloat() * 2);
                        listaNuvens.add(nuvem);
                    }
                }
            }
            //liberaMoedasMorcego fica falso na plataforma em que se gera uma moeda de energia
            if(rand.nextFloat() < 0.3) {
                liberaMoedasMorcego = false;
                Coin coin = new Coin(platform.position.x + rand.nextFloat(), platform.position.y + 0.8f + rand.nextFloat() * 6);
                coinsEnergia.add(coin);
            }
            // Protection coins are rolled independently of energy coins, so a platform can carry
            // both.
            if(rand.nextFloat() < 0.1) {
                    Coin coin = new Coin(platform.position.x + rand.nextFloat(), platform.position.y + 0.8f + rand.nextFloat() * 6);
                    listacoinsProtecao.add(coin);
            }

            // Bat coins get a wider horizontal offset of up to 3 units than the other coins, which
            // use up to 1 unit.
            if(liberaMoedasMorcego) {
                if (rand.nextFloat() < 0.1) {
                    Coin coin = new Coin(platform.position.x + rand.nextFloat() * 3, platform.position.y + 0.8f + rand.nextFloat() * 6);
                    coinsMorcego.add(coin);
                }
            }
            // Each step is between about 2.86 and 4.54 units (4.54 minus up to 1.68), so a
            // 300-unit level gets roughly 67 to 105 platforms.
            y += (maxJumpHeight - 0.5f);
            y -= (rand.nextFloat() * (maxJumpHeight / 3));
            liberaMoedasMorcego = true;
        }
        // From level 3 on, there is one asteroid per level number, at integer x 0–9 and y 50–79;
        // from level 5, those with even indexes are red.
        if(GameScreen.level>= 3) {
            for (int i = 0; i < GameScreen.level; i++) {
               Asteroid asteroid = new Asteroid(rand.nextInt(10),rand.nextInt(30) + 50,this);
               if(GameScreen.level >= 5 && i%2==0)
                   asteroid.isRed = true;
                listaAsteroids.add(asteroid);
            }
        }
        // Unlike the other coins, this one uses fixed coordinates that do not depend on the level.
        coinEstatica = new Coin(36,420);

        // The castle sits centered horizontally, 4 units above the top of the generated height, so
        // it is the goal at the end of the climb.
        castelo = new Castelo(5,GameScreen.level*WORLD_HEIGHT+4);

    }

//chama todos os updates
    public void update(float deltaTime, float accelX) {
        // Dracula moves first so that the asteroids, the bat and the collision checks later in
        // this frame use his new position.
        updateDracula(deltaTime,accelX);
        updateAsteroids(deltaTime);
        updateExplosoes(deltaTime);
        updatePlatforms(deltaTime);
        updatefantasmas(deltaTime);
        updateBolasDeFogo(deltaTime);
        updateCoinsMorcego(deltaTime);
        updateCoinsEnergia(deltaTime);
        updateProtecao(deltaTime);
        updateCastelo(deltaTime);
        updateMorcego(deltaTime);
        updateCoinsProtecao(deltaTime);
        updateEnergia(deltaTime);
        updateNuvem(deltaTime);
        // Kept for code that reads the last frame's time step.
        this.deltaTime = deltaTime;
        // Collisions with enemies, coins and platforms are skipped in bat form and while
        // Dracula is hit. The castle and game-over checks below still run every frame.
        if (dracula.state != Dracula.DRACULA_STATE_HIT && !virouMorcego) {
            checkCollisions(deltaTime);
        }
        // The red hit indicator stays on for tempoMaxHit seconds; for example, at 60 frames per
        // second it clears after about 60 frames.
        if (WorldRenderer.hit) {
            tempoEsperaHit += deltaTime;
            if (tempoEsperaHit >= tempoMaxHit) {
                WorldRenderer.hit = false;
                tempoEsperaHit = 0;
            }
        }
        // Runs every frame, even in bat form or while hit, so the level can end and a fall can
        // cause game over at any time.
        checkCastleCollisions();
        checkGameOver();
    }

    private void updateCastelo(float deltaTime){

        castelo.update(deltaTime);
    }

    //calcula a posição e direção do draculaa
    private void updateDracula(float deltaTime, float accelX) {
        // The hitPlatform call treats y <= 0.5 as ground; only that call is guarded by this if,
        // while the steering, the update and the height tracking below run every frame.
        if (dracula.state != Dracula.DRACULA_STATE_HIT && dracula.position.y <= 0.5f)
            dracula.hitPlatform();
            // Tilt steering is inverted and scaled: accelX = 5 gives half of DRACULA_MOVE_VELOCITY
            // toward negative x.
            if(dracula.state != Dracula.DRACULA_STATE_HIT)
                dracula.velocity.x = -accelX / 10 * Dracula.DRACULA_MOVE_VELOCITY;

            dracula.update(deltaTime);
            // Keeps the best height reached; checkGameOver compares against it.
            heightSoFar = Math.max(dracula.position.y, heightSoFar);
    }

    private void updateEnergia(float deltaTime) {
    }
    //atualiza plataformas
    private void updatePlatforms(float deltaTime) {
        // Platforms that have been crumbling for more than 0.8 s are removed, and len is refreshed
        // so the loop bound follows the shrinking list.
        int len = platforms.size();
        for (int i = 0; i < len; i++) {
            Platform platform = platforms.get(i);
            platform.update(deltaTime);
            if (platform.state == Platform.PLATFORM_STATE_PULVERIZING && platform.stateTime > 0.8f){
                    platforms.remove(platform);
                len = platforms.size();
        }
        }
    }
//atualiza a proteção
    private void updateProtecao(float deltaTime){

        if(protecao)
        {
            tempoProtecao += deltaTime;
            // Counts frames, so at 60 frames per second it reaches about 600 by the time the
            // 10-second protection ends.
            mostradorTimeProtecao++;
            protecaoUpdate.update(deltaTime);

            // Both counters are reset on expiry so that the next protection coin starts a full 10
            // seconds.
            if(tempoProtecao > 10)
            {
                tempoProtecao = 0;
                mostradorTimeProtecao = 0;
                protecao = false;
            }
        }
    }

    private void updateMorcego(float deltaTime){
        // Bat form lasts 3 seconds from pickup; the bat is moved from Dracula's position and
        // vertical speed each frame.
        if(virouMorcego) {
            tempoMorcego += deltaTime;
            morcego.update(deltaTime,dracula.position.x,dracula.position.y,dracula.velocity.y);
            if (tempoMorcego >= 3){
                tempoMorcego = 0;
                virouMorcego = false;
            }
        }
    }

    private void updatefantasmas(float deltaTime) {
        int len = fantasmas.size();
        for (int i = 0; i < len; i++) {
            Fantasma fantasma = fantasmas.get(i);
            fantasma.update(deltaTime);
        }
    }

    private void updateAsteroids(float deltaTime) {
        int len = listaAsteroids.size();
        for (int i = 0; i < len; i++) {
            Asteroid asteroid = listaAsteroids.get(i);
            // Asteroids get Dracula's current position, already updated this frame.
            asteroid.update(deltaTime,dracula.position);
        }
    }

    private void updateExplosoes(float deltaTime) {
        int len = listaExplosoes.size();
        for (int i = 0; i < len; i++) {
            // At most one dead explosion is removed per frame because the loop breaks after the
            // first removal.
            if (listaExplosoes.get(i).dead)
            {
                try {
                    listaExplosoes.remove(i);
                    break;
                }
                catch (Exception err)
                {

                }
            }
        }
        // The size is read again because the removal above may have shortened the list.
        len = listaExplosoes.size();
        for (int i = 0; i < len; i++) {
            Explosao explosao = listaExplosoes.get(i);
            explosao.update(deltaTime);

        }
    }

    private void updateBolasDeFogo(float deltaTime) {
        int len = listaBolaDeFogo.size();
        for (int i = 0; i < len; i++) {
            BolaDeFogo bolaDeFogo = listaBolaDeFogo.get(i);
            bolaDeFogo.update(deltaTime);

        }
    }

    private void updateNuvem(float deltaTime) {
        int len = listaNuvens.size();
        for (int i = 0; i < len; i++) {
            Nuvem nuvem = listaNuvens.get(i);
            nuvem.update(deltaTime);

        }
    }

    private void updateCoinsMorcego(float deltaTime) {
        int len = coinsMorcego.size();
        for (int i = 0; i < len; i++) {
            Coin coin = coinsMorcego.get(i);
            coin.update(deltaTime);
        }
    }
    private void updateCoinsEnergia(float deltaTime) {
        int len = coinsEnergia.size();
        for (int i = 0; i < len; i++) {
            Coin coin = coinsEnergia.get(i);
            coin.update(deltaTime);
        }
    }
    private void updateCoinsProtecao(float deltaTime) {
        int len = listacoinsProtecao.size();
        for (int i = 0; i < len; i++) {
            Coin coin = listacoinsProtecao.get(i);
            coin.update(deltaTime);
        }
    }


    //checa todas as colisões
    private void checkCollisions(float deltaTime) {
        // Platform landing is resolved first, then damage sources, then pickups and springs.
        checkPlatformCollisions();
        checkFantasmaColisao(deltaTime);
        checkAsteroid(deltaTime);
        checkBolaDeFogo(deltaTime);
        checkcoinsProtecao();
        checkItemCollisions();

    }

    //teste de colisão entre o draculaa  e as plataformas
    private void checkPlatformCollisions() {
        // Landings count only while Dracula is falling or at rest, so he passes up through
        // platforms.
        if (dracula.velocity.y > 0)
            return;

        int len = platforms.size();
        for (int i = 0; i < len; i++) {
            Platform platform = platforms.get(i);
            // Requiring Dracula's y above the platform's y keeps side or underside contact from
            // counting as a landing.
            if (dracula.position.y > platform.position.y) {
                if (OverlapTester.overlapRectangles(dracula.bounds, platform.bounds)) {

                    // The flag makes the +5 score count once per platform; later landings on it
                    // add nothing.
                    if(!platform.colidiuSomarAltitude) {
                        altura += 5;
                    }
                    platform.colidiuSomarAltitude = true;
                    dracula.hitPlatform();
                    listener.jump();
                    // A landed-on platform crumbles half of the time. updatePlatforms removes it
                    // 0.8 s after it starts crumbling.
                    if (rand.nextFloat() > 0.5f) {
                        platform.pulverize();
                    }
                    // Only the first platform hit is handled, so one frame produces at most one
                    // jump.
                    break;
                }
            }
        }
    }

    //teste de colisão entre o draculaa  e as fantasmas
    private void checkFantasmaColisao(float deltaTime)

    {
        int len = fantasmas.size();
        // Ghost contact is tested only after 2 seconds have built up on the shared timer, which
        // gives a grace period after each hit.
        tempoEspera += deltaTime;
        if (tempoEspera >= 2) {
            for (int i = 0; i < len; i++) {
                Fantasma fantasma = fantasmas.get(i);
                if (OverlapTester.overlapRectangles(fantasma.bounds, dracula.bounds)) {
                    // Contact turns on the hit indicator and restarts the cooldown even under
                    // protection; only the damage and the listener call are skipped.
                    WorldRenderer.hit = true;
                    if (!protecao) {
                        dracula.hitInimigo();
                        listener.hit();
                        colidiuFantasma = true;
                    }
                    tempoEspera = 0;
                } else {
                    colidiuFantasma = false;
                }
            }
        }
    }

    private void checkBolaDeFogo(float deltaTime)

    {
        int len = listaBolaDeFogo.size();
        // This adds to the same timer that checkFantasmaColisao already advanced this frame, so it
        // grows by two time steps per frame.
        tempoEspera += deltaTime;
        if (tempoEspera >= 2) {
            for (int i = 0; i < len; i++) {
                BolaDeFogo bolaDeFogo = listaBolaDeFogo.get(i);
                if (OverlapTester.overlapRectangles(bolaDeFogo.bounds, dracula.bounds)) {
                    WorldRenderer.hit = true;
                    // While energy is not negative, a fireball costs 10 energy and spawns an
                    // explosion instead of a hit; from 30, three fireballs reach 0 and
                    // checkGameOver then ends the game.
                    if (energia >= 0 && !protecao) {
                        energia -= 10;
                        tempoEspera = 0;
                        colidiuBolaFogo = true;

                        try {
                            Explosao explosao = new Explosao(bolaDeFogo.position.x, bolaDeFogo.position.y);
                            listaExplosoes.add(explosao);
                        }
                        catch (Exception ex)
                        {

                        }

                    } else {
                        // This branch is reached under protection or with negative energy; under
                        // protection it only restarts the cooldown.
                        if (!protecao) {
                            dracula.hitInimigo();
                            listener.hit();
                            colidiuBolaFogo = true;
                        }
                        tempoEspera = 0;
                    }
                } else {
                    colidiuBolaFogo = false;
                }
            }

        }
    }

    private void checkAsteroid(float deltaTime)

    {
        int len = listaAsteroids.size();
        // Asteroids use their own 1-second cooldown, so they can hit more often than ghosts or
        // fireballs.
        tempoEsperaAsteroid += deltaTime;
        if (tempoEsperaAsteroid >= 1) {
            for (int i = 0; i < len; i++) {
                Asteroid asteroid = listaAsteroids.get(i);
                if (OverlapTester.overlapRectangles(asteroid.bounds, dracula.bounds)) {
                    WorldRenderer.hit = true;
                    // Same rules as fireballs: 10 energy and an explosion while energy is not
                    // negative and there is no protection, otherwise a full enemy hit.
                    if (energia >= 0 && !protecao) {
                        energia -= 10;
                        tempoEsperaAsteroid = 0;

                        try {
                            Explosao explosao = new Explosao(asteroid.position.x, asteroid.position.y);
                            listaExplosoes.add(explosao);
                        }
                        catch (Exception ex)
                        {

                        }

                        colidiuBolaFogo = true;
                        // Marks this asteroid as having struck; the asteroid's own code reads the
                        // flag.
                        asteroid.colidiu = true;
                    } else {
                        if (!protecao) {
                            dracula.hitInimigo();
                            listener.hit();
                            colidiuBolaFogo = true;
                        }
                        tempoEsperaAsteroid = 0;
                    }
                } else {
                    colidiuBolaFogo = false;
                }
            }
        }
    }

    //checka colisão entre o draculaa  e a moeda de proteção
    private void checkcoinsProtecao()
    {
        // While protection is active, protection coins are left in place and cannot be collected.
        if(!protecao) {
            int len = listacoinsProtecao.size();
            for (int i = 0; i < len; i++) {
                Coin coinProtecao = listacoinsProtecao.get(i);
                if (OverlapTester.overlapRectangles(dracula.bounds, coinProtecao.bounds)) {
                    // Removing by object and then refreshing len keeps the loop inside the list
                    // after the removal.
                    listacoinsProtecao.remove(coinProtecao);
                    len = listacoinsProtecao.size();
                    protecao = true;
                    listener.coin();
                }
            }
        }
    }
    //checka colisão entre o draculaa  e as moedas
    private void checkItemCollisions() {

            int len = coinsMorcego.size();
            // Bat coins are ignored while already in bat form; picking one up starts the 3-second
            // bat timer in updateMorcego.
            if (!virouMorcego) {
                for (int i = 0; i < len; i++) {
                    Coin coin = coinsMorcego.get(i);
                    if (OverlapTester.overlapRectangles(dracula.bounds, coin.bounds)) {
                        coinsMorcego.remove(coin);
                        len = coinsMorcego.size();
                        virouMorcego = true;
                        dracula.hitSpringMorcego();
                        // A bat coin is worth the most score, +20, besides the boost from
                        // hitSpringMorcego.
                        altura += 20;
                        listener.coin();
                    }
                }
            }
            len = coinsEnergia.size();
            for (int i = 0; i < len; i++) {
                Coin coin = coinsEnergia.get(i);
                if (OverlapTester.overlapRectangles(dracula.bounds, coin.bounds)){
                    coinsEnergia.remove(coin);
                    len = coinsEnergia.size();
                    listener.coin();
                    // Because energy moves in steps of 10, this caps it at 100: 90 becomes 100,
                    // and 100 stays 100.
                    if (energia <100)
                        energia += 10;
                }
            }

        // The coin pickups above are checked even while rising; springs, below, act only while
        // falling.
        if (dracula.velocity.y > 0)
            return;

        len = springs.size();
        for (int i = 0; i < len; i++) {
            Spring spring = springs.get(i);
            // Springs whose platform is crumbling are removed, at most one per frame.
            if(spring.paiPlataforma.state == Platform.PLATFORM_STATE_PULVERIZING){


                try {
                    springs.remove(spring);
                    break;
                }
                catch (Exception err)
                {

                }
            }
        }
        len = springs.size();
        for (int i = 0; i < len; i++) {
            Spring spring = springs.get(i);
            // As with platforms, Dracula must be above the spring's center; every overlapping
            // spring in the frame bounces him and adds score.
            if (dracula.position.y > spring.position.y) {
                if (OverlapTester.overlapRectangles(dracula.bounds, spring.bounds)) {
                    dracula.hitSpring();
                    listener.highJump();
                    // Each bounce adds 15 to the score with no once-only flag, unlike platforms.
                    altura += 15;
                }
            }
        }
    }

    private void checkCastleCollisions(){
        // Touching the castle raises the shared level number and signals the next level;
        // generation for that level reads GameScreen.level.
        if(OverlapTester.overlapRectangles(castelo.bounds,dracula.bounds)) {
            GameScreen.level++;
            state = WORLD_STATE_NEXT_LEVEL;
            liberaMoedasMorcego = true;
        }
    }

    private void checkGameOver() {
        // Falling 7.5 units below the best height ends the game; for example, with a best of 40 it
        // ends below 32.5. Empty energy ends it as well.
        if (heightSoFar - 7.5f > dracula.position.y || energia <= 0) {
            state = WORLD_STATE_GAME_OVER;
        }
    }

}
