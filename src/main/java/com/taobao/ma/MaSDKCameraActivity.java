/*
 * A barcode and QR scanning screen: camera preview frames are decoded one at a time on a
 * background task, and each decoded text is either treated as an update command or routed to
 * in-app navigation, a URL dialog or a text dialog, then saved to scan history. The camera opens
 * from surfaceCreated or onResume and delivers frames to onPreviewFrame, which starts a
 * PreviewTask only when no decode is busy, no dialog is open and a surface exists. PreviewTask
 * hands its result back through handlePreviewTaskPost. Images picked from the album enter the same
 * result handling through onActivityResult. A separate timer task fades out the zoom bar after a
 * period with no touch, and each touch restarts that timer.
 */
package com.taobao.ma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.taobao.windvane.config.WVServerConfig;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.scancode.common.object.ScancodeResult;
import com.taobao.android.scancode.common.object.ScancodeType;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ma.analyze.api.MaAnalyzeAPI;
import com.taobao.ma.bar.parser.MaBarParSer;
import com.taobao.ma.camera.CameraManager;
import com.taobao.ma.common.config.MaConfig;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.core.Ma;
import com.taobao.ma.history.ScanHistoryBusiness;
import com.taobao.ma.qr.parser.Ma4GParSer;
import com.taobao.ma.qr.parser.MaDMParSer;
import com.taobao.ma.qr.parser.MaGen3ParSer;
import com.taobao.ma.qr.parser.MaQrParSer;
import com.taobao.ma.qr.parser.MaTBAntiFakeParSer;
import com.taobao.ma.ui.CustomSeekBar;
import com.taobao.ma.ui.IKaDialogCallback;
import com.taobao.ma.ui.QrTextDialogFragment;
import com.taobao.ma.ui.QrUrlDialogFragment;
import com.taobao.ma.ui.ViewfinderTaobaoView;
import com.taobao.ma.util.ActionBarUtil;
import com.taobao.ma.util.IconFontManager;
import com.taobao.ma.util.MaScanUtils;
import com.taobao.update.UpdateManager;

import java.lang.ref.WeakReference;

public class MaSDKCameraActivity extends FragmentActivity implements
		Camera.PreviewCallback, SurfaceHolder.Callback {

	final String TAG = MaSDKCameraActivity.class.getName();

	Context mContext;
        /**
         * Delay in milliseconds before the zoom bar starts to fade, also used as the length of the
         * fade itself, so the bar is gone 6000 ms after the last touch.
         */
        private static final long mInternal = 3000;
	CameraManager mCameraManager;
	CustomSeekBar mCustomSeekBar;

        private ViewfinderTaobaoView mFinderView;
        private SurfaceView mSurfaceView;
        /**
         * Set in surfaceCreated and cleared in surfaceDestroyed; onResume opens the camera only
         * while this is true, otherwise surfaceCreated does it.
         */
        private boolean mHasSurface = false;

        private SurfaceHolder mSurfaceHolder;
        RelativeLayout mSeekBarLayout;

        private static final int SELECT_PIC = 100;
        private Animation mAlphaAnimation;

	private HideSeekBarTask mHideSeekBarTask;
	private PreviewTask mPreviewTask;


    /**
     * True while a result dialog is shown; onPreviewFrame skips decoding while it is set, and the
     * dialog callback below clears it on dismiss or cancel so scanning resumes.
     */
    boolean mDialogOn = false;

    private IKaDialogCallback mIKaDialogCallback = new IKaDialogCallback() {
		@Override
		public void onDismiss() {
			mDialogOn = false;
		}

		@Override
		public void onCancel() {
			mDialogOn = false;
		}
	};

    private ImageView mLightImageView;
    /**
     * Torch state as last requested. The request flag below is set on the UI thread and consumed
     * in the next preview frame callback, because the toggle needs the Camera passed to
     * onPreviewFrame.
     */
    private boolean mLightOn = false;
    boolean mShouldChangeLightState = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_mascan_camera);
        // The scanning library is initialized before any view or camera setup.
        MaConfig maConfig = new MaConfig();
        maConfig.isDebug = EnvConfig.isDebug;
        Ma.init(maConfig);
		mContext = this;

		mFinderView = (ViewfinderTaobaoView) findViewById(R.id.jhs_mascan_viewfinder_view);
		mSurfaceView = (SurfaceView) findViewById(R.id.jhs_mascan_surface_view);
		mSurfaceHolder = mSurfaceView.getHolder();

        findViewById(R.id.jhs_mascan_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuNav.from(mContext).toUri("jhs://go/ju/qrscan_history");
            }
        });

	 	initBackTextView();

	 	initLight();

		initSeekBar();

		ActionBarUtil.handleActionBar(this, findViewById(R.id.jhs_mascan_actionbar_parent), findViewById(R.id.jhs_ll_mascan_actionbar_status));
		// The zoom listener set up in initSeekBar reads mCameraManager only when the user zooms,
		// so creating it after initSeekBar is enough.
		mCameraManager = new CameraManager(this);

		// A placeholder task, so that onResume and closeCameraDriver can use mPreviewTask before
		// the first frame arrives.
		mPreviewTask = new PreviewTask(this);

	 	setAlbumListener();
	}

	private void initBackTextView() {
        TextView backTextView = (TextView) findViewById(R.id.jhs_mascan_tv_back);
        backTextView.setTypeface(IconFontManager.getInstance().getTypeface(this));
        backTextView.setText(IconFontManager.getInstance().get(this, "back"));
        backTextView.getPaint().setFakeBoldText(true);
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
	}

	private void initLight() {
        mLightImageView = (ImageView) findViewById(R.id.jhs_mascan_iv_light);
        mLightImageView.setImageDrawable(getResources().getDrawable(R.drawable.jhs_mascan_ico_scan_light_off));
        mLightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShouldChangeLightState = true;
            }
        });
	}

	private void tryChangeLightState(Camera camera) {
		// The assignment inside the if flips mLightOn and then branches on the new value: false
		// with a pending request becomes true and selects torch mode. On failure the method
		// returns before the icon update and before clearing the request, so the request stays set
		// for the next frame.
		boolean isLightOnSuccess = true;
        if (mShouldChangeLightState) {
            Resources res = getResources();
            if (mLightOn = !mLightOn) {
                final Camera.Parameters params = camera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                try {
                    camera.setParameters(params);
                }
                catch (Exception e) {
					isLightOnSuccess = false;
                    JuLog.e(TAG, e);
                }
            } else {
                final Camera.Parameters params = camera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                try {
                    camera.setParameters(params);
                }
                catch (Exception e) {
					isLightOnSuccess = false;
					JuLog.e(TAG, e);
                }
            }

			if (!isLightOnSuccess) {
				return;
			}

            // The icon follows the flash mode the camera reports after the change, not mLightOn;
            // any mode other than torch or off leaves the icon unchanged.
            String flashMode = camera.getParameters().getFlashMode();
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                mLightImageView.setImageDrawable(res.getDrawable(R.drawable.jhs_mascan_ico_scan_light_on));
            } else if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                mLightImageView.setImageDrawable(res.getDrawable(R.drawable.jhs_mascan_ico_scan_light_off));
            }
        }
        mShouldChangeLightState = false;
	}

	private void initSeekBar() {
		mCustomSeekBar = (CustomSeekBar) mFinderView.findViewById(R.id.jhs_mascan_seekbar);
        mCustomSeekBar.init();
		mCustomSeekBar.setZoomListener(new CustomSeekBar.ZoomListener() {
			@Override
			public void onZoom(float scale) {
				try {
					// The scale is applied as a fraction of the camera's maximum zoom, truncated:
					// a maximum of 30 with scale 0.5 gives zoom 15. Any failure is logged and
					// ignored.
					mCameraManager.setZoomParameter((int) (mCameraManager.getMaxZoom() * scale));
				} catch (Throwable e) {
					JuLog.e(TAG, e);
				}
			}
		});
		mFinderView.findViewById(R.id.jhs_mascan_seekbar_button_up).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomSeekBar.add();
                // Keeps the bar visible and restarts the hide timer after each button press.
                handleAllTouchEvent();
			}
		});
		mFinderView.findViewById(R.id.jhs_mascan_seekbar_button_down).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                mCustomSeekBar.minus();
                handleAllTouchEvent();
			}
		});
		mSeekBarLayout = (RelativeLayout) mFinderView.findViewById(R.id.jhs_mascan_seekbar_layout);
		// An alpha animation alone does not leave the view hidden once it ends, so the end
		// listener sets the bar INVISIBLE.
		mAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		mAlphaAnimation.setDuration(mInternal);
		mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			mSeekBarLayout.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		// Starts the first hide timer, so the bar fades out after launch even without a touch.
		executeHideSeekBarTask();
	}

	//生命周期
	@Override
	public void onResume() {
		super.onResume();
		// Clears busy so that a task cancelled in onPause does not keep blocking new frames.
		mPreviewTask.busy = false;
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// If the surface survived the pause, surfaceCreated will not fire again, so the camera is
		// reopened here.
		if (mHasSurface) {
			try {
				initCamera(mSurfaceHolder);
			} catch (Exception e) {
				JuLog.e(TAG, e);
			}
		}
	}

	@Override
	protected void onPause() {
		// The camera is released before the superclass pause.
		closeCameraDriver();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mHideSeekBarTask.cancel(true);
		super.onDestroy();
	}

	//use CameraManager to open ,start ,request preview, the camera preview will display on the SurfaceHolder
	private void initCamera(SurfaceHolder surfaceHolder) throws Exception {
		// The order matters: the driver opens on the holder, preview starts, then frame callbacks
		// go to this activity.
		if (mCameraManager != null) {
			mCameraManager.openDriver(surfaceHolder);
			mCameraManager.startPreview();
			mCameraManager.requestPreviewFrame(this);
		}
	}

    /**
     * close camera ,and cancel the preview post task
     */
    private synchronized void closeCameraDriver() {

        // A camera opened again starts with the torch off. Leaving the request set makes the first
        // frame after reopening flip mLightOn from true to false and set flash off, so the flag
        // matches the camera again.
        if (mLightOn) {
            mShouldChangeLightState = true;
            mLightImageView.setImageDrawable(getResources().getDrawable(R.drawable.jhs_mascan_ico_scan_light_off));
        }
        mPreviewTask.cancel(true);
		if (mCameraManager != null) {
			// Frame callbacks are detached before preview stops and the driver closes, so no frame
			// arrives for a closed camera.
			mCameraManager.requestPreviewFrame(null);
			mCameraManager.stopPreview();
			mCameraManager.closeDriver();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a second surfaceCreated from opening the camera again.
		if (!mHasSurface) {
			mHasSurface = true;
			try {
                initCamera(mSurfaceHolder);
			} catch (Exception e) {
				JuLog.e(TAG, e);
			}
			this.mPreviewTask.busy = false;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHasSurface = false;
		// The callback is removed here and added again in onResume.
		mSurfaceHolder.removeCallback(this);
	}

	//camera 一直在回调着,一直 允许着，  直到surface destroy

	@Override
	public void onPreviewFrame(byte[] bytes, Camera camera) {
        // The torch request is applied before the gate, so it takes effect even while a dialog is
        // open or a decode is running.
        tryChangeLightState(camera);
		if (mPreviewTask.busy || mDialogOn || !mHasSurface) {
			return;
		}

		// An AsyncTask can execute only once, so each accepted frame gets a new task. Its busy
		// flag turns true in onPreExecute, which runs on this UI thread during execute, before the
		// next frame is checked.
		mPreviewTask = new PreviewTask(this);
        mPreviewTask.frameData = bytes;
        mPreviewTask.camera = camera;

		mPreviewTask.execute();
	}

	private void handlePreviewTaskPost(MaResult maResult) {

		if (maResult != null) {
			if (!needIntercept(maResult)) {
				tryHandleResult(maResult);
			} else {
				finish();
			}
		} else {
			// No code found: clearing busy lets the next frame be decoded. A non-null result
			// leaves busy to tryHandleResult.
			mPreviewTask.busy = false;
		}
	}

	/**
	 * Returns true only when the text starts with the dynamicdeploy JSON prefix, parses, and
	 * carries a non-empty url; in that case an update check starts and the caller finishes the
	 * activity. Parse errors, a missing dynamicdeploy object or an empty url fall through to
	 * false.
	 */
	private boolean needIntercept(MaResult maResult) {
		boolean hasIntercept = true;
		if (maResult != null && !TextUtils.isEmpty(maResult.getText())) {
		  String text = maResult.getText();
		  if (text.startsWith("{\"dynamicdeploy\":")) {
			  //dynamic deploy update action
              JSONObject jsonObject = null;
              try {
              	jsonObject = JSON.parseObject(text);
				  JSONObject dynamicdeploy = jsonObject.getJSONObject("dynamicdeploy");
				  dynamicdeploy.getString("targetversion");
				  String url = dynamicdeploy.getString("url");
				  if (!TextUtils.isEmpty(url)) {
					  UpdateManager.checkUpdate(true, url);
					  return hasIntercept;
				  }

              } catch (Exception e) {
              	e.printStackTrace();

			  }
		  }
		}

		hasIntercept = false;
		return hasIntercept;
	}


	private void setAlbumListener() {
        ImageView iv = (ImageView) findViewById(R.id.jhs_mascan_iv_decode_qr_album);
        iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showImageChooser();
            }
        });
	}

	final void showImageChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen image's file path is read from the media DATA column. If the query fails or
        // returns no cursor, filePath stays null and is still passed on to decoding.
        if (requestCode == SELECT_PIC && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            String filePath = null;
            String[] proj = {MediaStore.Images.Media.DATA};
            try {
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    filePath = cursor.getString(columnIndex);
                    cursor.close();
                }
            } catch (Exception e) {
				JuLog.e(TAG, e);
            }
            executeDecodeQrImageFromPath(filePath);
        }
	}
	/**
     * 相册中选择的图片路径进行解码
     */
    private void executeDecodeQrImageFromPath(String sdkQRImage) {
        // Album images are decoded on the UI thread, unlike preview frames. A null result shows a
        // failure toast.
        MaResult QRResult = MaAnalyzeAPI.decode(sdkQRImage);
        if (QRResult == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.jhs_mascan_decode_pic_failed), Toast.LENGTH_LONG).show();
        } else {
            tryHandleResult(QRResult);
        }
	}

	private void naviToUrl(String url){

		JuNav.from(this).toUri(url);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN counts as activity; the event is still passed to the superclass.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
                handleAllTouchEvent();
				break;
		}
		return super.onTouchEvent(event);
	}

    final void handleAllTouchEvent() {
        // Stops any fade in progress, shows the bar again and restarts the timer, which cancels
        // the previous timer task so only the latest one fades the bar.
        mAlphaAnimation.cancel ();
        mSeekBarLayout.setVisibility(View.VISIBLE);
        executeHideSeekBarTask();
    }

    private void startAnimation() {
        mSeekBarLayout.startAnimation(mAlphaAnimation);
    }

	/**
	 * Fields are filled by onPreviewFrame before execute. The activity is held weakly so a pending
	 * decode does not keep a closed screen alive.
	 */
	private static class PreviewTask extends AsyncTask {
		public byte[] frameData;
        public Camera camera;
		public boolean busy = false;
		private WeakReference<MaSDKCameraActivity> activityRef;

		protected Object doInBackground(Object[] params) {
			MaResult MaResult = null;
			if (!isCancelled()) {
				Camera.Size mPreviewSize = camera.getParameters ().getPreviewSize ();
                // The six parsers are registered before every decode. The frame is wrapped as a
                // YuvImage using the camera's current preview format and size, and decoding is
                // limited to the QR, PRODUCT, EXPRESS and MEDICINE types.
                MaAnalyzeAPI.registerResultParser (new MaBarParSer ());
                MaAnalyzeAPI.registerResultParser (new MaQrParSer ());
                MaAnalyzeAPI.registerResultParser (new MaTBAntiFakeParSer ());
                MaAnalyzeAPI.registerResultParser (new Ma4GParSer());
                MaAnalyzeAPI.registerResultParser (new MaDMParSer());
                MaAnalyzeAPI.registerResultParser (new MaGen3ParSer());
				MaResult = MaAnalyzeAPI.decode(new YuvImage(
                                frameData, camera.getParameters ().getPreviewFormat (),
                                mPreviewSize.width, mPreviewSize.height, null),
						null, MaType.QR, MaType.PRODUCT, MaType.EXPRESS, MaType.MEDICINE);
			}
			return MaResult;
		}

		protected void onPostExecute(Object o) {
			MaResult MaResult = (MaResult) o;
			super.onPostExecute(MaResult);
            MaSDKCameraActivity activity = activityRef.get();
			// Results are dropped if the activity is gone or finishing.
			if (activity != null && !activity.isFinishing()) {
				activity.handlePreviewTaskPost(MaResult);
			}
		}

		protected void onPreExecute() {
			super.onPreExecute();
			// busy is set only for a task that was not cancelled before it started.
			if (!isCancelled()) {
				busy = true;
			}
		}

		private PreviewTask(MaSDKCameraActivity activity) {
			activityRef = new WeakReference(activity);
		}
	}

	/**
	 * Sleeps for mInternal on a worker thread, then starts the fade on the UI thread. Cancelling
	 * with interruption cuts the sleep short, and the isCancelled check then skips the fade.
	 */
	private static class HideSeekBarTask extends AsyncTask {
		private WeakReference<MaSDKCameraActivity> activityRef;

		@Override
		protected Object doInBackground(Object[] objects) {
			return sleepBeforeFade();
		}

		@Override
		protected void onPostExecute(Object o) {
			Void void1 = (Void) o;
			if (!isCancelled()) {
                MaSDKCameraActivity activity = activityRef.get();
				if (activity != null && !activity.isFinishing()) {
					activity.startAnimation();
				}
				super.onPostExecute(void1);
			}
		}

		private HideSeekBarTask(MaSDKCameraActivity activity) {
			this.activityRef = new WeakReference(activity);
		}


		private Void sleepBeforeFade() {
			if (!isCancelled()) {
				try {
					Thread.sleep(mInternal);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}
			return null;
		}
	}

	private void executeHideSeekBarTask() {
		if (mHideSeekBarTask != null) {
			mHideSeekBarTask.cancel(true);
		}
		mHideSeekBarTask = new HideSeekBarTask(this);
		// Runs on the thread pool, so the 3000 ms sleep does not hold up PreviewTask, which uses
		// plain execute.
		mHideSeekBarTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

  private void tryHandleResult(MaResult maResult) {
		// Marks the current task busy and cancels it, so no new frame is decoded while the result
		// is handled. After navigation busy stays set until onResume clears it.
		mPreviewTask.busy = true;
		mPreviewTask.cancel(true);
		String strQRContent = maResult.getText();
		if (MaScanUtils.isHttpUrl(strQRContent)) {

			boolean trustedUrl = WVServerConfig.isTrustedUrl(strQRContent);
			if (trustedUrl) {
				naviToUrl(strQRContent);
			} else {
				showQrUrlDialog(strQRContent);
			}
		} else if (strQRContent != null && strQRContent.startsWith("jhs://")) {
			naviToUrl(strQRContent);
		} else {
			showQrTextDialog(strQRContent);
		}
		// History is saved whatever route was taken, for camera and album results alike.
		saveTohistoryAndshowNetworkStatus(ScanHistoryBusiness.getInstance(this).getScancodeResult(maResult));

	}
    private boolean saveTohistoryAndshowNetworkStatus(ScancodeResult scanCodeResult) {
        // Only QR, PRODUCT and MEDICINE results are saved; EXPRESS and other types are not. The
        // method returns false on every path.
        if (scanCodeResult != null &&
          (scanCodeResult.type == ScancodeType.QR || scanCodeResult.type == ScancodeType.PRODUCT || scanCodeResult.type == ScancodeType.MEDICINE)) {
            ScanHistoryBusiness.getInstance(this).saveToHistory(scanCodeResult, true);
        }
        return false;
    }

	//处理扫码结果 直接显示
	private void showQrTextDialog(String qrCodeContent) {
        QrTextDialogFragment qrTextDialogFragment = QrTextDialogFragment.newInstance(qrCodeContent);
        FragmentActivity activity = this;
        FragmentManager fm = activity.getSupportFragmentManager();
		qrTextDialogFragment.show(fm, "");
		// Once mDialogOn blocks frames, busy can be cleared; scanning resumes when the dialog
		// callback clears mDialogOn.
		mDialogOn  = true;

        qrTextDialogFragment.setKaCallback(mIKaDialogCallback);
		mPreviewTask.busy = false;
	}
	/**
	 * Same flow as the text dialog, for URLs that are not trusted.
	 */
	private void showQrUrlDialog(String qrCodeContent) {
        QrUrlDialogFragment qrUrlDialogFragment = QrUrlDialogFragment.newInstance(qrCodeContent);
        FragmentActivity activity = this;
        FragmentManager fm = activity.getSupportFragmentManager();
        qrUrlDialogFragment.show(fm, "");
		mDialogOn = true;

        qrUrlDialogFragment.setKaCallback(mIKaDialogCallback);
		mPreviewTask.busy = false;
	}
}
