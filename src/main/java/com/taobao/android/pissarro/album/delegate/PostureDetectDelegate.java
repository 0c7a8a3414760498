/*
 * Couples the camera preview to a posture-matching flow. The constructor starts a low-priority
 * worker thread and inflates a countdown view and a mask overlay, which setRootView and
 * setMaskLayer then attach to host layouts. onPrepare loads the PostureNet model asynchronously,
 * and onReady installs the chosen template and mask image and arms detection. While armed, each
 * onPreviewFrame posts its frame bytes to the worker, whose handleMessage routes them to
 * checkPose; once the three-second countdown finishes, OnPostureDelegateCallback is told. The
 * atomic flags detectEnabled and detected are shared by the main and worker threads; onDismiss
 * disarms, onResume clears detected, onPause drops queued frames and onDestory releases the model
 * and stops the thread.
 */
package com.taobao.android.pissarro.album.delegate;

import android.content.Context;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.android.alinnkit.core.AliNNFlipType;
import com.taobao.android.alinnkit.core.AliNNForwardType;
import com.taobao.android.alinnkit.core.AliNNRotateType;
import com.taobao.android.alinnkit.intf.NetPreparedListener;
import com.taobao.android.alinnkit.net.AliNNKitBaseNet;
import com.taobao.android.alinnkit.net.PostureNet;
import com.taobao.android.alinnkit.posture.PostureMatchResult;
import com.taobao.android.alinnkit.posture.PostureMatchTemplate;
import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.ju.android.R;
import com.taobao.android.pissarro.album.entities.PostureTemplateInfo;
import com.taobao.android.pissarro.album.view.CountDownView;
import com.taobao.android.pissarro.util.ToastUtil;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class PostureDetectDelegate implements Handler.Callback, CountDownView.Callback {

    public static final int DETECT_POSE_WHAT = 101;
    /**
     * Worker that receives frames; it is started in the constructor before getLooper is called,
     * because a HandlerThread has a looper only once it runs.
     */
    private HandlerThread detectThread = new HandlerThread("detectPosture", Thread.MIN_PRIORITY);
    private Handler detectHandler = null;

    private Size previewSize;
    private AliNNFlipType flipType;
    private AliNNRotateType rotateType;
    Context context;
    CountDownView countDownView;
    private FrameLayout rootLayout;
    View maskLayerView;
    private OnPostureDelegateCallback callback;

    public PostureDetectDelegate(Context context){
        this.context = context;
        detectThread.start();
        // Bound to the worker looper with this as callback, so every message sent here is handled
        // in handleMessage off the main thread.
        detectHandler = new Handler(detectThread.getLooper(), this);
        // Inflated with no parent, so neither view has layout params yet; setRootView and
        // setMaskLayer attach them with their own params.
        countDownView = (CountDownView) LayoutInflater.from(context).inflate(R.layout.pissarro_camera_countdown, null);
        maskLayerView = LayoutInflater.from(context).inflate(R.layout.pissarro_camera_mask_layer,null);
    }

    /**
     * Call once only: adding countDownView again throws, because the view would already have a
     * parent.
     */
    public void setRootView(FrameLayout layout){
        rootLayout = layout;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        rootLayout.addView(countDownView, params);
    }

    public void setMaskLayer(FrameLayout maskContainer){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        maskContainer.addView(maskLayerView,params);
    }

    public void setCallback(OnPostureDelegateCallback callback){
        this.callback = callback;
    }

    /**
     * Loads only when no model is held; loading is asynchronous, so net stays null until
     * onSucceeded runs and checkPose does nothing before then. On failure a toast is shown and net
     * stays null, so a later onPrepare tries again.
     */
    public void onPrepare(){
        //先准备模型
        if (net == null){
            PostureNet.prepareNet(context, AliNNForwardType.FORWARD_AUTO, new NetPreparedListener() {
                @Override
                public void onProgressUpdate(int currentProgress) {
                }

                @Override
                public void onSucceeded(AliNNKitBaseNet net) {
                    setNet((PostureNet) net);
                }

                @Override
                public void onFailed(Throwable e) {
                    ToastUtil.showToast(context, context.getString(R.string.piossrro_posture_init_error));
                }
            });
        }
    }

    /**
     * Vector so the list can be touched from both threads; onReady clears and refills it.
     */
    private Vector<PostureMatchTemplate> templates = new Vector<>();

    /**
     * Stops onPreviewFrame from queuing new frames, but frames already queued are still handled
     * unless onPause removes them.
     */
    public void onDismiss(){
        detectEnabled.set(false);
        maskLayerView.setVisibility(View.GONE);
    }

    /**
     * Quitting the looper also discards any frame messages still pending.
     */
    public void onDestory(){
        if (net != null){
            net.release();
        }
        detectThread.quit();
    }

    /**
     * A null token matches every message, so all queued frames are dropped.
     */
    public void onPause(){
        detectHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Set once a pose is accepted, so checkPose cannot start a second countdown until onResume
     * clears it.
     */
    private AtomicBoolean detected = new AtomicBoolean(false);
    private PostureNet net;
    /**
     * Posts UI work (countdown, toasts) from the worker thread back to the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Size, flip and rotation overwrite the previous frame's values on every call. The byte array
     * goes into Message.obj by reference, so it must not be overwritten before the worker handles
     * it.
     */
    public void onPreviewFrame(byte[] data, Size size, AliNNFlipType flipType,AliNNRotateType rotateType){
        this.previewSize = size;
        this.flipType = flipType;
        this.rotateType = rotateType;
        if (detectEnabled.get()){
            detectHandler.obtainMessage(DETECT_POSE_WHAT, data).sendToTarget();
        }
    }

    private AtomicBoolean detectEnabled = new AtomicBoolean(false);

    private void setNet(PostureNet net){
        this.net = net;
    }

    public void onResume(){
        detected.set(false);
    }

    /**
     * Only a non-null template arms detection; with a null one the template list stays empty and
     * detectEnabled keeps its previous value. The mask is hidden here while its image loads
     * asynchronously into mask_layer_image through ImageLoadCallback.
     */
    public void onReady(PostureTemplateInfo info){
        templates.clear();
        if (info.getTemplate() != null){
            templates.add(info.getTemplate());
            detectEnabled.set(true);
        }
        final ImageView maskImage = (ImageView) maskLayerView.findViewById(R.id.mask_layer_image);
        maskLayerView.setVisibility(View.GONE);
        PissarroConfigManager.getImageLoader().display(info.getMask(), null, new ImageLoadCallback(this, maskImage));
    }

    /**
     * Runs on the worker thread, one call per queued frame.
     */
    private void checkPose(Message msg){
        PostureMatchResult result = null;
        if (net != null && !detected.get() && result != null){
            try {
                if (result.getScore() > 75f){
                    detected.set(true);
                    //send to ui

                    PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbum",
                            "DetectPoseSuccess",
                            "bizid=" + PissarroConfigManager.instance().getConfig().getBizCode(),
                            "score=" + result.getScore());

                    // The countdown view is touched on the main thread; it calls this delegate's
                    // onFinish when the three seconds elapse.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            countDownView.start(3000L,PostureDetectDelegate.this);
                        }
                    });

                }
            }catch (Exception e){
                // Both exceptions and OutOfMemoryError are caught so a failing frame does not end
                // the worker thread; the user sees a toast instead.
                e.printStackTrace();
                showErrorToast();
            }catch (OutOfMemoryError error){
                error.printStackTrace();
                showErrorToast();
            }

        }
    }

    /**
     * Posted to the main thread because it is reached from checkPose on the worker thread.
     */
    private void showErrorToast(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(context, context.getString(R.string.piossrro_posture_error));
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case DETECT_POSE_WHAT:
                checkPose(msg);
                break;
        }
        // Returns true for every message, including unknown codes, so Handler does not go on to
        // its own handleMessage.
        return true;
    }

    @Override
    public void onFinish() {
        // Invoked by CountDownView when the countdown ends; with no callback set, the success goes
        // unreported.
        if (callback != null){
            callback.onDetectSuccess();
        }
    }

    public interface OnPostureDelegateCallback{
        void onDetectSuccess();
    }
}
