/*
 * Loads an image from the app's assets into a new GL texture and keeps its id and pixel size,
 * which TextureRegion divides by; reload repeats the whole load.
 */
package com.example.scapefromhell.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.example.scapefromhell.framework.impl.GLGame;
import com.example.scapefromhell.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image of the app's assets, uploaded to GL.
 */
public class Texture {
	final GLGame game;
	final GLGraphics glGraphics;
	final String fileName;
	int textureId;
	public int width, height;

	public Texture(GLGame game, String fileName) {
		this.game = game;
		this.glGraphics = game.getGLGraphics();
		this.fileName = fileName;
		load();
	}

	private void load() {
		GL10 gl = glGraphics.getGL();
		int[] textureIds = new int[1];
		// A fresh id on every load, since after a new surface the old id belonged to the lost
		// context.
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		try (InputStream in = game.getAssets().open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			// Nearest filtering needs no mipmaps, and none are made; the default minifying filter
			// would need them.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			// Unbinding leaves no texture bound, so later GL calls cannot change this one by
			// accident.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// GL holds its own copy after the upload, so the bitmap's memory is freed at once.
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	/**
	 * Uploads the image again, into the GL context that a new surface brought.
	 */
	public void reload() {
		load();
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
