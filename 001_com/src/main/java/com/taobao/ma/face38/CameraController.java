/*
 * Wraps the legacy android.hardware.Camera API around a single camera instance. open() picks a
 * camera, reads its supported sizes and applies the preview and picture sizes. setSurfaceHolder()
 * or start() binds the preview surface. start() then starts the preview, sets the display
 * orientation and focus mode, and starts a repeating autofocus loop on the main looper. stop()
 * tears all of this down. A non-null camera is the readiness flag every method checks, and
 * setPreviewSize() must come before open() to have any effect.
 */
package com.taobao.ma.face38;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;

@SuppressWarnings("deprecation")
public class CameraController implements Camera.AutoFocusCallback {
	private Camera camera;
	private int cameraId;
	private SurfaceHolder surfaceHolder;
	/**
	 * Records whether setPreviewDisplay has run for the current camera, so setSurfaceHolder and
	 * start never bind twice; release clears it.
	 */
	private boolean previewBound = false;
	/**
	 * A value of -1 means unset; applyParameters then substitutes the display's long and short
	 * sides.
	 */
	private int requestedPreviewWidth = -1, requestedPreviewHeight = -1;
	private List<Size> previewSizes;
	private int previewWidth = 0, previewHeight = 0;
	private int requestedPictureWidth = 640, requestedPictureHeight = 480;
	private List<Size> pictureSizes;
	private int pictureWidth = 0, pictureHeight = 0;
	private int focusMode = FOCUS_MODE_AUTO;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private int displayOrientation;
	/**
	 * Read once in the constructor, so later screen rotations are not reflected in
	 * updateDisplayOrientation.
	 */
	private int screenRotation = 0;
	private Handler handler;
	private Runnable focusRunnable;

	public static final int FOCUS_MODE_AUTO = 1;
	public static final int FOCUS_MODE_CONTINUOUS_VIDEO = 2;
	public static final int FOCUS_MODE_INFINITY = 3;

	public CameraController(Activity context) {
		context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		switch (context.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90:
				screenRotation = 90;
				break;
			case Surface.ROTATION_180:
				screenRotation = 180;
				break;
			case Surface.ROTATION_270:
				screenRotation = 270;
				break;
			default:
				screenRotation = 0;
				break;
		}
		// Bound to the main looper so the focus loop always runs on the main thread, whatever
		// thread builds this object.
		handler = new Handler(Looper.getMainLooper());
		focusRunnable = new Runnable() {

			public void run() {
				// Reschedules itself every 3000 ms while a camera is held. It stops once release
				// removes it or nulls the camera, and swallowing autoFocus failures keeps the loop
				// alive.
				if (isReady()) {
					try {
						camera.autoFocus(CameraController.this);
					} catch (Exception e) {
					}
					handler.postDelayed(focusRunnable, 3000);
				}
			}
		};
	}

	public void onAutoFocus(boolean success, Camera camera) {
	}

	public boolean setSurfaceHolder(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		if (isReady() && !previewBound && surfaceHolder != null) {
			try {
				camera.setPreviewDisplay(surfaceHolder);
				previewBound = true;
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * Only stored here; the sizes are applied inside open, so a call made after open takes effect
	 * on the next open.
	 */
	public void setPreviewSize(int width, int height) {
		requestedPreviewWidth = width;
		requestedPreviewHeight = height;
	}

	public boolean isReady() {
		return camera != null;
	}

	/**
	 * An argument of 0 opens the default camera. Any other value is matched against
	 * CameraInfo.facing, and the first camera with that facing is opened. For example, 1 opens the
	 * first front-facing camera. If nothing matches, the method returns false and the later steps
	 * do nothing.
	 */
	public boolean open(int cameraId) {
		boolean result = false;
		try {
			// Releases any camera already held so this object owns at most one instance.
			release();
			if (cameraId == 0) {
				this.cameraId = 0;
				camera = Camera.open();
				result = true;
			}
			else {
				CameraInfo info = new CameraInfo();

				int cnt = Camera.getNumberOfCameras();
				for (int i = 0; i < cnt; i++) {
					Camera.getCameraInfo(i, info);
					if (info.facing == cameraId) {
						this.cameraId = i;
						camera = Camera.open(this.cameraId);
						result = true;
						break;
					}
				}
			}
			loadSupportedSizes();
			applyParameters();
		} catch (Exception e) {
			Log.i("mohui", "open", e);
			// Any exception while opening or configuring leaves nothing held and reports false.
			release();
			return false;
		}
		return result;
	}

	/**
	 * The focus callbacks are removed before the camera is nulled. The preview callback is cleared
	 * before stopPreview and release. The surface holder is dropped too, so it must be set again
	 * after a new open.
	 */
	private void release() {
		try {
			if (isReady()) {
				handler.removeCallbacks(focusRunnable);
				surfaceHolder = null;
				previewBound = false;
				camera.setPreviewCallback(null);
				camera.stopPreview();
				camera.release();
				camera = null;
				previewBound = false;
			}
		} catch (Exception e) {
		}
	}

	private void loadSupportedSizes() {
		if (isReady()) {
			Parameters params = camera.getParameters();
			previewSizes = params.getSupportedPreviewSizes();
			pictureSizes = params.getSupportedPictureSizes();
		}
	}

	private boolean applyParameters() {
		if (isReady()) {
			Parameters params = camera.getParameters();
			// An unset preview size (-1) falls back to the display's pixel size, in landscape order.
			Size previewSize = findPreviewSize((requestedPreviewWidth > 0) ? requestedPreviewWidth : Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels), (requestedPreviewHeight > 0) ? requestedPreviewHeight : Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels));
			previewWidth = previewSize.width;
			previewHeight = previewSize.height;
			Size pictureSize = findPictureSize(requestedPictureWidth, requestedPictureHeight);
			pictureWidth = pictureSize.width;
			pictureHeight = pictureSize.height;
			params.setPreviewSize(previewWidth, previewHeight);
			params.setPictureFormat(ImageFormat.JPEG);
			params.setPictureSize(pictureWidth, pictureHeight);
			camera.setParameters(params);
		}
		return false;
	}

	private Size findPreviewSize(int width, int height) {
		return findBestSize(width, height, previewSizes);
	}

	private Size findPictureSize(int width, int height) {
		return findBestSize(width, height, pictureSizes);
	}

	// Picks the size closest in pixel count among those with a matching aspect ratio, else among all sizes
	private Size findBestSize(int width, int height, List<Size> sizes) {
		// Example for a request of 1920x1080 (ratio 1.778): 1280x720 differs in ratio by 0 and
		// passes, while 640x480 (ratio 1.333) is skipped. Among passing sizes the smallest
		// pixel-count gap wins, with ties kept by list order. An empty list returns null, and
		// applyParameters then throws, which open turns into false.
		double ratio = ((double) width) / height;
		int requestedPixels = width * height;
		Size best = null;
		double minPixelsDiff = Double.MAX_VALUE;
		for (Size size : sizes) {
			double ratioDiff = Math.abs(ratio - (((double) size.width) / size.height));
			if (ratioDiff > 0.05) {
				continue;
			}
			double pixelsDiff = Math.abs(requestedPixels - (size.width * size.height));
			if (pixelsDiff < minPixelsDiff) {
				best = size;
				minPixelsDiff = pixelsDiff;
			}
		}
		// Reached only when no size is within 0.05 of the ratio, so minPixelsDiff is still at its
		// initial maximum.
		if (best == null) {
			for (Size size : sizes) {
				double pixelsDiff = Math.abs(requestedPixels - (size.width * size.height));
				if (pixelsDiff < minPixelsDiff) {
					best = size;
					minPixelsDiff = pixelsDiff;
				}
			}
		}
		return best;
	}

	private void updateDisplayOrientation() {
		if (isReady()) {
			CameraInfo info = new CameraInfo();
			Camera.getCameraInfo(cameraId, info);
			// Front camera example: orientation 270 and screen 90 give (270+90)%360=0, then
			// (360-0)%360=0. A back camera with orientation 90 and screen 0 gives 90.
			if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
				displayOrientation = (info.orientation + screenRotation) % 360;
				displayOrientation = (360 - displayOrientation) % 360;
			}
			else {
				displayOrientation = (info.orientation - screenRotation + 360) % 360;
			}
			camera.setDisplayOrientation(displayOrientation);
		}
	}

	/**
	 * An unsupported mode returns false without changing parameters. An unknown value keeps the
	 * current focus mode but still re-applies parameters and triggers autofocus.
	 */
	private boolean applyFocusMode(int focusMode) {
		boolean ready = isReady();
		try {
			if (ready) {
				Parameters params = camera.getParameters();
				List<String> focusModes = params.getSupportedFocusModes();
				switch (focusMode) {
					case FOCUS_MODE_AUTO:
						if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
							params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
						}
						else {
							return false;
						}
						break;
					case FOCUS_MODE_INFINITY:
						if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
							params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
						}
						else {
							return false;
						}
						break;
					case FOCUS_MODE_CONTINUOUS_VIDEO:
						// The continuous-video constant prefers continuous-picture focus and falls
						// back to continuous-video.
						if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
							params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
						}
						else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
							params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
						}
						else {
							return false;
						}
						break;
					default:
						break;
				}
				camera.setParameters(params);
				camera.autoFocus(this);
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	public boolean start() {
		if (isReady()) {
			try {
				if (surfaceHolder != null && !previewBound) {
					camera.setPreviewDisplay(surfaceHolder);
					previewBound = true;
				}
				// Removing first keeps repeated start calls from running two focus loops; the
				// first autofocus comes after 1 s.
				handler.removeCallbacks(focusRunnable);
				handler.postDelayed(focusRunnable, 1000);
				camera.startPreview();
				updateDisplayOrientation();
				// The result is ignored, so start returns true even when the focus mode is
				// unsupported.
				applyFocusMode(focusMode);
				return true;
			} catch (Exception e) {
				Log.i("mohui", "start", e);
			}
		}
		return false;
	}

	/**
	 * After stop, the camera must be opened again before start can succeed.
	 */
	public boolean stop() {
		try {
			release();
			return true;
		} catch (Exception e) {
			Log.i("mohui", "stop", e);
		}
		return false;
	}

	public Camera getCamera() {
		return camera;
	}

	public boolean isFrontCamera() {
		return cameraId == CameraInfo.CAMERA_FACING_FRONT;
	}

	public int getDisplayOrientation() {
		return displayOrientation;
	}
}
