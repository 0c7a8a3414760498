/*
 * Hosts the Lua-driven scan tab. onCreateView sets up one of two modes, chosen by
 * mLuaTab.needGarreTix: the GarreTix AR engine with a GL view, or a plain SurfaceView whose
 * CameraManager feeds preview frames to QR detection. Either way it then starts a
 * LuaViewController, which loads the Lua view into mLuaContainer. AR results arrive as messages on
 * ScanMessageHandler. That handler forwards them to the Lua layer, or, once mLuaBroken is set, to
 * queryLogoResult and the AnchorView fallback. The lifecycle methods pair setup and teardown for
 * whichever mode is active.
 */
package com.taobao.scan;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.garretix.engine.CameraDevice;
import cn.garretix.engine.GarreTix;

import com.taobao.ar.ARAssetHelper;
import com.taobao.ar.AREngine;
import com.taobao.ar.ARResultDispatcher;
import com.taobao.ar.CrashCounterStore;
import com.taobao.ar.GLView;
import com.taobao.ar.Renderer;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ma.CameraActivity;
import com.taobao.ma.GarreTixFragment;
import com.taobao.ma.QrcodeCallback;
import com.taobao.ma.QrcodeFragment;
import com.taobao.ma.ScanConfig;
import com.taobao.ma.camera.CameraManager;
import com.taobao.ma.huodong.HudongBusiness;
import com.taobao.ma.huodong.HudongResult;
import com.taobao.ma.ui.AnchorView;
import com.taobao.ma.ui2.ActionBarHelper;
import com.taobao.ma.ui2.IconFontManager;
import com.taobao.ma.ui2.UrlUtils;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LuaScanFragment extends Fragment implements Camera.PreviewCallback, SurfaceHolder.Callback, QrcodeCallback {

	/**
	 * Argument key for the tab index that onCreate passes to CameraActivity.getTab.
	 */
	public static final String ARGS_TAB_INDEX_KEY = "tab_index";
	LuaViewController mLuaLayer;
	private FrameLayout mLuaContainer;
	AnchorView mDefaultAnchorView;
	/**
	 * Set by a Lua timeout or a failed execution, and cleared by a successful one;
	 * ScanMessageHandler reads it to pick between the Lua layer and the network fallback.
	 */
	boolean mLuaBroken = false;
	/**
	 * Read by BackClickListener to ignore back clicks in the first 1500 ms after onResume.
	 */
	long mResumeTime = 0;
	private Renderer mRenderer;
	private Handler mHandler;
	/**
	 * Cached by isJniSupported; onDestroy reads it to decide whether native AR teardown runs.
	 */
	private static boolean sJniSupported;

	private ScanConfig.LuaScanTab mLuaTab;
	private HudongBusiness mARBusiness;
	private long mLastNaviTime;
	/**
	 * Static, so the 10-minute asset-update throttle spans every instance of this fragment in the
	 * process.
	 */
	private static long sLastUpdateTime = 0;
	private static long CHECK_INTERVAL = 10*60*1000;//10分钟检查一次
	private long mLastRequestTime;

	/**
	 * True while the preview surface exists; the camera is opened from onResume only when this is
	 * set, otherwise from surfaceCreated.
	 */
	private boolean mHasSurface = false;
	private SurfaceHolder mSurfaceHolder;
	private CameraManager mCameraManager;
	private QrcodeFragment.BarcodeDetectTask mBarcodeDetectTask;
	private static final long DISPATCH_THROTTLE_INTERVAL = 500;
	long mLastDispatchedTime;//上次分发解析结果给Lua的时间

	public static boolean isJniSupported(Context context){
		sJniSupported = GarreTixFragment.isJniSupported(context);
		return sJniSupported;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CameraActivity activity = (CameraActivity) getActivity();

		// Paired with setContext(null) in onDestroy for the AR mode.
		CameraDevice.setContext(activity);

		mLuaLayer = new LuaViewController();

		// The cast assumes the host is a CameraActivity; when no tab is found for the index, a
		// default LuaScanTab is used so later reads of its flags do not fail.
		mLuaTab = (ScanConfig.LuaScanTab) activity.getTab(this.getArguments().getInt(ARGS_TAB_INDEX_KEY));
		if (mLuaTab == null) {
			mLuaTab = new ScanConfig.LuaScanTab();
		}
	}

	@Nullable @Override public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ju_scan_lua_fragment, container, false);

		mLuaContainer = (FrameLayout) view.findViewById(R.id.jhs_scan_lua_container);

		initBackView((TextView) view.findViewById(R.id.jhs_mascan_tv_back));

		FrameLayout surfaceViewContainer = (FrameLayout) view.findViewById(R.id.jhs_mascan_surface_view_container);

		ActionBarHelper.handleActionBar(getActivity(),
				view.findViewById(R.id.jhs_cameraactivity_actionbar_parent),
				view.findViewById(R.id.jhs_ll_caremaactivity_actionbar_status));

		if(mLuaTab.needGarreTix){

			initHandler();

			//初始化前先计一次AR Crash，初始化完成后再减回
			CrashCounterStore.getInstance(getContext()).incrementGarreTixCrashTimes();

			GarreTix.initialize(this.getActivity(), "YOUR_GARRETIX_LICENSE_KEY");

			AREngine.nativeInit();

			// The GL view is drawn above the media layer through setZOrderMediaOverlay and fills
			// the surface container, since -1 is MATCH_PARENT.
			GLView glView = new GLView(getActivity());
			mRenderer = new Renderer();

			glView.setRenderer(mRenderer);
			glView.setZOrderMediaOverlay(true);


			surfaceViewContainer.addView(glView, new ViewGroup.LayoutParams(-1, -1));

			// Routes AR engine results to ScanMessageHandler; onStop clears this and onResume sets
			// it again.
			ARResultDispatcher.setHandler(mHandler);

			ARAssetHelper.insureLuaFragmentAssetsReady(getContext(), mLuaTab.ar_asset_version, mLuaTab.ar_asset_url);

			CrashCounterStore.getInstance(getContext()).decrementGarreTixCrashTimes();

			//检查更新AR相关文件，每10分钟检查一次
			long now = System.currentTimeMillis();
			// Example: if the last update ran at time t, a fragment created at t+5 min skips the
			// update, while one created at t+11 min runs it and resets the stamp.
			if(now - sLastUpdateTime > CHECK_INTERVAL){
				ARAssetHelper.updateAsset(getActivity().getApplicationContext(), mLuaTab.ar_asset_version, mLuaTab.ar_asset_url, false);
				sLastUpdateTime = now;
			}
		}else{

			// The non-AR mode only creates the surface and the camera manager here; the camera
			// opens once the surface exists.
			SurfaceView surfaceView = new SurfaceView(inflater.getContext());
			surfaceViewContainer.addView(surfaceView, new ViewGroup.LayoutParams(-1, -1));

			mSurfaceHolder = surfaceView.getHolder();
			mCameraManager = new CameraManager(getActivity()); // 初始化 CameraManager
		}

		// Runs in both modes after mLuaContainer is found, because the controller later adds the
		// Lua view to it.
		mLuaLayer.onCreate(this, mLuaTab);

		return view;
	}

	private void initBackView(TextView textView) {
		textView.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
		// 设置返回箭头的图标和文本
		textView.setText(IconFontManager.getInstance().get(getActivity(), "back"));
		//设置bold
		textView.getPaint().setFakeBoldText(true);
		textView.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Only called in AR mode, so mHandler stays null in the QR-only mode.
	 */
	private void initHandler() {
		mHandler = new ScanMessageHandler(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		mResumeTime = System.currentTimeMillis();
		UrlUtils.setCameraRotate(getActivity());

		if(mLuaTab.needGarreTix){
			// 设置消息 handler
			ARResultDispatcher.setHandler(mHandler);
			GarreTix.onResume();
		}else{
			// The callback is added again on each resume because surfaceDestroyed removes it.
			mSurfaceHolder.addCallback(this);
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

			// If the surface survived a pause, surfaceCreated will not fire again, so the camera
			// is opened here; open failures are swallowed.
			if (mHasSurface) {
				try {
					initCamera(mSurfaceHolder);
				} catch (Exception e) {
				}
			}
		}

		((CameraActivity) getActivity()).dismissBoxsys();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the non-AR mode releases the camera on pause; AR mode pauses GarreTix in onStop
		// instead.
		if(!mLuaTab.needGarreTix){
			closeCameraDriver();
		}
	}

	@Override
	public void onStop(){
		super.onStop();
		if(mLuaTab.needGarreTix){
			GarreTix.onPause();
			ARResultDispatcher.setHandler(null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mLuaLayer.onDestory();


		if(mLuaTab.needGarreTix){

			ARResultDispatcher.clearHandler(mHandler);

			// 释放 Activity
			CameraDevice.setContext(null);

			// 释放 MessageHandler
			ARResultDispatcher.setHandler(null);

			// Native teardown runs only if the last isJniSupported call reported support.
			if(sJniSupported){
				GarreTix.setWindowManager(null);
				AREngine.nativeDestory();
				CameraDevice.reset();
			}
		}

		if(mLuaLayer!=null){
			mLuaLayer.onDestory();
			mLuaLayer = null;
		}

		// The anchor view exists only after a failed Lua execution created it.
		if (mDefaultAnchorView != null) {
			mDefaultAnchorView.onDestroy();
		}
	}

	/**
	 * 初始化摄像头
	 */
	private void initCamera(SurfaceHolder surfaceHolder) throws Exception {
		// Opens the driver, starts the preview and registers this fragment for frames; in AR mode
		// mCameraManager is null, so nothing happens.
		if (null != mCameraManager) {
			mCameraManager.openDriver(surfaceHolder);
			mCameraManager.startPreview();
			mCameraManager.requestPreviewFrame(this);
		}
	}

	/**
	 * 关闭摄像头
	 */
	private synchronized void closeCameraDriver() {
		// Undoes initCamera in reverse order, unregistering the frame callback before the preview
		// stops and the driver closes.
		if (null != mCameraManager) {
			mCameraManager.requestPreviewFrame(null);
			mCameraManager.stopPreview();
			mCameraManager.closeDriver();
		}
	}

	//lua view service interact utils
	public void removeLuaView(View view) {
		mLuaContainer.removeView(view);
	}

	public void addLuaView(View view) {
		// Only a view without a parent is added, so a repeated call or a view attached elsewhere
		// is ignored; an added view fills the container.
		if (view != null && view.getParent() == null) {
			mLuaContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void onLuaTimeout(String lua) {
		// Switches AR messages to the fallback path and logs the timeout status with the Lua
		// package as the title.
		mLuaBroken = true;
		JuUserTrack
				.ext(TrackBuilder.make(UTCtrlParam.EXT_SCAN_LUAVIEW)
						.add(ParamType.PARAM_STATUS.getName(), LuaViewController.LUA_STATUS_TIMEOUT)
						.add(ParamType.PARAM_TITLE.getName(), lua));
	}

	//=========================================================================

	boolean mRequesting = false;
	final void queryLogoResult(String url) {
		// A query is skipped while one is in flight, within 3000 ms of the last one, or for a null
		// url. Example: a call 2.0 s after the last request is dropped, while one at 3.0 s goes
		// out.
		if (!mRequesting && System.currentTimeMillis() - mLastRequestTime >= 3000 && url != null) {
			mLastRequestTime = System.currentTimeMillis();
			if(mARBusiness == null){
				// Created on the first request and reused for later ones.
				mARBusiness = new HudongBusiness(getActivity().getApplicationContext(), null);
			}
			mRequesting = true;
			mLastRequestTime = System.currentTimeMillis();
			mARBusiness.getARResult(url, new INetEventAdapter() {
				@Override public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o)
						throws GenericException {
					Activity a = getActivity();
					// The reply may arrive after the fragment has lost its activity or the
					// activity is finishing; the result is then ignored.
					if (a != null && !a.isFinishing()) {
						HudongResult result = (HudongResult) baseOutDo.getData();
						// Navigation to the action url and the tips toast are each done
						// independently when present; navigation errors are swallowed.
						if (result != null && result.model != null && result.model.actionUrl != null) {

							try {
								JuNavigator.from(getActivity()).toUri(result.model.actionUrl);
							} catch (Exception e) {
							}
						}
						if(result != null&& result.model != null && result.model.tips != null) {
							Toast.makeText(getContext(), result.model.tips, Toast.LENGTH_LONG).show();
						}
					}
				}

				@Override public void onError(int i, MtopResponse mtopResponse, Object o) throws GenericException {
					Toast.makeText(getContext(), R.string.jhs_mascan_net_error, Toast.LENGTH_LONG).show();
				}

				@Override
				public void onException(int i, Object o, GenericException e) {

				}

				@Override
				public void onUITaskEnd(int i, Object o) {
					// Clears the in-flight flag at the end of the request cycle, so the next query
					// can go out once the 3 s window has passed.
					mRequesting = false;
				}
			});
		}
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The camera opens only on the first creation; surfaceDestroyed resets the flag so a new
		// surface opens it again.
		if (!mHasSurface) {
			mHasSurface = true;
			try {
				initCamera(mSurfaceHolder);
			} catch (Exception e) {
			}
		}

	}

	@Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override public void surfaceDestroyed(SurfaceHolder holder) {
		mHasSurface = false;
		mSurfaceHolder.removeCallback(this);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames are decoded only when the tab asks for QR codes. At most one detect task runs at
		// a time: a new one starts only after the previous one reports finish and while the
		// surface still exists.
		if(mLuaTab.needQrcode){

			if((mBarcodeDetectTask == null || mBarcodeDetectTask.finish) && mHasSurface){
				Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
				mBarcodeDetectTask = new QrcodeFragment.BarcodeDetectTask(this, size.width, size.height, camera.getParameters().getPreviewFormat(), data);
				mBarcodeDetectTask.executeOnExecutor(QrcodeFragment.BARCODEDETECT_EXECUTOR);
			}
		}
	}

	// ============= LuaViewController Interaction ================
	public void setLuaExcutedResult(boolean executed, String title){
		// Logs the execution status with the Lua package as the title.
		int status = executed ? LuaViewController.LUA_STATUS_EXECUTE_SUCCESS : LuaViewController.LUA_STATUS_EXECUTE_FAIL;
		JuUserTrack
				.ext(TrackBuilder.make(UTCtrlParam.EXT_SCAN_LUAVIEW)
						.add(ParamType.PARAM_STATUS.getName(), status)
						.add(ParamType.PARAM_TITLE.getName(), title));

		mLuaBroken = !executed;

		//执行失败，使用默认扫码界面
		if(mLuaBroken && mDefaultAnchorView==null){
			mDefaultAnchorView = new AnchorView(getContext());
			mLuaContainer.addView(mDefaultAnchorView, new FrameLayout.LayoutParams(-1, -1));
		}
	}

	@Override
	public void onQrcode(String url) {
		Activity activity = this.getActivity();
		// Ignores results delivered after the fragment was detached or while the activity is
		// closing.
		if(activity ==null || activity.isFinishing()){
			return;
		}
		JuUserTrack.click(getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_BARCODE).add(ParamType.PARAM_URL.getName(), url), false);
		long currTime = System.currentTimeMillis();
		// Every scan is tracked, but navigation is throttled to once per 2000 ms. Example: scans
		// at 0 s and 1.5 s navigate once, and a third at 2.1 s navigates again.
		if(currTime - mLastNaviTime >2000){
			mLastNaviTime = currTime;
			try {
				JuNavigator.from(getActivity()).toUri(url);
			} catch (Exception e) {
			}
		}
	}
}
