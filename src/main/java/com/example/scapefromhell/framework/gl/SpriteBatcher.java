/*
 * Builds a quad of four vertices and six indices for each sprite and sends a whole batch to GL in
 * one glDrawElements call. Calls must go beginBatch, at most maxSprites drawSprite calls, then
 * endBatch, and every sprite in between uses the texture beginBatch bound. The buffers are direct
 * and in native order because GL reads them outside the Java heap.
 */
package com.example.scapefromhell.framework.gl;

import com.example.scapefromhell.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers the sprites of one texture and draws them in one call. Each vertex is x, y, u, v.
 */
public class SpriteBatcher {
	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		verticesBuffer = new float[maxSprites * 4 * 4];
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4)
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j });
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	/**
	 * Centred on x, y; a negative width mirrors the region.
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float x1 = x - width / 2, y1 = y - height / 2;
		float x2 = x + width / 2, y2 = y + height / 2;
		// The bottom corners take v2 because v grows downward in the image; with a negative width
		// x1 lies right of x2, which puts u1 on the right and mirrors.
		float[] vertex = { x1, y1, region.u1, region.v2, x2, y1, region.u2, region.v2,
				x2, y2, region.u2, region.v1, x1, y2, region.u1, region.v1 };
		System.arraycopy(vertex, 0, verticesBuffer, bufferIndex, vertex.length);
		bufferIndex += vertex.length;
		numSprites++;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		// The 16-byte stride skips the four floats of a vertex; position 2 starts the texture
		// coordinates after x and y.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
