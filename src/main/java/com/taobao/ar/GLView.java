/*
 * Sets up a GLSurfaceView that uses its own EGL context factory and config chooser. The factory
 * requests a client version 2 context. The chooser lists the configs that meet minimum colour
 * sizes and returns the first with at least 16 depth bits and exactly 8-8-8 RGB with no alpha.
 * Both are installed in the constructor because GLSurfaceView only accepts them before setRenderer
 * is called.
 */
package com.taobao.ar;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class GLView extends GLSurfaceView {

    public GLView(Context context) {
        super(context);
        setEGLContextFactory(new ContextFactory());
        setEGLConfigChooser(new ConfigChooser());
    }

    private static class ContextFactory implements EGLContextFactory {

        /**
         * Attribute key sent with the value 2 in createContext; that pair asks EGL for a version 2
         * client API context.
         */
        private static int contextClientVersion = 0x3098;

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            int[] attrib_list = new int[] { contextClientVersion, 2, EGL10.EGL_NONE };

            return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    private static class ConfigChooser implements EGLConfigChooser {

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] attributes = new int[] { EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4,
                    EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE };
            int[] configCounts = new int[1];
            // The first call passes a null array only to learn how many configs match, so the
            // array below can be sized exactly.
            egl.eglChooseConfig(display, attributes, null, 0, configCounts);

            int count = configCounts[0];
            if (count <= 0) {
                throw new IllegalArgumentException("fail to choose EGL configs");
            }

            EGLConfig[] configs = new EGLConfig[count];
            egl.eglChooseConfig(display, attributes, configs, count, configCounts);
            for (EGLConfig config : configs) {
                // An attribute stays 0 when its query fails, so a config whose depth can't be read
                // is skipped by the d < 16 test.
                int[] value = new int[1];
                int d = 0, r = 0, g = 0, b = 0, a = 0;
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, value)) {
                    d = value[0];
                }
                if (d < 16) {
                    continue;
                }

                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_RED_SIZE, value)) {
                    r = value[0];
                }
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_GREEN_SIZE, value)) {
                    g = value[0];
                }
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_BLUE_SIZE, value)) {
                    b = value[0];
                }
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_ALPHA_SIZE, value)) {
                    a = value[0];
                }
                // Example: a config with 8/8/8 RGB, 8 alpha and 24 depth is rejected for its
                // alpha, while one with 8/8/8 RGB, 0 alpha and 16 depth is returned.
                if (r == 8 && g == 8 && b == 8 && a == 0) {
                    return config;
                }
            }
            // Null when no listed config passes both tests.
            return null;
        }
    }

}
