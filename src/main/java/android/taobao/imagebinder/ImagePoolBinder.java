/*
 * Binds image URLs to ImageViews through the shared ImagePool by queuing requested URLs in
 * mUrlsToLoad and letting an inner group, registered with the pool, hand them out one by one. The
 * pool asks ImageGroupImp.scheduleNext for the next URL at mDownloadIndex and reports back through
 * feedImage. On success feedImage drops the URL from the queue and notifies the base binder. On
 * failure it requeues the URL at the tail, or reports the failure when the status is -2. While
 * paused, setImageDrawableDelay records view-to-URL pairs in mUrlContainer, and resumeDownload
 * binds them later; mUrlsToLoad doubles as the lock for the queue and its index.
 */
package android.taobao.imagebinder;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.taobao.util.TaoLog;
import android.widget.ImageView;

import com.taobao.tao.imagepool.BitmapConvertor;
import com.taobao.tao.imagepool.BitmapCreator;
import com.taobao.tao.imagepool.ImageFullLinkStatistics;
import com.taobao.tao.imagepool.ImageGroupBase;
import com.taobao.tao.imagepool.ImageHandler;
import com.taobao.tao.imagepool.ImagePool;
import com.taobao.tao.imagepool.ImagePoolPrinter;
import com.taobao.tao.imagepool.ScheduleInfo;
import com.taobao.tao.imagepool.utility.TBDrawable;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImagePoolBinder extends ImageBinder {
	/**
	 * Optional per-URL creator recorded by downloadImg; getDrawable and scheduleNext pass it to
	 * the pool when one exists for the URL.
	 */
	private Map<String, BitmapCreator> mMapUrlToCreator = new HashMap<String, BitmapCreator>();
    private int mCachePolicy;
    /**
     * Position in mUrlsToLoad of the next URL to schedule. It must drop by one whenever an earlier
     * entry is removed: with [a,b,c] and index 2, removing a gives [b,c] and index 1, still
     * pointing at c.
     */
    private int mDownloadIndex = 0;
	private ImageGroupImp mImageGroup;
    /**
     * Written by ImageGroupImp.pause, resume and destroy, and read by both classes; when true,
     * scheduleNext hands out nothing.
     */
    private boolean mIsPaused = false;
    /**
     * Views whose binding was deferred while paused; a later URL for the same view replaces the
     * earlier one.
     */
    private ConcurrentHashMap<ImageView, String> mUrlContainer = new ConcurrentHashMap<ImageView, String>(16);
    /**
     * URLs from hosts other than gw.alicdn.com, gathered only while the pool has a debug printer
     * and printed on destroy.
     */
    private ArrayList<String> mDebugUrls = new ArrayList<String>();
    /**
     * Download queue; also the monitor guarding itself and mDownloadIndex.
     */
    private ArrayList<String> mUrlsToLoad = new ArrayList<String>();

	/**
	 * Delegates with no convertor, so drawables come back unconverted.
	 */
	public ImagePoolBinder(String group, Application app, int nprority, int ncachePolicy) {
		this(group, app, nprority, ncachePolicy, null);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public ImagePoolBinder(String group, Application app, int nprority, int ncachePolicy, BitmapConvertor conv) {
		super(0, app, conv);
		mCachePolicy = ncachePolicy;
		// ImageGroupImp registers itself as listener and calls start() in its constructor, so it
		// is live as soon as the binder exists.
		mImageGroup = new ImageGroupImp(group, app, nprority, ncachePolicy);
	}

    public ImagePoolBinder(int destVal, String group, Application app, int nprority, int ncachePolicy) {
        super(destVal, app);
        mCachePolicy = ncachePolicy;
        mImageGroup = new ImageGroupImp(group, app, nprority, ncachePolicy);
    }

    public ImagePoolBinder(int destVal, String group, Application app, int nprority, int ncachePolicy, BitmapConvertor conv) {
        super(destVal, app, conv);
        mCachePolicy = ncachePolicy;
        mImageGroup = new ImageGroupImp(group, app, nprority, ncachePolicy);
    }
    
	@Override
	protected Drawable getDrawableInMem(String url) {
		ImageHandler imageHandler = ImagePool.instance().getImageHandlerInMemory(url);
		if (imageHandler != null) {
			return (BitmapDrawable)imageHandler.getDrawable();
		}
		return null;
	}

	@Override
	protected void releaseDrawable(Drawable drawable) {
		if (drawable != null) {
			ImageHandler ihandler = ((TBDrawable)drawable).getImageHandler();
			if (ihandler != null) {
				ImagePool.instance().releaseImageHandler(ihandler);
			} else {
				TaoLog.Loge("TaoSdk.ImgPool", "releaseDrawable not released");
			}
		}
	}

	@Override
	protected BitmapDrawable getDrawable(String url) {
        BitmapDrawable drawable = null;
        ImageHandler imageHandler = ImagePool.instance().getImageHandler(url, mCachePolicy, mMapUrlToCreator.get(url));
        if (imageHandler != null) {
            if (mConvertor != null) {
                drawable = (BitmapDrawable) imageHandler.getDrawable(mConvertor);
            } else {
                drawable = (BitmapDrawable) imageHandler.getDrawable();
            }
        }
        boolean validateFlag = drawable != null && drawable.getBitmap() != null && !drawable.getBitmap().isRecycled();
        if (!validateFlag) {
            TaoLog.Logw("TaoSdk.ImgPool", "getImageHandler return a recycled drawable! ");
            drawable = null;
        }
        return drawable;
	}

	@Override
	public boolean setImageDrawableDelay(String url, ImageView target_view) {
        boolean result;
        if (!mIsPaused) {
            mUrlContainer.remove(target_view);
            result = setImageDrawable(url, target_view);
        } else {
            mUrlContainer.put(target_view, url);
            target_view.setImageDrawable(null);
            result = false;
        }
        return result;
	}
	
	@Override
	public void destroy() {
		mImageGroup.destroy();
        for(Map.Entry<ImageView, String> entry : mUrlContainer.entrySet()) {
            ImageFullLinkStatistics.cancleStatistic(entry.getValue());
        }
        mUrlContainer.clear();
		recycle();
        //debug统计下载次数
        ImagePoolPrinter debugPrinter = ImagePool.instance().getDebugPrinter();
        if (debugPrinter != null && mDebugUrls.size() > 0) {
            mDebugUrls.add(0, "Image_Host");
            mDebugUrls.add(1, mImageGroup.getGroupName());
	        debugPrinter.printExt(mDebugUrls.toArray(new String[mDebugUrls.size()]));
            mDebugUrls.clear();
        }
	}

	/**
	 * Group the pool polls for work and calls back with results; it reads and changes the outer
	 * binder's queue, index and pause flag.
	 */
	public class ImageGroupImp extends ImageGroupBase{
		public ImageGroupImp(String group, Application app, int nprority, int ncachePolicy) {
			super(group, app, nprority, ncachePolicy);
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}

			setImageListener(this);
			start();
		}

		@Override
		public ScheduleInfo scheduleNext() {
            if(mIsPaused) {
                return null;
            }
            synchronized (mUrlsToLoad) {
                int size = mUrlsToLoad.size();
                while (mDownloadIndex < size) {
                    try {
                        String downloadUrl = mUrlsToLoad.get(mDownloadIndex);
                        mDownloadIndex++;
                        if (downloadUrl == null) {
                            continue;
                        }
                        ScheduleInfo si = new ScheduleInfo();
                        si.index = ImagePoolBinder.this.mDownloadIndex;
                        if (downloadUrl != null && mMapUrlToCreator != null && mMapUrlToCreator.get(downloadUrl) != null) {
                            // The creator registered for this URL is used; otherwise the pool
                            // builds the handler in its default way. In both cases the handler is
                            // tagged with the group name.
                            si.ih = ImagePool.instance()._createImageHandler(downloadUrl, m_cachePolicy, mMapUrlToCreator.get(downloadUrl));
                            if (si.ih != null) {
                                si.ih.setViewTag(getGroupName());
                            }
                        } else {
                            si.ih = ImagePool.instance()._createImageHandler(downloadUrl, m_cachePolicy);
                            if (si.ih != null) {
                                si.ih.setViewTag(getGroupName());
                            }
                        }
                        return si;
                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                        return null;
                    }

                }
                return null;
            }
		}

		@Override
		public void feedImage(int nstatus, String url, int nImamgeFashionMode) {
			if(nstatus == 0) {
                synchronized (mUrlsToLoad) {
                    removeDownloadUrl(url);
                }
				ImagePoolBinder.this.onImageDownloaded(url, nImamgeFashionMode);
			}else {
				synchronized (mUrlsToLoad) {
                    int urlIndex = mUrlsToLoad.indexOf(url);
                    if(urlIndex < mDownloadIndex && urlIndex != -1) {
                        mDownloadIndex--;
                    }
                    try {
                        mUrlsToLoad.remove(urlIndex);
                        if (nstatus != -2) {
                            mUrlsToLoad.add(url);
                        } else {
                            ImagePoolBinder.this.onImageDownloadedFailed(url, nImamgeFashionMode);
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }
                resume();
			}
		}

		@Override
		public boolean setActiveWindow(int nstart, int nend) {
			return true;
		}
        
        @Override
        public void onProgress(String group, int total, int loaded, String url, int nImageFashionMode) {
            ImagePoolBinder.this.onImageProgress(url, total, loaded);
        }

		@Override
		public void clear() {
            if (mImageGroup.getCachePolicy() == 0) {
                ImagePool.instance().clearCache(0);
            }
		}

		@Override
		public void pause() {
			ImagePool.instance().groupPriorityChanged(this, m_priority, 2);
			mIsPaused = true;
		}

		@Override
		public void resume() {
			ImagePool.instance().groupPriorityChanged(this, 2, m_priority);
			mIsPaused = false;
		}

		@Override
		public void destroy() {
			mIsPaused = true;
			clear();
			setImageListener(null);
			ImagePool.instance().removeGroup(this);
		}

		/**
		 * These list and delete callbacks do nothing; the queue is filled only through
		 * downloadImg.
		 */
		@Override
		public void deleteImage(String url) {
		}

		@Override
		public void appendList(ArrayList urlList) {
		}

		@Override
		public void appendURIList(ArrayList urlList) {
		}

		@Override
		public void setURIList(ArrayList urlList) {
		}

		@Override
		public void setHandlerList(ArrayList handlerList) {
		}
        
	}
    

	@Override
	protected void downloadImg(String url) {
		downloadImg(url, null);
	}

	@Override
	protected void downloadImg(String url, BitmapCreator creator) {
		ImageFullLinkStatistics.statisticEndCacheTime(url, System.currentTimeMillis());
        synchronized (mUrlsToLoad) {
            mUrlsToLoad.add(url);
            if (creator != null) {
                mMapUrlToCreator.put(url, creator);
            }
        }
        if (!mIsPaused) {
            resumeDownload();
        }
        //统计非gw.alicdn.com的下载
        if (ImagePool.instance().getDebugPrinter() != null && !"gw.alicdn.com".equals(Uri.parse(url).getHost())) {
            mDebugUrls.add(url);
        }
	}
	
	@Override
	public void pauseDownload() {
		mImageGroup.pause();
	}

	@Override
	public void resumeDownload() {
		mImageGroup.resume();
        if (!mIsPaused) {
            for(Map.Entry<ImageView, String> entry : mUrlContainer.entrySet()) {
                ImageView imageView = entry.getKey();
                setImageDrawable(entry.getValue(), imageView);
            }
            mUrlContainer.clear();
        }
	}
	
	@Override
	protected void cancelDownload(String url) {
        ImageFullLinkStatistics.cancleStatistic(url);
        ImagePool.instance().cancelLoad(url);
        
        synchronized (mUrlsToLoad) {
            removeDownloadUrl(url);
        }
	}

    /**
     * Caller must hold the mUrlsToLoad lock. Only the first occurrence is removed, and the index
     * drops by one if that entry was already scheduled.
     */
    private void removeDownloadUrl(String url) {
        int urlIndex = mUrlsToLoad.indexOf(url);
        if(urlIndex < mDownloadIndex && urlIndex != -1) {
            mDownloadIndex--;
        }
        if(urlIndex != -1) {
            try {
                mUrlsToLoad.remove(urlIndex);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
    }

	@Override
	protected void clearCache() {
        if (mImageGroup.getCachePolicy() == 0) {
            ImagePool.instance().clearCache(0);
        }
	}

    @Override
    public void stop() {
        pauseDownload();
        flushImg2Cache(true);
    }

    @Override
    public void resume() {
        resumeDownload();
        flushCache2Img();
    }
}
