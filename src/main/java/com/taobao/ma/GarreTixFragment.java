/*
 * Runs a camera screen that overlays AR content on detected logos and then fetches an action for
 * each logo. The static block registers two native libraries under one module name, and
 * isJniSupported loads them, starting a zip download when nothing is cached. onCreateView starts
 * the GarreTix and AREngine engines, attaches a GLView driven by a Renderer, and refreshes the
 * share data from thunderball config at most every ten minutes. Detection events reach mHandler
 * through ARResultDispatcher, which is registered in onCreate, onCreateView and onResume and unset
 * in onStop and onDestroy. queryLogoResult asks HudongBusiness what to do for a logo: it either
 * navigates away or fills the gift button, which showGiftBtn reveals only while the video still
 * shows that same logo.
 */
package com.taobao.ma;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garretix.engine.CameraDevice;
import cn.garretix.engine.GarreTix;

import com.taobao.ar.ARAssetHelper;
import com.taobao.ar.AREngine;
import com.taobao.ar.ARResultDispatcher;
import com.taobao.ar.GLView;
import com.taobao.ar.Renderer;
import com.taobao.ju.android.providers.JniLoaderBridge;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IJniLoaderManager;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ma.huodong.HudongBusiness;
import com.taobao.ma.huodong.HudongResult;
import com.taobao.ma.ui.AnchorView;
import com.taobao.ma.ui2.ActionBarHelper;
import com.taobao.ma.ui2.IconFontManager;
import com.taobao.ma.ui2.ShareDialogHelper;
import com.taobao.ma.ui2.UrlUtils;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class GarreTixFragment extends Fragment implements View.OnClickListener, Renderer.OnScreenShotListener {

    private static final String    TAG = "GarreTixFragment";
    private static final String MODULE_NAME = "scancode";

    String mLogoId;

    private HudongBusiness mARBusiness;

    private Renderer       mRenderer;

    boolean       mCancelFlag  = false;

    ImageView     mScreenshotIv;
    View          mShareBtn;

    Button        mGiftBtn;
    TextView      mStatusTv;

    boolean mRequesting;
    long          mLastTargetDetectedTime;
    long          mVideoPlayTime;

    String        mGiftUrl;

    private View mScreenshotLayer;

    AnchorView    mAnchorView;

    private static boolean sJniSupported;
    private static String sSharePic;
    static String sShareUrl;
    private static long sLastUpdateTime;
    /**
     * Given in milliseconds: 600*1000 is ten minutes, the shortest gap between share-data
     * refreshes in onCreateView.
     */
    private static long CHECK_INTERVAL = 600*1000;

    public static final String key = "YOUR_GARRETIX_LICENSE_KEY";

    static class ExternalSoLoader implements IJniLoaderManager.JniLoader {

        @Override
        public void loadExternalSo(String dir) {
            // System.load needs an absolute file path, and the bridge's value is passed through
            // unchanged.
            System.load(dir);
        }
    }

    static {

        // 注册外部so
        JniLoaderBridge.registerExternalSo("libGarreTix.so", "8b5fac602e666545c33de4ba77666654");
        // Both libraries and the loader use MODULE_NAME, the same module name that isJniSupported
        // later loads from.
        JniLoaderBridge.registerExternalSo("libjuAR.so", "45c4def802ea0ddeb26b318f572880b1");
        JniLoaderBridge.resiterJniLoader(MODULE_NAME, new ExternalSoLoader());
    }

    /**
     * Only success is cached. A failed load is tried again on every call, and libjuAR.so is tried
     * only after libGarreTix.so loads.
     */
    public static boolean isJniSupported(Context context) {
        if (!sJniSupported) {
            //先尝试加载一次
            boolean[] local = new boolean[1];
            // local[0] is an out flag filled by the bridge, and the code reads a false value as
            // nothing cached for this module.
            boolean loaded = JniLoaderBridge.loadExternalSo(MODULE_NAME, context, "libGarreTix.so", local);
            if (loaded) {
                loaded = JniLoaderBridge.loadExternalSo(MODULE_NAME, context, "libjuAR.so", local);
            }
            // When the flag stays false, the zip from ScanConfig is fetched with the application
            // context, so the download does not hold the activity.
            if (!local[0]) {
                //缓存没有，提前下载一次
                JniLoaderBridge.downloadZip(context.getApplicationContext(), ScanConfig.sInstance.garretixSoZipUrl, ScanConfig.sInstance.garretixSoZipMd5, true, true);
            }
            // This is static, so one successful load is shared by every instance of the fragment
            // and makes the onDestroy teardown run.
            sJniSupported = loaded;
        }
        return sJniSupported;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity context given here is cleared again in onDestroy.
        CameraDevice.setContext(getActivity());
        ARResultDispatcher.setHandler(mHandler);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    int mActionType;

    private long mLastRequestTime = -1;


    private void initBackTextView(View root) {
        TextView tv_back = (TextView) root.findViewById(R.id.jhs_mascan_tv_back);
        tv_back.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        tv_back.setText(IconFontManager.getInstance().get(getActivity(), "back"));
        tv_back.getPaint().setFakeBoldText(true);
        tv_back.setOnClickListener(this);
    }

    private void initGiftBtn(View root) {
        mGiftBtn = (Button) root.findViewById(R.id.jhs_mascan_gift_btn);
        mGiftBtn.setOnClickListener(this);
    }


    /**
     * 显示是否有礼品领取
     */
    final void showGiftBtn(String logoId) {
        // All three conditions must hold for the button to show. For example, if a query for logo
        // A returns a URL but mLogoId is now B, the URL is cleared and the button is hidden, so a
        // gift from an older logo cannot be opened.
        if (!mVideoLost && logoId != null && logoId.equals(mLogoId) && !TextUtils.isEmpty(mGiftUrl)) {
            mGiftBtn.setVisibility(View.VISIBLE);
        } else {
            mGiftUrl = null;
            mGiftBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One timestamp serves both the interval check and the new sLastUpdateTime.
        long time = System.currentTimeMillis();
        View root = inflater.inflate(R.layout.jhs_garretix_camera_fragment, container, false);
        initBackTextView(root);
        initGiftBtn(root);
        mScreenshotLayer = root.findViewById(R.id.jhs_mascan_takescreenshot_layer);
        mScreenshotIv = (ImageView) root.findViewById(R.id.jhs_mascan_screenshot_iv);
        mShareBtn = root.findViewById(R.id.jhs_mascan_share);
        mShareBtn.setOnClickListener(this);
        // The engines are initialized before the GLView and Renderer are created and attached.
        GarreTix.initialize(getActivity(), key);
        AREngine.nativeInit();
        GLView glView = new GLView(getActivity());
        mRenderer = new Renderer();
        glView.setRenderer(mRenderer);
        // Stacks the GL surface above the camera's surface so the AR overlay stays visible.
        glView.setZOrderMediaOverlay(true);
        mStatusTv = (TextView) root.findViewById(R.id.jhs_mascan_status);
        mAnchorView = (AnchorView) root.findViewById(R.id.jhs_mascan_anchor_view);
        ViewGroup arContainer = (ViewGroup) root.findViewById(R.id.jhs_mascan_surface_view_container);
        arContainer.addView(glView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        JSONObject thunderball = MiscDataUtil.getThunderball();
        // Registered again here as well as in onCreate, because onStop unsets the handler when a
        // destroyed view is later recreated.
        ARResultDispatcher.setHandler(mHandler);
        ARAssetHelper.insureAssetsReady(getActivity().getApplicationContext());
        // Example: last refresh at 0 and now 300000, so 300000 < 600000 and the block is skipped
        // unless sShareUrl is empty; at 700000 it runs. When thunderball is null the timestamp is
        // left alone, so the next creation tries again.
        if ((time - sLastUpdateTime > CHECK_INTERVAL) || TextUtils.isEmpty(sShareUrl)) {
            if (thunderball != null) {
                sShareUrl = thunderball.optString("share_url");
                sSharePic = thunderball.optString("share_pic");
                ARAssetHelper.update(getActivity().getApplicationContext(), thunderball, false);
                sLastUpdateTime = time;
            }
        }
        // Runs even when no refresh happened, with whatever picture the static field holds, which
        // is null if no config has been read yet.
        ShareDialogHelper.initSharedBitmap(sSharePic);
        ActionBarHelper.handleActionBar(getActivity(), root.findViewById(R.id.jhs_cameraactivity_actionbar_parent), root.findViewById(R.id.jhs_ll_caremaactivity_actionbar_status));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        UrlUtils.setCameraRotate(getActivity());
        GarreTix.onResume();
        ARResultDispatcher.setHandler(mHandler);
        // Queues the undetected-logo tip 8000 ms after each resume; clearHandler removes it.
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_LOGO_UNDETECTED_TIP, LOGO_UNDETECTED_TIP_INTERVAL);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The engine is paused in onStop, not onPause, so it keeps running while the fragment is
        // only partly hidden.
        GarreTix.onPause();
        ARResultDispatcher.setHandler(null);
        // If playback is still marked active, the dispatcher is told the video was lost before the
        // screen goes away.
        if (!mVideoLost) {
            ARResultDispatcher.onVideoLost();
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped and mCancelFlag is set first, so network callbacks that
        // arrive later return before touching views.
        clearHandler();
        mCancelFlag = true;
        CameraDevice.setContext(null);
        ARResultDispatcher.setHandler(null);
        super.onDestroy();

        // Native teardown runs only when the libraries loaded, because calling a native method
        // whose library is missing throws UnsatisfiedLinkError.
        if (sJniSupported) {
            GarreTix.setWindowManager(null);
            AREngine.nativeDestory();
            CameraDevice.reset();
        }
        if (mAnchorView != null) {
            mAnchorView.onDestroy();
        }
        // Stops the screenshot fade started by the share click.
        ViewCompat.animate(mScreenshotLayer).cancel();
    }

    private void clearHandler() {
        ARResultDispatcher.clearHandler(mHandler);
        mHandler.removeMessages(MSG_HIDE_STATUS_TEXT);
        mHandler.removeMessages(MSG_SHOW_GIFT_BTN);
        mHandler.removeMessages(MSG_SHOW_LOGO_UNDETECTED_TIP);
    }

    @Override
    public void onClick(View v) {
        if (v == mShareBtn) {
            // Flashes the layer at full alpha and fades it to 0 over 1000 ms, while the renderer
            // captures a frame and reports back through this listener.
            mScreenshotLayer.setVisibility(View.VISIBLE);
            ViewCompat.setAlpha(mScreenshotLayer, 1);
            ViewCompat.animate(mScreenshotLayer).alpha(0).setDuration(1000).start();
            mRenderer.takeScreenshot(this);
            TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
                    .add(ParamType.PARAM_URL.getName(), mGiftUrl)
                    .add(ParamType.PARAM_TAG.getName(), "screenshot");
            JuUserTrack.click(v.getContext(), builder, false);
        } else if (v == mGiftBtn) {
            // The same checks as showGiftBtn run again, since the video or the URL may have
            // changed after the button appeared.
            if (!mVideoLost && !TextUtils.isEmpty(mGiftUrl)) {
                // actionType 1 is tagged "daily", and any other value, such as 0 or 2, is tagged
                // "red_packet".
                String tag = mActionType == 1 ? "daily" : "red_packet";
                TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
                        .add(ParamType.PARAM_URL.getName(), mGiftUrl)
                        .add(ParamType.PARAM_TAG.getName(), tag);
                JuUserTrack.click(v.getContext(), builder, false);
                JuNavigator.from(v.getContext()).toUri(mGiftUrl);
            }
        } else if (v.getId() == R.id.jhs_mascan_tv_back) {
            JuUserTrack.click(v.getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_BACK), false);
            getActivity().finish();
        }
    }

    /**
     * These are the message codes sent to and removed from mHandler.
     */
    private static final int MSG_HIDE_STATUS_TEXT = 1;
    private static final int MSG_SHOW_GIFT_BTN = 2;
    private static final int MSG_SHOW_LOGO_UNDETECTED_TIP = 3;

    Handler mHandler = new ApplicationInfoCallback(this);

    /**
     * Delay in milliseconds before the undetected-logo tip message is sent.
     */
    static long LOGO_UNDETECTED_TIP_INTERVAL = 8000;

    @Override
    public void onScreenshotSuccess(Bitmap bm) {
        // View.post runs the runnable on the UI thread whatever thread the renderer reports from.
        mStatusTv.post(new ScreenshotSuccessRunnable(this, bm));
    }

    @Override
    public void onScreenshotError(Throwable e) {
        mStatusTv.post(new ScreenshotErrorRunnable(this));
    }


    /**
     * 获取logo查询结果
     * @param logoId        识别到的logo
     * @param playingVideo  是否在播放动画
     */
    final void queryLogoResult(final String logoId, final boolean playingVideo) {
        // Sends at most one request at a time, spaced at least 4000 ms apart. The first call
        // passes because mLastRequestTime starts at -1. Example: last request at 10000 and now
        // 12500, so the 2500 ms gap is below 4000 and only the gift button is re-checked. A null
        // logoId hides the button and clears its URL.
        if (mRequesting || System.currentTimeMillis() - mLastRequestTime < 4000 || logoId == null) {
            showGiftBtn(logoId);
            return;
        }
        if (mARBusiness == null) {
            // Created lazily, once, with the application context.
            mARBusiness = new HudongBusiness(getActivity().getApplicationContext(), null);
        }
        mRequesting = true;
        // Spacing is measured from when the request is sent, not from when it ends.
        mLastRequestTime = System.currentTimeMillis();
        mARBusiness.getARResult(logoId, new INetEventAdapter() {

            private boolean mSuccess = false;
            private String mTip;

            @Override
            public void onUIBefore(int what, Object callbackParams) throws GenericException {
                // The querying text is shown only when no video is playing, so it does not cover
                // the animation.
                if (!playingVideo) {
                    mHandler.removeMessages(MSG_HIDE_STATUS_TEXT);
                    mStatusTv.setText(getString(R.string.jhs_muscan_arresult_querying));
                    mStatusTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onException(int what, Object callbackParams, GenericException e) {
            }

            @Override
            public void onError(int what, MtopResponse response, Object callbackParams) throws GenericException {
                super.onError(what, response, callbackParams);
            }

            @Override
            public void onSuccess(int what, MtopResponse response, BaseOutDo baseOutDo, Object callbackParams) throws GenericException {
                // The fragment was destroyed, so its views are no longer used.
                if (mCancelFlag) {
                    return;
                }
                HudongResult result = (HudongResult) baseOutDo.getData();
                String s = "result: " + result;
                // code 0 with a model counts as success. actionType up to 1 means content and 2
                // means a gift; any other type leaves mSuccess false, so onUITaskEnd shows an
                // error or tip.
                if (result != null && result.code == 0 && result.model != null) {
                    mActionType = result.model.actionType;
                    if (result.model.actionType <= 1) {
                        // 跳转到内容页面
                        if (playingVideo) {
                            mGiftBtn.setText(result.model.actionText);
                            mGiftUrl = result.model.actionUrl;
                        } else {
                            // 没有播放动画时直接跳走
                            JuNavigator.from(getActivity()).toUri(result.model.actionUrl);
                            TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_LOGO_DETECT)
                                    .add(ParamType.PARAM_TAG.getName(), logoId)
                                    .add(ParamType.PARAM_URL.getName(), result.model.actionUrl);
                            JuUserTrack.click(getActivity(), builder, false);
                        }
                        mSuccess = true;
                    } else if (result.model.actionType == 2) {
                        mGiftUrl = result.model.actionUrl;
                        mGiftBtn.setText(result.model.actionText);
                        mSuccess = true;
                    }
                } else if (result != null && result.model != null && result.model.tips != null) {
                    // A tip is kept only when the result is not a success, and onUITaskEnd shows
                    // it in place of the network error text.
                    mTip = result.model.tips;
                }
            }

            @Override
            public void onUITaskEnd(int what, Object callbackParams) {
                // Cleared before the cancel check, so the in-flight flag is reset on every path.
                mRequesting = false;
                if (mCancelFlag) {
                    return;
                }
                if (playingVideo && mSuccess) {
                    // Keeps the gift button back until 3000 ms after the video started. Example:
                    // started 1200 ms ago gives a period of 1800, so a delayed MSG_SHOW_GIFT_BTN
                    // carries logoId; started 3500 ms ago gives -500, so the button is checked at
                    // once. A period of exactly 0 still goes through the handler.
                    long period = 3000 - (System.currentTimeMillis() - mVideoPlayTime);
                    if (period < 0) {
                        showGiftBtn(logoId);
                    } else {
                        Message message = Message.obtain();
                        message.what = MSG_SHOW_GIFT_BTN;
                        message.obj = logoId;
                        mHandler.sendMessageDelayed(message, period);
                    }
                } else if (mSuccess) {
                    mStatusTv.setVisibility(View.INVISIBLE);
                } else {
                    if (TextUtils.isEmpty(mTip)) {
                        mStatusTv.setText(R.string.jhs_mascan_net_error);
                    } else {
                        mStatusTv.setText(mTip);
                    }
                    // Restarts the hide timer so the text stays for a full 2000 ms after each
                    // failure.
                    mHandler.removeMessages(MSG_HIDE_STATUS_TEXT);
                    mHandler.sendEmptyMessageDelayed(MSG_HIDE_STATUS_TEXT, 2000);
                }
            }
        });
    }

    final void showBoxsys() {
        // Assumes the host is a CameraActivity; the null check covers a fragment that is no longer
        // attached.
        CameraActivity activity = (CameraActivity) getActivity();
        if (activity != null) {
            activity.showBoxsys();
        }
    }

    final void dismissBoxsys() {
        // Has the same host assumption and null check as showBoxsys.
        CameraActivity activity = (CameraActivity) getActivity();
        if (activity != null) {
            activity.dismissBoxsys();
        }
    }

    /**
     * Starts as true, so showGiftBtn hides the button and onStop skips the loss report until
     * playback is marked active.
     */
    boolean mVideoLost = true;
}
