/*
 * Shows a 3D scene for a description model, either embedded in the page or in a full-screen
 * dialog. buildView takes the model's file URL, and loadFile looks for a cached copy in a t3d
 * folder. On a hit the scene is shown inline at once; on a miss a download starts, and
 * SaveT3dFileTask writes its bytes to filePath before showing the scene inline. Opening or closing
 * the dialog posts a delayed message to T3dHandler, which removes the current surface, destroys
 * the scene and rebuilds it in the other container through showMode. Page pause and resume events
 * also destroy and rebuild the scene, and currentMode decides where it reappears.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.widget.base.uikit.view.TBCircularProgress;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.event.basic.CustomEvent;
import com.taobao.android.detail.sdk.request.DownloadTask;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.ThreeDViewModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.t3d.T3dGLSurfaceView;
import com.taobao.t3d.detail.Detail;

import java.io.File;

/**
 * Serves as the listener for the file download (onSuccess and onFailure) and as an event
 * subscriber whose events arrive on the main thread.
 */
public class T3dViewHolder extends AbstractDescHolder implements RequestListener<byte[], Response>, EventSubscriber {

    /**
     * Absolute path of the cached scene file. loadFile sets it and SaveT3dFileTask, showMode and
     * the dialog read it; it stays null while no non-empty URL has been loaded.
     */
    String filePath;
    private FrameLayout container;
    LinearLayout loadingView;
    private RelativeLayout pauseBlankView;
    private TBCircularProgress progressView;
    private TextView enlargeButton;
    private View rootView;
    /**
     * One controller serves both the inline view and the dialog, so callers destroy its scene
     * before showMode creates the next one.
     */
    SceneController sceneController;
    private T3dGLSurfaceView surfaceView;
    T3dDialog dialog;

    private String fileUrl;
    private T3dHandler handler;
    /**
     * Set by the pause event and cleared on resume; resume rebuilds the scene only while this is
     * set.
     */
    private boolean paused = false;

    private SceneListener sceneListener;

    /**
     * MODE_INLINE also doubles as SaveT3dFileTask's success result.
     */
    static int MODE_INLINE = 1;
    private static int MODE_DIALOG = 2;

    private static String loadingText = "素材加载中...";
    private static String failureText = "检查网络重试";
    private static String SCENE_LOADED_ACTION = "tb3dvf.detail.scene.loaded";

    /**
     * This field is static, so the last shown mode is shared by every T3dViewHolder instance;
     * pause and resume use it to pick which container to clear and refill.
     */
    private static int currentMode = MODE_INLINE;

    @Override
    protected boolean canBind(BaseDesc model) {
        return canShow((ThreeDViewModel) model);
    }

    @Override
    protected void onBindData(BaseDesc model) {

    }

    @Override
    protected View createView(BaseDesc model) {
        return buildView((ThreeDViewModel) model);
    }

    public EventResult handleEvent(Event event){
        return handleEvent((CustomEvent) event);
    }



    public T3dViewHolder(Activity activity) {
        super(activity);

        rootView = LayoutInflater.from(activity).inflate(R.layout.detail_desc_t3d, null);

        container = (FrameLayout) rootView.findViewById(R.id.t3d_container);
        // Keeps descendants, including the GL surface added later, from taking focus.
        container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        enlargeButton = (TextView) rootView.findViewById(R.id.t3d_enlarge);
        loadingView = (LinearLayout) rootView.findViewById(R.id.t3d_loading);
        pauseBlankView = (RelativeLayout) rootView.findViewById(R.id.t3d_pause_blank);
        progressView = (TBCircularProgress) rootView.findViewById(R.id.t3d_loading_text);

        this.handler = new T3dHandler();

        // The dialog is built once and reused for every enlarge; it reads this holder's filePath
        // and fileUrl when it starts and stops.
        this.dialog = new T3dDialog(this.activity, this);

        LogUtil2.Loge("T3DViewHolder", "t3d-T3DViewHolder-init");
        // Registers for the resume (20027) and pause (20028) events that handleEvent acts on.
        EventCenter.getInstance(this.activity).register(20027, this);
        EventCenter.getInstance(this.activity).register(20028, this);

        this.sceneListener = new SceneListener();
        this.sceneController = new SceneController();

    }


    protected View buildView(ThreeDViewModel model) {
        LogUtil2.Loge("T3DViewHolder", "t3d-T3DViewHolder-getView");
        this.fileUrl = model.fileUrl;
        // Passing this makes the holder the listener for the download.
        loadFile(fileUrl, this);
        return rootView;
    }

    private void loadFile(String fileUrl, T3dViewHolder t3dViewHolder) {
        // A null or empty URL only sets a message; filePath stays unset and nothing is loaded.
        if (TextUtils.isEmpty(fileUrl)) {
            progressView.setProgressText("资源URL不存在");
        } else {
            progressView.setProgressText(loadingText);
            // Both the inline and the dialog progress views get the same text, so either container
            // shows the current state.
            dialog.progressView.setProgressText(loadingText);
            File fileDir = getFileDir();
            String fileName = fileNameFrom(fileUrl);
            File file = new File(fileDir, fileName);
            // The cache name is the URL's last path segment, so two URLs ending in the same file
            // name share one cached file.
            this.filePath = file.getAbsolutePath();
            if (file.exists()) {
                // A cached file skips the network and shows the scene straight away.
                showMode(MODE_INLINE);
            } else {
                final RequestImpl request = new RequestImpl(fileUrl);
                final DownloadTask downloadTask = new DownloadTask(null, request, t3dViewHolder);
                downloadTask.execute();
            }
        }
    }

    protected boolean canShow(ThreeDViewModel model) {
        return false;
    }



    public File getFileDir() {
        // Prefers the external cache folder and falls back to the app's external Movies folder
        // when the cache folder is null.
        File dir = this.activity.getExternalCacheDir();
        if (dir == null) {
            dir = this.activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }
        File file = new File(dir, "t3d");
        // The folder is created on first use so that the later file write finds it.
        if(!file.exists()){
            file.mkdirs();
        }
        return file;
    }

    /**
     * The file is written off the main thread; the task calls showMode(MODE_INLINE) only when the
     * write succeeds.
     */
    public void onSuccess(byte[] data) {
        SaveT3dFileTask saveT3dFileTask = new SaveT3dFileTask(this,data);
        saveT3dFileTask.execute(data);
    }

    public void onFailure(Response response) {
        // The failure text goes to both progress views, whichever one is visible.
        progressView.setProgressText(failureText);
        dialog.progressView.setProgressText(failureText);
    }



    /**
     * Builds a fresh scene surface from filePath and attaches it to one container. The caller must
     * already have removed the old surface and destroyed the scene, as the handler and pause paths
     * do. Inline mode disables gestures and keeps auto-rotate on. Dialog mode enables gestures and
     * adds the touch and close listeners. Any other mode value does nothing.
     */
    void showMode(final int mode) {
                if (mode == MODE_INLINE) {
                    currentMode = MODE_INLINE;
                    surfaceView = sceneController.createSurface(activity, filePath, false, true, sceneListener);
                    surfaceView.setFocusable(false);
                    container.addView(surfaceView);
                    // The listener is set again each time inline mode is shown, replacing the
                    // earlier one.
                    enlargeButton.setOnClickListener(new EnlargeClickListener(T3dViewHolder.this));
                } else if (mode == MODE_DIALOG) {
                    currentMode = MODE_DIALOG;
                    dialog.surfaceView = sceneController.createSurface(activity, filePath, true, true, sceneListener);
                    dialog.containerLayout.addView(dialog.surfaceView);
                    dialog.surfaceView.setOnTouchListener(new T3dTouchListener(T3dViewHolder.this));
                    dialog.closeButton.setOnClickListener(new CloseClickListener(T3dViewHolder.this));
                }
    }


    public EventResult handleEvent(CustomEvent event) {
        switch (event.getEventId()) {
            // resume
            case 20027:
                // Without a prior pause the surface is still attached, so skipping here keeps
                // repeated resumes from adding a second surface.
                if(this.paused) {
                    this.pauseBlankView.setVisibility(View.INVISIBLE);
                    this.dialog.pauseBlankView.setVisibility(View.INVISIBLE);
                    // While the file is still downloading, the download's success path builds the scene.
                    if (filePath != null && new File(filePath).exists()) {
                        showMode(currentMode);
                    }
                    this.paused = false;
                }
                LogUtil2.Loge("T3DViewHolder","t3d-onResume-createT3d:"+this.paused);
                break;

            // pause
            case 20028:
                this.paused = true;
                // Clears only the container that currentMode names; the blank overlay and loading
                // view stay visible until resume.
                if(currentMode == MODE_INLINE) {
                    this.container.removeView(surfaceView);
                    surfaceView = null;
                    pauseBlankView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    dialog.containerLayout.removeView(dialog.surfaceView);
                    dialog.surfaceView = null;
                    dialog.pauseBlankView.setVisibility(View.VISIBLE);
                    dialog.loadingLayout.setVisibility(View.VISIBLE);
                }
                // isPaused reports the controller's destroying flag, which is true only while
                // destroy is running.
                if (!this.sceneController.isPaused()) {
                    this.sceneController.destroy();
                }
                LogUtil2.Loge("T3DViewHolder","t3d-onPause-showStatus:"+currentMode);
                break;
        }
        // Every event, handled or not, reports SUCCESS.
        return DetailResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // View changes in handleEvent need the main thread, which this requests for delivery.
        return ThreadMode.MainThread;
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructed the holder.
     */
    private class T3dHandler extends Handler {
        public void handleMessage(Message message) {
            // Messages 1 and 2 come from the dialog's onStart and onStop after a 30 ms delay. Each
            // one removes the old surface and destroys the scene before showMode builds the scene
            // in the other container.
            if (message.what == 1) {
                // move the scene from the inline container into the dialog
                container.removeView(surfaceView);
                surfaceView = null;
                if (!sceneController.isPaused()) {
                    sceneController.destroy();
                }
                showMode(MODE_DIALOG);
            } else if (message.what == 2) {
                // move the scene from the dialog back into the inline container
                dialog.containerLayout.removeView(dialog.surfaceView);
                dialog.surfaceView = null;
                if (!sceneController.isPaused()) {
                    sceneController.destroy();
                }
                showMode(MODE_INLINE);
            } else if (message.what == 3) {
                if(currentMode == MODE_INLINE) {
                    loadingView.setVisibility(View.INVISIBLE);
                } else {
                    dialog.loadingLayout.setVisibility(View.INVISIBLE);
                }
            }
            super.handleMessage(message);
        }
    }

    private class SceneListener implements Detail.Listener {
        private SceneListener() {
        }
    }

    /**
     * Wraps the native Detail scene; createSurface and destroy share lock, so creating a scene and
     * tearing one down do not interleave.
     */
    class SceneController {
        /**
         * True only inside destroy's synchronized block.
         */
        boolean destroying;
        private Detail detail;
        private T3dGLSurfaceView surface;
        private final Object lock;

        private SceneController() {
            this.destroying = false;
            this.lock = new Object();
        }

        public T3dGLSurfaceView createSurface(Context context, String path, boolean enableGesture, boolean enableAutoRotate, Detail.Listener listener) {
            synchronized (this.lock) {
                this.detail = new Detail(context, listener);
                // Loading the file and setting gestures and auto-rotate are static calls made
                // after the new Detail exists; its view is then returned for the caller to attach.
                Detail.nativeLoadSceneAudio(path, null);
                Detail.nativeEnableGesture(enableGesture);
                Detail.nativeEnableAutoRotate(enableAutoRotate);
                this.surface = this.detail.getView();
                return this.surface;
            }
        }

        public boolean setAutoRotate(boolean enable) {
            // Returns false without a native call when no scene exists, for example after destroy.
            return this.detail != null?Detail.nativeEnableAutoRotate(enable):false;
        }

        public boolean isPaused() {
            return this.destroying;
        }

        /**
         * Hides the surface, destroys the Detail and drops both references. Called with no scene,
         * it only sets and clears the flag.
         */
        public void destroy() {
            synchronized(this.lock) {
                this.destroying = true;
                if(this.surface != null) {
                    this.surface.setVisibility(View.GONE);
                }

                if(this.detail != null) {
                    this.detail.destroy();
                }

                this.detail = null;
                this.destroying = false;
                this.surface = null;
            }
        }


    }


    /*********************Dialog**********************************/
    class T3dDialog extends Dialog {
        private FrameLayout containerLayout;
        private View contentView;
        private T3dViewHolder holder;
        LinearLayout loadingLayout;
        private RelativeLayout pauseBlankView;
        private T3dGLSurfaceView surfaceView;
        private TextView closeButton;
        private TBCircularProgress progressView;


        public T3dDialog(Context context, T3dViewHolder holder) {
            // A full-screen theme with no title bar; the child views are looked up once and kept
            // for showMode and the pause and resume paths.
            super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            this.holder = holder;
            this.contentView = View.inflate(context, R.layout.detail_desc_t3d_dialog, null);
            this.containerLayout = (FrameLayout) this.contentView.findViewById(R.id.t3d_dialog_container);
            this.closeButton = (TextView) this.contentView.findViewById(R.id.t3d_close);
            this.pauseBlankView = (RelativeLayout) this.contentView.findViewById(R.id.t3d_dialog_pause_blank);
            this.loadingLayout = (LinearLayout) this.contentView.findViewById(R.id.t3d_dialog_loading);
            this.progressView = (TBCircularProgress) this.contentView.findViewById(R.id.t3d_dialog_loading_text);
            this.setContentView(this.contentView);
        }

        /**
         * With no cached file the dialog closes again at once. Otherwise the move into the dialog
         * is posted to run 30 ms later instead of inside onStart.
         */
        protected void onStart() {
            File file = new File(this.holder.filePath);
            if(!file.exists()) {
                this.cancel();
            } else {
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessageDelayed(message, 30L);
            }

        }

        /**
         * If the file is still missing when the dialog stops, loading starts again; otherwise
         * message 2 moves the scene back inline after 30 ms.
         */
        protected void onStop() {
            File file = new File(this.holder.filePath);
            if(!file.exists()) {
                holder.loadFile(this.holder.fileUrl, this.holder);
            } else {
                Message message = handler.obtainMessage();
                message.what = 2;
                handler.sendMessageDelayed(message, 30L);
            }
        }

    }

    /**
     * The name is the text after the last "/" with any query removed: "a/b/model.t3d?v=2" gives
     * "model.t3d?v=2" and then "model.t3d". A URL with neither character is returned unchanged.
     */
    private String fileNameFrom(String url) {
        String fileName = url;
        if (url.contains("/")) {
            fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        }
        if (fileName.contains("?")) {
            fileName = fileName.substring(0, fileName.indexOf("?"));
        }
        return fileName;
    }

}
