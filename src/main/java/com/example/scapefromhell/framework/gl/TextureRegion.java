/*
 * Converts pixel rectangles to texture coordinates: a 64 by 32 region at pixel 128, 0 of a 512 by
 * 512 texture gives u 0.25 to 0.375 and v 0 to 0.0625.
 */
package com.example.scapefromhell.framework.gl;

/**
 * A rectangle of a texture, given in pixels and kept as texture coordinates.
 */
public class TextureRegion {
	public final float u1, v1, u2, v2;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = u1 + width / texture.width;
		this.v2 = v1 + height / texture.height;
	}
}
