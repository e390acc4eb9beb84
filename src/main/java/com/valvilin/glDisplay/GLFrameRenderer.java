/*
 * Renders YUV video frames into a GLSurfaceView and supports pan and pinch zoom. YuvDisplay
 * records the frame size through update, copies the frame's three byte ranges into direct buffers
 * through copyFrom, and then requests a render. onDrawFrame runs on the GL thread and hands those
 * buffers, the frame size, the offsets and the scale to the GLProgram. moveViewPort,
 * scaleAndMoveViewPort and restoreViewPort change the shared scale and offsets that the next draw
 * uses. onSurfaceCreated builds the GL program once, before any draw needs it.
 */
package com.valvilin.glDisplay;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressLint("NewApi")
public class GLFrameRenderer implements GLSurfaceView.Renderer{
	public  static String RENDER = "GLFrameRenderer";
	public ByteBuffer []yuvPlanes ;

	private int frameWidth;
	private int frameHeight;

	private GLProgram	program = new GLProgram(0);
	/**
	 * Stays false until update sees a positive width and height; until then each draw only clears
	 * the screen.
	 */
	public boolean		isRender=false;

	/**
	 * Never drops below 1; the offsets are clamped between -(backing size * (scale - 1)) and 0.
	 */
	private float scale = 1.0f;
	private float offsetX = 0;
	private float offsetY = 0;

	private GLSurfaceView surfaceView;
	private int screenWidth;
	private int screenHeight;

	public GLFrameRenderer (final GLSurfaceView surfaceView, DisplayMetrics displayMetrics)
	{
		this.surfaceView = surfaceView;
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	/**
	 * The plane arguments are ignored; this only asks the view to schedule onDrawFrame.
	 */
	private void renderFrame(byte[] byte_y, byte[] byte_u, byte[] byte_v) {
		surfaceView.requestRender();
	}

	public void YuvDisplay(byte[] image_nv21, int width, int height) {
		update(width, height);
		copyFrom(image_nv21, width, height);
		renderFrame(null, null, null);
	}

	/**
	 * Planes are allocated on the first call and again whenever a frame needs more room than
	 * they hold. Example: 640x480 gives 307200 Y bytes and 76800 for each chroma
	 * plane.
	 */
	public void copyFrom(byte[] nv21ByteArray, int width, int height)
	{
		int []yuvStrides = new int[3];
		yuvStrides[0] = width;
		yuvStrides[1] = width/2;
		yuvStrides[2] = width/2;
		// Plane 2 is always allocated the same size as plane 1, so checking planes 0 and 1 covers
		// all three.
		if(yuvPlanes==null || yuvPlanes[0].capacity() < yuvStrides[0] * height
				|| yuvPlanes[1].capacity() < yuvStrides[1] * height/2)
		{
			yuvPlanes = new ByteBuffer[3];
			yuvPlanes[0] = ByteBuffer.allocateDirect(yuvStrides[0] * height);
			yuvPlanes[1] = ByteBuffer.allocateDirect(yuvStrides[1] * height/2);
			yuvPlanes[2] = ByteBuffer.allocateDirect(yuvStrides[2] * height/2);

		}
		// Rejects short input before the wraps below, which would otherwise fail on out-of-range
		// offsets.
		if(nv21ByteArray.length<width*height*3/2)
		{
			throw new RuntimeException("Wrong arrays size: " + nv21ByteArray.length);
		}
		ByteBuffer[] yuvBuffer = new ByteBuffer[3];

		// For 640x480 the ranges are bytes 0..307199, then 76800 bytes from 307200, then 76800
		// bytes from 384000.
		yuvBuffer[0] = ByteBuffer.wrap(nv21ByteArray, 0, width * height);
		yuvBuffer[1] = ByteBuffer.wrap(nv21ByteArray, width * height, width * height / 4);
		yuvBuffer[2] = ByteBuffer.wrap(nv21ByteArray, width * height + width * height / 4, width * height / 4);

		for (int i = 0; i < 3; i++) {
			// Rewinds before put so each frame overwrites from the start, and rewinds again
			// afterwards so the GL upload reads from byte 0.
			yuvPlanes[i].position(0);
			yuvPlanes[i].put(yuvBuffer[i]);
			yuvPlanes[i].position(0);
			yuvPlanes[i].limit(yuvPlanes[i].capacity());
		}

	}

	
	public void moveViewPort(float deltaX, float deltaY) {
		// With a backing width of 1000 and a scale of 1.5, offsetX may range from -500 to 0; at
		// scale 1 it is pinned to 0.
		float validWidth = DisplayView.backingWidth()*(scale-1.0f);
		float validHeight = DisplayView.backingHeight()*(scale-1.0f);
		float minX = -validWidth;
		float maxX = 0;
		float minY = -validHeight;
		float maxY = 0;

		offsetX += deltaX;
		if (0 < offsetX) {
			offsetX = maxX;
			
		} else if (minX > offsetX) {
			offsetX = minX;
		}

		offsetY += deltaY;
		if (0 < offsetY) {
			offsetY = maxY;
		} else if (minY > offsetY) {
			offsetY = minY;
		}
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl)
	{
		// Clears without drawing until a valid frame size has arrived.
		if(!isRender){
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
			return;
		}
		if(this.yuvPlanes==null || this.yuvPlanes[0]==null)
			return;
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		program.buildTextures(this.yuvPlanes[0], this.yuvPlanes[1], this.yuvPlanes[2], frameWidth, frameHeight, offsetX, offsetY, scale);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		Utils.LOGD("GLFrameRenderer :: onSurfaceChanged");
		GLES20.glViewport(0, 0, width, height);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		Utils.LOGD("GLFrameRenderer :: onSurfaceCreated");
		if(!program.isProgramBuilt())
		{
			program.buildProgram(surfaceView);
			Utils.LOGD("GLFrameRenderer :: buildProgram done");
		}
	}

	public void restoreViewPort(){
		scale = 1.0f;
		offsetX = 0; 
		offsetY = 0;
	}
	
	
	public void scaleAndMoveViewPort(float distance, PointF center, float gapX, float gapY) {
		// Growth is clamped so the zoom never goes below full-frame size.
		float newScale = scale+distance;
		if(1>newScale){
			newScale = 1;
		}
		// Scales the offset about the pinch center: offset 0, center 100, scale 1 to 2 gives (0 -
		// 100) * 2 + 100 = -100.
		offsetX = offsetX-center.x;
		offsetX = offsetX/scale*newScale;
		offsetX = offsetX+center.x;
		
		offsetY = offsetY-center.y;
		offsetY = offsetY/scale*newScale;
		offsetY = offsetY+center.y;
		
		scale = newScale;
		
		// Applies the finger drift and then clamps both offsets to the new scale's range.
		moveViewPort(gapX, gapY);
	}
	
	/**
	 * Sizes are updated when either width or height changes.
	 */
	public void update(int w, int h) {
		if (w > 0 && h > 0) {
			isRender = true;
    		// Vertex buffers are recreated only when the frame size changes, not on every frame.
    		if (w != this.frameWidth || h != this.frameHeight) {
    			this.program.createBuffers(GLProgram.squareVertices);

    			this.frameWidth = w;
    			this.frameHeight = h;
    			int yFrameSize = w * h;
    			int uvFrameSize = yFrameSize / 4;
    		}
    	}

	}
	
	public void updateState(final int arg1) {
		Utils.LOGD("updateState E = " + arg1);
		Utils.LOGD("updateState X");
	}

}
