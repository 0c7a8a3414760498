// Stand-in for the photo picker's camera view (com.taobao.android.pissarro.camera.widget, not in the tree): drives the
// device's camera (android.hardware.Camera) for the chosen side: start opens it and starts the preview, whose frames
// and size go to the callbacks; takePicture hands the picture's JPEG bytes to them; stop releases the camera. A
// camera that fails goes to the exception handler. It draws no preview.
package com.taobao.android.pissarro.camera.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_RED_EYE};

    private final List<CameraCallbackAdapter> callbacks = new ArrayList<>();
    private ExceptionHandler exceptionHandler;
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int flash;

    public static class CameraCallbackAdapter {
        public void onCameraOpened(CameraView cameraView, Camera.Size previewSize) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPreviewFrame(CameraView cameraView, byte[] data) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public interface ExceptionHandler {
        void onException(Exception e);
    }

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(CameraCallbackAdapter callback) {
        callbacks.add(callback);
    }

    public void removeCallback(CameraCallbackAdapter callback) {
        callbacks.remove(callback);
    }

    public void setExceptionHandler(ExceptionHandler handler) {
        this.exceptionHandler = handler;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (camera != null) {
            stop();
            start();
        }
    }

    /** flash: 0 off, 1 on, 2 torch, 3 auto, 4 red-eye; a mode the camera lacks is left out. */
    public void setFlash(int flash) {
        this.flash = flash;
        if (camera != null) {
            applyFlash();
        }
    }

    /** Throws when the device has no camera on the chosen side or it can't be opened. */
    public void start() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
            }
        }
        if (id < 0) {
            throw new RuntimeException("no camera facing " + facing);
        }
        camera = Camera.open(id);
        applyFlash();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera c) {
                for (CameraCallbackAdapter callback : new ArrayList<>(callbacks)) {
                    callback.onPreviewFrame(CameraView.this, data);
                }
            }
        });
        camera.startPreview();
        Camera.Size size = camera.getParameters().getPreviewSize();
        for (CameraCallbackAdapter callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this, size);
        }
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        for (CameraCallbackAdapter callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    public void takePicture() {
        if (camera == null) {
            if (exceptionHandler != null) {
                exceptionHandler.onException(new IllegalStateException("the camera is not open"));
            }
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera c) {
                    for (CameraCallbackAdapter callback : new ArrayList<>(callbacks)) {
                        callback.onPictureTaken(CameraView.this, data);
                    }
                }
            });
        } catch (RuntimeException e) {
            if (exceptionHandler != null) {
                exceptionHandler.onException(e);
            }
        }
    }

    private void applyFlash() {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(FLASH_MODES[flash])) {
            parameters.setFlashMode(FLASH_MODES[flash]);
            camera.setParameters(parameters);
        }
    }
}
