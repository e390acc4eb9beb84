/*
 * Helpers for GLES 2.0 subclasses. buildProgram creates a program, compiles the vertex and
 * fragment shaders, attaches them and links, and stores the handle in program. On any failed step
 * it deletes whatever was already created and returns false. After a successful link the shader
 * objects are deleted, since the linked program no longer needs them. Static helpers pack float
 * arrays into direct buffers and round sizes up to a power of two.
 */
package com.valvilin.glDisplay;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

@SuppressWarnings("deprecation")
abstract class RendererGLES20 extends GLES20 {

	/*** The program used. Should be created after the surface is created.*/
	protected int program;
	
	private static final String TAG = "RendererGLES20";
	
	private static boolean linkProgram(int program) {
		glLinkProgram(program);
		IntBuffer intBuffer = IntBuffer.allocate(1);
		glGetProgramiv(program, GL_LINK_STATUS, intBuffer);
		// A link status of 0 means the link failed.
		return 0 == intBuffer.get(0) ? false : true;
	}

	protected boolean buildProgram(String vertexShader, String fragmentShader) {
        program = glCreateProgram();

        // vertex shader
        int vertexShaderId = compileShader(GL_VERTEX_SHADER, vertexShader);
        // compileShader returns -1 on failure; the program is deleted before returning false.
        if (-1 == vertexShaderId) {
        	releaseShaders(vertexShaderId, -1, program);
        	return false;
        }


        // fragment shader
        int fragmentShaderId = compileShader(GL_FRAGMENT_SHADER,  fragmentShader);
        if (-1 == fragmentShaderId) {
        	releaseShaders(vertexShaderId, fragmentShaderId, program);
        	return false;
        }

        // attach shader and link program
        glAttachShader(program, vertexShaderId);
        glAttachShader(program, fragmentShaderId);
        if (!linkProgram(program)) {
        	releaseShaders(vertexShaderId, fragmentShaderId, program);
        	return false;
        }
        
        // free shader resources
        glDeleteShader(vertexShaderId);
        glDeleteShader(fragmentShaderId);
        return true;
	}

	protected static FloatBuffer toFloatBuffer(float[] array) {

		// Each float takes 4 bytes, in native byte order as GL expects, and the position is reset
		// so reads start at element 0.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * array.length);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = byteBuffer.asFloatBuffer();
		buffer.put(array);
		buffer.position(0);

        return buffer;
	}

	private static int compileShader(int type, String shaderSource) {
		int shader = glCreateShader(type);

        glShaderSource(shader, shaderSource);
        glCompileShader(shader);
        IntBuffer intBuffer = IntBuffer.allocate(1);
        glGetShaderiv(shader, GL_COMPILE_STATUS, intBuffer);
        // A failed shader is deleted here, so callers only need to check for -1.
        if (0 == intBuffer.get(0)) {
        	glDeleteShader(shader);
        	shader = -1;
        }
        return shader;
	}
	
	private static void releaseShaders(int vertexShaderId,
			int fragmentShaderId, int program) {
        if (-1 != vertexShaderId) {
        	glDeleteShader(vertexShaderId);
        }
        
        if (-1 != fragmentShaderId) {
        	glDeleteShader(fragmentShaderId);
        }
        
        if (-1 != program) {
        	glDeleteProgram(program);
        }

	}

	protected static int nextPowerOfTwo(int value) {
        // Decrementing first keeps exact powers unchanged: 64 stays 64, while 100 becomes 99,
        // smears to 127 and returns 128. An input of 0 returns 0.
        --value;
        
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        
        return value + 1;
	}
}
