/*
 * Scans codes from the live camera preview or from a picked gallery image, and routes the decoded
 * text to navigation, a dialog or an install intent. Once onResume and surfaceCreated both hold,
 * initCamera opens the camera and sends preview frames to onPreviewFrame. That method starts at
 * most one BarcodeDetectTask at a time on a shared single-thread executor, and the task hands its
 * result back through onQrcode. The flags mHasSurface, mDialogOn and mWaitingForNav stop new
 * decodes while there is no surface, while a result dialog is open, or after a navigation until
 * the next resume. A torch toggle is only requested by a click; it is applied on the next preview
 * frame, because the Camera object is only reachable there.
 */
package com.taobao.ma;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.taobao.windvane.config.WVServerConfig;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.scancode.common.object.ScancodeResult;
import com.taobao.android.scancode.common.object.ScancodeType;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ma.barcode.parser.ExpressResultParser;
import com.taobao.ma.barcode.parser.IsbnResultParser;
import com.taobao.ma.barcode.parser.MedicineResultParser;
import com.taobao.ma.barcode.parser.ProductResultParser;
import com.taobao.ma.barcode.parser.UpcResultParser;
import com.taobao.ma.camera.CameraManager;
import com.taobao.ma.common.config.SdkConfig;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.decoder.api.MaDecoder;
import com.taobao.ma.history.ScanHistory;
import com.taobao.ma.parser.text.TextResultParser;
import com.taobao.ma.sdk.ScanSdk;
import com.taobao.ma.ui.AnchorView;
import com.taobao.ma.ui.IKaDialogCallback;
import com.taobao.ma.ui.QrTextDialogFragment;
import com.taobao.ma.ui.QrUrlDialogFragment;
import com.taobao.ma.ui2.ActionBarHelper;
import com.taobao.ma.ui2.IconFontManager;
import com.taobao.ma.ui2.UrlUtils;
import com.taobao.update.datasource.UpdateDataSource;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The fragment passes itself as the preview callback, the surface callback, the click listener and
 * the decode callback, so all scan state lives in the fields below.
 */
public class QrcodeFragment extends Fragment implements Camera.PreviewCallback,SurfaceHolder.Callback,View.OnClickListener,QrcodeCallback {

    private final String TAG = "QrcodeFragment";

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume and onPreviewFrame both read
     * it.
     */
    private boolean mHasSurface = false;
    /**
     * True while a result dialog is showing; it blocks new decode tasks and makes onQrcode drop
     * results until the dismiss callback clears it.
     */
    boolean mDialogOn = false;
    /**
     * The torch state the fragment believes the camera is in; it starts false to match the "off"
     * icon set in initBackAndLight.
     */
    private boolean mLightOn = false;
    /**
     * A pending toggle request, consumed by tryChangeLightState on the next preview frame.
     */
    private boolean mShouldChangeLightState = false;
    /**
     * True at start and after the surface is destroyed, so the anchor view is attached to the
     * camera again on the first frame after recreation.
     */
    private boolean mCameraNeedSet = true;

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageView mLightImageView;
    private static final int SELECT_PIC = 100;
    private BarcodeDetectTask mBarcodeDetectTask;
    private AnchorView mAnchorView;
    /**
     * Compared with the current time in onClick to ignore back taps made within 1500 ms of
     * resuming.
     */
    private long mResumeTime;
    private CameraManager mCameraManager;
    /**
     * Set by naviToUrl so no further frames are decoded while the app leaves this page; onResume
     * clears it.
     */
    private boolean mWaitingForNav;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The scan SDK is initialised on every fragment creation, with its debug flag copied from
        // the environment config.
        super.onCreate(savedInstanceState);
        SdkConfig config = new SdkConfig();
        config.isDebug = EnvConfig.isDebug;
        ScanSdk.init(config);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View startView = inflater.inflate(R.layout.jhs_qrcode_fragment, container,false);

        mAnchorView = (AnchorView) startView.findViewById(R.id.jhs_mascan_anchor_view);

        mSurfaceView = (SurfaceView) startView.findViewById(R.id.jhs_mascan_surface_view);
        mSurfaceHolder = mSurfaceView.getHolder();

        initBackAndLight(startView);
        initImageChooser(startView);
        initHistoryBtn(startView);

        // Created here so it already exists when onResume or surfaceCreated calls initCamera.
        mCameraManager = new CameraManager(getActivity());

        ActionBarHelper.handleActionBar(getActivity(),startView.findViewById(R.id.jhs_cameraactivity_actionbar_parent),startView.findViewById(R.id.jhs_ll_caremaactivity_actionbar_status));
        return startView;
    }

    private void initBackAndLight(View startView) {
        TextView textView = (TextView) startView.findViewById(R.id.jhs_mascan_tv_back);

        textView.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        textView.setText(IconFontManager.getInstance().get(getActivity(), "back"));
        textView.getPaint().setFakeBoldText(true);
        textView.setOnClickListener(this);

        mLightImageView = (ImageView) startView.findViewById(R.id.jhs_mascan_iv_light);
        mLightImageView.setImageDrawable(getResources().getDrawable(R.drawable.jhs_mascan_ico_scan_light_off));
        mLightImageView.setOnClickListener(this);
    }

    // 尝试切换闪光灯状态
    private void tryChangeLightState(Camera mCamera) {
        if (mShouldChangeLightState) {
            Resources res = getResources();
            mLightOn = !mLightOn;
            boolean success = true;
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(mLightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            try {
                mCamera.setParameters(params);
            } catch (Exception e) {
                success = false;
                Logger.e(TAG, e);
            }
            if (!success) {
                // A rejected setParameters returns before the flag is cleared at the end, which
                // leaves the request pending for the next frame.
                return;
            }
            // The parameters are read again so the icon shows the mode the camera reports, not the
            // one requested; any other reported mode leaves the icon unchanged.
            params = mCamera.getParameters();
            String flashMode = params.getFlashMode();
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                mLightImageView.setImageDrawable(res.getDrawable(R.drawable.jhs_mascan_ico_scan_light_on));
            }
            else if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                mLightImageView.setImageDrawable(res.getDrawable(R.drawable.jhs_mascan_ico_scan_light_off));
            }
        }
        mShouldChangeLightState = false;
    }

    private void initImageChooser(View container) {
        container.findViewById(R.id.jhs_mascan_iv_decode_qr_album).setOnClickListener(this);

    }

    private void initHistoryBtn(View container) {
        container.findViewById(R.id.jhs_mascan_history).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded for the 1500 ms back-tap check in onClick.
        mResumeTime = System.currentTimeMillis();

        // 调整预览界面处理
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // If the surface outlived the pause, surfaceCreated will not fire again, so the camera is
        // opened here instead.
        if (mHasSurface) {
            try {
                initCamera(mSurfaceHolder);
            }
            catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
        // The cast requires the host activity to be a CameraActivity; the null check only covers a
        // detached fragment.
        CameraActivity cameraActivity = (CameraActivity)getActivity();
        if(cameraActivity != null){
            cameraActivity.showBoxsys();
        }
        // Lets scanning resume after coming back from a page that naviToUrl opened.
        mWaitingForNav = false;


    }
    @Override
    public void onPause() {
        // The camera is released before the superclass pause runs.
        closeCameraDriver();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAnchorView != null){
            mAnchorView.onDestroy();
        }
    }

    /**
     * The order is open, start preview, then ask for frames. Exceptions reach the callers, which
     * log them.
     */
    private void initCamera(SurfaceHolder holder) throws Exception {
        if (mCameraManager != null) {
            mCameraManager.openDriver(holder);
            mCameraManager.startPreview();
            mCameraManager.requestPreviewFrame(this);

        }
    }

    private synchronized void closeCameraDriver() {
        // When the torch is on, a toggle is marked pending and the icon is set to off, while
        // mLightOn stays true. On the first frame after reopening, the pending toggle flips
        // mLightOn to false and sets FLASH_MODE_OFF, so state and camera match again.
        if (mLightOn) {
            mShouldChangeLightState = true;
            mLightImageView.setImageDrawable(getResources().getDrawable(R.drawable.jhs_mascan_ico_scan_light_off));
        }
        if (mCameraManager != null) {
            // The preview callback is cleared before stopping, so no further frame reaches
            // onPreviewFrame after the driver closes.
            mCameraManager.requestPreviewFrame(null);
            mCameraManager.stopPreview();
            mCameraManager.closeDriver();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a repeated callback from opening the camera twice.
        if (!mHasSurface) {
            mHasSurface = true;
            try {
                initCamera(mSurfaceHolder);
            }
            catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        // Removed here and added again in onResume, so the callback is never registered twice.
        mSurfaceHolder.removeCallback(this);
        mCameraNeedSet = true;
    }

    /**
     * 单线程执行相机预览帧的扫码解析任务
     */
    public static final Executor BARCODEDETECT_EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mCameraNeedSet) {
            mAnchorView.attachCamera(camera);
            mCameraNeedSet = false;
        }
        tryChangeLightState(camera);

        // A new task starts only after the previous one has delivered, which sets finish to true.
        // Frames that arrive while a task is busy, a dialog is open, the surface is gone or a
        // navigation is pending are dropped.
        if ((mBarcodeDetectTask == null || mBarcodeDetectTask.finish) && !mDialogOn && mHasSurface && !mWaitingForNav) {
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            mBarcodeDetectTask = new BarcodeDetectTask(this, previewSize.width, previewSize.height,
                    camera.getParameters().getPreviewFormat(), data);
            mBarcodeDetectTask.executeOnExecutor(BARCODEDETECT_EXECUTOR);
        }
    }

    /**
     * The light button only sets the pending flag; the camera change happens in
     * tryChangeLightState on the next frame.
     */
    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (v == mLightImageView) {
            mShouldChangeLightState = true;
            JuUserTrack.click(v.getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_MENU_Light), false);
        }
        else if(v.getId() == R.id.jhs_mascan_iv_decode_qr_album){
            showImageChooser();
            JuUserTrack.click(v.getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_MENU_ScanPhotoLibrary), false);
        }
        else if(v.getId() == R.id.jhs_mascan_tv_back){
            // 进入扫码页面到返回时间小于 1.5秒  豁免 不记录打点
            if (System.currentTimeMillis() - mResumeTime > 1500) {
                JuUserTrack.click(v.getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_BACK), false);
                getActivity().finish();

            }

        }
        else if(v.getId() == R.id.jhs_mascan_history){
            JuNavigator.from(context).toUri("jhs://go/ju/qrscan_history");//start history
            JuUserTrack.click(v.getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_MENU_ShowScanningHistory), false);
        }


    }

    //AsyncTask<Void, Void, MaResult>这三个参数的含义是
    //1.启动AsyncTask传递的参数；2.后台任务的执行进度；3.后台任务的返回值；
    //因为扫码不需要后台的执行进度，所以第二个参数指定为Void
    public static class BarcodeDetectTask extends AsyncTask <Void, Void, MaResult> {
        WeakReference<QrcodeCallback> callbackRef;
        int previewWidth;
        int previewHeight;
        int previewFormat;
        byte[] frameData;

        /**
         * Set only in deliverResult; onPreviewFrame reads it to decide whether another task may
         * start.
         */
        public boolean finish = false;
        public BarcodeDetectTask(QrcodeCallback callback, int previewWidth, int previewHeight, int previewFormat, byte[] frameData) {
            callbackRef = new WeakReference<QrcodeCallback>(callback);
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.previewFormat = previewFormat;
            this.frameData = frameData;
        }
        /**
         * Shared parser instances, registered with MaDecoder before each decode and removed after
         * delivery or cancellation.
         */
        static TextResultParser textParser = new TextResultParser();
        static ProductResultParser productParser = new ProductResultParser();
        static ExpressResultParser expressParser = new ExpressResultParser();
        static MedicineResultParser medicineParser = new MedicineResultParser();
        static IsbnResultParser isbnParser = new IsbnResultParser();
        static UpcResultParser upcParser = new UpcResultParser();
        protected MaResult doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            else {
                // The parsers are registered on the executor thread just before decoding;
                // deliverResult removes them on the main thread.
                MaDecoder.registerResultParser(textParser);
                MaDecoder.registerResultParser(productParser);
                MaDecoder.registerResultParser(expressParser);
                MaDecoder.registerResultParser(medicineParser);
                MaDecoder.registerResultParser(isbnParser);
                MaDecoder.registerResultParser(upcParser);
                // The raw frame is wrapped as a YuvImage using the camera's preview format and
                // size, and decoding is limited to the QR, product, express and medicine types.
                return MaDecoder.decode(new YuvImage(frameData, previewFormat, previewWidth, previewHeight, null),
                        null, MaType.QR, MaType.PRODUCT, MaType.EXPRESS, MaType.MEDICINE);
            }
        }

        protected void onPostExecute(MaResult result) {
            deliverResult(result);
        }

        protected void deliverResult(MaResult result) {
            MaDecoder.removeAllResultParser();
            finish = true;
            QrcodeCallback callback = callbackRef.get();
            // A null result means nothing was decoded, and a cleared reference means the fragment
            // is gone; finish is already true, so the next frame starts a new attempt.
            if (result == null || callback == null) {
                return;
            }
            callback.onQrcode(result.getText());
        }

        @Override
        protected void onCancelled() {
            // Removes the parsers but leaves finish false.
            MaDecoder.removeAllResultParser();
        }
    }

    /**
     * Keys of the dynamic-deploy JSON payload that needIntercept looks for.
     */
    private static final String DYNAMIC_DEPLOY = "dynamicdeploy";
    private static final String TARGET_VERSION = "targetversion";
    private static final String URL = "url";
    /**
     * 是否需要拦截
     */
    private boolean needIntercept(String url){
        boolean intercepted = false;
        if(TextUtils.isEmpty(url)){
            return intercepted;
        }
        try{
            if(url.startsWith("{\"dynamicdeploy\":")){
                JSONObject jsonObject = JSON.parseObject(url);
                JSONObject object = jsonObject.getJSONObject(DYNAMIC_DEPLOY);
                String targetVersion = object.getString(TARGET_VERSION);
                String planId = object.getString(URL);
                if(!TextUtils.isEmpty(planId)){
                    UpdateDataSource.getInstance().addUpdateInfo(planId);
                    intercepted = true;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return intercepted;
    }

    /**
     * 打开图库获取照片
     */
    private void showImageChooser(){
        // The picked image comes back through onActivityResult under the request code SELECT_PIC.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PIC);
    }

    /**
     * Decodes synchronously on the calling thread, which is the main thread when called from
     * onActivityResult. A failure shows a toast; a success goes through the same routing as camera
     * results.
     */
    private void executeDecodeQrImageFromPath(String imagePath){
        // 解析
        MaResult result = MaDecoder.decode(imagePath);
        if (result == null) {
            Toast.makeText(getActivity(),getResources().getString(R.string.jhs_mascan_decode_pic_failed), Toast.LENGTH_LONG).show();
        }
        else {
            onQrcode(result.getText());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case SELECT_PIC:
                // A cancelled pick, or one that returns no data, is ignored.
                if(resultCode == Activity.RESULT_OK && data != null){
                    //获取图片
                    Uri selectedImage = data.getData();
                    // The content URI is turned into a file path through the DATA column, using
                    // the first row only. A null cursor or an exception leaves the path null, and
                    // decoding is still attempted.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    String picturePath = null;
                    try{
                        ContentResolver contentResolver = getActivity().getContentResolver();
                        Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            //路径
                            picturePath = cursor.getString(columnIndex);
                            cursor.close();
                        }
                    }catch (Exception e){
                        Logger.e(TAG,e);
                    }
                    executeDecodeQrImageFromPath(picturePath);

                }
                break;
            default:
                break;
        }
    }

    private void naviToUrl(String url) {
        try {
            // The flag is set before navigating and stays set even if navigation throws, so
            // scanning stays paused until the next onResume.
            mWaitingForNav = true;
            JuNavigator.from(getActivity()).toUri(url);
        }
        catch (Exception e) {
            // ignore
        }
    }

    /**
     * Every routed result is saved as QR type whatever it decoded as. The method always returns
     * false, and onQrcode ignores the return value.
     */
    private boolean saveTohistoryAndshowNetworkStatus(String result){
        ScancodeResult mScancodeResult = new ScancodeResult();
        mScancodeResult.code = result;
        mScancodeResult.type = ScancodeType.QR;
        ScanHistory.getInstance(getActivity()).saveToHistory(mScancodeResult, true);
        return false;
    }

    private void showQrTextDialog(String result) {
        // Shown through the child fragment manager; mDialogOn pauses scanning until the dismiss
        // callback runs.
        QrTextDialogFragment qrTextDialogFragment = QrTextDialogFragment.newInstance(result);
        qrTextDialogFragment.show(getChildFragmentManager(),"");
        mDialogOn = true;
        qrTextDialogFragment.setKaCallback(mIKaDialogCallback);
    }

    private void showQrUrlDialog(String result) {
        QrUrlDialogFragment qrUrlDialogFragment = QrUrlDialogFragment.newInstance(result);
        qrUrlDialogFragment.show(getChildFragmentManager(),"");
        mDialogOn = true;
        qrUrlDialogFragment.setKaCallback(mIKaDialogCallback);
    }

    /**
     * One callback is shared by both dialog types; dismissing either one lets frames be decoded
     * again.
     */
    private IKaDialogCallback mIKaDialogCallback = new IKaDialogCallback(){

        @Override
        public void onDialogDismiss() {
            mDialogOn = false;
        }
    };

    /**
     * Handles results from both the camera and the gallery. Results are dropped while a dialog is
     * open, or when the activity is gone or finishing, which can happen because decoding is
     * asynchronous.
     */
    @Override
    public void onQrcode(final String url) {
        if(mDialogOn){
            return;
        }
        // activity finished, in case async process stops crash
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        JuUserTrack.click(getContext(), TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_BARCODE).add(ParamType.PARAM_URL.getName(), url), false);
        if(needIntercept(url)){
            // The activity is finished after a 100 ms delay on the main looper, and an intercepted
            // payload is not saved to history.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 100);
        }else{
            if (UrlUtils.isHttpUrl(url)) {
                if(url.endsWith(".apk")){
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else if(WVServerConfig.isTrustedUrl(url) || WVServerConfig.isThirdPartyUrl(url) || (url != null && url.contains("youku"))) {
                    // 可信任的域名 直接跳转 不再弹窗
                    naviToUrl(url);
                }else{
                    showQrUrlDialog(url);
                }
            }else if(url != null && url.startsWith("jhs://")){
                naviToUrl(url);
            }else{
                showQrTextDialog(url);
            }
            // Runs for every result that was not intercepted, whichever branch handled it.
            saveTohistoryAndshowNetworkStatus(url);
        }
    }
}
