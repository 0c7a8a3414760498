/*
 * Loads a GE animation file into a native-backed BitmapProvider on a background AsyncTask, and
 * reports the first frame, progress frames and the outcome to registered GELoadCallbacks on the
 * main thread. loadGE is the entry point. It answers at once when JNI is unsupported, the path is
 * empty or the load already succeeded; otherwise it registers the callback and starts
 * newLoadingTask unless a load is in flight. mStatus, mTaskTag and mFrameProvider are shared
 * between the main and background threads, and mTaskTag lets a superseded task skip its work and
 * its cleanup. When the provider reports native init pending, mInitCompleteCallback makes
 * reLoadIfPreviousBlocked restart the load later.
 */
package com.taobao.android.diva.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.android.diva.core.BitmapProvider;
import com.taobao.android.diva.player.helper.BackgroundExecutor;

import java.io.File;
import java.util.HashSet;

/**
 * 动效加载器
 */
public class DivaLoader {

	/**
	 * Values held in mStatus. LOADING covers both a running task and a provider that is waiting
	 * for native init.
	 */
	public static final int STATUS_RESET = 0;
	public static final int STATUS_LOADING = 1;
	public static final int STATUS_SUCCESS = 2;
	public static final int STATUS_FAIL = 3;
	private static final String TAG = "diva_DivaLoader";

	BitmapProvider mFrameProvider;
	/**
	 * Holds min and max degree, written only after a successful native load; getDegreeRange copies
	 * them out.
	 */
	float[] mDegreeRange = new float[2];
	AsyncTask<Void, Void, Void> mLoadingTask;
	/**
	 * Generation counter raised by each newLoadingTask; a task captures its value and acts only
	 * while it is still current.
	 */
	volatile int mTaskTag;
	private Context mContext;
	String mGEFilePath;
	/**
	 * Set from getMaxIndex on the background thread once native init succeeds.
	 */
	volatile int mTotalFrameCount;
	/**
	 * Main-looper handler shared by all loaders, used to post restarts and progress callbacks.
	 */
	private static final Handler sUIHandler = new Handler(Looper.getMainLooper());
	volatile int mStatus = STATUS_RESET;
	/**
	 * Being a set, a callback registered twice is notified once; the set is cleared after success
	 * or error is delivered.
	 */
	HashSet<GELoadCallback> mCallbacks = new HashSet<>(2);
	/**
	 * Latest copied progress frame; it is recycled by the next progress delivery or by destroy.
	 */
	Bitmap mProgressBitmap;

	private DivaLoader(Context context, String ge_path) {
		// The application context is kept, so the loader holds no reference to the caller's
		// context.
		mContext = context.getApplicationContext();
		mGEFilePath = ge_path;
	}

	public static DivaLoader newInstance(Context context, String ge_path) {
		return new DivaLoader(context, ge_path);
	}

	/**
	 * 加载GE文件
	 */
	public void loadGE(GELoadCallback loadCallback) {
		String msg = "[loadGE] path-> " + mGEFilePath + ", status -> " + mStatus + ",mFrameProvider -> "
				+ mFrameProvider + ", this --> " + this;
		//不支持JNI，或者文件名为空，直接回调失败
		if (!BitmapProvider.isJniSupport() || TextUtils.isEmpty(mGEFilePath)) {
			// The callback is answered directly and never added to mCallbacks.
			if (loadCallback != null) {
				loadCallback.onLoadError();
			}
			return;
		}
		//已经成功加载了，无需继续加载，直接回调成功
		if (mStatus == STATUS_SUCCESS) {
			msg = "[loadGE] no need to load, this --> " + this;
			if (loadCallback != null) {
				// This path passes null rather than a first frame, so callers must accept null in
				// onLoadSuccess.
				loadCallback.onLoadSuccess(null);
			}
			return;
		}
		if (loadCallback != null) {
			// Registration happens before the loading check, so a call made while a load is
			// running just joins the waiting callbacks.
			mCallbacks.add(loadCallback);
		}
		//当前没有异步加载任务，需要进行动效异步加载
		if (STATUS_LOADING != mStatus) {
			//更新状态为重置
			mStatus = STATUS_RESET;
			//如果有旧的FrameProvider, 需要销毁
			if (mFrameProvider != null) {
				msg = "[loadGE] Destroy previous provider before create new provider. this--> " + this;
				// A provider left by a failed or pending load is freed before the new task creates
				// another one.
				mFrameProvider.destroy();
				mFrameProvider = null;
			}
			//新建一个加载任务进行信息加载
			mLoadingTask = newLoadingTask();
			//直接放到后台线程执行
			mLoadingTask.executeOnExecutor(BackgroundExecutor.getExecutor());
			msg = "[loadGE] new loading task, task -> ," + mLoadingTask + ",this--> " + this;
			mStatus = STATUS_LOADING;
		}
	}

	/**
	 * 旧的加载任务处于等待状态时重新加载
	 */
	final void reLoadIfPreviousBlocked() {
		String msg = "reLoadIfPreviousBlocked, this --> " + this;
		// Posted so the restart and its state changes run on the main thread, whichever thread
		// reports decode completion.
		boolean suc = sUIHandler.post(new Runnable() {
			@Override
			public void run() {
				String msg = "reLoadIfPreviousBlocked in run, this --> " + this;
				//如果不符合条件，则不加载
				if (!BitmapProvider.isJniSupport() || mGEFilePath == null || mFrameProvider == null
						|| !mFrameProvider.isNativeInitPending()) {
					return;
				}
				//更新旧的状态为重置
				mStatus = STATUS_RESET;
				//如果有旧的加载任务，取消旧的任务
				if (mLoadingTask != null) {
					mLoadingTask.cancel(true);
					mLoadingTask = null;
				}
				//如果有旧的FrameProvider, 需要销毁
				if (mFrameProvider != null) {
					msg = "reLoadIfPreviousBlocked in run, destroy native provider, this--> " + this;
					mFrameProvider.destroy();
					mFrameProvider = null;
				}
				//新建并加载信息
				mLoadingTask = newLoadingTask();
				mLoadingTask.executeOnExecutor(BackgroundExecutor.getExecutor());
				mStatus = STATUS_LOADING;
			}
		});
		if (!suc) {
			// If the post is refused, the status drops to RESET so that a later loadGE starts
			// fresh.
			mStatus = STATUS_RESET;
		}
	}

	/**
	 * Registered only while a provider waits for native init; it is removed when a new task is
	 * created, on cancellation and on destroy.
	 */
	BitmapProvider.NativeDecodeCallback mInitCompleteCallback = new BitmapProvider.NativeDecodeCallback() {
		@Override
		public void onNativeDecodeCompleted() {
			String msg = "onInitCompleted, this --> " + this;
			reLoadIfPreviousBlocked();
		}
	};

	final AsyncTask<Void, Void, Void> newLoadingTask() {

		// Example: the tag goes from 3 to 4, and a still-running task that captured 3 then skips
		// its work and its cancel cleanup.
		mTaskTag++;
		final int taskTag = mTaskTag;
		final String url = mGEFilePath;
		String msg = "new asyncTask, remove callback , this --> " + this + "mInitCompleteCallback -> "
				+ mInitCompleteCallback;
		// Dropping any earlier registration stops an older pending provider from triggering a
		// restart of this new task.
		BitmapProvider.removeNativeDecodeCallback(mInitCompleteCallback);
		final Context context = mContext;
		return new AsyncTask<Void, Void, Void>() {
			boolean[] mCancelFlags = new boolean[1];
			private Bitmap mBitmap;

			@Override
			protected void onPreExecute() {
				String msg = "onPreExecute, this --> " + this;
				super.onPreExecute();
				if (mTaskTag == taskTag) {
					mStatus = STATUS_LOADING;
				}
			}

			@Override
			protected Void doInBackground(Void... params) {
				String msg = "doInBackground, this --> " + this;
				if (mLoadingTask == null || mLoadingTask.isCancelled() || mTaskTag != taskTag) {
					return null;
				}
				if (isCancelled() || mTaskTag != taskTag) {
					msg = "task is canceled, this --> " + this;
					return null;
				}

				File file = new File(url);
				if (isCancelled() || mTaskTag != taskTag) {
					msg = "task is canceled, this --> " + this;
					return null;
				}
				// A missing file, or one of 100 bytes or fewer, counts as a failure and is
				// deleted. With no provider created, onPostExecute then reports onLoadError.
				if (!file.exists() || file.length() <= 100) {
					//文件不存在或过小，则认为加载失败
					msg = "file is not exists, this --> " + this;
					file.delete();
					return null;
				}

				mFrameProvider = new BitmapProvider();
				long t = System.currentTimeMillis();
				mFrameProvider.loadGE(context, file.getAbsolutePath(), new BitmapProvider.LoadListener() {

					@Override
					public void onLoadCompleted(boolean success) {
						// The degree range is updated only on success, so a failed load keeps the
						// previous values.
						if (success && mFrameProvider != null) {
							mDegreeRange[0] = mFrameProvider.getMinDegree();
							mDegreeRange[1] = mFrameProvider.getMaxDegree();
						}
					}

					@Override
					public void onLoadProgress(Bitmap bitmap, int i) {
						// Progress frames go through postLoadProgressCallback, which delivers them
						// on the main thread.
						postLoadProgressCallback(bitmap, i);

					}
				});

				if (mFrameProvider != null) {

					msg = "frameProvider is in pending status: " + mFrameProvider.isNativeInitPending() + "this -> "
							+ this;

				}
				// On success, the frame at degree 0 becomes the first frame given to callbacks.
				// When init is pending, the task registers for a restart. Otherwise onPostExecute
				// reports failure.
				if (mFrameProvider != null && mFrameProvider.isNativeInitSuccess()) {
					mTotalFrameCount = mFrameProvider.getMaxIndex();
					mBitmap = mFrameProvider.getBitmapByDegree(0);
				} else if (mFrameProvider != null && mFrameProvider.isNativeInitPending()) {
					msg = "two many native instance is decoding, wait, this --> " + this + ", mInitCompleteCallback --> "
							+ mInitCompleteCallback;
					BitmapProvider.addNativeDecodeCallback(mInitCompleteCallback);
				}

				msg = "load use time:" + (System.currentTimeMillis() - t) + "ms, this -> " + this;

				// If cancelled while still the current task, the native instance is freed here,
				// because onPostExecute will not run.
				if (isCancelled() && mFrameProvider != null && mTaskTag == taskTag) {
					msg = "destroy native instance, this --> " + this + ", mInitCompleteCallback -> "
							+ mInitCompleteCallback;
					mFrameProvider.destroy();
					BitmapProvider.removeNativeDecodeCallback(mInitCompleteCallback);
					msg = "remove callback , this --> " + this;
					mFrameProvider = null;
					mStatus = STATUS_RESET;
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				String msg = "onPostExecute, this --> " + this;
				int lastTag = mTaskTag;
				mLoadingTask = null;
				// While init is pending, the status stays LOADING and the callbacks stay
				// registered for the restarted task.
				if (mFrameProvider != null && mFrameProvider.isNativeInitPending()) {
					msg = "onPostExecute, pending , this --> " + this;
					mStatus = STATUS_LOADING;
				} else if (mFrameProvider != null
						&& mFrameProvider.getStatus() == BitmapProvider.Status.STATUS_LOAD_SUCCESS) {
					msg = "onPostExecute, success ,taskTag -> " + taskTag + ", this --> " + this;
					mStatus = STATUS_SUCCESS;
					// Every waiting callback gets the degree-0 frame, then the set is emptied.
					for (GELoadCallback callback : mCallbacks) {
						callback.onLoadSuccess(mBitmap);
					}
					mCallbacks.clear();
				} else {
					msg = "onPostExecute, fail , this --> " + this;
					mStatus = STATUS_FAIL;
					for (GELoadCallback callback : mCallbacks) {
						callback.onLoadError();
					}
					mCallbacks.clear();
				}
			}

			@Override
			protected void onCancelled() {
				String msg = "onCancelled, this --> " + this;
				super.onCancelled();
				msg = "onCancelled for url: " + url + ", this-> " + this;
				mCancelFlags[0] = true;
				// Only the current task may clear mLoadingTask and the status; a superseded task's
				// cancellation changes nothing.
				if (mTaskTag == taskTag) {
					mLoadingTask = null;
					mStatus = STATUS_RESET;
				}
			}
		};
	}

	public int getTotalFrameCount() {
		return mTotalFrameCount;
	}

	/**
	 * The caller supplies an array of at least two elements.
	 */
	public void getDegreeRange(float[] range) {
		range[0] = mDegreeRange[0];
		range[1] = mDegreeRange[1];
	}

	public void destroy() {
		destroyNative();
	}

	private void destroyNative() {
		// Clearing first means a progress runnable that is already posted finds no callbacks to
		// notify.
		mCallbacks.clear();
		String msg = "destroyNative method, destroy native instance, mFrameProvider --> " + mFrameProvider + ",this --> "
				+ this;
		if (mLoadingTask != null) {
			mLoadingTask.cancel(true);
			mLoadingTask = null;
		}

		if (mFrameProvider != null) {
			mFrameProvider.destroy();
			mFrameProvider = null;
		}
		if (mProgressBitmap != null) {
			mProgressBitmap.recycle();
			mProgressBitmap = null;
		}
		// Unregistering prevents a pending native init from restarting a load after destroy.
		BitmapProvider.removeNativeDecodeCallback(mInitCompleteCallback);
		msg = "destroyNative, remove callback , this --> " + this + ", mInitCompleteCallback-> " + mInitCompleteCallback;
		mStatus = STATUS_RESET;

	}

	public void getBitmapByDegree(float degree, Bitmap reuse) {
		if (mFrameProvider != null) {
			// Nothing happens before a load or after destroy.
			mFrameProvider.getBitmapByDegree(degree, reuse);
		}
	}

	public Bitmap getBitmapByDegree(float degree) {
		return mFrameProvider == null ? null : mFrameProvider.getBitmapByDegree(degree);
	}

	/**
	 * Called from the loading thread. The frame is copied, then callbacks run on the main thread,
	 * which recycles the previous copy once the new one has been delivered.
	 */
	final void postLoadProgressCallback(Bitmap bitmap, final int i) {
		if (mCallbacks == null) {
			return;
		}
		String msg = "[postLoadProgressCallback] position: " + i;
		final Bitmap previous = mProgressBitmap;
		final Bitmap progress = Bitmap.createBitmap(bitmap);
		mProgressBitmap = progress;
		sUIHandler.post(new Runnable() {

			@Override
			public void run() {

				for (GELoadCallback callback : mCallbacks) {
					callback.onLoadProgress(progress, i);
				}
				// The previous copy is recycled only after the new one has been delivered, and is
				// skipped if destroy already recycled it.
				if (previous != null && previous != progress && !previous.isRecycled()) {
					previous.recycle();
				}
			}
		});

	}

	public interface GELoadCallback {
		void onLoadSuccess(Bitmap firstFrame);

		void onLoadProgress(Bitmap bitmap, int i);

		void onLoadError();
	}

	public int getStatus() {
		return mStatus;
	}

	/**
	 * Detaches a callback without stopping the load; restoreLoadCallBack re-adds it, and it is
	 * notified only if the load finishes afterwards.
	 */
	public void cancelLoadCallback(GELoadCallback callback) {
		if (callback != null) {
			mCallbacks.remove(callback);
		}
	}

	public void restoreLoadCallBack(GELoadCallback loadCallback) {
		if (loadCallback != null) {
			mCallbacks.add(loadCallback);
		}
	}
}
