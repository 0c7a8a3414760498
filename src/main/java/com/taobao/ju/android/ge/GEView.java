/*
 * A FrameLayout that shows one frame of an encoded multi-angle file, picked by a degree. It stacks
 * a full-size ImageView, a corner logo and a centred ProgressBar. loadGE resolves the path,
 * downloading http paths into DiskCache, and builds a GEFrameProvider in a background AsyncTask.
 * On the UI thread it then publishes the provider, one reusable ARGB_8888 bitmap and the degree
 * range. Touch drags and gyro roll readings then both end in setDegree, which redraws that shared
 * bitmap from the provider. A task counter marks stale tasks, and detaching destroys native state
 * one second later unless the view is attached again first.
 */
package com.taobao.ju.android.ge;

import android.content.Context;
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

import com.taobao.ju.android.ge.motion.GyroMotionDetector;
import com.taobao.ju.android.ge.motion.MotionDetector;
import com.taobao.ju.android.ge.utils.BackgroundExecuter;
import com.taobao.ju.android.ge.utils.DiskCache;
import com.taobao.ju.android.ge.utils.GESharedPreference;
import com.taobao.ju.android.ge.utils.JniLoadHelper;
import com.taobao.ju.android.ge.utils.URLDownloader;

import java.io.File;

/**
 * 按角度显示对应帧的可交互View <br>
 * 
 * <pre>
 * 使用步骤： <br>
 * 1、调用<code>loadGE(file_path)</code>加载编码后的文件<br>
 * 2、调用<code>setFlags()</code>自定义交互控制行为<br>
 * 3、设置监听器，监听GE加载事件；
 * 
 * </pre>
 */
public class GEView extends FrameLayout {

	private static final String TAG = "ge_GEView_";
	/**
	 * Values held in mStatus; loadGE skips restarting when the same path is already LOADING or
	 * SUCCESS, and destoryNative drops back to RESET so a later load runs again.
	 */
	public static final int STATUS_RESET = 0;
	public static final int STATUS_LOADING = 1;
	public static final int STATUS_SUCCESS = 2;
	public static final int STATUS_FAIL = 3;
	/**
	 * Bit flags combined into mFlags and tested with the helpers below; the default sets all four.
	 */
	public static final int FLAG_INFINITE = 0x1; // 支持无限旋转
	public static final int FLAG_MOTION_DETECT = 0x1 << 1; // 随设备转动切换角度
	public static final int FLAG_TOUCH = 0x1 << 2; // 支持手势旋转
	public static final int FLAG_SHOW_LOGO = 0x1 << 3; // 是否显示logo

	/**
	 * Divisor from drag pixels to degrees: a 30 px drag moves the view by 30 / 15 = 2 degrees.
	 */
	private static final int TOUCH_OFFSET_ROTATE_SCALE = 15;
	static boolean sJniSupport = false;
	static {
		// Result of loading the native renderer; while it is false, loadGE never starts a task and
		// only reports onLoadError.
		sJniSupport = JniLoadHelper.load("gerender");
	}

	/**
	 * 该接口用来监听文件的加载状态
	 */
	public interface GECallback {
		/**
		 * 加载成功
		 */
		void onSucess();

		/**
		 * 加载失败
		 */
		void onLoadError();

		/**
		 * 用户交互事件：拖动结束时传入拖动时长（单位：毫秒），点击时传入当前帧索引
		 */
		void onInteractEvent(long currentTimeOrFrameIndex);
	}

	ImageView mImageView;
	GEFrameProvider mFrameProvider;
	/**
	 * The single bitmap that the provider writes each frame into; the same object is set on
	 * mImageView again after every redraw.
	 */
	Bitmap mFrameBitmap;
	/**
	 * Degree of the frame on screen; setDegree skips redrawing when asked for this same value.
	 */
	private float mCurrentMotionDegree;
	GECallback mCallback;
	String mGEFilePath;
	AsyncTask<Void, Void, Void> mLoadingTask;
	ProgressBar mLoadingView;
	int mTotalFrameCount;

	/**
	 * Registered with GEFrameProvider when native init is still pending, and it reloads the
	 * current path when init completes. newLoadingTask, onCancelled and destoryNative remove it
	 * again.
	 */
	GEFrameProvider.InitCompleteCallback mInitCompleteCallback = new GEFrameProvider.InitCompleteCallback() {
		@Override
		public void onInitCompleted() {
			reLoadIfPreviousBlocked(mGEFilePath);
		}
	};
	private int mFrameProviderStatus = -1;

	/**
	 * Bumped once per new task; each task keeps its own copy and treats itself as stale once they
	 * differ.
	 */
	int mTaskTag;
	/**
	 * 帧图的宽高
	 */
	int[] mDimens = new int[2];

	float[] mDegreeRange = new float[2]; // [0] 起始角度, [1] 结束角度

	private boolean mDragging = false;

	/**
	 * Shared detector instance; mMotionDetectorListener is what identifies this view in its start,
	 * pause, resume and stop calls.
	 */
	private GyroMotionDetector mMotionDetector = GyroMotionDetector.getSharedGyroMotionDetector();

	private MotionDetector.MotionDetectorListener mMotionDetectorListener;

	private float mPreviousX;

	private float mTouchSlop;

	/**
	 * Degrees dragged during the current gesture; handed to the detector on release so gyro
	 * tracking continues from the dragged position.
	 */
	private float mTempTouchOffsetDegree = 0;

	private long mTouchDownTime;

	private int mFlags = FLAG_INFINITE | FLAG_MOTION_DETECT | FLAG_TOUCH | FLAG_SHOW_LOGO;

	int mStatus = STATUS_RESET;

	/**
	 * Delayed destroy posted on detach; onAttachedToWindow removes it if the view comes back in
	 * time.
	 */
	Runnable mDestoryNativeRunnable;
	ImageView mLogo;

	public GEView(Context context) {
		super(context);
		init(context);
	}

	public GEView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GEView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * DiskCache is set up before any load can use it. Children are added in drawing order: image,
	 * then logo, then progress bar. The logo is 66x22 dp with 10 dp margins, so at density 2 it is
	 * 132x44 px with 20 px margins. setFlags runs last so the logo alpha matches the default
	 * flags.
	 */
	private void init(Context context) {
		DiskCache.init(context);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mImageView = new ImageView(context);
		addView(mImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		mLogo = new ImageView(context);
		mLogo.setImageResource(R.drawable.jhs_goldeneye_logo);
		mLogo.setVisibility(View.INVISIBLE);
		float density = getContext().getResources().getDisplayMetrics().density;
		int margin = (int) (10f * density);
		FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(
				(int) (66f * density), (int) (22f * density));
		logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		logoLayoutParams.rightMargin = margin;
		logoLayoutParams.bottomMargin = margin;
		addView(mLogo, logoLayoutParams);
		mLoadingView = new ProgressBar(context);
		FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		loadingLayoutParams.gravity = Gravity.CENTER;
		addView(mLoadingView, loadingLayoutParams);
		setFlags(mFlags);
	}

	/**
	 * 设置加载监听
	 * 
	 * @param callback
	 *            加载监听器
	 */
	public void setGELoadCallback(GECallback callback) {
		mCallback = callback;
	}

	/**
	 * 加载编码后的文件
	 * 
	 * @param filePath
	 *            文件地址，支持http地址以及本地路径
	 */
	public void loadGE(String filePath) {
		// Stored count of native init crashes; once it reaches 5, loading is refused and
		// onLoadError is called.
		int geInitCrashTimes = GESharedPreference.getInstance(getContext()).getGEInitCrashTimes();
		
		if (sJniSupport && filePath != null && geInitCrashTimes < 5) {
			// The same path is already loading or loaded, so onSucess is reported at once and no
			// second task is started.
			if ((mStatus == STATUS_LOADING || mStatus == STATUS_SUCCESS)
					&& filePath.equals(mGEFilePath)) {
				if (mCallback != null) {
					mCallback.onSucess();
				}
				return;
			}
			// The old task and provider are torn down and the screen cleared before the new task
			// starts, so no earlier frame or spinner state survives.
			mGEFilePath = filePath;
			mStatus = STATUS_RESET;
			if (mLoadingTask != null) {
				mLoadingTask.cancel(true);
				mLoadingTask = null;
			}
			if (mFrameProvider != null) {
				mFrameProvider.destory();
				mFrameProvider = null;
			}
			mFrameBitmap = null;
			mImageView.setImageBitmap(null);
			mLoadingView.setVisibility(View.VISIBLE);
			mLogo.setVisibility(View.INVISIBLE);
			mLoadingTask = newLoadingTask();
			mLoadingTask.executeOnExecutor(BackgroundExecuter.getExecutor());
			// onPreExecute also sets LOADING, but only when its tag is still current.
			mStatus = STATUS_LOADING;
		} else {
			if (mCallback != null) {
				mCallback.onLoadError();
			}
		}
	}
	
	/**
	 * Runs on the UI thread through post and reloads only while the current provider still reports
	 * native init as pending. If post returns false the runnable never runs, so the status goes
	 * back to RESET.
	 */
	final void reLoadIfPreviousBlocked(final String filePath) {
		boolean result = post(new Runnable() {
			@Override
			public void run() {
				if (sJniSupport && filePath != null && mFrameProvider != null
						&& mFrameProvider.isNativeInitPedding()) {
					mGEFilePath = filePath;
					mStatus = STATUS_RESET;
					if (mLoadingTask != null) {
						mLoadingTask.cancel(true);
						mLoadingTask = null;
					}
					if (mFrameProvider != null) {
						mFrameProvider.destory();
						mFrameProvider = null;
					}
					mFrameBitmap = null;
					mImageView.setImageBitmap(null);
					mLoadingView.setVisibility(View.VISIBLE);
					mLogo.setVisibility(View.INVISIBLE);
					mLoadingTask = newLoadingTask();
					mLoadingTask.executeOnExecutor(BackgroundExecuter.getExecutor());
					mStatus = STATUS_LOADING;
				}
			}
		});
		if (!result) {
			mStatus = STATUS_RESET;
		}
	}

	/**
	 * 创建新的加载任务
	 * 
	 * @return 加载任务
	 */
	final AsyncTask<Void, Void, Void> newLoadingTask() {
		// The pre-increment makes this task the current one, and the path is captured so later
		// changes to mGEFilePath don't reach it. The init callback is unregistered so an older
		// pending provider can't trigger a reload.
		final int taskTag = ++mTaskTag;
		final String filePath = mGEFilePath;
		GEFrameProvider.removeInitCompleteCallback(mInitCompleteCallback);
		// The provider gets the application context rather than the view's context.
		final Context appContext = getContext().getApplicationContext();
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			// This one-element array is passed to URLDownloader.download, and onCancelled sets its
			// element to true.
			private boolean[] cancelled = new boolean[1];
			// Built on the background thread and handed to the view only on the UI thread.
			private GEFrameProvider provider;
			private Bitmap bitmap;
			private final int[] dimens = new int[2];
			private final float[] degreeRange = new float[2];

			@Override
			protected Void doInBackground(Void... params) {
				// Leaves at once when this task is no longer the current, uncancelled one.
				if (mLoadingTask == null || mLoadingTask.isCancelled() || mTaskTag != taskTag
						|| isCancelled() || mTaskTag != taskTag) {
					return null;
				}
				File file;
				// Any path starting with "http", including https, goes through the disk cache;
				// everything else is read as a local file.
				if (filePath.startsWith("http")) {
					// 1、查找磁盘缓存
					String diskCachePath = DiskCache.getInstance().getGeFilePath(filePath);
					File cacheFile = new File(diskCachePath);
					file = cacheFile;
					// A cache file counts as present only above 100 bytes. Otherwise the download
					// goes to a temp file named after the cache path plus ".download" and the task
					// tag (tag 3 gives "...download3"). It is moved into the cache only when the
					// download succeeds.
					if (cacheFile.exists() && cacheFile.length() > 100) { // 文件在磁盘缓存里了
					} else { // 磁盘缓存中不存在则下载
						File downloadFile = new File(cacheFile.getAbsolutePath() + ".download"
								+ taskTag);
						if (URLDownloader.download(filePath, downloadFile, cancelled)) {
							DiskCache.getInstance().putFile(downloadFile, cacheFile);
						}
					}
				} else { // 非网络的直接处理
					file = new File(filePath);
				}
				// Checked again because the download may have taken long enough for a newer task
				// or a cancel.
				if (isCancelled() || mTaskTag != taskTag) {
					return null;
				}
				// Uses the same 100-byte threshold; a missing or smaller file is deleted.
				if (file.exists() && file.length() > 100) {
					provider = new GEFrameProvider();
					
					// init fills dimens with the frame width and height and degreeRange with the
					// start and end degrees.
					provider.init(appContext, file.getAbsolutePath(), dimens, degreeRange);
					// A zero dimension or failed native init means there is no bitmap. A provider
					// that is still pending is kept and the callback is registered, so the reload
					// happens once init completes.
					if (dimens[0] == 0 || dimens[1] == 0 || provider == null
							|| !provider.isNativeInitSucess()) {
						if (provider != null && provider.isNativeInitPedding()) {
							// NOTE:如果是pedding状态，此处无需销毁native实例，等待初始化完成的回调后重新加载
							GEFrameProvider.addInitCompleteCallback(mInitCompleteCallback);
						}
					} else {
						bitmap = Bitmap.createBitmap(dimens[0], dimens[1],
								Bitmap.Config.ARGB_8888);
					}

					// A cancelled task's own provider is released in onCancelled.
					if (isCancelled()) {
						return null;
					}
				} else {
					file.delete();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// onPostExecute runs on the UI thread, so shared fields are set only here.
				mLoadingTask = null;
				// The provider is published even without a bitmap, so the pending check below can
				// see it; the frame count and bitmap are taken only on success.
				if (provider != null) {
					mFrameProvider = provider;
					System.arraycopy(dimens, 0, mDimens, 0, 2);
					System.arraycopy(degreeRange, 0, mDegreeRange, 0, 2);
					if (bitmap != null) {
						mTotalFrameCount = provider.getTotalFrameCount();
						mFrameBitmap = bitmap;
					}
				}
				// loadGE cleared mFrameBitmap, so a null value here means this task made none.
				if (mFrameBitmap == null || mFrameProvider == null) {
					// A pending provider keeps the spinner and LOADING status until the
					// init-complete callback reloads; any other failure is final.
					if (mFrameProvider != null && mFrameProvider.isNativeInitPedding()) {
						mStatus = STATUS_LOADING;
					} else {
						mLoadingView.setVisibility(View.GONE);
						mStatus = STATUS_FAIL;
						if (mCallback != null) {
							mCallback.onLoadError();
						}
					}
					return;
				}
				// On success the gyro starts, frame 0 is drawn, and the logo is shown (its alpha
				// still follows FLAG_SHOW_LOGO).
				mLoadingView.setVisibility(View.GONE);
				startMotionDetect();
				mFrameProvider.getBitmap(0, mFrameBitmap);
				mImageView.setImageBitmap(mFrameBitmap);
				mStatus = STATUS_SUCCESS;
				if (mCallback != null) {
					mCallback.onSucess();
				}
				mLogo.setVisibility(View.VISIBLE);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Only the current task may set the status.
				if (mTaskTag == taskTag) {
					mStatus = STATUS_LOADING;
				}
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
				cancelled[0] = true;
				if (provider != null) {
					provider.destory();
					provider = null;
					if (mTaskTag == taskTag) {
						GEFrameProvider.removeInitCompleteCallback(mInitCompleteCallback);
					}
				}
				if (mTaskTag == taskTag) {
					mLoadingTask = null;
					mStatus = STATUS_RESET;
				}
			}
		};

		return task;
	}

	/**
	 * 判断native渲染库是否加载成功
	 * 
	 * @return 是否支持GE渲染
	 */
	public static boolean isGESupport() {
		return sJniSupport;
	}

	/**
	 * 获取总的帧数
	 * 
	 * @return 总的帧数
	 */
	public int getTotalFrameCount() {
		return mTotalFrameCount;
	}

	/**
	 * 获取当前帧的索引
	 * 
	 * @return 当前帧索引
	 */
	public int getCurrentFrameIndex() {
		// Index is degree / span × frame count, truncated; with range [0, 360], 36 frames and
		// degree 90 it is (90 / 360) × 36 = 9. An empty span gives 0.
		float f = mDegreeRange[1] - mDegreeRange[0];
		if (f != 0) {
			return (int) ((mCurrentMotionDegree / f) * mTotalFrameCount);
		}
		return 0;
	}

	/**
	 * 当前View的状态，是否成功，失败或者加载中
	 * 
	 * @return 状态
	 */
	public int getStatus() {
		return mStatus;
	}

	/**
	 * 设置交互标志位
	 * 
	 * @param flags
	 *            参考常量： {@link #FLAG_INFINITE}, {@link #FLAG_MOTION_DETECT},
	 *            {@link #FLAG_TOUCH} ...
	 */
	public void setFlags(int flags) {
		// Updates looping on an already registered listener. The logo is hidden through alpha,
		// since its visibility is driven by load state.
		this.mFlags = flags;
		if (mMotionDetector != null && mMotionDetectorListener != null) {
			mMotionDetector.setAllowLoop(mMotionDetectorListener, allowLoop());
		}
		if (showLogo()) {
			mLogo.setAlpha(1f);
		} else {
			mLogo.setAlpha(0f);
		}
	}

	private boolean showLogo() {
		return (mFlags & FLAG_SHOW_LOGO) == FLAG_SHOW_LOGO;
	}

	private boolean allowLoop() {
		return (mFlags & FLAG_INFINITE) == FLAG_INFINITE;
	}

	private boolean allowMotionDetect() {
		return (mFlags & FLAG_MOTION_DETECT) == FLAG_MOTION_DETECT;
	}

	private boolean allowTouch() {
		return (mFlags & FLAG_TOUCH) == FLAG_TOUCH;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDragging = false;
			mPreviousX = x;
			// The gyro is paused for the whole gesture so it doesn't move the frame under the
			// finger.
			if (mMotionDetector != null && mStatus == STATUS_SUCCESS) {
				mMotionDetector.pause(mMotionDetectorListener);
			}
			mTempTouchOffsetDegree = 0;
			mTouchDownTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Both up and cancel report the drag time if a drag happened. An up with no drag
			// within 2000 ms counts as a click and reports the current frame index.
			long dragTime = System.currentTimeMillis() - mTouchDownTime;
			if (mDragging && mCallback != null && mStatus == STATUS_SUCCESS) {
				mCallback.onInteractEvent(dragTime);
			}
			if (dragTime <= 2 * 1000 && event.getAction() == MotionEvent.ACTION_UP && !mDragging) {
				performClick();
				if (mCallback != null) {
					mCallback.onInteractEvent(getCurrentFrameIndex());
				}
			}
			mDragging = false;
			if (mMotionDetector != null && mStatus == STATUS_SUCCESS) {
				mMotionDetector.setOffsetDegree(mMotionDetectorListener, mTempTouchOffsetDegree); // 把偏移角度传入，播放平滑效果,解决暂停时偏移
				mMotionDetector.resume(mMotionDetectorListener);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Despite its name, dy is horizontal: it is positive when the finger moves left.
			// Dragging starts only past the touch slop and only when FLAG_TOUCH is set.
			float dy = mPreviousX - x;
			if (!mDragging && Math.abs(dy) > mTouchSlop && allowTouch()) {
				mDragging = true;
				mPreviousX = dy > 0 ? mPreviousX - mTouchSlop : mPreviousX + mTouchSlop;
			}
			if (mDragging) {
				// Let the parent know you don't want to intercept touch events.
				requestDisallowInterceptTouchEvent(true);
				mPreviousX = x;
				// Each move applies dy / 15 degrees, so a left drag raises the degree.
				mTempTouchOffsetDegree += dy / TOUCH_OFFSET_ROTATE_SCALE;
				offsetDegree(dy / TOUCH_OFFSET_ROTATE_SCALE);
			}
			break;
		}

		// Every event is consumed, so this view receives the whole gesture.
		return true;
	}

	/**
	 * 偏移一定的角度
	 * 
	 * @param offsetDegree
	 *            偏移的角度
	 */
	public void offsetDegree(float offsetDegree) {
		// With looping, overshoot wraps by the span. With range [0, 360] and current 350, +20
		// gives 370 → 370 + 0 − 360 = 10, and from 0, −5 gives 360 − (0 − (−5)) = 355. Without
		// looping the value is clamped to the range ends.
		offsetDegree = mCurrentMotionDegree + offsetDegree;
		if (offsetDegree > mDegreeRange[1]) {
			if (allowLoop()) {
				offsetDegree = offsetDegree + mDegreeRange[0] - mDegreeRange[1];
			} else {
				offsetDegree = mDegreeRange[1];
			}

		}
		if (offsetDegree < mDegreeRange[0]) {
			if (allowLoop()) {
				offsetDegree = mDegreeRange[1] - (mDegreeRange[0] - offsetDegree);
			} else {
				offsetDegree = mDegreeRange[0];
			}

		}
		setDegree(offsetDegree);
	}

	/**
	 * 设置GEView显示对应角度的Frame , 所有offsetDegree的调用都会走到这里
	 * 
	 * @param degree
	 *            要显示的角度
	 */
	public void setDegree(float degree) {
		// Does nothing before a successful load or when the degree is unchanged. The bitmap is set
		// again so the ImageView shows the rewritten pixels.
		if (mCurrentMotionDegree != degree && mFrameBitmap != null && mFrameProvider != null) {
			mCurrentMotionDegree = degree;
			mFrameProvider.getBitmap(mCurrentMotionDegree, mFrameBitmap);
			mImageView.setImageBitmap(mFrameBitmap);
		}
	}

	/**
	 * 开启自动监测
	 */
	final void startMotionDetect() {
		// The listener is created once and reused, so pause, resume and stop refer to the same
		// registration. It follows the ROLL axis within mDegreeRange.
		if (allowMotionDetect() && sJniSupport && mFrameProvider != null) {
			if (mMotionDetectorListener == null) {
				mMotionDetectorListener = new MotionDetector.MotionDetectorListener() {
					@Override
					public void onMotionDetected(MotionDetector.MotionDegree motionDegree, MotionDetector.Axis axis) {
						setDegree(motionDegree.getDegree(axis));
					}
				};
			}
			mMotionDetector.startMonitor(getContext(), mMotionDetectorListener, MotionDetector.Axis.ROLL, 0.1f,
					mDegreeRange[0], mDegreeRange[1], allowLoop());
		}
	}

	private void stopMotionDetect() {
		mMotionDetector.stopMonitor(getContext(), mMotionDetectorListener);
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Reacts only to this view's own visibility, not to changes on its ancestors.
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
		// A pending destroy is cancelled, and loadGE restarts loading if the state was reset. With
		// no path yet, loadGE reports onLoadError.
		removeCallbacks(mDestoryNativeRunnable);

		loadGE(mGEFilePath);
		if (getVisibility() == View.VISIBLE) {
			startMotionDetect();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Native state is destroyed 1000 ms after detaching, so an attach within that time keeps
		// the loaded provider. If postDelayed fails, it is destroyed at once.
		stopMotionDetect();

		if (mDestoryNativeRunnable == null) {
			mDestoryNativeRunnable = new Runnable() {
				@Override
				public void run() {
					mDestoryNativeRunnable = null;
					destoryNative();
				}
			};
		}
		boolean result = postDelayed(mDestoryNativeRunnable, 1000);
		if (!result) {
			mDestoryNativeRunnable.run();
			mDestoryNativeRunnable = null;
		}
	}
	
	/**
	 * Cancels any task, destroys the provider, unregisters the init callback and resets the
	 * status, so the next attach loads again. The status is reset only when a provider existed.
	 */
	final void destoryNative() {
		if (mLoadingTask != null) {
			mLoadingTask.cancel(true);
			mLoadingTask = null;
		}
		if (mFrameProvider != null) {
			mFrameProvider.destory();
			mFrameProvider = null;
			GEFrameProvider.removeInitCompleteCallback(mInitCompleteCallback);

			mStatus = STATUS_RESET;
		}
	}
	
}
