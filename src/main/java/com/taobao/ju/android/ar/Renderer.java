/*
 * Forwards GLSurfaceView's render-thread callbacks to the native engine: GL setup when the surface
 * is created, the new size on each change, and one native render per frame, each with the GL
 * context current.
 */
package com.taobao.ju.android.ar;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Renderer implements GLSurfaceView.Renderer {

	@Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config) {
		AREngine.nativeInitGL();
	}

	@Override
	public void onSurfaceChanged(GL10 unused, int width, int height) {
		AREngine.nativeResizeGL(width, height);
	}

	@Override
	public void onDrawFrame(GL10 unused) {
		AREngine.nativeRender();
	}
}
