package com.valvilin.glDisplay;

import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * GL program that draws one YUV 4:2:0 frame from its three planes, converted to RGB in the
 * fragment shader. The frame fills the viewport at scale 1; offsets are in pixels from the top
 * left of the surface.
 */
public class GLProgram extends RendererGLES20 {
	/**
	 * A full-viewport quad in triangle-strip order: bottom left, bottom right, top left, top
	 * right.
	 */
	public static float[] squareVertices = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
	/**
	 * v runs from 1 at the bottom to 0 at the top because the first row of each plane is the top
	 * of the picture.
	 */
	private static final float[] TEXTURE_COORDS = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
	private static final String VERTEX_SHADER = "attribute vec4 vPosition;\nattribute vec2 a_texCoord;\n"
			+ "varying vec2 tc;\nvoid main() {\n  gl_Position = vPosition;\n  tc = a_texCoord;\n}\n";
	private static final String FRAGMENT_SHADER = "precision mediump float;\nuniform sampler2D tex_y;\n"
			+ "uniform sampler2D tex_u;\nuniform sampler2D tex_v;\nvarying vec2 tc;\nvoid main() {\n"
			+ "  float y = texture2D(tex_y, tc).r;\n  float u = texture2D(tex_u, tc).r - 0.5;\n"
			+ "  float v = texture2D(tex_v, tc).r - 0.5;\n"
			+ "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n}\n";
	private static final String[] SAMPLERS = {"tex_y", "tex_u", "tex_v"};

	/*** Index of the first of the three texture units the planes use.*/
	private final int textureIndex;
	private final int[] textures = new int[3];
	private boolean built;
	private int positionHandle;
	private int coordHandle;
	private final int[] samplerHandles = new int[3];
	private FloatBuffer vertexBuffer;
	private final FloatBuffer coordBuffer = toFloatBuffer(TEXTURE_COORDS);

	public GLProgram(int textureIndex) {
		this.textureIndex = textureIndex;
	}

	public boolean isProgramBuilt() {
		return built;
	}

	/**
	 * Compiles the shaders and makes the plane textures; needs the surface's GL context.
	 */
	public void buildProgram(GLSurfaceView surfaceView) {
		// When compiling or linking fails, built stays false and buildTextures draws nothing.
		if (!buildProgram(VERTEX_SHADER, FRAGMENT_SHADER)) {
			return;
		}
		positionHandle = glGetAttribLocation(program, "vPosition");
		coordHandle = glGetAttribLocation(program, "a_texCoord");
		for (int i = 0; i < 3; i++) {
			samplerHandles[i] = glGetUniformLocation(program, SAMPLERS[i]);
		}
		glGenTextures(3, textures, 0);
		for (int texture : textures) {
			glBindTexture(GL_TEXTURE_2D, texture);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
			// OpenGL ES 2.0 needs clamp to edge, and no mipmap filtering, for textures whose sides
			// are not powers of two, as video frames usually are.
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
		}
		built = true;
	}

	public void createBuffers(float[] vertices) {
		vertexBuffer = toFloatBuffer(vertices);
	}

	/**
	 * Loads the planes of a width x height frame and draws it scaled by scale and moved by the
	 * offsets.
	 */
	public void buildTextures(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, float offsetX,
			float offsetY, float scale) {
		if (!built || width <= 0 || height <= 0) {
			return;
		}
		glUseProgram(program);
		ByteBuffer[] planes = {y, u, v};
		for (int i = 0; i < 3; i++) {
			glActiveTexture(GL_TEXTURE0 + textureIndex + i);
			glBindTexture(GL_TEXTURE_2D, textures[i]);
			// Plane rows are tightly packed. With width 650, a chroma row is 325 bytes, which the
			// default alignment of 4 would misread.
			glPixelStorei(GL_UNPACK_ALIGNMENT, 1);
			// All three planes are uploaded on every draw, with U and V at half width and half
			// height.
			glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, i == 0 ? width : width / 2, i == 0 ? height : height / 2, 0,
					GL_LUMINANCE, GL_UNSIGNED_BYTE, planes[i]);
			// The sampler takes the texture unit number, not the texture name.
			glUniform1i(samplerHandles[i], textureIndex + i);
		}
		// Kept at 1 or more so nothing divides by zero before the surface size is known.
		float w = Math.max(1, DisplayView.backingWidth());
		float h = Math.max(1, DisplayView.backingHeight());
		// Example: a surface 1000 wide with offsetX -500 and scale 2 gives left -2 and right 2.
		float left = -1 + 2 * offsetX / w;
		float top = 1 - 2 * offsetY / h;
		float right = left + 2 * scale;
		float bottom = top - 2 * scale;
		vertexBuffer.put(new float[]{left, bottom, right, bottom, left, top, right, top}).position(0);
		// Stride of 8 bytes, two floats per vertex.
		glVertexAttribPointer(positionHandle, 2, GL_FLOAT, false, 8, vertexBuffer);
		glEnableVertexAttribArray(positionHandle);
		glVertexAttribPointer(coordHandle, 2, GL_FLOAT, false, 8, coordBuffer);
		glEnableVertexAttribArray(coordHandle);
		glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
		glDisableVertexAttribArray(positionHandle);
		glDisableVertexAttribArray(coordHandle);
	}

	public void release() {
		// Deletes only once, however often it is called. It must run with this program's GL
		// context current.
		if (built) {
			glDeleteTextures(3, textures, 0);
			glDeleteProgram(program);
			built = false;
		}
	}
}
