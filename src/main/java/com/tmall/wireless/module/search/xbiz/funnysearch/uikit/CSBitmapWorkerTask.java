/*
 * Downloads one image on a background thread and hands it back on the UI thread through
 * LoadImageListener. doInBackground calls loadBitmap, which first waits on the shared pause gate
 * of TMSearchFunnyLRUCache. It then returns a cached bitmap when one exists, and otherwise fetches
 * the URL synchronously and stores the decoded result in that cache. onPostExecute passes the
 * result to deliverBitmap, which turns null into onFail and any bitmap into onSuccess with a
 * BitmapDrawable.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.net.HttpURLConnection;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.tmall.wireless.module.search.xbiz.funnysearch.cache.TMSearchFunnyLRUCache;
import com.tmall.wireless.util.TMMuiImageQulityStrategy;

public class CSBitmapWorkerTask extends AsyncTask<Void, Void, Bitmap>{
	public interface LoadImageListener {
		void onFail() ;
		void onSuccess(BitmapDrawable resource);
	}

	LoadImageListener mListener ;
    Context mContext;
    String mUrl ;

	int mWidth , mHeight ;

	@Override
	protected Bitmap doInBackground(Void... params) {
		return loadBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		deliverBitmap(bitmap);

	}

	public int getWidth(){ return mWidth ;}
	public int getHeight(){ return mHeight;}

	public CSBitmapWorkerTask(Context context , String url  , int width , int height , LoadImageListener listener) {
        mContext = context;
		mUrl =  url ;
		mWidth = width ;
		mHeight = height ;
		mListener = listener ;
    }

    protected Bitmap loadBitmap(Void... params) {

		// Blocks until the cache's pause gate lets work continue; cancellation is checked only
		// after this wait.
		TMSearchFunnyLRUCache.mPauseWorked.requireWait();

		if (isCancelled()) {
			return null ;
		}

		// The cache is keyed by the original URL, not by the sized URL built below, so one entry
		// serves tasks of any width and height.
		if (TMSearchFunnyLRUCache.getInstance().containsKey(mUrl)) {
			return TMSearchFunnyLRUCache.getInstance().safeGet(mUrl);
		}

		String realURLPath ;
		// The URL is used unchanged only when both sizes are zero; if either is set, the quality
		// strategy builds the request URL.
		if (mWidth == 0 && mHeight == 0) {
			realURLPath = mUrl ;
		} else {
			realURLPath = TMMuiImageQulityStrategy.getInstance(mContext).onDecide(mUrl+"highQuality", mWidth, mHeight);
		}

		if (realURLPath != null && realURLPath.startsWith("//")) {
			realURLPath = "https:" + realURLPath ;
		}

		DegradableNetwork netWork = new DegradableNetwork(mContext);

		Request request = new RequestImpl(realURLPath);
		request.setConnectTimeout(15*1000);
		request.setMethod("GET");
		request.setReadTimeout(15*1000) ;
		request.setFollowRedirects(true);
		request.setRetryTime(3);

		try {
			// Any status other than 200, and any exception from sending or decoding, falls through
			// to return null, which deliverBitmap reports as onFail.
			Response anetworkRes = netWork.syncSend(request, mContext) ;
			if (anetworkRes.getStatusCode() == HttpURLConnection.HTTP_OK) {
				BitmapFactory.Options options = new BitmapFactory.Options() ;
				options.inPreferredConfig = Bitmap.Config.RGB_565 ;
				Bitmap mBitmap = BitmapFactory.decodeByteArray(anetworkRes.getBytedata(), 0, anetworkRes.getBytedata().length);
				TMSearchFunnyLRUCache.getInstance().safePut(mUrl, mBitmap);
				return mBitmap ;
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		return null ;
    }

    protected void deliverBitmap(Bitmap bitmap)
    {
		if (bitmap == null ) {
			if (mListener != null) {
				mListener.onFail();
			}
		} else {
			if (mListener != null) {
				mListener.onSuccess(new BitmapDrawable(mContext.getResources(), bitmap));
			}
		}
    }
}
