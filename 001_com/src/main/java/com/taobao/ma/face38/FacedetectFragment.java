/*
 * Runs a face-photo screen: it shows a camera preview, takes a still when the shutter is tapped,
 * and saves a small grayscale JPEG of it. The JPEG is uploaded on a worker thread, and the
 * returned file URL is sent to a result request. The face locations and tip text in the reply are
 * drawn onto the kept color photo to build two images, whose paths are passed to a page opened
 * from the reply's action URL. Four busy flags (taking, uploading, requesting, navigating) are
 * shared by these steps: each is set when its step starts and cleared when it ends or fails, and
 * the shutter does nothing while any of them is set. While busy, a loading layer cycles tip
 * strings, and a 2000 ms watchdog reports an error if the camera never delivers a picture.
 */
package com.taobao.ma.face38;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.scan.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.track.params.CtrlParams;
import com.taobao.ju.track.params.ExtParams;
import com.taobao.ma.CameraActivity;
import com.taobao.ma.ScanConfig;
import com.taobao.ma.huodong.ARResultLoader;
import com.taobao.ma.huodong.FacedetectResult;
import com.taobao.ma.ui.IconFontManager;
import com.taobao.ma.ui.StatusBarHelper;
import com.taobao.ma.ui.UrlSafetyUtils;
import com.tmall.facebeauty.FaceBeauty;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 人脸识别
 */
public class FacedetectFragment extends Fragment implements SurfaceHolder.Callback, View.OnClickListener {
	/**
	 * Time of the last onResume, so back taps within 1500 ms of resuming are ignored.
	 */
	private long mResumeTime = 0;
    private boolean mLogined = false;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageView mTakephotoIv;
    private CameraController mCameraManager;
    private View mLoadingLayer;
    private View mLoginLayer;
    private View mLoginBtn;
    private ImageButton mTakeBtn;
    private ImageButton mSwithBtn;
    private Handler mHandler = null;
    private int screenWidth=0;
    /**
     * Camera index passed to the controller; switchCamera toggles it between 0 and 1, and it
     * starts at 1.
     */
    private int mCameraId = 1;
    private ARResultLoader mARBusiness;
    private UploadTask.UploadListener mUpLoadTaskListener;
    private boolean mUploading;
    private boolean mRequesting;
    private boolean mNaving;
    /**
     * Rotated, and possibly beautified, color photo kept by save; combinePictures later draws on a
     * copy of it, not on the small grayscale upload.
     */
    private Bitmap mOrigBp;
    private TextView mLoadingTip;
    private Runnable mChangeTipRunnable;
    /**
     * Next position in mTab.tips; wraps to 0 after the last entry.
     */
    private int mTipIndex = 0;
    private Runnable mCheckTakingRunnable;
    private boolean mTakingPicture;
    ScanConfig.Tab mTab;
    /**
     * Set in onDestroy so upload callbacks that arrive later skip all UI work.
     */
    private boolean onDestoryCalled = false;
    
    @Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new Handler(Looper.getMainLooper());
		// The tab config is fetched from the hosting activity by the "tab_index" argument. A
		// missing entry falls back to a default Tab, so later reads of mTab fields never hit null.
		mTab = (ScanConfig.Tab) ((CameraActivity)getActivity()).getTab(getArguments().getInt(
				"tab_index"));
		if (mTab == null) {
			mTab = new ScanConfig.Tab();
		}
		// Hands the tab's three asset URLs to FaceDrawables; combinePictures later reads the
		// decorator, atmosphere and QR bitmaps back from it.
		FaceDrawables.initDrawables(mTab.faceUrl, mTab.atomUrl, mTab.shareQrcodePic);
	}

    
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ju_scan_facedetect_fragment, container,
				false);
		TextView tv = (TextView) view.findViewById(R.id.jhs_mascan_tv_back);
		Typeface typeface = IconFontManager.getInstance().getTypeface(getActivity());
		tv.setTypeface(typeface);
		tv.setText(IconFontManager.getInstance().get(getActivity(), "back"));
		tv.getPaint().setFakeBoldText(true);
		tv.setOnClickListener(this);

		
		mSurfaceView = (SurfaceView) view.findViewById(R.id.jhs_scan_facedetect_surface_view);
		SurfaceHolder mSurfaceHolder2 = mSurfaceView.getHolder();
		mSurfaceHolder2.addCallback(this);
		mSurfaceHolder2.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		

		mTakephotoIv = (ImageView) view.findViewById(R.id.jhs_facedetect_takephotoshot);
		mLoadingLayer = view.findViewById(R.id.jhs_facedetect_loading_layer);
		mLoadingTip = (TextView)view.findViewById(R.id.jhs_facdetect_loading_tip);
		mLoginLayer = view.findViewById(R.id.jhs_facetedect_login_btn_container);
		mLoginBtn = view.findViewById(R.id.jhs_facetedect_login_btn);
		mLoginBtn.setOnClickListener(this);
		// Screen width drives every size below and the share-image scale in combinePictures.
		screenWidth = container.getContext().getResources().getDisplayMetrics().widthPixels;
		
		View bottomLayer = view.findViewById(R.id.jhs_facetedect_bottom_layer);
		FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) bottomLayer.getLayoutParams();
		flp.width = screenWidth;
		// Keeps the bottom layer at a 600:267 width-to-height ratio; a 1080 px screen gives
		// 1080*267/600 = 480 px.
		flp.height = screenWidth * 267 / 600;
		bottomLayer.setLayoutParams(flp);
		
		mTakeBtn = (ImageButton) view.findViewById(R.id.jhs_facedetect_takephoto_btn);
		mTakeBtn.setOnClickListener(this);
		FrameLayout.LayoutParams btnFlp = (FrameLayout.LayoutParams) mTakeBtn.getLayoutParams();
		// Square shutter button at 56/375 of the screen width, e.g. 1080*56/375 = 161 px.
		btnFlp.width = screenWidth * 56 / 375;
		btnFlp.height = btnFlp.width;
		mTakeBtn.setLayoutParams(btnFlp);
		
		mSwithBtn = (ImageButton) view.findViewById(R.id.jhs_facedetect_switchcamera_btn);
		// With at most one camera there is nothing to switch to, so the button is hidden and gets
		// no listener.
		if (Camera.getNumberOfCameras() <= 1) {
			mSwithBtn.setVisibility(View.GONE);
		} else {
			mSwithBtn.setOnClickListener(this);

			FrameLayout.LayoutParams swlp = (FrameLayout.LayoutParams) mSwithBtn.getLayoutParams();
			swlp.width = screenWidth * 29 / 375;
			swlp.height = screenWidth * 26 / 375;
			// On a 1080 px screen: 83 x 74 px, placed 918 px from the left.
			swlp.leftMargin = (int) (screenWidth * 0.85);
			mSwithBtn.setLayoutParams(swlp);
		}
		mCameraManager = new CameraController(getActivity());
		StatusBarHelper.handleActionBar(getActivity(), view.findViewById(R.id.jhs_cameraactivity_actionbar_parent),
				view.findViewById(R.id.jhs_ll_caremaactivity_actionbar_status));
		return view;
	}
    
    @Override
	public void onResume() {
		super.onResume();
		// Returning from the result page clears the navigating lock so the shutter works again.
		mNaving = false;
		mResumeTime = System.currentTimeMillis();
		UrlSafetyUtils.setCameraRotate(getActivity());
		mLogined = UserSession.hasLogin();
		mLoginLayer.setVisibility(mLogined ? View.GONE : View.VISIBLE);
		((CameraActivity)getActivity()).dismissBoxsys();
		// On the first resume mSurfaceHolder can still be null; surfaceCreated passes the holder
		// once the surface exists.
		mCameraManager.setSurfaceHolder(mSurfaceHolder);
    	mCameraManager.open(mCameraId);
		mCameraManager.start();
		// The loading layer stays up if a capture, upload or request is still running while the
		// fragment was paused.
		if (!mTakingPicture && !mUploading && !mRequesting) {
			mLoadingLayer.setVisibility(View.GONE);
		}
	}
    
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.jhs_mascan_tv_back) {
			// Taps within 1.5 s of resuming are dropped, so a tap meant for the previous screen
			// does not close this one.
			if (System.currentTimeMillis() - mResumeTime > 1500) {
				getActivity().finish();
			}
		} else if (v == mLoginBtn) {
			UserSession.login(true);
		} else if (v == mTakeBtn) {
			// Checks run in order: login, camera readiness, then no step already in progress. Only
			// then is the taking flag set, before scheduleTip, because scheduleTip returns early
			// unless a busy flag is set.
			if (!mLogined) {
				Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
			} else if (!mCameraManager.isReady()){
				Toast.makeText(getContext(), "请确保摄像头权限已经开启", Toast.LENGTH_SHORT).show();
			} else if (!mTakingPicture && !mUploading && !mRequesting && !mNaving){
				mTakingPicture = true;
				scheduleTip(0);
				// Starts the 2000 ms watchdog; onPictureTaken cancels it.
				scheduleCheckTaking();
				mLoadingLayer.setVisibility(View.VISIBLE);
				takePicture();
			}
		} else if (v == mSwithBtn) {
			switchCamera();
		}
	}
	
    @Override
	public void onPause() {
		super.onPause();
        mCameraManager.stop();
	}
    
    @Override
	public void onDestroy() {
    	super.onDestroy();
    	onDestoryCalled = true;
    	// Stops the tip cycle and the watchdog so neither runs on a destroyed fragment.
    	mHandler.removeCallbacks(mChangeTipRunnable);
    	mHandler.removeCallbacks(mCheckTakingRunnable);
	}
    
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.mSurfaceHolder = holder;
		mCameraManager.setSurfaceHolder(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mSurfaceHolder = null;
	}
	
	private void switchCamera() {
		JuUserTrack.click(getContext(), CtrlParams.make(UTCtrlParam.BTN).add(
				ParamType.PARAM_SPM.getName(), "608.38face.camera.switch"), true);

		mCameraManager.stop();
    	mCameraManager.setSurfaceHolder(mSurfaceHolder);
    	// Flips between camera 0 and camera 1; the preview is stopped before the new camera is
    	// opened.
    	mCameraId= mCameraId == 0 ? 1 : 0;
    	mCameraManager.open(mCameraId);
    	mCameraManager.start();
	}
	
	private void takePicture() {
		JuUserTrack.click(getContext(), CtrlParams.make(UTCtrlParam.BTN).add(
				ParamType.PARAM_SPM.getName(), "608.38face.camera.shutter"), true);

		try {
	        // With no open camera nothing is posted, and the loading layer and watchdog set by
	        // onClick stay until the watchdog fires onErrorOccured after 2000 ms.
	        final Camera camera = mCameraManager.getCamera();
	        if (camera != null) {
	        	Log.i("FaceDetect", "takepicture before");
		        camera.takePicture(null, null,
		        		new Camera.PictureCallback() {
							@Override
							public void onPictureTaken(byte[] bytes, Camera camera) {
								Log.i("FaceDetect", "onPictureTaken");
							     // The picture arrived, so the 2000 ms watchdog is cancelled.
							     mHandler.removeCallbacks(mCheckTakingRunnable);
					             // If the watchdog already fired, onErrorOccured cleared the
					             // taking flag and this late picture is discarded.
					             if (mTakingPicture) {
					            	 // Width and height come from the camera's picture-size
					            	 // parameter, not from the decoded bitmap.
					            	 Camera.Size size=camera.getParameters().getPictureSize();
					                 String savePath = save(bytes, size.width, size.height);
					                 if (savePath != null) {
					                	 // Set before the thread starts so the shutter stays
					                	 // locked between save clearing the taking flag and the
					                	 // upload finishing.
					                	 mUploading = true;
					                	 (new Thread(new UploadTask(mHandler, getUpLoadTaskListener(), savePath, "jhs_oss"))).start();
					                 }
					             }
							}
				});
		        Log.i("FaceDetect", "takepicture after");
	        }
		} catch (Exception e) {
			onErrorOccured("请确保摄像头权限已经开启");
		}
	}
	
	private UploadTask.UploadListener getUpLoadTaskListener() {
		// One listener instance is created lazily and reused for every upload.
		if (mUpLoadTaskListener == null) {
			mUpLoadTaskListener = new UploadTask.UploadListener() {
					@Override
					public void onSuccess(IUploaderTask task, ITaskResult result) {
						mUploading = false;
						// Each callback clears the uploading flag first, then touches the UI only
						// if the fragment is still attached and not destroyed.
						if (getContext() != null && !onDestoryCalled) {
							requestHuodong(result.getFileUrl());
						}
					}
	
					@Override
					public void onFailure(IUploaderTask task, com.uploader.export.b uploadError) {
						mUploading = false;
						if (getContext() != null && !onDestoryCalled) {
							// A null message lets onErrorOccured choose its default text; offline,
							// the network message is given directly.
							if (NetworkUtil.isNetWorkAvailable()) {
								onErrorOccured(null);
							} else {
								onErrorOccured("请检查你的网络连接");
							}
						}
					}
	
					@Override
					public void onCancel(IUploaderTask task) {
						mUploading = false;
						if (getContext() != null && !onDestoryCalled) {
							if (NetworkUtil.isNetWorkAvailable()) {
								onErrorOccured(null);
							} else {
								onErrorOccured("请检查你的网络连接");
							}
						}
					}
				};
		}
		return mUpLoadTaskListener;
	}
	
	

    private String save(byte[] bytes, int bmpW, int bmpH) {
    	 
    	// save clears this flag in finally, whether it succeeds or fails; onPictureTaken then sets
    	// the uploading flag when a path comes back.
    	mTakingPicture = true;
        try {
            Bitmap origBp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Only landscape-decoded images are turned. The front camera image is mirrored
            // horizontally first, then rotated by the display orientation, so the result matches
            // the preview.
            if (origBp.getWidth() > origBp.getHeight()) {
	            Matrix matrix = new Matrix();
	            if (mCameraManager.isFrontCamera()) {
	            	matrix.postScale(-1, 1);               //front camera preview has been mirrored,
	            }
	            matrix.postRotate(mCameraManager.getDisplayOrientation());
	            
	            origBp = Bitmap.createBitmap(origBp, 0,
	                    0, bmpW, bmpH, matrix, true);
            }

            // Unless the tab turns it off, the native FaceBeauty call runs on the bitmap with
            // arguments 200 and 3.
            if (!mTab.jniOff) {
            	FaceBeauty.getInstance().faceBeauty(origBp, 200, 3);
            }
            mOrigBp = origBp;
            int usePxLimit = 160;
            int grayH;
            int grayW;
            // The longer side becomes the height, so the upload is always portrait.
            if (bmpW > bmpH) {
            	grayH = bmpW;
            	grayW = bmpH;
            } else {
            	grayH = bmpH;
            	grayW = bmpW;
            }
            // Caps the shorter side at 160 px and keeps the aspect ratio: 1920x1080 becomes 160
            // wide and 1920*160/1080 = 284 high.
            if (grayW > usePxLimit) {
            	grayH = grayH * usePxLimit / grayW;
            	grayW = usePxLimit;
            }
            Log.e("FaceDetect", "grayW: " + grayW + ", grayH: " + grayH + ", gray:true, quality80:true");
            Bitmap savePicture = Bitmap.createBitmap(grayW,
            		grayH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(savePicture);
            Paint paint = new Paint();
            ColorMatrix saturation = new ColorMatrix();
            // Saturation 0 makes the color filter draw the photo in grayscale while it is scaled
            // into the small bitmap.
            saturation.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(saturation)); 
            canvas.drawBitmap(origBp, new Rect(0,0,origBp.getWidth(), origBp.getHeight()), new RectF(0,0,grayW, grayH), paint);
            
            // The same cache file name is reused for each capture; an existing copy is deleted and
            // recreated first.
            File file = new File(getContext().getCacheDir(), "upload.jpg");
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            } 
            FileOutputStream outputStream = new FileOutputStream(file);
            // JPEG at quality 80; the returned absolute path is what the upload task sends.
            savePicture.compress(
                    Bitmap.CompressFormat.JPEG, 80, outputStream);
            return file.getAbsolutePath();
        } catch (Exception e) {
			onErrorOccured("拍照失败，请重试");
            return null;
        } finally {
        	mTakingPicture = false;
		}
    }
    
    private void requestHuodong(String url) {
    	if (mARBusiness == null) {
    		// Created once, from the application context, and reused for later requests.
    		mARBusiness = new ARResultLoader(getActivity().getApplicationContext(), null);
    	}
    	// Cleared in onUITaskEnd, or earlier by onErrorOccured.
    	mRequesting = true;
    	mARBusiness.getFacedetectResult(url, mTab.asac, new INetEventAdapter() {
			@Override
			public void onSuccess(int actionType, MtopResponse response,
					BaseOutDo data, Object extraData) throws GenericException {
				try {
					FacedetectResult result = (FacedetectResult) data.getData();
					boolean canDisplayResult = true;
					Log.e("FaceDetect", "result->" + result + ", url -> " + url);
					// The reply is usable only when result, model, extend and faceInfo are all
					// present; otherwise the result's own message is shown.
					if (result == null || result.model == null || result.model.extend == null
							|| result.model.extend.faceInfo == null) {
						canDisplayResult = false;
					} else {
						// Draws onto the color bitmap kept by save, using the two location lists
						// and the tip from the reply.
						String[] paths = combinePictures(mOrigBp, result.model.extend.faceInfo.locations1,
								result.model.extend.faceInfo.locations2, result.model.tips);
						Log.e("FaceDetect", "combinePictures finish, pathList -> " + paths);
						// combinePictures returns null if writing either file fails; then no page
						// is opened.
						if (paths != null) {
							navToLuaPage(paths[0], paths[1], result.model.actionUrl);
						} else {
							canDisplayResult = false;
						}
					}
					if (!canDisplayResult) {
						onErrorOccured(result.message);
					}
				} catch (Exception e) {
					Log.e("FaceDetect", "error", e);
					onErrorOccured(null);
				}
			}

			@Override
			public void onError(int actionType, MtopResponse response, Object extraData)
					throws GenericException {
				Log.e("FaceDetect", "onError, response -> " + response);
				onErrorOccured(null);
			}
			
			@Override
			public void onUITaskEnd(int actionType, Object extraData) {
				mRequesting = false;
			}
    	});
    }
    
    private void onErrorOccured(String msg) {
    	try {
			// With no message, the offline text is chosen when there is no network and the default
			// text otherwise.
			if (msg == null && !NetworkUtil.isNetWorkAvailable()) {
				msg = "请检查你的网络连接";
			}
			if (msg == null) {
				msg = "小聚被你美晕了 稍后再试试吧";
			}
			JuUserTrack.ext(ExtParams.make(UTCtrlParam.SCAN_RESULT_LOGO_DETECT)
					.add(ParamType.PARAM_STATUS.getName(), 1)
					.add(ParamType.PARAM_TITLE.getName(), msg));
			Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    		// Resets every busy flag, hides the loading layer and restarts the preview, so the
    		// shutter is usable again. Any exception in this cleanup is swallowed.
    		mRequesting = false;
    		mTakingPicture = false;
    		mUploading = false;
			mLoadingLayer.setVisibility(View.GONE);
			mTakephotoIv.setImageBitmap(null);
			mCameraManager.getCamera().startPreview();
		} catch (Exception e) {
		}
    }
    
    private String[] combinePictures(Bitmap faceBp, List<Float> loc1, List<Float> loc2, String tip) {
    	long start = System.currentTimeMillis();
    	// The decorator and atmosphere bitmaps are the ones loaded in onCreate through
    	// FaceDrawables.initDrawables.
    	Bitmap facedecorator = FaceDrawables.getFacedecorator();
    	Bitmap atomosphere = FaceDrawables.getAtomosphere();
    	Rect srcRect = new Rect();
    	RectF desF = new RectF(); 

    	// Works on a separate bitmap made from faceBp; decorators are drawn on it, while faceBp
    	// itself only supplies the size for the later math.
    	Bitmap specialbkBitmap = Bitmap.createBitmap(faceBp, 0, 0, faceBp.getWidth(), faceBp.getHeight());
    	Canvas canvas = new Canvas(specialbkBitmap);
    	
    	// Each location list holds left, top, right and bottom as fractions of the photo size. For
    	// example 0.25, 0.3, 0.75, 0.6 on 1080x1920 gives 270, 576, 810, 1152. Lists with fewer
    	// than four values are skipped.
    	if (loc1 != null && loc1.size() >= 4) {
    		srcRect.left = 0;
    		srcRect.right = facedecorator.getWidth();
    		srcRect.top = 0;
    		srcRect.bottom = facedecorator.getHeight();
    		
    		desF.left = faceBp.getWidth() * loc1.get(0);
    		desF.top = faceBp.getHeight() * loc1.get(1);
    		desF.right = faceBp.getWidth() * loc1.get(2);
    		desF.bottom = faceBp.getHeight() * loc1.get(3);
    		
    		canvas.drawBitmap(facedecorator, srcRect, desF, null);
    	}

    	// The second face gets the same decorator bitmap as the first.
    	if (loc2 != null && loc2.size() >= 4) {
    		srcRect.left = 0;
    		srcRect.right = facedecorator.getWidth();
    		srcRect.top = 0;
    		srcRect.bottom = facedecorator.getHeight();
    		
    		desF.left = faceBp.getWidth() * loc2.get(0);
    		desF.top = faceBp.getHeight() * loc2.get(1);
    		desF.right = faceBp.getWidth() * loc2.get(2);
    		desF.bottom = faceBp.getHeight() * loc2.get(3);
    		
    		canvas.drawBitmap(facedecorator, srcRect, desF, null);
    	}
    	

    	//for share pic
    	int oldScreenWidth = 375;
    	// Layout in 375-wide units: a 210x280 photo area inside a 220x318 white card, inset 5
    	// units from the top-left.
    	int faceBpW = 210;
    	int faceBpH = 280;
    	int shareBpW = 220;
    	int shareBpH = 318;
    	int xOffset = 5;
    	int yOffset = 5;
    	
    	// whole-number scale factor relative to a 375-wide screen
    	int scale = screenWidth / oldScreenWidth;
    	// On a 1080 px screen scale is 2 (1080/375 rounded down), so the card is 440x636 px with a
    	// 420x560 photo area.
    	int shareBpW2 = shareBpW * scale;
    	int shareBpH2 = shareBpH * scale;
    	xOffset = xOffset * scale;
    	yOffset = yOffset * scale;
    	int faceBpW2 = faceBpW * scale;
    	int faceBpH2 = faceBpH * scale;
    	
    	Bitmap shareBp = Bitmap.createBitmap(shareBpW2, shareBpH2, Bitmap.Config.ARGB_8888);
    	Canvas shareCanvas = new Canvas(shareBp);
    	shareCanvas.drawColor(Color.WHITE);
    	
    	int desW;
    	int desH;
    	// Compares aspect ratios by cross-multiplying. A photo taller than 210:280 fills the
    	// area's height and is centred across; a wider one fills its width and is centred
    	// vertically. For 1080x1920: 403200 > 302400, so desH = 560, desW = 315, and left =
    	// (420-315)/2+10 = 62.
    	if (faceBp.getHeight() * faceBpW > faceBp.getWidth() * faceBpH) {
    		desH = faceBpH2;
        	desW = desH * faceBp.getWidth() / faceBp.getHeight();
        	desF.bottom = desH + yOffset;
        	desF.top = yOffset;
        	desF.left = (faceBpW2 - desW)/2 + xOffset;
        	desF.right = faceBpW2 - desF.left + xOffset;
    	} else {
    		desW = faceBpW2;
        	desH = desW * faceBp.getHeight() / faceBp.getWidth();
        	desF.right = desW + xOffset;
        	desF.left = xOffset;
        	desF.top = (faceBpH2 - desH)/2 + yOffset;
        	desF.bottom = faceBpH2 - desF.top + yOffset;
    	}
    	
    	srcRect.left = 0;
    	srcRect.top = 0;
    	srcRect.right = faceBp.getWidth();
    	srcRect.bottom = faceBp.getHeight();
    	shareCanvas.drawBitmap(specialbkBitmap, srcRect, desF, null);
 
    	
    	// The atmosphere strip ends 5 units above the card bottom. Its height is its own aspect
    	// ratio applied at 210 units wide; a 420x100 image spans y 526 to 626 at scale 2. Its
    	// right edge is still the value set for the photo.
    	if (mTab.needFaceAtom) {
        	srcRect.left = 0;
        	srcRect.top = 0;
        	srcRect.right = atomosphere.getWidth();
        	srcRect.bottom = atomosphere.getHeight();
        	desF.left = yOffset;
        	desF.top = ((shareBpH - 5) - atomosphere.getHeight() * faceBpW / atomosphere.getWidth()) * scale;
        	desF.bottom = (shareBpH - 5) * scale;
        	shareCanvas.drawBitmap(atomosphere, srcRect, desF, null);

    	}
    	
    	if (!TextUtils.isEmpty(tip)) {
    		TextPaint textPaint = new TextPaint();
    		textPaint.setColor(Color.parseColor("#3B1461"));
    		textPaint.setTextSize(DisplayUtils.dip2px(getContext(), 10));
    		textPaint.setTextAlign(Paint.Align.CENTER);
    		// Tip text is centred horizontally on the card, with its baseline at 304 units.
    		shareCanvas.drawText(tip, (shareBpW / 2) * scale, 304 * scale, textPaint);
    	}
    	
    	
    	Bitmap qrcodeBp = FaceDrawables.getQrcode();
    	
    	// The shared image is the card plus the QR image below it, scaled to the card's 220-unit
    	// width. A square QR at scale 2 gives (220+318)*2 = 1076 px of height.
    	Bitmap newShareBp = Bitmap.createBitmap(shareBpW * scale, 
    			(qrcodeBp.getHeight() * shareBpW / qrcodeBp.getWidth() + shareBpH) * scale, Bitmap.Config.ARGB_8888);
    	Canvas newShareCanvas = new Canvas(newShareBp);
    	srcRect.top = srcRect.left = 0;
    	srcRect.right = shareBp.getWidth();
    	srcRect.bottom = shareBp.getHeight();
    	desF.top = desF.left = 0;
    	desF.right = newShareBp.getWidth();
    	desF.bottom = shareBp.getHeight();
    	newShareCanvas.drawBitmap(shareBp, srcRect, desF, null);
    	
    	
    	srcRect.top = srcRect.left = 0;
    	srcRect.right = qrcodeBp.getWidth();
    	srcRect.bottom = qrcodeBp.getHeight();
    	desF.left = 0;
    	desF.top = shareBp.getHeight();
    	desF.right = shareBp.getWidth();
    	desF.bottom = newShareBp.getHeight();
    	newShareCanvas.drawBitmap(qrcodeBp, srcRect, desF, null);

    	// face.jpg in the internal cache gets the card without the QR code, and share.jpg in the
    	// external cache gets the card with it. paths[0] and paths[1] follow that order.
    	String pathList[] = null;
    	File file = new File(getContext().getCacheDir(), "face.jpg");
        File shareFile = new File(getContext().getExternalCacheDir(), "share.jpg");
		try {
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
			FileOutputStream outputStream = new FileOutputStream(file);
			shareBp.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);	
			
			if (shareFile.exists()) {
				shareFile.delete();
				shareFile.createNewFile();
			}
			FileOutputStream shareOutputStream = new FileOutputStream(shareFile);
			newShareBp.compress(Bitmap.CompressFormat.JPEG, 80, shareOutputStream);	
			pathList = new String[]{file.getAbsolutePath(), shareFile.getAbsolutePath()};
		} catch (IOException e) {
		}
    	Log.e("FaceDetect", "time spend: " + (System.currentTimeMillis() - start));
    	return pathList;
    }
    
	
	private void navToLuaPage(String imagePath, String shareImagePath, String url) {
		Log.i("FaceDetect", "navToLuaPage, path1 -> " + imagePath+ ", path2->" + shareImagePath);
		Bundle bundle = new Bundle();
		// The two file paths travel to the target page under these bundle keys.
		bundle.putString("faceImgFillPath", imagePath);
		bundle.putString("shareImgFillPath", shareImagePath);

		// Locks the shutter until onResume clears the flag after the user comes back.
		mNaving = true;
		JuNavigator.from(getContext()).withExtras(bundle).toUri(url);
		JuUserTrack.ext(ExtParams.make(UTCtrlParam.SCAN_RESULT_LOGO_DETECT)
				.add(ParamType.PARAM_STATUS.getName(), 0));
	}

	private void scheduleTip(int delay) {
		// Reposting stops by itself once every busy flag is cleared, because each run calls back
		// into this check.
		if (mTakingPicture || mUploading || mRequesting) {
			if (mTab.tips != null && mTab.tips.length > 0) {
				if (mChangeTipRunnable == null) {
					mChangeTipRunnable = new Runnable() {
						@Override
						public void run() {
							mLoadingTip.setText(mTab.tips[mTipIndex]);
							mTipIndex++;
							if (mTipIndex >= mTab.tips.length) {
								mTipIndex = 0;
							}
							scheduleTip(mTab.tipInterval);
						}
					};
				}
				mHandler.postDelayed(mChangeTipRunnable, delay);
			} else {
				// With no tips configured, one fixed text is shown and nothing is scheduled.
				mLoadingTip.setText("严谨评分中...");
			}
		}
	}
	
	private void scheduleCheckTaking() {
		if (mCheckTakingRunnable == null) {
			mCheckTakingRunnable = new Runnable() {
				@Override
				public void run() {
					Log.i("FaceDetect", "scheduleCheckTaking timeout");
					// Fires only if onPictureTaken did not cancel it within 2000 ms; the camera is
					// then treated as unavailable, and onErrorOccured resets the busy flags.
					mHandler.removeCallbacks(mCheckTakingRunnable);
					onErrorOccured("请确保摄像头权限已经开启");
				}
			};
		}
		Log.i("FaceDetect", "scheduleCheckTaking");
		mHandler.postDelayed(mCheckTakingRunnable, 2000);
	}
}
