/*
 * An image view that downloads one bitmap at a time over HttpURLConnection on an AsyncTask and
 * applies it as either the background or the foreground image. Both setters share one task field,
 * so a new request starts only when no download is running. The result is delivered on the UI
 * thread. There it is applied, passed to LoadFinished if it is a foreground image, and reported to
 * ViewStateListener with the request type and a success or failure code.
 */
package com.tmall.wireless.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tmall.wireless.mui.log.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 负责加载图片和背景色的View
 */
public class TMWebImageView extends ImageView {
    /**
     * The last download started; while its status is RUNNING, both setters refuse new requests.
     */
    private AsyncTask imageTask;
    private ViewStateListener stateListener;
    Path clipPath = new Path();
    LoadFinished loadFinished;

    public TMWebImageView(Context context) {
        super(context);
    }

    public TMWebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setStateListener(ViewStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * @param url 异步加载背景图片
     * @return 是否加载图片
     */
    public boolean setBackgroundDrawable(String url) {
        boolean isGetNext = false;
        // A request made while a download runs is dropped, not queued, and false is returned. If
        // execute throws, the error is swallowed and true is still returned.
        if (imageTask == null
                || imageTask.getStatus() != AsyncTask.Status.RUNNING) {
            isGetNext = true;
            LoadRequest loadRequest = new LoadRequest(url,
                    ViewStateListener.VIEW_TYPE_BACKGROUND);
            try {
                imageTask = new ImageDownloadTask().execute(loadRequest);
            } catch (Throwable v) {
            }
        }
        return isGetNext;
    }

    /**
     * @param url 异步加载可以显示的前景色
     * @return 是否要显示
     */
    public boolean setImageDrawable(String url) {
        boolean isGetNext = false;
        Logger.Logd("TMWebImageView", "download icon: " + url);
        // Same gate as setBackgroundDrawable; the URL is logged before the check, so rejected
        // requests are logged too.
        if (imageTask == null
                || imageTask.getStatus() != AsyncTask.Status.RUNNING) {
            isGetNext = true;
            LoadRequest loadRequest = new LoadRequest(url,
                    ViewStateListener.VIEW_TYPE_FOREGROUND);
            try {
                imageTask = new ImageDownloadTask().execute(loadRequest);
            } catch (Throwable v) {
            }
        }
        return isGetNext;
    }

    public void setLoadFinished(LoadFinished loadFinished) {
        this.loadFinished = loadFinished;
    }

    private class LoadRequest {
        /**
         * 请求的路径
         */
        String url;

        /**
         * 请求的类型，后台请求还是前台请求
         */
        int type;

        public LoadRequest(String url, int type) {
            this.url = url;
            this.type = type;
        }
    }

    private class LoadResult {
        Bitmap bitmap;
        int viewType;

        public LoadResult(Bitmap bitmap, int viewType) {
            this.bitmap = bitmap;
            this.viewType = viewType;
        }
    }

    /**
     * Runs one request: the download happens on the worker thread, and deliverResult runs on the
     * UI thread through onPostExecute.
     */
    class ImageDownloadTask extends AsyncTask<LoadRequest, Void, LoadResult> {
        /**
         * Captured before downloading because a failed download returns no LoadResult to read the
         * type from.
         */
        private int requestType;

        @Override
        protected LoadResult doInBackground(LoadRequest... params) {
            // Only the first request is used; any extra parameters are ignored.
            if (params != null && params.length > 0) {
                requestType = params[0].type;
            }
            return download(params);
        }

        @Override
        protected void onPostExecute(LoadResult result) {
            deliverResult(result);
        }

        /**
         * @use 获取远程的图片
         */
        protected LoadResult download(LoadRequest... params) {
            LoadResult result = null;

            // Any exception, such as a bad URL, a network error or a timeout, leaves result null.
            // If the stream does not decode, BitmapFactory returns null, and a LoadResult holding
            // a null bitmap is still returned.
            if (params != null && params.length > 0) {
                LoadRequest request = params[0];

                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL URL = new URL(request.url);
                    conn = (HttpURLConnection) URL.openConnection();

                    conn.setDoInput(true);
                    // 30-second connect timeout and the same read timeout, so a stalled transfer
                    // ends instead of blocking the task.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.connect();
                    is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // The finally block closes the stream again and disconnects; errors during
                    // that cleanup are only printed.
                    is.close();
                    result = new LoadResult(bitmap, request.type);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            return result;
        }

        protected void deliverResult(LoadResult result) {
            // Starts as success and becomes failure only for a null result.
            int downloadState = ViewStateListener.VIEW_CODE_SUCCESS;
            if (result != null) {
                // Background results are wrapped in a BitmapDrawable and set as the background.
                // Any other type goes to setImageBitmap and also notifies loadFinished.
                if (result.viewType == ViewStateListener.VIEW_TYPE_BACKGROUND) {
                    BitmapDrawable drawable = new BitmapDrawable(result.bitmap);
                    setBackgroundDrawable(drawable);
                } else {
                    setImageBitmap(result.bitmap);
                    if (loadFinished != null) {
                        loadFinished.loadFinished(result.bitmap);
                    }
                }
            } else {
                downloadState = ViewStateListener.VIEW_CODE_FAILED;
            }

            // When result is null, the request's type is reported with VIEW_CODE_FAILED.
            if (stateListener != null) {
                stateListener.onFinished(result != null ? result.viewType : requestType,
                        downloadState);
            }
        }
    }

    /**
     * Type and state codes share the values 0 and 1, so in onFinished they can only be told apart
     * by argument position.
     */
    public interface ViewStateListener {
        /**
         * 背景
         */
        int VIEW_TYPE_BACKGROUND = 0;

        /**
         * 前景
         */
        int VIEW_TYPE_FOREGROUND = 1;

        /**
         * 下载成功
         */
        int VIEW_CODE_SUCCESS = 0;

        /**
         * 下载失败
         */
        int VIEW_CODE_FAILED = 1;

        void onFinished(int type, int downloadState);
    }

    /**
     * Called on the UI thread with the bitmap of each completed foreground download.
     */
    public interface LoadFinished {
        void loadFinished(Bitmap bitmap);
    }

}
