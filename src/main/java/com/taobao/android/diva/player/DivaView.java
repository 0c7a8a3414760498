/*
 * Shows one frame of an image sequence chosen by a degree value, and moves that degree from
 * horizontal drags and from the shared gyro detector's roll readings. Frames come from one of two
 * sources. A DivaLoader set through setGEViewLoader reports back through a callback, which shows
 * the first frame and starts motion detection. A path load instead runs a DivaLoadTask on the
 * background executor, and frames are then read from mFrameProvider. Status moves from reset to
 * loading to success or fail. Attaching and detaching restart or stop detection; with no loader,
 * detaching posts a delayed native teardown that a quick reattach cancels.
 */
package com.taobao.android.diva.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.taobao.android.diva.R;
import com.taobao.android.diva.core.BitmapProvider;
import com.taobao.android.diva.player.feature.sensor.GyroMotionDetector;
import com.taobao.android.diva.player.feature.sensor.MotionDetector;
import com.taobao.android.diva.player.feature.zoom.PhotoView;
import com.taobao.android.diva.player.feature.zoom.PhotoViewAttacher;
import com.taobao.android.diva.player.helper.BackgroundExecutor;
import com.taobao.android.diva.player.helper.UpdateAsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

public class DivaView extends FrameLayout {
    private static final String TAG = "diva_GEView";

    /**
     * Frame source for path loads. It is destroyed and nulled before each new path load and on
     * native teardown, and setDegree reads it only when no loader is set.
     */
    BitmapProvider mFrameProvider;
    /**
     * When non-null, this loader drives loading and frame updates, and loadGE ignores its path
     * argument.
     */
    DivaLoader       mGEViewLoader;
    private DivaLoader.GELoadCallback mGEViewLoaderCallback;

    ProgressBar      mLoadingView;
    protected ImageView mLogo;
    PhotoView mImageView;
    AsyncTask<Void, Void, Void> mLoadingTask;
    private boolean mNeedLoading;

    private float mPreviousX;
    private float mMinScale = 1;
    private float mMaxScale = 3;

    /**
     * Filled by the loader callback on success or by ProviderLoadListener; while both stay zero,
     * getCurrentFrameIndex returns 0.
     */
    float[] mDegreeRange = new float[2]; // 最小、最大角度
    private boolean mDragging = false;// 正在拖动
    /**
     * Sum of drag offsets since the last ACTION_DOWN; on release it is handed to the motion
     * detector as this listener's offset.
     */
    private float mTempTouchOffsetDegree = 0;
    private float mTouchSlop;
    /**
     * The default enables looping, gyro control and touch, with logo and zoom off; setFlags
     * replaces it whole, and the extendedViewFeature XML attribute overrides it.
     */
    private int mFlags = FLAG_INFINITE | FLAG_MOTION_DETECT | FLAG_TOUCH;

    /**
     * Pixels of horizontal drag per degree: a 30 px drag step changes the degree by 2.
     */
    private static final int TOUCH_OFFSET_ROTATE_SCALE = 15;
    public static final int FLAG_INFINITE       = 0x1;
    public static final int FLAG_MOTION_DETECT  = 0x1 << 1;
    public static final int FLAG_TOUCH          = 0x1 << 2;
    public static final int FLAG_SHOW_LOGO      = 0x1 << 3;
    public static final int FLAG_ENABLE_ZOOM    = 0x1 << 4;

    public static final int STATUS_RESET            = 0;
    public static final int STATUS_LOADING          = 1;
    public static final int STATUS_SUCCESS          = 2;
    public static final int STATUS_FAIL             = 3;
    /**
     * Holds one of the STATUS_ constants; it gates pausing on touch, resuming after touch, and
     * whether loadGE skips a reload.
     */
    volatile int mStatus = STATUS_RESET;

    /**
     * Every detector call here passes this view's own listener, so pause, resume and stop address
     * only that registration.
     */
    private GyroMotionDetector mMotionDetector = GyroMotionDetector.getSharedGyroMotionDetector();
    private MotionDetector.MotionDetectorListener mMotionDetectorListener;
    /**
     * When true, offsetDegree negates each incoming offset, reversing drag direction.
     */
    private boolean mClockwise = false;

    private long mTouchDownTime;

    /**
     * Degree of the frame last requested; also the base for offsetDegree and getCurrentFrameIndex.
     */
    private float mCurrentMotionDegree;

    int			   mTotalFrameCount;
    GECallback mCallback;
    /**
     * Created on the first detach that has a path and no loader, posted with a 1000 ms delay, and
     * removed again on reattach.
     */
    Runnable   mDestroyNativeRunnable;
    String mGEFilePath;

    /**
     * Raised by one for each new loading task; each task keeps the value it was created with.
     */
    volatile int mTaskTag;
    /**
     * View-owned frame bitmap: it is recycled before being replaced and in destroyGEViewLoader,
     * and it is passed to every UpdateAsyncTask.
     */
    volatile Bitmap mFrameBp;

    ArrayList<MotionDetector.MotionDetectorListener> mExternalListenerList= new ArrayList<>(5) ;

    public DivaView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public DivaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public DivaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }


    /**
     * The PhotoView is created first because setFlags configures zoom on it. XML attributes are
     * then read, with the current mFlags as the flag default, and flags are applied. Without
     * attrs, mNeedLoading stays false, so no spinner is added.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        String logMessage = "init, this -->  " + this;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mImageView = new PhotoView(context);
        // -1 is MATCH_PARENT, so the image fills the frame.
        addView(mImageView, new LayoutParams(-1, -1));
        int initFlag = mFlags;
        // initialize attrs
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.DivaView, defStyle, 0);
            try {
                initFlag = a.getInt(R.styleable.DivaView_extendedViewFeature, mFlags);
                mNeedLoading = a.getBoolean(R.styleable.DivaView_useLoading, true);
                mMinScale = a.getFloat(R.styleable.DivaView_minZoomScale, 1);
                mMaxScale = a.getFloat(R.styleable.DivaView_maxZoomScale, 3);
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                a.recycle();
            }
        }
        setFlags(initFlag);

        if (mNeedLoading) {
            initLoadingView(context);
        }
        initLogo();
    }

    /**
     * Adds a centered, wrap-content (-2) spinner only once; later calls reuse it.
     */
    private void initLoadingView(Context context) {
        if (mLoadingView == null) {
            mLoadingView = new ProgressBar(context);
            LayoutParams params = new LayoutParams(-2, -2);
            params.gravity = Gravity.CENTER;
            addView(mLoadingView, params);
        }
    }

    /**
     * Empty hook; a subclass that creates mLogo gets it hidden during loads and given its alpha by
     * setFlags.
     */
    protected void initLogo() {
    }


    public void setGELoadCallback(GECallback callback) {
        mCallback = callback;
    }

    public void dispatchOnLoadError() {
        if (mCallback != null){
            mCallback.onLoadError();
        }
    }

    /**
     * Acts only when a different loader is passed. The old loader is torn down (detection stopped,
     * callback cancelled, bitmap recycled), and a new callback bound to mGEViewLoader is built.
     * Passing the same loader keeps the current callback. Returns this for chaining.
     */
    public DivaView setGEViewLoader(DivaLoader loader) {

        if (mGEViewLoader != loader) {
            if (mGEViewLoader != null) {
                destroyGEViewLoader();

            }

            mGEViewLoader = loader;
            mGEViewLoaderCallback = new DivaLoader.GELoadCallback() {

                @Override
                public void onLoadSuccess(final Bitmap bitmap) {
                    // A success report is dropped unless the loader's own status is also success.
                    if (mGEViewLoader.getStatus() != STATUS_SUCCESS) {
                        return;
                    }
                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(GONE);
                    }

                    String logMessage = "[onLoadSuccess] got first frame? :" + (bitmap != null);
                    Bitmap current = bitmap;
                    // With no first frame supplied, the frame at degree 0 is fetched; if that is
                    // null too, the load is treated as failed.
                    if (current == null) {
                        //calculate frame bitmap
                        current = mGEViewLoader.getBitmapByDegree(0);
                    }
                    if (current == null) {
                        onLoadError();
                        return;
                    }
                    // The previous view-owned frame is recycled before it is replaced.
                    if (mFrameBp != null && !mFrameBp.isRecycled()) {
                        mFrameBp.recycle();
                    }
                    mFrameBp   = Bitmap.createBitmap(current);

                    // Frame count and degree range are read before startMotionDetect, which passes
                    // the range to the detector at call time.
                    mTotalFrameCount = mGEViewLoader.getTotalFrameCount();
                    mGEViewLoader.getDegreeRange(mDegreeRange);
                    mImageView.setImageBitmap(mFrameBp);
                    mStatus = STATUS_SUCCESS;
                    startMotionDetect();
                    if (mCallback != null) {
                        mCallback.onLoadSuccess();
                    }
                }

                @Override
                public void onLoadError() {
                    mStatus = STATUS_FAIL;
                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(GONE);
                    }

                    if (mCallback != null) {
                        mCallback.onLoadError();
                    }
                }

                @Override
                public void onLoadProgress(Bitmap bitmap, int progress) {
                    String logMessage = "[onLoadProgress] bitmap is null? :" + (bitmap == null) + ", position:" + progress;
                    // Only the progress-0 frame is shown, as a preview while the rest loads.
                    if (progress == 0) {
                        mImageView.setImageBitmap(bitmap);
                    }

                    if (mCallback != null) {
                        mCallback.onLoadProgress(progress);
                    }
                }
            };
        }

        return this;
    }

    /**
     * Reloads the stored path, or re-runs the loader if one is set.
     */
    public void load() {
        loadGE(this.mGEFilePath);
    }

    /**
     * With a loader set, the path is ignored and status mirrors the loader's. Otherwise, missing
     * JNI support or a null path reports an error. For the same path, a completed load re-reports
     * success and an in-flight load is left alone. Any other case tears down the current task and
     * provider and starts a fresh task.
     */
    public void loadGE(String path) {

        if (mGEViewLoader != null) {
            mGEViewLoader.loadGE(mGEViewLoaderCallback);
            mStatus = mGEViewLoader.getStatus();
            return;
        }


        String logMessage = "loadGE,  path-> " + path + ", status -> " + mStatus + ",mFrameProvider -> "
                + mFrameProvider + ", this --> " + this;
        if (!BitmapProvider.isJniSupport() || path == null) {
            if (mCallback != null) {
                mCallback.onLoadError();
            }
            return;
        }

        if (path.equals(mGEFilePath)) {
            if (mStatus == STATUS_SUCCESS) {
                logMessage = "loadGE, loaded, skip load, this --> " + this;
                if (mCallback != null) {
                    mCallback.onLoadSuccess();
                }
                return;

            } else if (mStatus == STATUS_LOADING) {
                logMessage = "loadGE, loading, no need to load, this --> " + this;
                return;
            }

        }

        // The path and the reset status are stored before newLoadingTask, which captures
        // mGEFilePath for the task.
        this.mGEFilePath = path;
        this.mStatus = STATUS_RESET;

        if (mLoadingTask != null) {
            logMessage = "cancel current loading task --> " + mLoadingTask + ", this -> "
                    + this;
            mLoadingTask.cancel(true);
            mLoadingTask = null;
        }

        if (mFrameProvider != null) {
            logMessage = "[loadGE] destroy current provider, this--> " + this;
            mFrameProvider.destroy();
            mFrameProvider = null;
        }

        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
        }
        if (mLogo != null) {
            mLogo.setVisibility(View.INVISIBLE);
        }
        if (mImageView != null){
            mImageView.setImageBitmap(null);
        }

        mLoadingTask = newLoadingTask();
        mLoadingTask.executeOnExecutor(BackgroundExecutor.getExecutor());
        // Status becomes loading only after the task has been submitted.
        mStatus = STATUS_LOADING;
    }

    /**
     * Runs on the UI thread via post. It restarts the load only while the current provider still
     * reports native init pending, repeating loadGE's teardown and restart. If posting fails,
     * status drops to reset so a later loadGE of the same path is not skipped as already loading.
     */
    final void reLoadIfPreviousBlocked(final String path) {
        String logMessage = "reLoadIfPreviousBlocked, this --> " + this;
        boolean postResult = this.post(new Runnable() {

            @Override
            public void run() {
                String logMessage = "reLoadIfPreviousBlocked in run, this --> " + this
                        + ", GEView --> " + DivaView.this;
                if (!BitmapProvider.isJniSupport() || path == null) {
                    return;
                }


                if (mFrameProvider != null && mFrameProvider.isNativeInitPending()) {
                    mGEFilePath = path;
                    mStatus = STATUS_RESET;

                    if (mLoadingTask != null) {
                        mLoadingTask.cancel(true);
                        mLoadingTask = null;
                    }
                    if (mFrameProvider != null) {
                        logMessage = "reLoadIfPreviousBlocked in run, destroy native provider, this--> " + this
                                + ", GEView --> " + DivaView.this;
                        mFrameProvider.destroy();
                        mFrameProvider = null;
                    }
                    mImageView.setImageBitmap(null);

                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                    if (mLogo != null) {
                        mLogo.setVisibility(View.INVISIBLE);
                    }
                    mLoadingTask = newLoadingTask();
                    mLoadingTask.executeOnExecutor(BackgroundExecutor.getExecutor());
                    mStatus = STATUS_LOADING;
                }
            }
        });
        if (!postResult) {
            mStatus = STATUS_RESET;
        }
    }

    /**
     * Fires when native decoding completes and retries the current path through
     * reLoadIfPreviousBlocked; newLoadingTask and destroyNative unregister it.
     */
    BitmapProvider.NativeDecodeCallback mInitCompleteCallback = new BitmapProvider.NativeDecodeCallback(){

        @Override
        public void onNativeDecodeCompleted() {
            String logMessage = "onInitCompleted, this --> " + this;
            reLoadIfPreviousBlocked(mGEFilePath);

        }

    };

    /**
     * The tag and path are captured now. DivaLoadTask drops its result once a newer task has
     * changed mTaskTag.
     */
    final AsyncTask<Void, Void, Void> newLoadingTask() {
        // Pre-increment, so the first task gets tag 1 and each new task a higher tag than any
        // before it.
        final int taskTag = ++ mTaskTag;
        final String path = mGEFilePath;

        String logMessage = "new asyncTask, remove callback , this --> " + this
                + "mInitCompleteCallback -> " + mInitCompleteCallback;
        // Drops this view's native-decode callback before a new task starts.
        BitmapProvider.removeNativeDecodeCallback(mInitCompleteCallback);

        // The task gets the application context rather than the view's context.
        final Context context = getContext().getApplicationContext();
        AsyncTask<Void, Void, Void> task = new DivaLoadTask(this, taskTag, path, context);
        return task;

    }

    public int getTotalFrameCount(){
        return mTotalFrameCount;
    }

    /**
     * pair must have length at least 2; values are copied out, so the caller cannot change the
     * view's range.
     */
    public void getDegreeRange(float[] pair) {
        pair[0] = mDegreeRange[0];
        pair[1] = mDegreeRange[1];
    }

    /**
     * Maps the degree linearly as degree / (max - min) × frameCount, without subtracting min.
     * Example: degree 45, range 0..90, 36 frames gives 45/90 × 36 = 18. A zero-width range gives
     * 0.
     */
    public int getCurrentFrameIndex() {

        float range = mDegreeRange[1] - mDegreeRange[0];
        if (range != 0){
            return (int)((mCurrentMotionDegree / range) * mTotalFrameCount);
        }

        return 0;
    }

    public int getStatus() {
        return mStatus;
    }


    /**
     * Replaces every flag at once, then pushes the loop setting to this view's detector listener,
     * sets logo alpha, and sets zoomability. Scale bounds are pushed to the PhotoView only when
     * zoom is on.
     */
    public void setFlags(int flags){
        mFlags = flags;
        if (mMotionDetector != null && mMotionDetectorListener != null) {
            mMotionDetector.setAllowLoop(mMotionDetectorListener, allowLoop());
        }

        if (showLogo() && mLogo != null) {
            mLogo.setAlpha(1f);
        } else if (mLogo != null) {
            mLogo.setAlpha(0f);
        }

        mImageView.setZoomable(allowZoom());
        if (allowZoom()) {
            mImageView.setMinimumScale(mMinScale);
            mImageView.setMaximumScale(mMaxScale);
            mImageView.setZoomKeep(true);
        }
    }

    /**
     * Applied to the PhotoView at once, even with zoom off; setFlags applies it again when zoom is
     * enabled.
     */
    public void setMinScale(float min){
        mMinScale = min;
        mImageView.setMinimumScale(mMinScale);
    }

    public void setMaxScale(float max){
        mMaxScale = max;
        mImageView.setMaximumScale(mMaxScale);
    }

    /**
     * Turning loading on creates the spinner if needed; turning it off only hides an existing one.
     */
    public void setNeedLoading(boolean use) {
        mNeedLoading = use;

        if (mNeedLoading) {
            initLoadingView(getContext());
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
    }

    protected boolean showLogo() {
        return (mFlags & FLAG_SHOW_LOGO) == FLAG_SHOW_LOGO;
    }

    protected boolean allowLoop(){
        return (mFlags & FLAG_INFINITE) == FLAG_INFINITE;
    }

    protected boolean allowMotionDetect() {
        return (mFlags & FLAG_MOTION_DETECT) == FLAG_MOTION_DETECT;
    }

    protected boolean allowTouch() {
        return (mFlags & FLAG_TOUCH) == FLAG_TOUCH;
    }

    protected boolean allowZoom() {
        return (mFlags & FLAG_ENABLE_ZOOM) == FLAG_ENABLE_ZOOM;
    }

    public void setZoomable(boolean zoom) {
        // Sets or clears only the zoom bit and runs the full setFlags update.
        setFlags(zoom ? (mFlags | FLAG_ENABLE_ZOOM) : (mFlags & ~FLAG_ENABLE_ZOOM));
    }

    /**
     * Click listeners are attached to the inner PhotoView instead of this frame.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mImageView.setOnClickListener(listener);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mImageView.setOnPhotoTapListener(listener);
    }

    /**
     * With touch disabled, default handling applies. Otherwise every event is consumed. Down
     * pauses gyro updates and resets the drag sum. Move becomes a drag once past the touch slop.
     * Up or cancel reports the interaction and resumes the detector with the drag offset.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowTouch()) {
            boolean ret = super.onTouchEvent(event);
            String logMessage = "super.onTouchEvent, ret -> " + ret;
            return ret;
        }

        float curX = event.getX();
        boolean ret = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mPreviousX = curX;
                // The detector is paused only after a successful load, matching the resume
                // condition on release.
                if (mMotionDetector != null && mStatus == STATUS_SUCCESS) {
                    mMotionDetector.pause(mMotionDetectorListener);
                }

                mTempTouchOffsetDegree = 0;
                mTouchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long interval = System.currentTimeMillis() - mTouchDownTime;
                // A finished drag reports its duration in milliseconds.
                if (mDragging && mCallback != null && mStatus == STATUS_SUCCESS) {
                    mCallback.onInteractEvent(interval);
                }
                // An up within 2000 ms with no drag counts as a tap; it clicks and then reports
                // the current frame index through the same onInteractEvent.
                if (interval <= 2000 && event.getAction() == MotionEvent.ACTION_UP
                        && !mDragging) {// consider as tap
                    performClick();
                    if (mCallback != null) {
                        mCallback.onInteractEvent(getCurrentFrameIndex());
                    }
                }
                mDragging = false;

                if (mMotionDetector != null && mStatus == STATUS_SUCCESS) {
                    mMotionDetector.setOffsetDegree(
                            mMotionDetectorListener, mTempTouchOffsetDegree);
                    mMotionDetector.resume(mMotionDetectorListener);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = mPreviousX - curX;

                if (!mDragging && Math.abs(deltaX) > mTouchSlop && allowTouch()) {
                    mDragging = true;
                    mPreviousX = deltaX > 0 ? mPreviousX - mTouchSlop : mPreviousX + mTouchSlop;
                }

                // Each drag step adds deltaX / 15 degrees, where deltaX = previous x - current x.
                // Moving left by 30 px gives +2.
                if (mDragging) {
                    // Once dragging, parents are asked not to intercept the rest of the gesture.
                    requestDisallowInterceptTouchEvent(true);
                    mPreviousX = curX;
                    mTempTouchOffsetDegree += deltaX / TOUCH_OFFSET_ROTATE_SCALE;
                    offsetDegree(deltaX / TOUCH_OFFSET_ROTATE_SCALE);
                }
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Adds the offset, negated when clockwise. Past a bound, looping wraps by one range width and
     * non-looping clamps. Example: range 0..360, at 350, +20 gives 370, wrapped to 370 + 0 - 360 =
     * 10. At 5, -20 gives -15, wrapped to 360 - (0 + 15) = 345.
     */
    public void offsetDegree(float degree) {
        if (mClockwise) {
            degree = -degree;
        }
        float newDegree = mCurrentMotionDegree + degree;
        if (newDegree > mDegreeRange[1]) {
            if (allowLoop()){
                newDegree = newDegree + mDegreeRange[0] - mDegreeRange[1];
            } else {
                newDegree = mDegreeRange[1];
            }
        }

        if (newDegree < mDegreeRange[0]) {
            if (allowLoop()){
                newDegree = mDegreeRange[1] - (mDegreeRange[0] - newDegree);
            } else {
                newDegree = mDegreeRange[0];
            }
        }

        setDegree(newDegree);
    }

    /**
     * With a loader, the degree is always stored and an UpdateAsyncTask is queued on the decode
     * executor, even if the degree did not change. Otherwise the frame is fetched from the
     * provider on this thread, and only when the degree changed and a provider exists.
     */
    public void setDegree(float newDegree) {
        if (mGEViewLoader != null) {
            mCurrentMotionDegree = newDegree;
            new UpdateAsyncTask(mImageView, mGEViewLoader, mFrameBp, newDegree)
                    .executeOnExecutor(BackgroundExecutor.getDecodeExecutor());
            String logMessage = "[setDegree] mFrameBp is not null ?" + (mFrameBp != null);
            return;
        }


        if (mCurrentMotionDegree != newDegree
                && mFrameProvider != null) {
            mCurrentMotionDegree = newDegree;
            mImageView.setImageBitmap(mFrameProvider.getBitmapByDegree(mCurrentMotionDegree));
        }
    }

    /**
     * A prior registration is removed first, so each listener is held at most once.
     */
    public void registerMotionDetectorListener(MotionDetector.MotionDetectorListener listener) {
        if (listener != null) {
            unregisterMotionDetectorListener(listener);
            mExternalListenerList.add(listener);
        }

    }

    /**
     * Drops every externally registered listener.
     */
    public void releaseAllListeners(Context context) {
        if (mExternalListenerList.size() > 0) {
            mExternalListenerList.clear();
        }
    }

    /**
     * Matches by identity and removes only the first match.
     */
    public void unregisterMotionDetectorListener(MotionDetector.MotionDetectorListener listener) {
        if (listener != null) {
            Iterator<MotionDetector.MotionDetectorListener> iter = mExternalListenerList.iterator();
            while (iter.hasNext()) {
                if (iter.next() == listener) {
                    iter.remove();
                    break;
                }
            }
        }
    }


    /**
     * Needs the motion flag and a frame source, either the provider or the loader's bitmap. The
     * listener is created once and reused, so setFlags, touch handling and stop all address the
     * same registration. The current degree range is passed in, so later range changes reach the
     * detector only on the next start.
     */
    final void startMotionDetect() {
        if (!allowMotionDetect() || (mFrameProvider == null && mFrameBp == null)) {
            return;
        }
        if (mMotionDetectorListener == null) {
            mMotionDetectorListener = new DivaMotionListener(this);
        }

        mMotionDetector.startMonitor(getContext(), mMotionDetectorListener,
                MotionDetector.Axis.ROLL, 0.1f, mDegreeRange[0],
                mDegreeRange[1], allowLoop());
    }

    private void stopMotionDetect() {
        if (mMotionDetector != null) {
            mMotionDetector.stopMonitor(getContext(), mMotionDetectorListener);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view's own visibility changes start or stop detection.
        if (changedView == this) {
            if (visibility == View.VISIBLE) {
                startMotionDetect();
            } else {
                stopMotionDetect();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String logMessage = "onAttachedToWindow, this --> " + this;
        // Re-binds the loader callback that onDetachedFromWindow cancelled.
        if (mGEViewLoader != null) {
            mGEViewLoader.restoreLoadCallBack(mGEViewLoaderCallback);
            removeCallbacks(mDestroyNativeRunnable);
            if (getVisibility() == VISIBLE){
                startMotionDetect();
            }
        }

        // loadGE re-sends success for a loaded path and reloads otherwise. Reattaching cancels a
        // native teardown that is still pending, so the loaded provider is kept.
        if (mGEFilePath != null) {
            removeCallbacks(mDestroyNativeRunnable);
            loadGE(mGEFilePath);
            if (getVisibility() == VISIBLE){
                startMotionDetect();
            }
        }


    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops detection. A loader only loses its callback. Otherwise native teardown is delayed
        // by 1000 ms so that a quick reattach can cancel it, and it runs at once if posting fails.
        super.onDetachedFromWindow();
        String logMessage = "onDetachedFromWindow, this --> " + this;
        stopMotionDetect();
        if (mGEViewLoader != null) {
            mGEViewLoader.cancelLoadCallback(mGEViewLoaderCallback);
        } else {
            if (mDestroyNativeRunnable == null && mGEFilePath != null) {
                mDestroyNativeRunnable = new Runnable() {

                    @Override
                    public void run() {
                        String logMessage = "runnable run --> " + this + ", GEView --> "
                                + DivaView.this;
                        destroyNative();
                    }
                };
            }

            boolean destroyIsPosted = postDelayed(mDestroyNativeRunnable, 1000);
            if (!destroyIsPosted) {
                mDestroyNativeRunnable.run();
                mDestroyNativeRunnable = null;
            }
        }

    }

    /**
     * Always cancels any running task. Destroying the provider, removing the decode callback and
     * resetting status happen only when a provider exists.
     */
    final void destroyNative() {
        String logMessage = "destroyNative method, destroy native instance, mFrameProvider --> " + mFrameProvider
                + ",this --> " + this;
        if (mLoadingTask != null) {
            mLoadingTask.cancel(true);
            mLoadingTask = null;
        }
        if (mFrameProvider != null) {
            mFrameProvider.destroy();
            mFrameProvider = null;

            logMessage = "destroyNative, remove callback , this --> " + this
                    + ", mInitCompleteCallback-> " + mInitCompleteCallback;
            BitmapProvider.removeNativeDecodeCallback(mInitCompleteCallback);

            mStatus = STATUS_RESET;
        }
    }

    /**
     * Only stops motion detection; the loader, provider and bitmap are kept.
     */
    public void destory() {
        stopMotionDetect();
    }

    /**
     * Stops detection, then cancels and destroys the loader, clears the image, and recycles the
     * view-owned frame, in that order.
     */
    public void destroyGEViewLoader() {
        stopMotionDetect();
        if (mGEViewLoader != null) {
            mGEViewLoader.cancelLoadCallback(mGEViewLoaderCallback);
            mGEViewLoader.destroy();
            mGEViewLoader = null;
        }

        if (mImageView != null) {
            mImageView.setImageBitmap(null);
        }

        if (mFrameBp != null && !mFrameBp.isRecycled()){
            mFrameBp.recycle();
            mFrameBp = null;
        }
    }

    public void setClockwise(boolean clockwise) {
        mClockwise = clockwise;
    }

    /**
     * onInteractEvent receives a drag duration in ms after a drag, and the current frame index
     * after a tap.
     */
    public interface GECallback {
        public void onLoadSuccess();

        public void onLoadError();

        public void onLoadProgress(int progress);

        public void onInteractEvent(long interval);
    }

}
