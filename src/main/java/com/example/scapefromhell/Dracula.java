/*
 * Player character driven by World.gravity. update integrates velocity and then position, centres
 * the bounds, switches between the jump and fall states by vertical direction, and wraps
 * horizontally across the world. The hit methods set velocity and state directly; once
 * DRACULA_STATE_HIT is set, update never leaves it.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;

public class Dracula extends DynamicGameObject {
    public static final int DRACULA_STATE_JUMP = 0;
    public static final int DRACULA_STATE_FALL = 1;
    public static final int DRACULA_STATE_HIT = 2;
    public static final float DRACULA_JUMP_VELOCITY = 11f;
    public static final float DRACULA_MOVE_VELOCITY = 20f;
    public static final float DRACULA_WIDTH = 0.8f;
    public static final float DRACULA_HEIGHT = 0.8f;

    /**
     * state holds one of the three DRACULA_STATE constants; stateTime restarts at 0 whenever state
     * changes.
     */
    int state;
    float stateTime;

    public Dracula(float x, float y) {
        super(x, y, DRACULA_WIDTH, DRACULA_HEIGHT);
        state = DRACULA_STATE_FALL;
        stateTime = 0;
    }

    public void update(float deltaTime) {
        velocity.add(World.gravity.x * deltaTime, World.gravity.y * deltaTime);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);

        // Bounds are centred on position.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

        // stateTime is reset only when a new state is entered, so it keeps counting through a
        // whole rise or fall.
        if (velocity.y > 0 && state != DRACULA_STATE_HIT) {
            if (state != DRACULA_STATE_JUMP) {
                state = DRACULA_STATE_JUMP;
                stateTime = 0;
            }
        }

        if (velocity.y < 0 && state != DRACULA_STATE_HIT) {
            if (state != DRACULA_STATE_FALL) {
                state = DRACULA_STATE_FALL;
                stateTime = 0;
            }
        }

        // Leaving one side puts the player at the opposite edge.
        if (position.x < 0)
            position.x = World.WORLD_WIDTH;
        if (position.x > World.WORLD_WIDTH)
            position.x = 0;

        stateTime += deltaTime;
    }

    /**
     * Zeroes velocity, but gravity still acts on the following updates.
     */
    public void hitInimigo() {
        velocity.set(0, 0);
        state = DRACULA_STATE_HIT;
        stateTime = 0;
    }

    public void hitPlatform() {
        velocity.y = DRACULA_JUMP_VELOCITY;
        state = DRACULA_STATE_JUMP;
        stateTime = 0;
    }
    
    /**
     * Springs launch higher than platforms: 16.5 for a spring and 33 for the bat version, against
     * 11 for a platform.
     */
    public void hitSpring() {
    	velocity.y = DRACULA_JUMP_VELOCITY*1.5f;
        state = DRACULA_STATE_JUMP;
        stateTime = 0;
    }
 
    public void hitSpringMorcego() {
    	velocity.y = DRACULA_JUMP_VELOCITY*3f;
        state = DRACULA_STATE_JUMP;
        stateTime = 0;
    }

}
