/*
 * Runs a scan screen in one of two camera modes, chosen by the tab config's needGarreTix flag. In
 * AR mode, a GL view renders engine output and recognition events arrive through a Handler. In the
 * other mode, a plain SurfaceView preview feeds frames to a barcode detection task. Recognized
 * targets go to a LuaScanController, which places script-driven views through addLuaView and
 * removeLuaView. Once the script layer reports failure or timeout, mLuaBroken reroutes AR events
 * to a remote lookup that navigates to the returned URL. Lifecycle callbacks start and release
 * whichever camera path is active, and onDestroy also frees native engine state.
 */
package com.taobao.scan;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.taobao.ar.GLView;
import com.taobao.ar.Renderer;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.scan.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ma.CameraActivity;
import com.taobao.ma.GarreTixFragment;
import com.taobao.ma.QrcodeCallback;
import com.taobao.ma.QrcodeFragment;
import com.taobao.ma.QrcodeFragment.BarcodeDetectTask;
import com.taobao.ma.ScanConfig;
import com.taobao.ma.camera.CameraManager;
import com.taobao.ma.huodong.ARResultLoader;
import com.taobao.ma.huodong.HudongResult;
import com.taobao.ma.ui.IconFontManager;
import com.taobao.ma.ui.StatusBarHelper;
import com.taobao.ma.ui.UrlSafetyUtils;
import com.taobao.ma.ui.AnchorView;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 集成EasyAR的扫码 Fragment
 * 
 */
public class LuaScanFragment extends Fragment implements Camera.PreviewCallback, SurfaceHolder.Callback, QrcodeCallback {

    /**
     * Parent for script-driven overlay views and the fallback AnchorView; it is assigned in
     * onCreateView, so addLuaView, removeLuaView and setLuaExcutedResult need the view to exist.
     */
    private FrameLayout mLuaContainer;

    private Renderer mRenderer;

    /**
     * Created in onCreate and set to null in onDestroy; the Handler forwards AR events to it while
     * mLuaBroken is false.
     */
    private LuaScanController mLuaLayer;
 
    /**
     * Read from the host activity by tab index; a null lookup is replaced by a default instance,
     * so later code reads needGarreTix and needQrcode without null checks.
     */
    private ScanConfig.LuaTab mLuaTab;

    /**
     * Set by onLuaTimeout or a failed setLuaExcutedResult; while true, AR events go to
     * queryLogoResult instead of the controller.
     */
    private boolean mLuaBroken = false;

    private ARResultLoader mARBusiness;

    public static final String ARGS_TAB_INDEX_KEY = "tab_index";
    /**
     * Static, so the asset update throttle spans every instance in the process: with the 10 minute
     * interval, an instance created 3 minutes after another skips updateAsset.
     */
    private static long sLastUpdateTime = 0;
    private static long CHECK_INTERVAL = 10 * 60 * 1000;

    /**
     * Minimum gap in milliseconds between tracked-target events forwarded to the controller;
     * closer events are dropped, not queued.
     */
    private static final long DISPATCH_THROTTLE_INTERVAL = 500;
    private long mLastDispatchedTime = 0;

    private Handler mHandler;

    /**
     * Set in onResume; the back button ignores taps within 1500 ms of it.
     */
    private long mResumeTime = 0;

    private SurfaceHolder mSurfaceHolder;
    private CameraManager mCameraManager;
    /**
     * Whether the preview surface exists; onResume opens the camera only when true, and otherwise
     * surfaceCreated opens it once the surface appears.
     */
    private boolean mHasSurface = false;

    /**
     * Together with mRequesting, rate-limits queryLogoResult to one request in flight and at least
     * 3000 ms between starts.
     */
    private long mLastRequestTime;
    private boolean mRequesting = false;

    /**
     * Time of the last QR navigation; onQrcode skips navigation within 2000 ms of it.
     */
    private long mLastNaviTime;

    /**
     * At most one detection task is started per finished task; onPreviewFrame checks its finish
     * flag.
     */
    private BarcodeDetectTask mBarcodeDetectTask;

    /**
     * onDestroy tears down native engine state only when this is true; it stays false until
     * isJniSupported runs.
     */
    private static boolean sJniSupported;

    private AnchorView mDefaultAnchorView;

    /**
     * Stores the result in sJniSupported as a side effect, which later decides native teardown in
     * onDestroy.
     */
    public static boolean isJniSupported(Context context) {
        sJniSupported = GarreTixFragment.isJniSupported(context);
        return sJniSupported;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CameraActivity and the arguments must carry the tab index, since both
        // are used without checks.
        CameraActivity activity = (CameraActivity) getActivity();
        // The camera device gets the activity context before any engine setup; onDestroy clears it
        // in AR mode.
        CameraDevice.setContext(activity);

        mLuaLayer = new LuaScanController();
        mLuaTab = (ScanConfig.LuaTab) activity.getTab(getArguments().getInt(ARGS_TAB_INDEX_KEY));
        if (mLuaTab == null) {
            mLuaTab = new ScanConfig.LuaTab();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View panel = inflater.inflate(R.layout.ju_scan_lua_fragment, container, false);

        mLuaContainer = (FrameLayout) panel.findViewById(R.id.jhs_scan_lua_container);

        TextView mBackView = (TextView) panel.findViewById(R.id.jhs_mascan_tv_back);
        initBackView(mBackView);

        FrameLayout container2 = (FrameLayout) panel.findViewById(R.id.jhs_mascan_surface_view_container);
        StatusBarHelper.handleActionBar(getActivity(), panel.findViewById(R.id.jhs_cameraactivity_actionbar_parent),
            panel.findViewById(R.id.jhs_ll_caremaactivity_actionbar_status));

        if (mLuaTab.needGarreTix) {

            // The Handler must exist before ARResultDispatcher.setHandler below, or the dispatcher
            // would receive null.
            initHandler();
            // The crash counter is raised before engine setup and lowered after it, so a crash
            // during setup leaves the count raised.
            com.taobao.ar.ARCrashCounter.getInstance(getContext()).incrementGarreTixCrashTimes();
            GarreTix.initialize(getActivity(), "YOUR_GARRETIX_LICENSE_KEY");
            AREngine.nativeInit();

            GLView glView = new GLView(getActivity());
            mRenderer = new Renderer();
            glView.setRenderer(mRenderer);
            // Layers the GL surface above other media surfaces in the window.
            glView.setZOrderMediaOverlay(true);

            container2.addView(glView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ARResultDispatcher.setHandler(mHandler);
            ARAssetHelper.insureLuaFragmentAssetsReady(this.getContext(), mLuaTab.ar_asset_version, mLuaTab.ar_asset_url);
            com.taobao.ar.ARCrashCounter.getInstance(getContext()).decrementGarreTixCrashTimes();
            long current = System.currentTimeMillis();
            // Example: with sLastUpdateTime 0, the first run updates and stores the time; a run 5
            // minutes later skips, and one 11 minutes later updates again.
            if (current - sLastUpdateTime > CHECK_INTERVAL) {
                ARAssetHelper.updateAsset(getActivity().getApplicationContext(), mLuaTab.ar_asset_version, mLuaTab.ar_asset_url, false);
                sLastUpdateTime = current;
            }

        } else {
            // The camera is not opened here; onResume or surfaceCreated opens it once the surface
            // exists.
            SurfaceView surfaceView = new SurfaceView(inflater.getContext());
            container2.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSurfaceHolder = surfaceView.getHolder();
            mCameraManager = new CameraManager(this.getActivity());

        }
        // Runs after the container and camera views exist, so the controller can add its views at
        // once.
        mLuaLayer.onCreate(this, mLuaTab);
        return panel;
    }

    private void initBackView(TextView backView) {
        backView.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        backView.setText(IconFontManager.getInstance().get(getActivity(), "back"));
        backView.getPaint().setFakeBoldText(true);
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // Example: a tap 800 ms after onResume is ignored, while one at 2000 ms finishes
                // the activity.
                if (currentTime - mResumeTime > 1500) {
                    getActivity().finish();
                }
            }
        });
    }

    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // In each case msg.obj carries a string that is passed on.
                switch (msg.what) {
                    // AR target tracked
                    case 101:
                        if (mLuaBroken) {
                            // queryLogoResult applies its own 3000 ms and in-flight limits, so
                            // repeated tracking events send few requests.
                            queryLogoResult(msg.obj.toString());
                        } else {
                            long now = System.currentTimeMillis();
                            // Example: events at 0, 300 and 600 ms forward at 0 and 600; the
                            // timestamp advances only when the controller accepts, so events
                            // during an unavailable controller do not delay the next.
                            if (now - mLastDispatchedTime > DISPATCH_THROTTLE_INTERVAL && mLuaLayer.isLuaAvailable()) {
                                mLuaLayer.onTargetDetected(msg.obj.toString());
                                mLastDispatchedTime = now;
                            }
                        }
                        break;
                    // tracking targets to add
                    case 200:
                        AREngine.addTrackTargets((String) msg.obj);
                        break;
                    // video target found
                    case 102:
                        JuUserTrack.click(LuaScanFragment.this.getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO).add(ParamType.PARAM_URL.getName(), msg.obj), false);
                        if (mLuaBroken) {
                            // In fallback mode the anchor is hidden while a video target is in
                            // view and restored in case 103.
                            if(mDefaultAnchorView != null && mDefaultAnchorView.getVisibility() == View.VISIBLE) {
                               mDefaultAnchorView.setVisibility(View.GONE);
                            }
                            queryLogoResult(msg.obj.toString());
                        } else {
                            mLuaLayer.onVideoFound(msg.obj.toString());
                        }
                        break;
                    // video target lost
                    case 103:
                        if (mLuaBroken) {
                            if(mDefaultAnchorView != null && mDefaultAnchorView.getVisibility() == View.GONE){
                               mDefaultAnchorView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            mLuaLayer.onVideoLost();
                        }
                        break;
                    default:
                        break;

                }
            }
        };
    }


    @Override
    public void onResume() {
        super.onResume();
        mResumeTime = System.currentTimeMillis();
        UrlSafetyUtils.setCameraRotate(getActivity());
        if (mLuaTab.needGarreTix) {
            ARResultDispatcher.setHandler(mHandler);
            GarreTix.onResume();
        } else {
            // The callback is added on each resume and removed in surfaceDestroyed.
            mSurfaceHolder.addCallback(this);
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // When the surface survived the pause, surfaceCreated will not fire again, so the
            // camera is opened here; failures are swallowed.
            if (mHasSurface) {
                try {
                    initCamera(mSurfaceHolder);
                } catch (Exception ignored) {
                }
            }
        }

        ((CameraActivity) getActivity()).dismissBoxsys();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The plain camera is released on pause, while the AR engine pauses only in onStop.
        if (!mLuaTab.needGarreTix) {
            closeCameraDriver();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLuaTab.needGarreTix) {
            GarreTix.onPause();
            // Detaching the dispatcher stops events from reaching this fragment while it is
            // stopped; onResume reattaches it.
            ARResultDispatcher.setHandler(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLuaLayer.onDestory();
        if (mLuaTab.needGarreTix) {
            ARResultDispatcher.clearHandler(mHandler);
            CameraDevice.setContext(null);
            ARResultDispatcher.setHandler(null);
            // Native teardown runs only when isJniSupported last returned true.
            if (sJniSupported) {
                GarreTix.setWindowManager(null);
                AREngine.nativeDestory();
                CameraDevice.reset();
            }
        }

        if (mLuaLayer != null) {
            mLuaLayer.onDestory();
            mLuaLayer = null;
        }

        if (mDefaultAnchorView != null) {
            mDefaultAnchorView.onDestroy();
        }

    }

    /**
     * 初始化相机（预览）
     * 
     * @throws Exception
     */
    private void initCamera(SurfaceHolder holder) throws Exception {

        // In AR mode mCameraManager is null and this does nothing; preview starts before this
        // fragment is registered for frames.
        if (mCameraManager != null) {
            mCameraManager.openDriver(holder);
            mCameraManager.startPreview();
            mCameraManager.requestPreviewFrame(this);
        }
    }

    /**
     * 关闭摄像头
     */
    private synchronized void closeCameraDriver() {
        // Frame delivery is detached before preview stops, in the reverse order of initCamera.
        if (mCameraManager != null) {
            mCameraManager.requestPreviewFrame(null);
            mCameraManager.stopPreview();
            mCameraManager.closeDriver();
        }
    }

    public void removeLuaView(View view) {
        mLuaContainer.removeView(view);

    }

    public void addLuaView(View view) {
        // Skips null views and views that already have a parent, since addView throws for a child
        // attached elsewhere.
        if (view != null && view.getParent() == null) {
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLuaContainer.addView(view, lp);
        }
    }

    public void onLuaTimeout(String id) {
        mLuaBroken = true;
        // Status 3 marks a timeout; setLuaExcutedResult reports 1 for success and 2 for failure.
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SCAN_LUAVIEW).add(ParamType.PARAM_STATUS.getName(), 3).add(ParamType.PARAM_TITLE.getName(), id));
    }

    private void queryLogoResult(String url) {
        if (!mRequesting) {
            long currentTime = System.currentTimeMillis();
            // Example: a call 2000 ms after the last request returns early; one at 3500 ms
            // proceeds.
            if (currentTime - mLastRequestTime < 3000 || url == null) {
                return;
            }
            mLastRequestTime = currentTime;
            if (mARBusiness == null) {
                // Created lazily with the application context and reused for later requests.
                mARBusiness = new ARResultLoader(getActivity().getApplicationContext(), null);
            }
            mRequesting = true;
            mLastRequestTime = System.currentTimeMillis();
            mARBusiness.getARResult(url, new INetEventAdapter() {
                @Override
                public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) throws GenericException {
                    Activity activity = LuaScanFragment.this.getActivity();
                    // The response may arrive after the fragment has left its activity, so results
                    // are dropped when the activity is gone or finishing.
                    if (activity != null && !activity.isFinishing()) {
                        HudongResult result = (HudongResult) baseOutDo.getData();
                        if (result != null && result.model != null && result.model.actionUrl != null) {
                            try {
                                JuNavigator.from(LuaScanFragment.this.getActivity()).toUri(result.model.actionUrl);
                            } catch (Exception ignored) {
                            }
                        }

                        if (result != null && result.model != null && result.model.tips != null)
                            Toast.makeText(LuaScanFragment.this.getContext(), result.model.tips, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(int requestType, MtopResponse mtopResponse, Object o) throws GenericException {
                    Toast.makeText(LuaScanFragment.this.getContext(), R.string.jhs_mascan_net_error, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onException(int i, Object o, GenericException e) {

                }

                @Override
                public void onUITaskEnd(int requestType, Object o) {
                    // The only place mRequesting is cleared, so queries stay blocked until the
                    // request's UI work ends.
                    LuaScanFragment.this.mRequesting = false;
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice when onResume already did it for an existing
        // surface.
        if (!mHasSurface) {
            mHasSurface = true;
            try {
                initCamera(mSurfaceHolder);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume waits for surfaceCreated instead of opening the camera on a
        // dead surface.
        mHasSurface = false;
        mSurfaceHolder.removeCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mLuaTab.needQrcode) {
            // Frames arriving while a task is running are dropped; preview size and format come
            // from the live camera parameters.
            if ((mBarcodeDetectTask == null || mBarcodeDetectTask.finish) && mHasSurface) {
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                mBarcodeDetectTask = new BarcodeDetectTask(this, previewSize.width, previewSize.height, camera
                    .getParameters().getPreviewFormat(), data);
                mBarcodeDetectTask.executeOnExecutor(QrcodeFragment.BARCODEDETECT_EXECUTOR);
            }
        }
    }

    public void setLuaExcutedResult(boolean result, String id) {
        int status = result ? 1 : 2;
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SCAN_LUAVIEW).add(ParamType.PARAM_STATUS.getName(), status).add(ParamType.PARAM_TITLE.getName(), id));
        // A success after a failure clears the flag, but an AnchorView created earlier stays in
        // the container.
        mLuaBroken = !result;
        // The anchor view is created once and reused by cases 102 and 103 of the Handler.
        if (mLuaBroken && mDefaultAnchorView == null) {
            mDefaultAnchorView = new AnchorView(getContext());
            mLuaContainer.addView(mDefaultAnchorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
    

    @Override
    public void onQrcode(String url) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Every detected code is tracked, even when navigation is throttled below.
            JuUserTrack.click(getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_BARCODE).add(ParamType.PARAM_URL.getName(), url), false);
            long currentTime = System.currentTimeMillis();
            // Example: codes at 0, 1500 and 2500 ms navigate at 0 and 2500.
            if (currentTime - mLastNaviTime > 2000) {
                mLastNaviTime = currentTime;
                try {
                    JuNavigator.from(getActivity()).toUri(url);
                } catch (Exception ignored) {

                }
            }
        }
    }
}
