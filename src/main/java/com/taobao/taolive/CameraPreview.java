/*
 * Opens a legacy Camera, picks a supported preview size near the requested one, and forwards every
 * preview frame to a native callback together with the current display Surface. Open returns a
 * SurfaceView whose holder callbacks drive the rest: surfaceCreated opens the camera and binds its
 * preview to an off-screen SurfaceTexture, surfaceChanged records the view's Surface and starts
 * the preview, and surfaceDestroyed clears that Surface. Frames arrive in four reused byte
 * buffers. previewSurface is shared between the UI callbacks and the frame callback under
 * frameLock. After Close, the closed flag turns later holder callbacks into no-ops.
 */
package com.taobao.taolive;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraPreview implements Camera.PreviewCallback, Serializable {

    /**
     * Registered as the callback of its own holder in Open, so these methods run as that view's
     * surface comes and goes.
     */
    class PreviewView extends SurfaceView implements SurfaceHolder.Callback, Serializable {
        public PreviewView(Context context) {
            super(context);
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // safety check
            if (closed)
                return;

            synchronized (frameLock) {
                // Keeps the first Surface it sees; a later change does not replace it unless
                // surfaceDestroyed has set it back to null.
                if (previewSurface == null) {
                    previewSurface = holder.getSurface();
                }
                Log.e("AVSDK", "local camera view changed, holder:" + holder + "; format:" + format
                                        + "; w:" + width + "; h:" + height);
            }
            // The preview is restarted on every size or format change. camera is null here if
            // open_camera failed.
            if (camera != null) {
                Start();
            }
        }

        public void surfaceCreated(SurfaceHolder holder) {
            // safety check
            if (closed)
                return;

            Log.e("AVSDK", "local camera view surfaceCreated");
            // The camera is opened only on the first surface creation. open_camera catches its own
            // exceptions, so camera may still be null, which the next check covers.
            if (camera == null) {
                open_camera();// 打开camera
            }
            try {
                if (camera != null) {
                    // The camera previews into the off-screen SurfaceTexture, not into this view;
                    // the view's Surface only reaches native code through onPreviewFrame.
                    camera.setPreviewTexture(previewTexture);
                }
            } catch (IOException exception) {
                Log.e("AVSDK", "IOException caused by setPreviewDisplay()", exception);
                exception.printStackTrace();
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // safety check
            if (closed)
                return;

            // Taking the lock lets a frame callback that is in progress finish with the old
            // Surface; frames after this see null.
            synchronized (frameLock) {
                previewSurface = null;
                Log.e("AVSDK", "local camera view destroyed");
            }
        }
    }

    Camera.Parameters parameters;

    /**
     * Constant true, so Start and Stop always call into the camera.
     */
    private final boolean previewEnabled = true;
    private PreviewView previewView = null;
    private Camera camera = null;
    private boolean closed = false;
    /**
     * Holds the requested size until open_camera replaces it with the chosen supported size, which
     * is then reported with every frame.
     */
    private int previewWidth = 640;
    private int previewHeight = 480;
    private int cameraIndex = 0;

    // 往native层回调yuv数据
    private Surface previewSurface = null;

    private SurfaceTexture previewTexture;
    
    File videoFile = null;
    FileOutputStream videoStream = null;
    private Context context = null;

    /**
     * CameraInfo.facing of the opened camera, passed along with every frame.
     */
    private int cameraFacing = 0;

    /**
     * Nothing in this class assigns it, so each frame reports 0.
     */
    private long frameTimestamp = 0;

    /**
     * Guards previewSurface between the holder callbacks and onPreviewFrame.
     */
    private Object frameLock = new Object();

    CameraPreview(Context mcontext) {
        // On API 19 and later the two-argument constructor is used with single-buffer mode turned
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            previewTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, true);
        } else {
            previewTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        }
        
        this.context = mcontext;

    }

    /**
     * Opens the camera, sets the preview size and focus, queues the callback buffers and sets the
     * display rotation. Any exception is printed and swallowed, which can leave camera null or
     * only partly configured.
     */
    public void open_camera() {
        try {
            camera = Camera.open(cameraIndex);

            parameters = camera.getParameters();

            parameters = camera.getParameters();
            List<Camera.Size> psize = parameters.getSupportedPreviewSizes();

            for (Camera.Size s : psize) {
                Log.e("AVSDK", "w: " + s.width + ", h: " + s.height);
            }

            // 查询最佳预览尺寸
            MSize[] previewSizes = util.mapCameraSizeList2MSizeArray(psize);
            MSize previewTargetSize = new MSize(previewWidth, previewHeight);
            MSize size = util.getPreferredResolution(previewSizes, previewTargetSize, previewTargetSize,
                    2);
            previewWidth = size.width;
            previewHeight = size.height;
            Log.e("AVSDK", "preview size: " + previewWidth + ", " + previewHeight);
            // From here on previewWidth and previewHeight hold the chosen size, which sizes the
            // callback buffers and is reported with each frame.
            parameters.setPreviewSize(previewWidth, previewHeight);

            // Continuous video focus is set only when the device lists it; otherwise the default
            // focus mode stays.
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            camera.setParameters(parameters);

            // Each buffer holds 12 bits per pixel, so 640x480 gives 460800 bytes. Frames are
            // delivered only into queued buffers, so each one must be queued again after use.
            for (int i = 0; i < 4; i++) {
                int bufSize = previewWidth * previewHeight * 3 / 2;
                byte[] buffer = new byte[bufSize];
                camera.addCallbackBuffer(buffer);
            }

            camera.setPreviewCallbackWithBuffer(this);

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraIndex, info);

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraIndex, cameraInfo);

            int rotation = 0;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front camera with orientation 270: (270+90)%360 = 0, then (360-0)%360 = 0. Front
                // camera with orientation 90 gives 180. Back camera with orientation 90:
                // (90-90+360)%360 = 0. The outer %360 maps 360 back to 0.
                rotation = (360 - ((cameraInfo.orientation + 90) % 360)) % 360;
            } else {
                rotation = (cameraInfo.orientation - 90 + 360) % 360;
            }
            // set the display orientation
            camera.setDisplayOrientation(rotation);

            cameraFacing = info.facing;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only records the settings and builds the view; the camera opens once the view's surface is
     * created, which requires the caller to attach the view to a window.
     */
    public SurfaceView Open(int index, int width, int height) {
        cameraIndex = index;
        previewWidth = width;
        previewHeight = height;

        previewView = new PreviewView(context);
        previewView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        previewView.getHolder().addCallback(previewView);
        return previewView;
    }

    /**
     * Needs an opened camera; surfaceChanged checks for null before calling it.
     */
    public int Start() {
        if (previewEnabled) {
            camera.startPreview();
        }
        return 0;
    }

    public void Stop() {
        if (previewEnabled) {
            camera.stopPreview();
        }
    }

    /**
     * Needs an opened camera. Setting closed makes any later holder callbacks return at once.
     */
    public int Close() {
        camera.setPreviewCallbackWithBuffer(null);
        camera.release();
        camera = null;
        closed = true;
        return 0;
    }

    /**
     * Does nothing without a camera, when no flash modes are reported, when torch mode is already
     * on, or when torch mode is not supported.
     */
    public void turnLightOn() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return;
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            // Check if camera flash exists
            if (flashModes == null) {
                return;
            }
            String flashMode = parameters.getFlashMode();
            if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                // Turn on the flash
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);

                }
            }
        }
    }

    public void turnLightOff() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return;
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            String flashMode = parameters.getFlashMode();
            // Check if camera flash exists
            if (flashModes == null) {
                return;
            }
            // Logs instead of changing anything when FLASH_MODE_OFF is not among the supported
            // modes.
            if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                // Turn off the flash
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);

                } else {
                    Log.e("AVSDK", "FLASH_MODE_OFF not supported");
                }
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The lock is held for the whole native call, so surfaceDestroyed cannot clear
        // previewSurface while it is being used.
        synchronized (frameLock) {
            try {
                // format: 17
                int len = data.length;
                onFrameCallback(previewSurface, data, len, previewWidth, previewHeight, frameTimestamp, 17,
                        cameraFacing);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            } finally {
                // Runs even after the catch returns. Without it the four-buffer pool would drain
                // and frames would stop arriving.
                camera.addCallbackBuffer(data);
            }
        }
    }

    /**
     * surface may be null between surfaceDestroyed and the next surfaceChanged; width and height
     * are the chosen preview size.
     */
    public native void onFrameCallback(Surface surface, byte[] data, int len, int width, int height,
            long timeStamp, int img_format, int cameraFacing);

}
