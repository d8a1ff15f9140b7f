/*
 * Cuts a texture into 96 equal glyph regions and draws strings with them, one sprite per
 * character.
 */
package com.example.scapefromhell.framework.gl;

/**
 * The printable ASCII characters, from the space on, as a grid of glyphs inside a texture.
 */
public class Font {
	final TextureRegion[] glyphs = new TextureRegion[96];
	final int glyphWidth, glyphHeight;

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		// Glyphs fill the grid row by row: with 16 per row, glyph 17 is column 1 of row 1.
		for (int i = 0; i < glyphs.length; i++)
			glyphs[i] = new TextureRegion(texture, offsetX + i % glyphsPerRow * glyphWidth,
					offsetY + i / glyphsPerRow * glyphHeight, glyphWidth, glyphHeight);
	}

	/**
	 * Draws the text from left to right, the first glyph centred on x, y, in a batch of the
	 * font's texture.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		for (int i = 0; i < text.length(); i++) {
			int glyph = text.charAt(i) - ' ';
			// Characters outside the table draw nothing but still advance x, leaving a gap.
			if (glyph >= 0 && glyph < glyphs.length)
				batcher.drawSprite(x, y, glyphWidth, glyphHeight, glyphs[glyph]);
			x += glyphWidth;
		}
	}
}
