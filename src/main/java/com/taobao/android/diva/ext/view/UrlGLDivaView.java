/*
 * Plays an animation from a URL: a shared FileFetcher fetches the file, or looks it up in its
 * cache, and the resulting file is then handed to the inherited setDataSource. Fetch results come
 * back through FetchListenerImpl, which holds the view only weakly, so a pending fetch does not
 * keep the view alive. It forwards success, progress and failure to the optional
 * UrlRetrieveListener and then sets or clears the data source. The listener field is read each
 * time a callback arrives, so a listener set after the fetch starts still receives the later
 * events.
 */
package com.taobao.android.diva.ext.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.taobao.android.diva.ext.helper.FileFetcher;
import com.taobao.android.diva.player.gl.GLDivaView;

import java.lang.ref.WeakReference;

/**
 * url资源播放器，需要先加载外部资源
 */
public class UrlGLDivaView extends GLDivaView {

	private UrlRetrieveListener mUrlRetrieveListener;

	public UrlGLDivaView(Context context) {
		super(context);
	}

	public UrlGLDivaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UrlGLDivaView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 传入需要播放的url. 默认会使用缓存
	 */
	public void setDataSourceUrl(String url) {
		// A null strategy means cacheOnly is false.
		setDataSourceUrl(url, null);
	}

	/**
	 * 传入需要播放的url. 默认会使用缓存
	 */
	public void setDataSourceUrl(String url, RetrieveStrategy strategy) {
		// A null or empty url does nothing: no fetch starts, no listener method is called, and the
		// current data source is left as it is.
		if (!TextUtils.isEmpty(url)) {
			// Cache-only fetching is requested only when a non-null strategy has cacheOnly true.
			boolean cacheOnly = strategy != null && strategy.cacheOnly;
			// Each call gets its own listener bound to this url, so the result reports the url of
			// this request even if another call follows.
			FileFetcher.getInstance(getContext()).fetchFileByUrl(url, new FetchListenerImpl(this, url),
					cacheOnly);
		}
	}

	public void setUrlRetrieveListener(UrlRetrieveListener listener) {
		mUrlRetrieveListener = listener;
	}

	public interface UrlRetrieveListener {
		void onRetrieveSuccess(UrlRetrieveResult result);

		void onRetrieveProgress(String url, int progress);

		void onRetrieveFailure(UrlRetrieveResult result);
	}

	public static class UrlRetrieveResult {
		public String url;
		public boolean hitCache;

		public UrlRetrieveResult(String url, boolean hitCache) {
			this.url = url;
			this.hitCache = hitCache;
		}
	}

	public static class RetrieveStrategy {
		public boolean cacheOnly;

		public RetrieveStrategy(boolean cacheOnly) {
			this.cacheOnly = cacheOnly;
		}
	}

	private static class FetchListenerImpl implements FileFetcher.FetchListener {
		/**
		 * Once the view has been collected, every callback returns without doing anything.
		 */
		private WeakReference<UrlGLDivaView> mViewWeakRef;
		private String mUrl;

		FetchListenerImpl(UrlGLDivaView view, String url) {
			mViewWeakRef = new WeakReference<UrlGLDivaView>(view);
			mUrl = url;
		}

		@Override
		public void onFetchSuccess(FileFetcher.FetchEvent event) {
			if (mViewWeakRef == null || mViewWeakRef.get() == null) {
				return;
			}
			UrlGLDivaView view = mViewWeakRef.get();
			if (view.mUrlRetrieveListener != null) {
				UrlRetrieveResult result = new UrlRetrieveResult(mUrl, event.isHitCache);
				view.mUrlRetrieveListener.onRetrieveSuccess(result);
			}
			// The listener hears of success before the fetched file is set as the data source.
			view.setDataSource(event.file);
		}

		@Override
		public void onFetchFailure(FileFetcher.FetchEvent event) {
			if (mViewWeakRef == null || mViewWeakRef.get() == null) {
				return;
			}
			UrlGLDivaView view = mViewWeakRef.get();
			if (view.mUrlRetrieveListener != null) {
				UrlRetrieveResult result = new UrlRetrieveResult(mUrl, event.isHitCache);
				view.mUrlRetrieveListener.onRetrieveFailure(result);
			}
			// On failure, null is passed to setDataSource rather than leaving any earlier source
			// set.
			view.setDataSource(null);
		}

		@Override
		public void onFetchProgress(int prgoress) {
			// Progress is only forwarded; the data source is not touched.
			if (mViewWeakRef == null || mViewWeakRef.get() == null) {
				return;
			}
			UrlGLDivaView view = mViewWeakRef.get();
			if (view.mUrlRetrieveListener != null) {
				view.mUrlRetrieveListener.onRetrieveProgress(mUrl, prgoress);
			}
		}

	}
}
