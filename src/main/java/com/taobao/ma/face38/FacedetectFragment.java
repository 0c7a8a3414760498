/*
 * Runs a camera screen where a logged-in user photographs a face, which then becomes a small
 * grayscale upload image and, after a server reply, two decorated result images. A shutter press
 * sets mTakingPicture, starts the loading tips and a 2-second check task, shows the loading layer
 * and hands a PictureTakenCallback to the camera. save decodes, orients and optionally beautifies
 * the photo, keeps it in mOrigBp and writes upload.jpg. requestHuodong asks the server for face
 * boxes; on success combinePictures draws decorations and navToLuaPage opens the returned URL. The
 * flags mTakingPicture, mUploading, mRequesting and mNaving block new shots while set, and
 * onErrorOccured clears the first three and restarts the preview.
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

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ma.CameraActivity;
import com.taobao.ma.ScanConfig;
import com.taobao.ma.huodong.FacedetectResult;
import com.taobao.ma.huodong.HudongBusiness;
import com.taobao.ma.ui2.ActionBarHelper;
import com.taobao.ma.ui2.IconFontManager;
import com.taobao.ma.ui2.UrlUtils;
import com.tmall.facebeauty.FaceBeauty;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class FacedetectFragment extends Fragment implements SurfaceHolder.Callback, View.OnClickListener{


    /**
     * Covers the preview while a shot, upload or request runs; onResume hides it only when none of
     * those flags is set, and onErrorOccured always hides it.
     */
    private View mLoadingLayer;
    TextView mLoadingTip;
    private SurfaceView mSurfaceView;
    private View mLoginLayer;
    private View mLoginBtn;
    private ImageView mTakephotoIv;
    private ImageButton mTakeBtn;
    private ImageButton mSwithBtn;

    private SurfaceHolder mSurfaceHolder;

    private HudongBusiness mARBusiness;

    private CameraController mCameraManager;

    /**
     * Time of the last onResume, used to ignore back presses that come within 1500 ms of it.
     */
    private long mResumeTime = 0;
    /**
     * Refreshed from UserSession on every onResume; the shutter shows a login toast instead of
     * shooting while this is false.
     */
    private boolean mLogined = false;

    /**
     * Starts on the front camera; switchCamera toggles it and onResume reopens whichever id it
     * holds, so the choice survives pause and resume.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Screen width in pixels, read in onCreateView and used as the base unit (screenWidth / 375)
     * for button sizes and composed images.
     */
    private int screenWidth;
    /** 当前是否在跳转 */
    private boolean mNaving = false;



    /**
     * Tab settings from the hosting activity, or a default instance when the activity returns
     * none.
     */
    ScanConfig.FaceScanTab mTab;
    /**
     * Full-colour, oriented and possibly beautified photo kept by save; combinePictures draws on
     * it once the server answers, so save must run before requestHuodong succeeds.
     */
    Bitmap mOrigBp;
    boolean mTakingPicture;
    /** 正在上传图片 */
    boolean mUploading;
    /**
     * True from requestHuodong until onUITaskEnd or onErrorOccured clears it.
     */
    boolean mRequesting;
    /**
     * Main-looper handler created in onCreate; the tip and check runnables are posted here and
     * removed in onDestroy.
     */
    Handler mHandler = null;
    private Runnable mChangeTipRunnable;
    int mTipIndex = 0;
    /**
     * Created lazily by getUpLoadTaskListener and then reused.
     */
    private ImageUploadTask.BaseUploadListener mUpLoadTaskListener;
    Runnable mCheckTakingRunnable;



    //-------------------------------生命周期

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Needs "tab_index" in the arguments and a CameraActivity host, or the cast and lookup
        // fail.
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper());
        mTab = (ScanConfig.FaceScanTab) ((CameraActivity)getActivity()).getTab(getArguments().getInt("tab_index"));
        if (mTab == null){
            mTab = new ScanConfig.FaceScanTab();
        }
        // Hands the tab's decoration, atmosphere and QR image URLs to FaceDrawables, whose bitmaps
        // combinePictures later reads.
        FaceDrawables.initDrawables(mTab.faceUrl, mTab.atomUrl, mTab.shareQrcodePic);
    }


    /**
     * Builds the view, sizes its controls from the screen width and creates the camera controller;
     * the camera itself is opened in onResume.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.ju_scan_facedetect_fragment, container, false);

        TextView backbtn = (TextView) root.findViewById(R.id.jhs_mascan_tv_back);
        backbtn.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        backbtn.setText(IconFontManager.getInstance().get(getActivity(), "back"));
        backbtn.getPaint().setFakeBoldText(true);
        backbtn.setOnClickListener(this);

        mSurfaceView = (SurfaceView) root.findViewById(R.id.jhs_scan_facedetect_surface_view);
        SurfaceHolder holder = mSurfaceView.getHolder();
        // Registering this fragment as callback is how surfaceCreated receives the holder that the
        // camera controller needs.
        holder.addCallback(this);
        // deprecated setting, but required on Android versions prior to 3.0
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mTakephotoIv = (ImageView) root.findViewById(R.id.jhs_facedetect_takephotoshot);

        mLoadingLayer = root.findViewById(R.id.jhs_facedetect_loading_layer);
        mLoadingTip = (TextView) root.findViewById(R.id.jhs_facdetect_loading_tip);

        mLoginLayer = root.findViewById(R.id.jhs_facetedect_login_btn_container);
        mLoginBtn = root.findViewById(R.id.jhs_facetedect_login_btn);
        mLoginBtn.setOnClickListener(this);

        screenWidth = container.getContext().getResources().getDisplayMetrics().widthPixels;

        View bottomlayer = root.findViewById(R.id.jhs_facetedect_bottom_layer);
        FrameLayout.LayoutParams bottomlp = (FrameLayout.LayoutParams) bottomlayer.getLayoutParams();
        bottomlp.width = screenWidth;
        // Bottom layer keeps a 600:267 ratio; for example a 1080 px screen gives 1080 * 267 / 600
        // = 480 px of height.
        bottomlp.height = screenWidth * 267 / 600;
        bottomlayer.setLayoutParams(bottomlp);

        mTakeBtn = (ImageButton) root.findViewById(R.id.jhs_facedetect_takephoto_btn);
        mTakeBtn.setOnClickListener(this);
        FrameLayout.LayoutParams btnlp = (FrameLayout.LayoutParams) mTakeBtn.getLayoutParams();
        // Square shutter of 56/375 of the width, about 161 px on a 1080 px screen.
        btnlp.width = btnlp.height = screenWidth * 56 / 375;
        mTakeBtn.setLayoutParams(btnlp);

        mSwithBtn = (ImageButton) root.findViewById(R.id.jhs_facedetect_switchcamera_btn);
        //单摄像头机器只有一个相机，处理
        if (Camera.getNumberOfCameras() <= 1 ){
            mSwithBtn.setVisibility(View.GONE);
        }else {
            mSwithBtn.setOnClickListener(this);
            FrameLayout.LayoutParams switchlp = (FrameLayout.LayoutParams) mSwithBtn.getLayoutParams();
            // On a 1080 px screen this gives an 83 x 74 px switch button with a left margin of 918
            // px (85 % of the width).
            switchlp.width =  screenWidth * 29
            / 375;
            switchlp.height = screenWidth * 26 / 375;
            switchlp.leftMargin = (int) (screenWidth * 0.85);
            mSwithBtn.setLayoutParams(switchlp);
        }

        // Built here but opened only in onResume and stopped in onPause.
        mCameraManager = new CameraController(getActivity());


        ActionBarHelper.handleActionBar(getActivity(),
                root.findViewById(R.id.jhs_cameraactivity_actionbar_parent),
                root.findViewById(R.id.jhs_ll_caremaactivity_actionbar_status));
        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the result page clears the navigation flag so the shutter works again.
        mNaving = false;
        mResumeTime = System.currentTimeMillis();
        UrlUtils.setCameraRotate(getActivity());


        mLogined = UserSession.hasLogin();
        mLoginLayer.setVisibility(mLogined ? View.GONE : View.VISIBLE);
        ((CameraActivity) getActivity()).dismissBoxsys();
        // mSurfaceHolder stays null until surfaceCreated has run; surfaceCreated also passes the
        // holder to the controller, so whichever comes later supplies it.
        mCameraManager.setSurfaceHolder(mSurfaceHolder);
        mCameraManager.open(mCameraId);
        mCameraManager.start();
        // A shot still in progress keeps the loading layer visible across pause and resume.
        if (!mTakingPicture && !mUploading && !mRequesting){
            mLoadingLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jhs_mascan_tv_back) {
            // Back is ignored within 1.5 s of resume, so a tap that landed during resume cannot
            // close the activity.
            if (System.currentTimeMillis() - mResumeTime > 1500){
                getActivity().finish();
            }
        } else if (v == mLoginBtn) {
            UserSession.login(true);
        } else if (v == mTakeBtn){
            // Checks run in order: login, camera readiness, then no shot, upload, request or
            // navigation in flight, so a second tap during processing does nothing.
            if (!mLogined){
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            }else if (!mCameraManager.isReady()){
                Toast.makeText(getContext(), "请确保摄像头权限已经开启", Toast.LENGTH_SHORT).show();
            }else if(!mTakingPicture && !mUploading && !mRequesting && !mNaving ){
                // The flag is set before scheduleTip because scheduleTip only posts tips while a
                // flag is set; delay 0 shows the first tip at once.
                mTakingPicture = true;
                scheduleTip(0);//拍照开始时显示loading提示
                scheduleCheckTaking();
                mLoadingLayer.setVisibility(View.VISIBLE);
                takePicture();
            }
        } else  if (v == mSwithBtn){
            //切换前后摄像头
            switchCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while hidden; onResume reopens it with the same mCameraId.
        mCameraManager.stop();
    }

    /**
     * Set once in onDestroy.
     */
    boolean onDestoryCalled = false;
    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestoryCalled = true;
        // Drops pending tip and check runnables so they cannot run after destruction.
        mHandler.removeCallbacks(mChangeTipRunnable);
        mHandler.removeCallbacks(mCheckTakingRunnable);
    }


    //-------------------------------SurfaceHolder.Callback


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps the holder for later reopenings in onResume and switchCamera, and attaches it to
        // the controller at once.
        mSurfaceHolder = holder;
        mCameraManager.setSurfaceHolder(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only forgets the holder; the camera is stopped separately in onPause.
        mSurfaceHolder = null;
    }


    //----------------------------------private
    /** 切换摄像头 */
    private void switchCamera(){
        // Logs the switch click, then stops the current camera, reattaches the surface, flips the
        // id and opens and starts the other camera.
        JuUserTrack.click(getContext(), TrackBuilder2.make(UTCtrlParam.BTN)
                .add(ParamType.PARAM_SPM.getName(), "608.38face.camera.switch"),true);
        mCameraManager.stop();

        //要重新设置surfaceview,否则surfaceview不可用，重新open camera 且重启 preview
        mCameraManager.setSurfaceHolder(mSurfaceHolder);

        // Toggles between the FRONT and BACK constants only; a third camera id is never chosen.
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        mCameraManager.open(mCameraId);
        mCameraManager.start();
    }

    /** 拍照 */
    private void takePicture(){
        // Logs the shutter click, then asks the current camera for a picture; a null camera means
        // no picture is taken.
        JuUserTrack.click(getContext(), TrackBuilder2.make(UTCtrlParam.BTN)
                .add(ParamType.PARAM_SPM.getName(), "608.38face.camera.shutter"),true);
        try {
            Camera c = mCameraManager.getCamera();
            if (c != null) {
                // Null shutter and raw callbacks leave only the JPEG callback, a
                // PictureTakenCallback holding this fragment, to receive data.
                c.takePicture(null, null,
                        new PictureTakenCallback(FacedetectFragment.this));
            }
        }catch (Exception e){
            // A failing takePicture goes through onErrorOccured, which also clears the busy flags
            // and hides the loading layer.
            onErrorOccured("请确保摄像头权限已经开启");
        }
    }


    /**
     * Returns one UploadResultListener bound to this fragment, created on first use.
     */
    final ImageUploadTask.BaseUploadListener getUpLoadTaskListener(){
        if (mUpLoadTaskListener == null){
            mUpLoadTaskListener = new UploadResultListener(this);
        }
        return mUpLoadTaskListener;
    }


    /**
     * Turns the camera JPEG into the upload file and returns its absolute path, or null after
     * reporting the error; mTakingPicture is cleared in finally on both paths.
     */
    final String save(byte[] data, int width, int height) {
        mTakingPicture = true;
        try {
            Bitmap orig = BitmapFactory.decodeByteArray(data, 0, data.length);
            // 横向的图片需要旋转
            if (orig.getWidth() > orig.getHeight()) {
                Matrix mat = new Matrix();
                //设置成前面摄像头时候都需要镜面翻转
                if (mCameraManager.isFrontCamera()){
                    mat.postScale(-1, 1);
                }
                mat.postRotate(mCameraManager.getDisplayOrientation());
                orig = Bitmap.createBitmap(orig, 0, 0, width, height, mat, true);
            }
            if (!mTab.jniOff){
                // Beautification runs in place on orig unless the tab sets jniOff, so mOrigBp
                // holds the beautified image.
                FaceBeauty.getInstance().faceBeauty(orig, 200, 3);
            }

            mOrigBp = orig;

            // 不管摄像头方向为何，把图片放在纵向上
            int left;
            int top;
            // Despite the names, left ends up as the long side and top as the short side, so the
            // gray bitmap below is always portrait.
            if (width > height) {
                left = width;
                top = height;
            } else {
                left = height;
                top = width;
            }
            //人脸识别接口压缩到160
            if (top > 160) {
                // Example: 1280 x 720 gives left 1280, top 720, scaled to 1280 * 160 / 720 = 284
                // and 160, so a 160 x 284 bitmap.
                left = left * 160 / top;
                top = 160;
            }
            Log.e("devlog", "grayW: " + top + ", grayH: " + left + ", gray:true, quality80:true");
            Bitmap gray = Bitmap.createBitmap(top, left, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(gray);
            //灰度
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

            // The whole photo is stretched into the small bitmap through a zero-saturation colour
            // matrix, which yields grayscale.
            canvas.drawBitmap(orig, new Rect(0, 0, orig.getWidth(), orig.getHeight()), new RectF(
                    0, 0, top, left), paint);

            String path;
            OutputStream os;
            // The same cache file is reused for every shot; an existing file is replaced,
            // otherwise FileOutputStream creates it.
            File f = new File(getContext().getCacheDir(),"upload.jpg");
            if (f.exists()) {
                f.delete();
                f.createNewFile();
            }
            os = new FileOutputStream(f);
            path = f.getAbsolutePath();
            // JPEG at quality 80.
            gray.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return  path;
        } catch (Exception e) {
            onErrorOccured("拍照失败，请重试");
            return null;
        } finally {
            mTakingPicture = false;

        }
    }

    final void requestHuodong(final String url){
        if (mARBusiness == null) {
            // Created once with the application context and reused for later requests.
            mARBusiness = new HudongBusiness(getActivity().getApplicationContext(), null);
        }
        mRequesting = true;
        mARBusiness.getFacedetectResult(url, mTab.asac, new INetEventAdapter() {
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseModel, Object o) throws GenericException {
                try {
                    FacedetectResult result = (FacedetectResult) baseModel.getData();
                    Log.e("devlog", "result->" + result + ", url -> " + url);
                    boolean handled = false;
                    // Only a reply with model, extend and faceInfo all present can lead to
                    // navigation; anything else falls through to the error path.
                    if (result != null && result.model != null && result.model.extend != null && result.model.extend.faceInfo != null) {
                        String[] pathList = combinePictures(mOrigBp, result.model.extend.faceInfo.locations1, result.model.extend.faceInfo.locations2, result.model.tips);
                        Log.e("devlog", "combinePictures finish, pathList -> " + pathList);
                        // A null array means writing the composed files failed, which also ends in
                        // the error path.
                        if (pathList != null) {
                            handled = true;
                            navToLuaPage(pathList[0], pathList[1], result.model.actionUrl);
                        }
                    }
                    if (!handled){
                        //用接口里给的message
                        onErrorOccured(result.message);
                    }
                } catch (Exception e) {
                    Log.e("devlog", "error", e);
                    onErrorOccured(null);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) throws GenericException {
                Log.e("devlog", "onError, response -> " + mtopResponse);
                // Null message lets onErrorOccured choose between the network text and the generic
                // text.
                onErrorOccured(null);
            }

            public void onUITaskEnd(int i, Object o) {
                // The only place in this callback that clears mRequesting.
                mRequesting = false;
            }
        });
    }


    final void onErrorOccured(String msg){
        try {
            // A null message becomes the network hint when the network is down, otherwise the
            // generic retry text, so a message is always shown.
            if (msg == null){
                if (!NetworkUtil.isNetWorkAvailable()){
                    msg = "请检查你的网络连接";
                }
            }
            if (msg == null){
                msg = "小聚被你美晕了 稍后再试试吧";
            }
            // Tracks the failure with status 1 and the shown text; navToLuaPage tracks success
            // with status 0.
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SCAN_RESULT_LOGO_DETECT).add(ParamType.PARAM_STATUS.getName(), 1).add(ParamType.PARAM_TITLE.getName(),msg));
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            // Clears every busy flag and hides the loading layer so the shutter can be used again.
            mRequesting = false;
            mTakingPicture = false;
            mUploading = false;
            mLoadingLayer.setVisibility(View.GONE);
            mTakephotoIv.setImageBitmap(null);//不再显示img
            //直接拿摄像头预览
            mCameraManager.getCamera().startPreview();
        }catch (Exception e){}
    }

    /**
     * Draws decorations onto the photo, places it on a white card with optional atmosphere art and
     * tips, appends the QR image for a share version, and returns {face.jpg path, share.jpg path}
     * or null on IOException.
     */
    final String[] combinePictures(Bitmap orig, List<Float> face, List<Float> face2, String tips){
        long start = System.currentTimeMillis();
        Bitmap wx = FaceDrawables.getFacedecorator();
        Bitmap atom = FaceDrawables.getAtomosphere();
        Rect src = new Rect();
        RectF dst = new RectF();


        Bitmap facebp = Bitmap.createBitmap(orig, 0, 0, orig.getWidth(), orig.getHeight());
        Canvas canvas = new Canvas(facebp);
        // Boxes hold fractions of the photo size as left, top, right, bottom; e.g. [0.25, 0.2,
        // 0.75, 0.6] on 720 x 1280 maps to 180, 256, 540, 768. Lists shorter than 4 are skipped.
        if (face != null && face.size() >= 4){
            // 饰品
             src = new Rect();
            src.left = 0;
            src.right = wx.getWidth();
            src.top = 0;
            src.bottom = wx.getHeight();
            dst = new RectF();
            dst.left = face.get(0) * orig.getWidth();
            dst.top = face.get(1) * orig.getHeight();
            dst.right = face.get(2) * orig.getWidth();
            dst.bottom = face.get(3) * orig.getHeight();
            canvas.drawBitmap(wx, src, dst, null);
        }

        // The second face gets the same decoration bitmap as the first.
        if (face2 != null && face2.size() >= 4){
            // 饰品
             src = new Rect();
            src.left = 0;
            src.right = wx.getWidth();
            src.top = 0;
            src.bottom = wx.getHeight();
            dst = new RectF();
            dst.left = face2.get(0) * orig.getWidth();
            dst.top = face2.get(1) * orig.getHeight();
            dst.right = face2.get(2) * orig.getWidth();
            dst.bottom = face2.get(3) * orig.getHeight();
            canvas.drawBitmap(wx, src, dst, null);
        }

        //把人脸图贴到白底容器上
        int width = screenWidth / 375;
        Bitmap wxContainer = Bitmap.createBitmap(width * 220, width * 318, Bitmap.Config.ARGB_8888);
        Canvas wxCanvas = new Canvas(wxContainer);
        wxCanvas.drawColor(Color.WHITE);
        int raw = 280;
        int racw = 210;
        int maxPading = width * 5;
        int left;
        int top;
        int right;
        int bottom;
        // Photo box is 210 x 280 units with 5 units of padding; a photo taller than 3:4 fills the
        // height. Example at unit 2 with 720 x 1280: top 10, bottom 570, scaled width 315, left
        // 62, right 368.
        if (orig.getHeight() * racw  > orig.getWidth() * raw){
            //高充分利用
            top = maxPading;
            bottom = width * raw + top;
            int h = raw * width;
            int w = orig.getWidth() * h / orig.getHeight();
            left = (width * racw - w) / 2 + maxPading;
            right = width * racw - left + maxPading;

        }else {
            //宽充分利用
            left = maxPading;
            right = width * racw + left;
            int w = racw * width;
            int h = orig.getHeight() * w / orig.getWidth();
            top = (width * raw - h) / 2 + maxPading;
            bottom = width * raw - top + maxPading;
        }
        src.left = 0;
        src.top = 0;
        src.right = orig.getWidth();
        src.bottom = orig.getHeight();
        dst.left = left;
        dst.top = top;
        dst.right = right;
        dst.bottom = bottom;
        wxCanvas.drawBitmap(facebp, src, dst, null);


        // 是否需要绘制氛围图
        if(mTab.needFaceAtom){
            src.left = 0;
            src.top = 0;
            src.right = atom.getWidth();
            src.bottom = atom.getHeight();
            dst.left =  maxPading;
            dst.top = width * (313 - atom.getHeight() * racw / atom.getWidth());
            dst.bottom = width * 313;
            wxCanvas.drawBitmap(atom, src, dst, null);
        }

        if (!TextUtils.isEmpty(tips)){
            TextPaint tp = new TextPaint();
            tp.setColor(Color.parseColor("#3B1461"));
            tp.setTextSize(DisplayUtils.dip2px(getContext(), 10));
            tp.setTextAlign(Paint.Align.CENTER);
            // Tips are centred on x = 110 units, the middle of the 220-unit card, with baseline at
            // 304 units.
            wxCanvas.drawText(tips, width * 110, width * 304, tp);
        }


        //-------------------结合二维码 向服务端上传的图片和要保存的图片不同
        Bitmap qrbp =FaceDrawables.getQrcode();
        // The share image adds the QR image scaled to 220 units wide; a 440 x 200 QR gives (100 +
        // 318) units, 836 px at unit 2.
        Bitmap container2 = Bitmap.createBitmap(width * 220, (qrbp.getHeight() * 220 / qrbp.getWidth() + 318) * width, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(container2);
        src.top = 0;
        src.left = 0;
        src.right = wxContainer.getWidth();
        src.bottom = wxContainer.getHeight();
        dst.top = 0;
        dst.left = 0;
        dst.right = container2.getWidth();
        dst.bottom = wxContainer.getHeight();
        // Both containers are 220 units wide, so the card is copied 1:1 into the top of the share
        // image.
        canvas2.drawBitmap(wxContainer, src, dst, null);

        src.top = 0;
        src.left = 0;
        src.right = qrbp.getWidth();
        src.bottom = qrbp.getHeight();
        dst.left = 0;
        dst.top = wxContainer.getHeight();
        dst.right = wxContainer.getWidth();
        dst.bottom = container2.getHeight();
        canvas2.drawBitmap(qrbp, src, dst, null);


        String path1;
        String path2;
        OutputStream os1, os2;
        File f1 = new File(getContext().getCacheDir(),"face.jpg");
        // The face image goes to the internal cache and the share image to the external cache;
        // both names are overwritten on each run.
        File f2 = new File(getContext().getExternalCacheDir(),"share.jpg");
        String[] pathes = new String[2];
        try {
            if (f1.exists()) {
                f1.delete();
                f1.createNewFile();
            }
            os1 = new FileOutputStream(f1);
            path1 = f1.getAbsolutePath();
            wxContainer.compress(Bitmap.CompressFormat.JPEG, 80, os1);

            if (f2.exists()) {
                f2.delete();
                f2.createNewFile();
            }
            os2 = new FileOutputStream(f2);
            path2 = f2.getAbsolutePath();
            container2.compress(Bitmap.CompressFormat.JPEG, 80, os2);
            pathes[0] = path1;
            pathes[1] = path2;
        }catch (IOException e){
            // Any write failure returns null, which requestHuodong treats as not handled.
            pathes = null;
        }

        Log.e("devlog", "time spend: " + (System.currentTimeMillis()- start));
        return pathes;

    }

    /**
     * Passes both file paths to the result URL under fixed extra keys, sets mNaving so the shutter
     * stays blocked until onResume, and tracks success.
     */
    final void navToLuaPage(String path1, String path2, String url) {
        String trace = "navToLuaPage, path1 -> " + path1 + ", path2->" + path2;
        Bundle b = new Bundle();
        b.putString("faceImgFillPath", path1);
        b.putString("shareImgFillPath", path2);
        mNaving = true;
        JuNavigator.from(getContext()).withExtras(b).toUri(url);
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SCAN_RESULT_LOGO_DETECT).add(ParamType.PARAM_STATUS.getName(), 0));
    }



    final void scheduleTip(int first){
        // Does nothing when no shot, upload or request is running; otherwise posts the shared
        // TipRotateTask after first ms, or shows fixed text when the tab has no tips.
        if (mTakingPicture || mUploading || mRequesting) {
            if (mTab.tips != null && mTab.tips.length > 0) {
                if (mChangeTipRunnable == null) {
                    mChangeTipRunnable = new TipRotateTask(this);
                }
                mHandler.postDelayed(mChangeTipRunnable, first);
            } else {
                mLoadingTip.setText("严谨评分中...");
            }
        }
    }

    /**
     * Posts a single reused CameraPermissionTask 2000 ms after the shutter press; onDestroy
     * removes it if still pending.
     */
    private void scheduleCheckTaking(){
        if (mCheckTakingRunnable == null) {
            mCheckTakingRunnable = new CameraPermissionTask(this);
        }
        mHandler.postDelayed(mCheckTakingRunnable, 2000);
    }
}
