// Stand-in for the engine's font: the printable ASCII characters of a monospaced java.awt.Font, drawn once into a GL texture.
package com.shavenpuppy.jglib.opengl;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class GLFont {

	private static final int FIRST = 32, COUNT = 95;

	private final Font font;
	private final int advance, height, descent;
	private int texture;

	public GLFont(Font font) {
		this.font = font;
		FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
		advance = metrics.charWidth('M');
		height = metrics.getHeight();
		descent = metrics.getDescent();
	}

	public int getHeight() {
		return height;
	}

	public int getDescent() {
		return descent;
	}

	public int getWidth(String text) {
		return text.length() * advance;
	}

	public void render(String text, int x, int y) {
		if (texture == 0) {
			BufferedImage image = new BufferedImage(advance * COUNT, height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(font);
			g.setColor(Color.WHITE);
			for (int i = 0; i < COUNT; i ++) {
				g.drawString(String.valueOf((char) (FIRST + i)), i * advance, height - descent);
			}
			ByteBuffer pixels = BufferUtils.createByteBuffer(image.getWidth() * height * 4);
			for (int argb : image.getRGB(0, 0, image.getWidth(), height, null, 0, image.getWidth())) {
				pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
			}
			pixels.flip();
			texture = GL11.glGenTextures();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, image.getWidth(), height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < text.length(); i ++) {
			int c = Math.max(0, Math.min(COUNT - 1, text.charAt(i) - FIRST));
			float u0 = (float) c / COUNT, u1 = (float) (c + 1) / COUNT;
			int x0 = x + i * advance;
			GL11.glTexCoord2f(u0, 1f);
			GL11.glVertex2i(x0, y);
			GL11.glTexCoord2f(u1, 1f);
			GL11.glVertex2i(x0 + advance, y);
			GL11.glTexCoord2f(u1, 0f);
			GL11.glVertex2i(x0 + advance, y + height);
			GL11.glTexCoord2f(u0, 0f);
			GL11.glVertex2i(x0, y + height);
		}
		GL11.glEnd();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}
}
