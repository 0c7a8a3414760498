/*
 * Wraps android.hardware.Camera. open picks a camera by facing, reads its supported sizes and sets
 * the preview and JPEG picture sizes closest to the requests. start attaches the preview surface,
 * starts preview, sets display orientation and focus mode, and starts a repeating autofocus loop
 * on a main-looper handler. The expected order is open, setSurfaceHolder, start, then stop, which
 * releases the camera and ends the loop. The camera, handler and autoFocusTask fields are
 * package-visible because AutoFocusTask reads them to refocus and repost itself.
 */
package com.taobao.ma.face38;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * 处理Camera的开启/关闭、参数设置等
 */
public class CameraController implements Camera.AutoFocusCallback {
    /**
     * Focus constants taken by applyFocusMode; CONTINUOUS_VIDEO prefers continuous-picture when
     * the camera offers it.
     */
    public final static int FOCUS_MODE_AUTO = 1;
    public final static int FOCUS_MODE_CONTINUOUS_VIDEO = 2;
    public final static int FOCUS_MODE_INFINITY = 3;
    /**
     * Null whenever no camera is open, which is exactly what isReady tests.
     */
    Camera camera;
    private int cameraId;
    private SurfaceHolder surfaceHolder;
    /**
     * Keeps the surface from being attached twice to one opened camera; releaseCamera resets it.
     */
    private boolean previewDisplaySet = false;
    private List<Size> previewSizes;
    /**
     * A value of -1 means no request, and applyParameters then derives the size from the screen.
     */
    private int requestedPreviewWidth = -1;
    private int requestedPreviewHeight = -1;
    private int previewWidth = 0;
    private int previewHeight = 0;
    private List<Size> pictureSizes;
    /**
     * Requested JPEG size with a ratio of 1.333; the size actually chosen lands in pictureWidth
     * and pictureHeight.
     */
    private int requestedPictureWidth = 640;
    private int requestedPictureHeight = 480;
    private int pictureWidth = 0;
    private int pictureHeight = 0;
    private int focusMode = FOCUS_MODE_AUTO;
    private int displayOrientation;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Captured once in the constructor; ROTATION_0 matches no case and leaves it at 0.
     */
    private int screenRotation = 0;
    /**
     * Bound to the main looper, so autofocus runs on the UI thread whichever thread calls start.
     */
    Handler handler;
    Runnable autoFocusTask;

    public CameraController(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                screenRotation = 90;
                break;
            case Surface.ROTATION_180:
                screenRotation = 180;
                break;
            case Surface.ROTATION_270:
                screenRotation = 270;
                break;
        }

        handler = new Handler(Looper.getMainLooper());
        autoFocusTask = new AutoFocusTask(this);
    }

    /**
     * Attaches the holder at once only if a camera is open and no surface is attached yet;
     * otherwise start attaches it later. releaseCamera clears the holder when it closes an open
     * camera, so after any reopen the holder must be set again. Returns true only when attached
     * here.
     */
    public boolean setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;

        if (isReady() && !previewDisplaySet && this.surfaceHolder != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                previewDisplaySet = true;
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Only recorded; it takes effect on the next open, since applyParameters runs only there.
     */
    public void setPreviewSize(int width, int height) {
        requestedPreviewWidth = width;
        requestedPreviewHeight = height;
    }

    public boolean isReady() {
        return camera != null;
    }

    /**
     * Releases any current camera first. The back camera is opened through Camera.open() with id
     * 0; any other facing scans all cameras and opens the first match. If none matches, camera
     * stays null, both size steps are skipped and false is returned. Any exception releases the
     * camera and returns false.
     */
    public boolean open(int facing) {
        try {
            releaseCamera();
            boolean opened = true;

            if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = 0;
                camera = Camera.open();
            } else {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                opened = false;
                int cameraCount = Camera.getNumberOfCameras();
                for (int i = 0; i < cameraCount; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == facing) {
                        cameraId = i;
                        camera = Camera.open(cameraId);
                        opened = true;
                        break;
                    }
                }
            }

            loadSupportedSizes();
            applyParameters();

            return opened;
        } catch (Exception e) {
            releaseCamera();
            return false;
        }
    }

    /**
     * Removes pending autofocus runs first so the 3000 ms loop stops reposting. It then drops the
     * preview callback, stops preview and frees the camera; exceptions are swallowed.
     */
    private void releaseCamera() {
        try {
            if (isReady()) {
                handler.removeCallbacks(autoFocusTask);
                surfaceHolder = null;
                previewDisplaySet = false;
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                previewDisplaySet = false;
            }
        } catch (Exception e) {
        }
    }

    private void loadSupportedSizes() {
        if (isReady()) {
            Parameters parameters = camera.getParameters();
            previewSizes = parameters.getSupportedPreviewSizes();
            pictureSizes = parameters.getSupportedPictureSizes();
        }
    }

    /**
     * Without a request, the preview targets the screen's long side by its short side, and the
     * picture uses 640x480; both go through chooseBestSize. If the camera reports no sizes,
     * chooseBestSize returns null and reading its width throws, which open turns into a release
     * and a false result.
     */
    private boolean applyParameters() {
        if (isReady()) {
            Camera.Parameters parameters = camera.getParameters();

            // With no request on a 1080x1920 screen, the preview asks for 1920x1080, the camera's landscape order.
            Size previewSize = findPreviewSize(requestedPreviewWidth > 0 ? requestedPreviewWidth : Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels),
                    requestedPreviewHeight > 0 ? requestedPreviewHeight : Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels));
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;

            Size pictureSize = findPictureSize(requestedPictureWidth, requestedPictureHeight);
            pictureWidth = pictureSize.width;
            pictureHeight = pictureSize.height;

            parameters.setPreviewSize(previewWidth, previewHeight);
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setPictureSize(pictureWidth, pictureHeight);
            camera.setParameters(parameters);
        }

        return false;
    }

    private Camera.Size findPreviewSize(int width, int height) {
        return chooseBestSize(width, height, previewSizes);
    }

    private Camera.Size findPictureSize(int width, int height) {
        return chooseBestSize(width, height, pictureSizes);
    }

    /**
     * 优先在宽高比相近的尺寸中选面积最接近的，没有则在全部尺寸中选面积最接近的
     */
    private Size chooseBestSize(int width, int height, List<Size> sizes) {
        // The aspect-ratio tolerance is 0.05, and ties keep the earlier size because the
        // comparison is strict. Example: a request of 1920x1080 (1.778) against 1440x1080 (1.333),
        // 1280x720 and 1920x1080 skips 1440x1080; 1280x720 differs by 1,152,000 pixels and
        // 1920x1080 by 0, so 1920x1080 wins. An empty list returns null.
        double ratio = width / (double) height;
        double minAreaDiff = Double.MAX_VALUE;
        int area = width * height;

        Size result = null;
        for (Size size : sizes) {
            if (Math.abs(ratio - (size.width / (double) size.height)) > 0.05) {
                continue;
            }

            double areaDiff = Math.abs(area - (size.width * size.height));
            if (areaDiff < minAreaDiff) {
                minAreaDiff = areaDiff;
                result = size;
            }
        }

        // A null result means no size passed the ratio filter, so minAreaDiff is still
        // Double.MAX_VALUE and the fallback starts fresh.
        if (result == null) {
            for (Size size : sizes) {
                double areaDiff = Math.abs(area - (size.width * size.height));
                if (areaDiff < minAreaDiff) {
                    minAreaDiff = areaDiff;
                    result = size;
                }
            }
        }

        return result;
    }

    private void updateDisplayOrientation() {
        if (isReady()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            // Front cameras mirror the preview, so the sum of sensor orientation and screen
            // rotation is subtracted from 360. Example: a front sensor at 270 with rotation 0
            // gives (360 - 270) % 360 = 90; a back sensor at 90 with rotation 90 gives (90 - 90 +
            // 360) % 360 = 0.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                displayOrientation = (360 - (info.orientation + screenRotation) % 360) % 360;
            } else {
                displayOrientation = (info.orientation - screenRotation + 360) % 360;
            }

            camera.setDisplayOrientation(displayOrientation);
        }
    }

    /**
     * Returns false and changes nothing when the wanted mode is unsupported; an unknown constant
     * keeps the current mode. Otherwise it writes the parameters and requests one focus pass,
     * whose result onAutoFocus ignores.
     */
    private boolean applyFocusMode(int focusMode) {
        boolean isReady = isReady();
        try {
            if (isReady) {
                Parameters parameters = camera.getParameters();
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                switch (focusMode) {
                    case FOCUS_MODE_AUTO:
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        } else {
                            return false;
                        }
                        break;
                    case FOCUS_MODE_CONTINUOUS_VIDEO:
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                        } else {
                            return false;
                        }
                        break;
                    case FOCUS_MODE_INFINITY:
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
                        } else {
                            return false;
                        }
                        break;
                    default:
                }

                camera.setParameters(parameters);
                camera.autoFocus(this);
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Requires an open camera. The holder is attached before startPreview because the preview
     * needs a surface. Pending autofocus runs are removed before posting, so repeated starts keep
     * a single loop, with its first pass 1000 ms later. A focus-mode failure does not make start
     * return false.
     */
    public boolean start() {
        if (isReady()) {
            try {
                if (surfaceHolder != null && !previewDisplaySet) {
                    camera.setPreviewDisplay(surfaceHolder);
                    previewDisplaySet = true;
                }

                handler.removeCallbacks(autoFocusTask);
                handler.postDelayed(autoFocusTask, 1000);

                camera.startPreview();
                updateDisplayOrientation();
                applyFocusMode(focusMode);

                return true;
            } catch (Exception e) {
            }
        }

        return false;
    }

    /**
     * releaseCamera catches its own exceptions, so the result is true whenever it returns
     * normally.
     */
    public boolean stop() {
        boolean result = false;
        try {
            releaseCamera();
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Results are ignored; AutoFocusTask simply focuses again on its next run.
     */
    @Override
    public void onAutoFocus(boolean succeed, Camera camera) {
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isFrontCamera() {
        int cameraId = this.cameraId;
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return true;
        }
        return false;
    }

    /**
     * Stays 0 until start has run with an open camera.
     */
    public int getDisplayOrientation() {
        return displayOrientation;
    }
}
