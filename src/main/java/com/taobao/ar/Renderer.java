/*
 * Drives the native engine from a GLSurfaceView and can grab one rendered frame as a Bitmap.
 * takeScreenshot only raises a flag. The next onDrawFrame on the GL thread renders, reads the
 * pixels back and hands the result to the listener, then clears both flag and listener.
 */
package com.taobao.ar;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Renderer implements GLSurfaceView.Renderer {

    public interface OnScreenShotListener {
        void onScreenshotSuccess(Bitmap bitmap);

        void onScreenshotError(Throwable tr);
    }

    private boolean screenshotRequested = false;
    private OnScreenShotListener screenshotListener;

    private int viewWidth, viewHeight;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        AREngine.nativeInitGL();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        AREngine.nativeResizeGL(width, height);
        // Kept for captureFrame, which reads back the whole viewport.
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        AREngine.nativeRender();
        if (screenshotRequested) {
            captureFrame(gl);
            screenshotRequested = false;
        }
    }

    private void captureFrame(final GL10 gl) {
        boolean success = false;
        Bitmap bitmap = null;
        AREngine.setTakingScreenshot(true);
        try {
            int w = viewWidth;
            int h = viewHeight;
            int size = w * h;
            ByteBuffer pixelBuffer = ByteBuffer.allocateDirect(size * 4);
            pixelBuffer.order(ByteOrder.nativeOrder());
            gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
            int[] bitmapBuffer = new int[size];
            pixelBuffer.asIntBuffer().get(bitmapBuffer);
            //创建bitmap，从最后一行开始读以颠倒图片
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            // GL rows start at the bottom, so reading from the last row with a negative stride
            // flips the image; for w=4 and h=3 the first row copied starts at offset 8.
            bitmap.setPixels(bitmapBuffer, size - w, -w, 0, 0, w, h);

            // 交换R与B的位置
            short[] buf = new short[size];
            ShortBuffer sbb = ShortBuffer.wrap(buf);
            bitmap.copyPixelsToBuffer(sbb);
            for (int i = 0; i < buf.length; ++i) {
                short v = buf[i];
                // Moves the low 5 bits of each RGB_565 value to the top and the top 5 bits to the
                // bottom, keeping the middle 6: 0x001F becomes 0xF800.
                buf[i] =
                        (short) (((v & 0x1f) << 11) | (v & 0x7e0) | ((v & 0xf800) >> 11));
            }
            sbb.rewind();
            bitmap.copyPixelsFromBuffer(sbb);
            success = true;
        } catch (Exception e) {
        }
        // setTakingScreenshot(false) is sent here only on the error path, and a failure reports
        // null rather than the exception.
        if (screenshotListener != null) {
            if (success) {
                screenshotListener.onScreenshotSuccess(bitmap);
            } else {
                screenshotListener.onScreenshotError(null);
                AREngine.setTakingScreenshot(false);
            }
        }
        screenshotListener = null;
    }

    public void takeScreenshot(OnScreenShotListener listener) {
        screenshotRequested = true;
        screenshotListener = listener;
    }


}
