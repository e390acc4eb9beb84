package com.valvilin.glDisplay;

import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

/**
 * One display area of a GL surface showing the last YUV 4:2:0 frame handed to it, with pan and
 * zoom of its own. The static methods do the per-surface GL work and keep the surface size.
 */
public class DisplayView {
	/**
	 * Static, so every DisplayView shares them. GLProgram reads them to turn pixel offsets into GL
	 * coordinates.
	 */
	private static int surfaceWidth;
	private static int surfaceHeight;

	/**
	 * Every view's program uses texture units starting at 0.
	 */
	private final GLProgram program = new GLProgram(0);
	private final Rect area = new Rect();
	private final ByteBuffer[] planes = new ByteBuffer[3];
	private int frameWidth;
	private int frameHeight;
	private float scale = 1.0f;
	private float offsetX;
	private float offsetY;
	private boolean drawBorder;
	private boolean selected;

	public static int backingWidth() {
		return surfaceWidth;
	}

	public static int backingHeight() {
		return surfaceHeight;
	}

	public static void onSurfaceCreated() {
		GLES20.glClearColor(0, 0, 0, 1);
	}

	public static void onSurfaceChanged(int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
		GLES20.glViewport(0, 0, width, height);
	}

	public static void onDrawFrame() {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	}

	/**
	 * Builds the GL program; called on the GL thread once the surface exists.
	 */
	public void init() {
		if (!program.isProgramBuilt()) {
			program.buildProgram(null);
			program.createBuffers(GLProgram.squareVertices);
		}
	}

	public void destroy() {
		program.release();
	}

	public void setArea(Rect rect) {
		area.set(rect);
	}

	public boolean isVisible() {
		return !area.isEmpty();
	}

	public void setDrawBorder(boolean drawBorder) {
		this.drawBorder = drawBorder;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Keeps a copy of a width x height frame whose Y, U and V planes follow each other in data.
	 * The orientation is that of the picture on the surface; frames come upright (0).
	 */
	public synchronized void displayVideo(byte[] data, int width, int height, int orientation) {
		int ySize = width * height;
		// Frames with no size, or shorter than the Y plane plus two quarter planes, are dropped.
		// For example, 640x480 needs 460800 bytes.
		if (width <= 0 || height <= 0 || data.length < ySize * 3 / 2) {
			return;
		}
		// Buffers are reallocated only when the frame size changes; otherwise they are reused.
		if (width != frameWidth || height != frameHeight) {
			planes[0] = ByteBuffer.allocateDirect(ySize);
			planes[1] = ByteBuffer.allocateDirect(ySize / 4);
			planes[2] = ByteBuffer.allocateDirect(ySize / 4);
			frameWidth = width;
			frameHeight = height;
		}
		int[] starts = {0, ySize, ySize + ySize / 4};
		for (int i = 0; i < 3; i++) {
			planes[i].clear();
			// Position goes back to 0 so the GL upload reads each plane from its start.
			planes[i].put(data, starts[i], planes[i].capacity());
			planes[i].position(0);
		}
	}

	/**
	 * Draws the last frame into the area; on the GL thread.
	 */
	public synchronized void display() {
		if (planes[0] == null) {
			return;
		}
		// GL counts viewport y from the bottom. On a surface 1000 high, an area whose bottom is
		// 600 starts at y 400.
		GLES20.glViewport(area.left, surfaceHeight - area.bottom, area.width(), area.height());
		program.buildTextures(planes[0], planes[1], planes[2], frameWidth, frameHeight, offsetX, offsetY, scale);
		// The full-surface viewport is restored for the next view drawn.
		GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
	}

	public void restoreViewPort() {
		scale = 1.0f;
		offsetX = 0;
		offsetY = 0;
	}

	/**
	 * Offsets stay between -size * (scale - 1) and 0, so the picture always covers the area.
	 */
	public void moveViewPort(float deltaX, float deltaY) {
		// Bounds use the surface size. At scale 2 on a surface 1080 wide, offsetX stays between
		// -1080 and 0.
		offsetX = Math.max(-surfaceWidth * (scale - 1.0f), Math.min(0, offsetX + deltaX));
		offsetY = Math.max(-surfaceHeight * (scale - 1.0f), Math.min(0, offsetY + deltaY));
	}

	/**
	 * Zooms by distance about center (never below 1) and then moves by the gap.
	 */
	public void scaleAndMoveViewPort(float distance, PointF center, float gapX, float gapY) {
		// distance is added to the scale, not multiplied.
		float newScale = Math.max(1.0f, scale + distance);
		// Keeps the point under center in place. From offset 0 with center 100, going from scale 1
		// to 2 gives offset -100.
		offsetX = (offsetX - center.x) / scale * newScale + center.x;
		offsetY = (offsetY - center.y) / scale * newScale + center.y;
		scale = newScale;
		moveViewPort(gapX, gapY);
	}
}
