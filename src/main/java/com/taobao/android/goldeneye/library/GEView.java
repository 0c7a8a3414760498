/*
 * Shows one frame of a multi-frame image, picked by an angle that the shared gyro detector and
 * horizontal drags move. Frames come from one of two sources: a GEViewLoader set through
 * setGEViewLoader, which owns decoding and reports through a GEViewLoadCallback, or a native
 * BitmapProvider that loadGE builds by running a GEViewLoadTask on ExecutorPools' executor. Drags
 * and sensor updates go through offsetDegree into setDegree, which asks whichever source is
 * present for the frame at the new angle. Attaching to a window reloads and starts motion
 * detection; detaching stops it and, with no loader, frees the provider one second later unless
 * the view is attached again first.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.taobao.android.goldeneye.library.feature.zoom.PhotoView;
import com.taobao.android.goldeneye.library.feature.zoom.PhotoViewAttacher;
import com.taobao.android.goldeneye.library.motion.GyroMotionDetector;
import com.taobao.android.goldeneye.library.motion.MotionDetector;
import com.taobao.android.goldeneye.library.motion.MotionDetector.Axis;
import com.taobao.android.goldeneye.library.motion.MotionDetector.MotionDetectorListener;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.Iterator;

public class GEView extends FrameLayout {
    private static final String TAG = "ge_GEView";

    /**
     * Bits combined in mFlags and tested by the allow and show methods below; the default value
     * turns on touch, looping and motion detection, and leaves the logo and zoom off.
     */
    public static final int FLAG_INFINITE     = 0x00000001;
    public static final int FLAG_MOTION_DETECT = 0x00000002;
    public static final int FLAG_TOUCH = 0x00000004;
    public static final int FLAG_SHOW_LOGO = 0x00000008;
    public static final int FLAG_ENABLE_ZOOM = 0x00000010;

    /**
     * Pixels of horizontal drag per degree of rotation: a 30 px drag moves the angle by 2 degrees.
     */
    private static final int TOUCH_OFFSET_ROTATE_SCALE = 15;
    private float mMinScale = 1.0f;
    private float mMaxScale = 3.0f;

    PhotoView   mImageView;
    BitmapProvider mFrameProvider;
    /**
     * Minimum and maximum angle; while both are zero, getCurrentFrameIndex returns 0.
     */
    float[] mDegreeRange = new float[]{0, 0};
    AsyncTask<Void, Void, Void> mLoadingTask;
    GECallback  mCallback;

    private boolean mDragging = false;
    /**
     * Angle moved by the current drag, summed over its move events and handed to the motion
     * detector on release so sensor updates continue from where the drag left the image.
     */
    private float mTempTouchOffsetDegree = 0;
    private float mPreviousX;
    private float mTouchSlop;
    private long mTouchDownTime;
    ProgressBar mLoadingView;
    GEViewLoader mGEViewLoader;
    private GEViewLoader.GELoadCallback mGEViewLoaderCallback;

    volatile Bitmap mFrameBp;

    private int mFlags = FLAG_TOUCH | FLAG_INFINITE | FLAG_MOTION_DETECT;
    int mTotalFrameCount;
    private boolean mNeedLoading;
    public static final int STATUS_RESET = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;

    /**
     * Holds one of the STATUS_ values; with a loader set, loadGE copies the loader's status into
     * it.
     */
    volatile int mStatus = STATUS_RESET;
    /**
     * Delayed release posted on detach and removed again on attach.
     */
    Runnable mDestoryNativeRunnable;
    /**
     * Incremented for each new loading task, which receives the new value.
     */
    volatile int mTaskTag;
    String mGEFilePath;

    /**
     * One detector instance is shared by all views, so calls on it name this view's own listener.
     */
    private GyroMotionDetector mMotionDetector = GyroMotionDetector.getSharedGyroMotionDetector();
    private MotionDetector.MotionDetectorListener mMotionDetectorListener;
    private float mCurrentMotionDegree;
    private boolean mClockwise = false;
    /**
     * Callers' listeners; registering removes an earlier identical entry first, so each listener
     * is held once.
     */
    ArrayList<MotionDetector.MotionDetectorListener> mExternalListenerList = new ArrayList<MotionDetector.MotionDetectorListener>(5);
    protected ImageView mLogo;

    public GEView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public GEView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GEView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Adds a PhotoView that fills this view, then lets XML attributes override the flags, loading
     * indicator and zoom limits. Without attributes mNeedLoading keeps its false default, so no
     * progress bar is built; from XML it defaults to true. setFlags calls into mImageView, so the
     * image view must exist before it runs.
     */
    private void init(Context context, AttributeSet attrs, int defStyle){
        String message = "init, this -->  " + this;
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        this.mImageView = new PhotoView(context);
        this.addView(this.mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int flags = this.mFlags;
        if(attrs != null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GEView, defStyle, 0);
            try {
                flags = array.getInt(R.styleable.GEView_extendedViewFeature, this.mFlags);
                mNeedLoading = array.getBoolean(R.styleable.GEView_useLoading, true);
                mMinScale = array.getFloat(R.styleable.GEView_minZoomScale, 1.0f);
                mMaxScale = array.getFloat(R.styleable.GEView_maxZoomScale, 3.0f);
            } finally {
                array.recycle();
            }
        }
        // Runs after the scale attributes are read, so zoom limits from XML reach the image view.
        setFlags(flags);
        if(mNeedLoading){
            initLoadingView(context);
        }
        initLogo();

    }

    /**
     * Builds the bar only once; it is added after the image view, so it is drawn above it,
     * centred.
     */
    private void initLoadingView(Context context) {
        if(mLoadingView == null){
            mLoadingView = new ProgressBar(context);
            FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            this.addView(mLoadingView, params);
        }
    }

    /**
     * Empty here, leaving mLogo null; the logo code elsewhere only acts once a subclass sets
     * mLogo.
     */
    protected void initLogo(){

    }

	public void setGELoadCallback(GECallback callback) {
		this.mCallback = callback;
	}
	
	public void dispatchOnLoadError(){
		if (this.mCallback != null) {
            this.mCallback.onLoadError();
        }
	}

    /**
     * Setting the loader already held does nothing. A different loader first tears down the old
     * one through destroyGEViewLoader, which also stops motion detection and recycles mFrameBp,
     * and a fresh load callback is built for this view.
     */
    public GEView setGEViewLoader(GEViewLoader loader){
        if(this.mGEViewLoader != loader){
            if (this.mGEViewLoader != null) {
                destroyGEViewLoader();
            }
            this.mGEViewLoader = loader;
            this.mGEViewLoaderCallback = new GEViewLoadCallback(this);
        }
        return this;
    }
    
	/**
	 * Reloads the last path; with a loader set, the path is ignored.
	 */
	public void load() {
        loadGE(mGEFilePath);
	}
	
	/**
	 * load ge from file path
     *
	 * @param path ge file path
	 */
	public void loadGE(String path) {

        // The loader decides whether to start, wait or report at once; the view only copies its
        // status.
        if (mGEViewLoader != null) {
            mGEViewLoader.loadGE(this.mGEViewLoaderCallback);
            mStatus = mGEViewLoader.getStatus();
            return;
        }

        String message = "loadGE,  path-> " + path + ", status -> " + mStatus + ",mFrameProvider -> " + mFrameProvider + ", this --> " + this;
        // Neither the status nor the current frames change when the error is reported here.
        if(!BitmapProvider.isJniSupport() || path == null){
            if (mCallback != null) {
                mCallback.onLoadError();
            }
            return;
        }

        // For the same path, a finished load is reported again without decoding and a running one
        // is left alone; a reset or failed load falls through and starts over.
        if(path.equals(mGEFilePath)){
            if(mStatus == STATUS_SUCCESS){
                String detail = "loadGE, loaded, skip load, this --> " + this;
                if (mCallback != null) {
                    mCallback.onLoadSuccess();
                }
                return;
            }
            if(mStatus == STATUS_LOADING){
                String detail = "loadGE, loading, no need to load, this --> " + this;
                return;
            }
        }

        // The old task is cancelled and the old provider destroyed before the new task starts, and
        // the image and logo are hidden until frames arrive.
        this.mGEFilePath = path;
        mStatus = STATUS_RESET;
        if(this.mLoadingTask != null){
            String detail = "cancel current loading task --> " + this.mLoadingTask + ", this -> " + this;
            this.mLoadingTask.cancel(true);
            mLoadingTask = null;
        }
        if(this.mFrameProvider != null){
            String detail = "[loadGE] destroy current provider, this--> " + this;
            mFrameProvider.destory();
            mFrameProvider = null;
        }
        if(mLoadingView != null){
            mLoadingView.setVisibility(VISIBLE);
        }
        if(mLogo != null){
            mLogo.setVisibility(INVISIBLE);
        }
        if(mImageView != null){
            mImageView.setImageBitmap(null);
        }

        mLoadingTask = newLoadingTask();
        mLoadingTask.executeOnExecutor(ExecutorPools.getExecutor());
        // Set only after the task has been handed to the executor.
        mStatus = STATUS_LOADING;
    }

    /**
     * Queues loadGE on the view's message queue; if the post is refused the status goes back to
     * reset, so a later loadGE on this path is not skipped as still loading.
     */
    final void reLoadIfPreviousBlocked(final String path) {
        String message = "reLoadIfPreviousBlocked, this --> " + this;
        boolean isSuccess = this.post(new Runnable() {
            @Override
            public void run() {
                loadGE(path);
            }
        });
        if(!isSuccess){
            mStatus = STATUS_RESET;
        }
    }

    /**
     * Bumps the task tag and unregisters this view's decode callback from BitmapProvider before
     * building the task, which gets the application context rather than the view's.
     */
    final AsyncTask<Void, Void, Void> newLoadingTask(){
        final int tag = ++mTaskTag;
        final String path = this.mGEFilePath;
        String message = "new asyncTask, remove callback , this --> " +  this + "mInitCompleteCallback -> " + mInitCompleteCallback;
        BitmapProvider.removeNativeDecodeCallback(mInitCompleteCallback);

        final Context applicationContext = getContext().getApplicationContext();
        return new GEViewLoadTask(this, tag, path, applicationContext);
    }

	public int getTotalFrameCount() {
		return this.mTotalFrameCount;
	}
	
	public void getDegreeRange(float[] out) {
		out[0] = this.mDegreeRange[0];
		out[1] = this.mDegreeRange[1];
	}
	
	/**
	 * Scales the current angle by the width of the range, without subtracting the minimum: range 0
	 * to 90, angle 45 and 30 frames give index 15. A zero-width range gives 0.
	 */
	public int getCurrentFrameIndex() {
		int index = 0;
        float v = mDegreeRange[1] - mDegreeRange[0];
		if(v != 0){
			float factor = this.mCurrentMotionDegree / v;
			index = (int) (this.mTotalFrameCount * factor);
		}
		return index;
	}
	
	public int getStatus(){
		return mStatus;
	}

	
	/**
	 * Pushes the new flags everywhere they matter: the loop setting to the detector listener if
	 * one exists, logo alpha, and zoom on the image view. Turning zoom off leaves the earlier
	 * scale limits on the image view.
	 */
	public void setFlags(int flags) {
		this.mFlags = flags;
		if(mMotionDetector != null && mMotionDetectorListener != null){
            mMotionDetector.setAllowLoop(mMotionDetectorListener, allowLoop());
        }

        if(showLogo() && mLogo != null) {
            mLogo.setAlpha(1.0f);
        }else if(mLogo != null){
            mLogo.setAlpha(0.0f);
        }

        mImageView.setZoomable(allowZoom());
        if(allowZoom()){
            mImageView.setMinimumScale(mMinScale);
            mImageView.setMaximumScale(mMaxScale);
            mImageView.setZoomKeep(true);
        }
	}

    /**
     * Applied to the image view whether or not zoom is on.
     */
    public void setMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
        mImageView.setMinimumScale(this.mMinScale);
    }

    public void setMaxScale(float mMaxScale) {
        this.mMaxScale = mMaxScale;
        mImageView.setMaximumScale(this.mMaxScale);
    }

    /**
     * Turning loading on builds the bar if needed but leaves its visibility as it is; turning it
     * off hides an existing bar.
     */
    public void setNeedLoading(boolean needLoading) {
        mNeedLoading = needLoading;
        if(mNeedLoading){
            initLoadingView(getContext());
        }else if(mLoadingView != null){
            mLoadingView.setVisibility(GONE);
        }
    }

    protected boolean showLogo(){
        return (mFlags & FLAG_SHOW_LOGO) == FLAG_SHOW_LOGO;
    }
    protected boolean allowLoop(){
        return (mFlags & FLAG_INFINITE) == FLAG_INFINITE;
    }

    protected boolean allowMotionDetect(){
        return (mFlags & FLAG_MOTION_DETECT) == FLAG_MOTION_DETECT;
    }

    protected boolean allowTouch(){
        return (mFlags & FLAG_TOUCH) == FLAG_TOUCH;
    }

    protected boolean allowZoom() {
        return (mFlags & FLAG_ENABLE_ZOOM) == FLAG_ENABLE_ZOOM;
    }

    /**
     * Sets or clears only the zoom bit and goes through setFlags so the image view follows.
     */
    public void setZoomable(boolean value) {
        int flags = mFlags;
        flags = value ? flags | FLAG_ENABLE_ZOOM : flags & (~FLAG_ENABLE_ZOOM);
        setFlags(flags);
    }

    /**
     * The PhotoView covers this view, so the listener is set on both; taps handled in onTouchEvent
     * reach it through performClick.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.mImageView.setOnClickListener(l);
        super.setOnClickListener(l);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        this.mImageView.setOnPhotoTapListener(onPhotoTapListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With FLAG_TOUCH and zoom off, every gesture is taken from the child PhotoView and
        // handled in onTouchEvent below.
        if(allowTouch() && !allowZoom()){
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the touch flag, the event gets FrameLayout's default handling.
        if(!allowTouch()){
            boolean ret = super.onTouchEvent(event);
            String message = "super.onTouchEvent, ret -> " + ret;
            return ret;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mPreviousX = x;

                // Pausing the sensor only after a successful load lets the drag own the angle
                // until release.
                if(mMotionDetector != null && mStatus == STATUS_SUCCESS) {
                    mMotionDetector.pause(mMotionDetectorListener);
                }
                mTempTouchOffsetDegree = 0;
                mTouchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //to check click event
                long interactTimeDuration = System.currentTimeMillis() - mTouchDownTime;
                // A drag reports how long the finger was down, in milliseconds.
                if(mDragging) {

                    if (mCallback != null && mStatus == STATUS_SUCCESS) {
                        mCallback.onInteractEvent(interactTimeDuration);
                    }
                }
                // A tap is an ACTION_UP within 2000 ms with no drag; a cancel never counts. It
                // clicks and reports the current frame index through the same long parameter that
                // drags use for time.
                if(interactTimeDuration <= 2000 && event.getAction() == MotionEvent.ACTION_UP && !mDragging){
                    performClick();
                    if (mCallback != null) {
                        mCallback.onInteractEvent(getCurrentFrameIndex());
                    }
                }

                mDragging = false;

                // The drag's total offset goes to the detector before it resumes, so the sensor
                // picks up from the dragged angle.
                if (mMotionDetector != null && mStatus == STATUS_SUCCESS) {
                    mMotionDetector.setOffsetDegree(mMotionDetectorListener, mTempTouchOffsetDegree);
                    mMotionDetector.resume(mMotionDetectorListener);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left.
                float diffX = mPreviousX - x;
                // A drag starts only once the finger has moved more than the touch slop since
                // ACTION_DOWN.
                if (!mDragging && Math.abs(diffX) > mTouchSlop && allowTouch()) {
                    mDragging = true;
                    mPreviousX = diffX > 0 ? mPreviousX - mTouchSlop : mPreviousX + mTouchSlop;
                }

                if (mDragging) {
                    // Keeps scrolling parents from taking over the gesture once a drag has
                    // started.
                    requestDisallowInterceptTouchEvent(true);
                    mPreviousX = x;
                    mTempTouchOffsetDegree += diffX / TOUCH_OFFSET_ROTATE_SCALE;
                    offsetDegree(diffX / TOUCH_OFFSET_ROTATE_SCALE);
                }
                break;
        }
        return true;
    }
	
	/**
	 * Adds the offset, reversed in clockwise mode, and wraps or clamps at the range ends. With
	 * range 0 to 360 and angle 350, an offset of 20 gives 370, which wraps to 10 when looping or
	 * clamps to 360 when not; an angle of -5 becomes 355 or 0.
	 */
	public void offsetDegree(float degree) {
        float v = mClockwise ? -degree : degree;
		degree = mCurrentMotionDegree + v;
		if(degree > mDegreeRange[1]){
			degree = allowLoop() ? mDegreeRange[0] + degree - mDegreeRange[1]:  mDegreeRange[1];
		}
		
		if(degree < mDegreeRange[0]){
			degree = allowLoop() ? mDegreeRange[1] - (mDegreeRange[0] - degree) :  mDegreeRange[0];
		}
		setDegree(degree);
	}
	
	/**
	 * With a loader, every call schedules an UpdateBitmapTask on the decode executor, even for an
	 * unchanged angle, passing mFrameBp. With only a provider, the frame is fetched on the calling
	 * thread, and only when the angle changes. With neither, the call is ignored and the angle
	 * stays as it was.
	 */
	public void setDegree(float degree){
        if(mGEViewLoader != null){
            mCurrentMotionDegree = degree;
            new UpdateBitmapTask(mImageView, mGEViewLoader, mFrameBp, degree).executeOnExecutor(ExecutorPools.getDecodeExecutor());
            String message = "[setDegree] mFrameBp is not null ?" + (mFrameBp != null);
        }else if(mCurrentMotionDegree != degree && mFrameProvider != null){
            mCurrentMotionDegree = degree;
            mImageView.setImageBitmap(mFrameProvider.getBitmapByDegree(mCurrentMotionDegree));
        }
	}
	
	public void registerMotionDetectorListener(MotionDetectorListener listener) {
		if (listener != null) {
			this.unregisterMotionDetectorListener(listener);
			mExternalListenerList.add(listener);
		}
	}

    public void releaseAllListeners(Context context){
        if(this.mExternalListenerList.size() > 0){
            this.mExternalListenerList.clear();
        }
    }

	/**
	 * Matches by identity and stops at the first hit; registration keeps at most one copy.
	 */
	public void unregisterMotionDetectorListener(MotionDetectorListener listener) {
		if (listener != null) {
			for (Iterator<MotionDetectorListener> it = mExternalListenerList.iterator(); it.hasNext();) {
				if (it.next() == listener) {
					it.remove();
					break;
				}
			}
		}
	}
	
	/**
	 * Needs the motion flag and a frame source, either a provider or a frame bitmap. The listener
	 * is built once and reused so pause, resume and stop all refer to the same registration; the
	 * detector is given the roll axis, the angle range and the loop setting.
	 */
	final void startMotionDetect() {
		if(allowMotionDetect() && (this.mFrameProvider != null || this.mFrameBp != null)){
            if(mMotionDetectorListener == null){
                mMotionDetectorListener = new GEViewMotionListener(this);
            }
            mMotionDetector.startMonitor(getContext(), mMotionDetectorListener, Axis.ROLL, 0.1f, mDegreeRange[0], mDegreeRange[1], allowLoop());
		}
	}
	
	private void stopMotionDetect() {
        mMotionDetector.stopMonitor(getContext(), mMotionDetectorListener);
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Reacts only to this view's own visibility, not to that of its ancestors.
		if (changedView == this) {
			if (visibility == VISIBLE) {
				startMotionDetect();
			} else {
				stopMotionDetect();
			}
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		String message = "onAttachedToWindow, this --> " + this;
		if(mGEViewLoader != null){
            mGEViewLoader.restoreLoadCallBack(mGEViewLoaderCallback);
        }
		if(mDestoryNativeRunnable != null){
			this.removeCallbacks(mDestoryNativeRunnable);
		}
		if(mGEFilePath != null){
			loadGE(mGEFilePath);
		}
		if(this.getVisibility() == VISIBLE){
			startMotionDetect();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
        String message = "onDetachedFromWindow, this --> " + this;
		stopMotionDetect();

        // A loader keeps its frames across detach; only this view's callback is dropped.
        if(mGEViewLoader != null){
            mGEViewLoader.cancelLoadCallback(mGEViewLoaderCallback);
        }else{
		    // release native instance
            if(mDestoryNativeRunnable == null && mGEFilePath != null){
                mDestoryNativeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        destoryNative();
                    }
                };
            }
            boolean isSuccess = this.postDelayed(mDestoryNativeRunnable, 1000);
            // If the delayed post is refused, the provider is released at once instead.
            if(!isSuccess){
                mDestoryNativeRunnable.run();
                mDestoryNativeRunnable = null;
            }
        }
	}
	
	/**
	 * Cancels any running task and frees the provider; the decode callback is removed and the
	 * status reset only when a provider existed.
	 */
	final void destoryNative() {
		String message = "destoryNative method, destory native instance, mFrameProvider --> " + mFrameProvider + ",this --> " + this;
		if(mLoadingTask != null){
			mLoadingTask.cancel(true);
			mLoadingTask = null;
			String detail = "destoryNative method, mLoadingTask --> " + mLoadingTask + ",this --> " + this;
		}
		if(this.mFrameProvider != null){
			mFrameProvider.destory();
			mFrameProvider = null;
			String detail = "destoryNative, remove callback , this --> " + this + ", mInitCompleteCallback-> " + mInitCompleteCallback;
			BitmapProvider.removeNativeDecodeCallback(mInitCompleteCallback);
			this.mStatus = STATUS_RESET;
		}
	}
	
	/**
	 * Stops only motion detection; decoded frames and the loader are kept.
	 */
	public void destory(){
		stopMotionDetect();
	}

    /**
     * Stops motion detection, detaches and destroys the loader, then clears the image before
     * recycling mFrameBp so the image view no longer holds the recycled bitmap.
     */
    public void destroyGEViewLoader(){
        stopMotionDetect();
        if (mGEViewLoader != null) {
            mGEViewLoader.cancelLoadCallback(mGEViewLoaderCallback);
            mGEViewLoader.destory();
            mGEViewLoader = null;
        }
        if(mImageView != null){
            mImageView.setImageBitmap(null);
        }
        if (mFrameBp != null && !mFrameBp.isRecycled()) {
            mFrameBp.recycle();
            mFrameBp = null;
        }
    }

    /**
     * Reverses the sign of every offset passed to offsetDegree.
     */
    public void setClockwise(boolean clockwise) {
        this.mClockwise = clockwise;
    }

    /**
     * As a field initializer, this runs before any constructor body, so the callback exists before
     * init.
     */
    BitmapProvider.NativeDecodeCallback mInitCompleteCallback = new GEViewDecodeCallback(this);

    /**
     * onInteractEvent receives either a drag's duration in milliseconds or, for a tap, the current
     * frame index.
     */
    public interface GECallback {
		/**
		 * GE load progress callback
		 * @param position progress
		 */
		void onLoadProgress(int position);
		void onLoadSuccess();
		void onInteractEvent(long interactEvent);
        void onLoadError();
	}
}
