/*
 * Wraps the legacy android.hardware.Camera. open selects a camera, reads its supported sizes and
 * applies the preview and picture sizes closest to the request. setSurfaceHolder or start binds
 * the preview surface, and start then begins the preview, sets the display rotation and focus
 * mode, and schedules a focus runnable on a main-thread handler. The camera, the surface flag and
 * the handler callbacks are shared fields that stopPreviewAndReleaseIfNecessary clears together,
 * so reopening drops a previously set holder. Exceptions are swallowed and reported only as
 * boolean results.
 */
package com.taobao.ma.face38;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;

public class CameraManager implements Camera.AutoFocusCallback {
	
	/**
	 * Values for mRequestFocusMode, mapped to platform focus strings in setFocusMode;
	 * FOCUS_MODE_CONTINUOUS_VIDEO prefers continuous-picture and falls back to continuous-video.
	 */
	public static final int FOCUS_MODE_AUTO = 0x1;
	public static final int FOCUS_MODE_CONTINUOUS_VIDEO = 0x2;
	public static final int FOCUS_MODE_INFINITY = 0x3;
	private int mRequestFocusMode = FOCUS_MODE_AUTO;
	
	public Camera mCamera;
	private int mCameraId;
	private int mDisplayOrientation;//相机画面旋转的角度
	
	//持有预览的surface
	private SurfaceHolder mSurfaceHolder;
	private boolean mSurfaceSeted = false;//当改变了摄像头时，需要重新设置SurfaceHolder
	
	private List<Size> mSupportedPreviewSizes;
	private List<Size> mSupportedPitureSizes;
	/**
	 * -1 means no request, and setCameraProperties then targets the screen size held in mMetrics.
	 */
	private int mRequestPreviewWidth = -1;
	private int mRequestPreviewHeight = -1;
	/**
	 * Sizes actually chosen from the supported lists, filled in by setCameraProperties during
	 * open.
	 */
	private int mPreviewWidth = 0;
	private int mPreviewHeight = 0;
	
	/**
	 * The picture request defaults to 640x480 and has no setter here, unlike the preview request.
	 */
	private int mRequestPictureWidth = 640;
	private int mRequestPictureHeight = 480;
	private int mPictureWidth = 0;
	private int mPictureHeight = 0;
	
	private DisplayMetrics mMetrics = new DisplayMetrics();
	
	public Handler mHandler;
	
	/**
	 * Screen rotation in degrees (0, 90, 180 or 270), read once in the constructor and used by
	 * setCameraRotation.
	 */
	private int mCameraDegress = 0;
	/**
	 * Posted on mHandler by start and removed again whenever the camera is released.
	 */
	public Runnable mAutoFocusRunnable;
	
	public CameraManager(Activity actContext) {
		//获取屏幕元素
		actContext.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
		//获取相机的旋转角
		switch (actContext.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_0:
				mCameraDegress = 0;
				break;
			case Surface.ROTATION_90:
				mCameraDegress = 90;
				break;
			case Surface.ROTATION_180:
				mCameraDegress = 180;
				break;
			case Surface.ROTATION_270:
				mCameraDegress = 270;
				break;
		}
		
		// Bound to the main looper so the focus runnable runs on the UI thread whatever thread
		// built this object.
		mHandler = new Handler(Looper.getMainLooper());
	    this.mAutoFocusRunnable = new AutoFocusRunnable(this);
	}
	
	public boolean setSurfaceHolder(SurfaceHolder holder) {
		boolean isSuc = false;
		mSurfaceHolder = holder;
		try {
			// Binds at most once per opened camera. The holder is stored even when nothing is
			// bound, so a holder given before open is bound later by start.
			if (isReady() && !mSurfaceSeted && null != mSurfaceHolder) {
				mCamera.setPreviewDisplay(holder);
				mSurfaceSeted = true;
				isSuc = true;
			}
		} catch (Exception e) {
		}
		
		return isSuc;
	}
	
	public void setPreviewSize(int width, int height) {
		mRequestPreviewWidth = width;
		mRequestPreviewHeight = height;
	}
	
	public boolean isReady() {
		if (null == mCamera) {
			return false;
		}
		else {
			return true;
		}
	}
	/**
	 * cameraId 0 opens the default camera through Camera.open(); any other value is matched
	 * against CameraInfo.facing, so 1 (CAMERA_FACING_FRONT) opens the first front-facing camera.
	 * If nothing matches, mCamera stays null, both property calls do nothing and false is
	 * returned.
	 */
	public boolean open(int cameraId) {
		boolean isSuc = false;
		try {
			stopPreviewAndReleaseIfNecessary();
			if(cameraId == 0){
				mCameraId = 0;
				mCamera = Camera.open();
				isSuc = true;
			}else{
				CameraInfo info = new CameraInfo();
				int phoneCameraCount = Camera.getNumberOfCameras();
				for (int i = 0; i < phoneCameraCount; i++) {
		            Camera.getCameraInfo(i, info);
		            if (info.facing == cameraId) {//CAMERA_FACING_FRONT or CAMERA_FACING_BACK
		            	mCameraId = i;
		                mCamera = Camera.open(mCameraId);
		                isSuc = true;
		                break;
		            }
		        }
			}
			
			getCameraProperties();
			setCameraProperties();
		} catch (Exception e) {
			// An exception while opening or applying parameters releases whatever was opened and
			// reports false.
			isSuc = false;
			stopPreviewAndReleaseIfNecessary();
		}
		return isSuc;
	}
	
	private void stopPreviewAndReleaseIfNecessary() {
		try {
			if (isReady()) {
			    // Removing the focus runnable first keeps it from being run after the camera below
			    // is released.
			    mHandler.removeCallbacks(mAutoFocusRunnable);
				mSurfaceHolder = null;
				mSurfaceSeted = false;
				// Frame delivery is cut off before stopPreview and release so no callback arrives
				// during teardown.
				mCamera.setPreviewCallback(null);
				mCamera.stopPreview();
				mCamera.release();
				mCamera = null;
				mSurfaceSeted = false;
			}
		} catch (Exception e) {
		}
	}
	
	private void getCameraProperties() {
	    if (isReady()) {
    	    Camera.Parameters p = mCamera.getParameters();
    		mSupportedPreviewSizes = p.getSupportedPreviewSizes();
    		mSupportedPitureSizes = p.getSupportedPictureSizes();
	    }
	}

	private boolean setCameraProperties() {
	    if (isReady()) {
        	// Set appropriate camera parameters
        	Camera.Parameters parameters = mCamera.getParameters();
    
            // Without a request the screen size is the target; for example a 1080x1920 portrait
            // screen gives a target ratio of 0.5625 and an area of 2073600.
            int previewWidth = mRequestPreviewWidth > 0 ? mRequestPreviewWidth : mMetrics.widthPixels;
            int previewHeight = mRequestPreviewHeight > 0 ? mRequestPreviewHeight : mMetrics.heightPixels;
        
        	Camera.Size cs = getOptimalPreviewSize(previewWidth, previewHeight);
        	mPreviewWidth = cs.width;
        	mPreviewHeight = cs.height;
        	cs = getOptimalPictureSize(mRequestPictureWidth, mRequestPictureHeight);
        	mPictureWidth = cs.width;
        	mPictureHeight = cs.height;
        	parameters.setPreviewSize(mPreviewWidth, mPreviewHeight);
        	parameters.setPictureFormat(ImageFormat.JPEG);
        	parameters.setPictureSize(mPictureWidth, mPictureHeight);
        	
        	mCamera.setParameters(parameters);
	    }
	    // The result is always false, and open does not use it.
	    return false;
	}
	
	private Size getOptimalPreviewSize(int w, int h) {
		return getOptimalSize(w, h, mSupportedPreviewSizes);
	}
	
	private Size getOptimalPictureSize(int w, int h) {
		return getOptimalSize(w, h, mSupportedPitureSizes);
	}
	
	/**
	 * Two passes: first, among sizes whose width/height ratio is within 0.05 of w/h, the one with
	 * area closest to w*h; if none qualify, the closest area overall. Ties keep the earlier size.
	 * Example: target 640x480 (ratio 1.333, area 307200) against 1280x720 and 800x600: 1280x720
	 * (ratio 1.778) is skipped and 800x600 qualifies with a difference of 172800. An empty list
	 * gives null.
	 */
	private Size getOptimalSize(int w, int h, List<Size> supportedSizes) {
		final double ASPECT_TOLERANCE = 0.05;
	    double targetRatio = (double) w / h;

	    Size optimalSize = null;
	    double minDiff = Double.MAX_VALUE;

	    int targetArea = w*h;

	    // Try to find an size match aspect ratio and size
	    double diff = 0;
	    for (Size size : supportedSizes) {
	        double ratio = (double) size.width / size.height;
	        if (Math.abs(targetRatio - ratio) > ASPECT_TOLERANCE) continue;
	        diff = Math.abs(targetArea - size.width*size.height);
	        if (diff < minDiff) {
	            optimalSize = size;
	            minDiff = diff;
	        }
	    }

	    // Cannot find the one match the aspect ratio, ignore the requirement
	    if (optimalSize == null) {
	        minDiff = Double.MAX_VALUE;
	        for (Size size : supportedSizes) {
	        	diff = Math.abs(targetArea - size.width*size.height);
	            if (diff < minDiff) {
	                optimalSize = size;
	                minDiff = diff;
	            }
	        }
	    }
	    return optimalSize;
	}
	
	private void setCameraRotation() {
	    if (isReady()) {
    	    Camera.CameraInfo info = new Camera.CameraInfo();
    	    Camera.getCameraInfo(mCameraId, info);
    	    // Back camera: orientation 90 with screen rotation 0 gives (90 - 0 + 360) % 360 = 90.
    	    // Front camera: orientation 270 with rotation 0 gives 270, then (360 - 270) % 360 = 90
    	    // to undo the mirroring.
    	    int result = 0;
        	if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        		
        		
        		result = (info.orientation + mCameraDegress) % 360;
        		//关于前置摄像机的旋转
        		//1.如果Camera的图像是正的，则要在屏幕中显示正确，需要逆时针旋转result
        		//2.如果Camera的图像是180度颠倒的，则要在屏幕上显示正确，需要顺时针旋转result
        		//下面按照第一种方式进行修改
        	    result = (360 - result) % 360;
        	} else {
    	        result = (info.orientation - mCameraDegress + 360) % 360;
    	    }
    	    
    	    mDisplayOrientation = result;
    	    mCamera.setDisplayOrientation(mDisplayOrientation);
	    }
	}
	
	/**
	 * An unsupported requested mode returns false before any parameters change. An unknown mode
	 * value reaches default, writes the parameters back unchanged and still starts a focus pass.
	 * On success autoFocus reports to this object's onAutoFocus.
	 */
	private boolean setFocusMode(int focusMode) {
	    boolean isSuc = false;
	    
		try {
		    if (isReady()) {
    			Camera.Parameters p = mCamera.getParameters();
    			List<String> focusModes = p.getSupportedFocusModes();
    			switch (focusMode) {
    				case FOCUS_MODE_AUTO:
    					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
    						p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    					}else{
    					    return isSuc;
    					}
    					 break;
    				case FOCUS_MODE_CONTINUOUS_VIDEO:
    					if (focusModes
    							.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
    						p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    					} else if (focusModes
    							.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
    					    p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    					} else{
    					    return isSuc;
    					}
    					break;
    				case FOCUS_MODE_INFINITY:
    					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
    						p.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
    					}else{
    					    return isSuc;
    					}
    					break;
    				default:
    					break;
    			}
    			
    		    mCamera.setParameters(p);
    			
    		    mCamera.autoFocus(this);
    		    isSuc = true;
		    }
		} catch (Exception e) {
	    }
		return isSuc;
	}

	public boolean start() {
	    boolean isSuc = true;
		if(isReady()){
			try {
			    // Binds a holder that setSurfaceHolder stored before a camera was open.
			    if (null != mSurfaceHolder && !mSurfaceSeted) {
					mCamera.setPreviewDisplay(mSurfaceHolder);//这个方法一定要调用，不然不能data回调，而且对焦也不能成功
					mSurfaceSeted = true;
				}
			    
			    //一秒后开始自动对焦，之后每三秒对焦一次
			    mHandler.removeCallbacks(mAutoFocusRunnable);
			    mHandler.postDelayed(mAutoFocusRunnable, 1000);
			    
				// Preview starts after the focus runnable is posted; rotation and focus mode are
				// applied only once preview is running.
				mCamera.startPreview();
				//设置预览画面旋转的角度
				setCameraRotation();
				setFocusMode(mRequestFocusMode);
				// true here even when setFocusMode failed, since its result is not checked; false
				// only with no open camera or an exception in the steps above.
				return isSuc;
			} catch (Exception e) {
			}
		}
		return false;
	}
	
	/**
	 * stopPreviewAndReleaseIfNecessary catches its own exceptions, so this returns true in every
	 * case.
	 */
	public boolean stop(){
	    boolean isSuc = false;
		try {
           stopPreviewAndReleaseIfNecessary();
           isSuc = true;
        } catch (Exception e) {
        }
		return isSuc;
	}

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }
    
    public Camera getCamera() {
    	return this.mCamera;
    }
    
	public boolean isFrontCamera() {
		// Compares the camera index chosen in open, not its facing, with CAMERA_FACING_FRONT (1).
		return mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
	}
	
	/* 获取当前使用camera的预览角度,同摄像机的角度一致 */
	public int getDisplayOrientation() {
		// Set by setCameraRotation during start; stays 0 until the first successful start.
		return mDisplayOrientation;
	}
}
