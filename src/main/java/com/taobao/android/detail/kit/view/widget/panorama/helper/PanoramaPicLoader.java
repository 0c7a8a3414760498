/*
 * Downloads panorama media files by URL into an on-disk FileCache and hands the local file to
 * every DivaView waiting for that URL. On a cache hit, loadPanoramaPic loads the view at once.
 * Otherwise it records the view in mViewsToBeLoad and starts a network download only for the first
 * waiter on that URL. PanoramaNetCallback streams the body into a temp file, checks the status and
 * length, caches the file and posts success or failure to a main-looper Handler. handleMessage
 * then loads or errors every still-live waiting view and drops that URL's entry.
 */
package com.taobao.android.detail.kit.view.widget.panorama.helper;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.Request;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.diva.player.DivaLoader;
import com.taobao.android.diva.player.DivaView;
import com.taobao.android.trade.template.db.FileCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @title PanoramaPicLoader
 */
public class PanoramaPicLoader implements android.os.Handler.Callback {
    private final String TAG = "PANORAMA";
    private static final String DB_NAME = "detail_panorama_pic_db";
    private static final String GE_VIEW_PIC_DIR_NAME = "golden_eye_pics";
    /**
     * Size limit handed to FileCache: 64 * 1024 * 1024 = 67,108,864 bytes.
     */
    private static final long GE_VIEW_PIC_FILE_MAX_LENGTH = 64 * 1024 * 1024L; // 64M
    /**
     * The what values posted by PanoramaNetCallback. handleMessage matches them as the literal
     * cases 1 and 2, so the two must stay in step.
     */
    private static final int MSG_CODE_SUCCESS = 1;
    private static final int MSG_CODE_FAILED = 2;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PanoramaPicLoader instance = null;

    /**
     * Held around mFileCache.store when a finished download is cached.
     */
    public final Object lock = new Object();

    private Context mContext;

    // 存储全景图视图
    private HashMap<String, List<WeakReference<DivaView>>> mViewsToBeLoad
            = new HashMap<String, List<WeakReference<DivaView>>>();

    /**
     * Bound to the main looper, so handleMessage and the view loads it performs run on the UI
     * thread whatever thread the network callback uses.
     */
    public Handler mHandler;

    public FileCache mFileCache;

    public File mPanoramaPicDir;

    private PanoramaPicLoader(final Context context) {
        // The singleton keeps only the application context, so it holds no activity.
        mContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper(), this);

        mPanoramaPicDir = getPanoramaPicDir(mContext);
        mFileCache = new FileCache(mContext, mPanoramaPicDir, DB_NAME, GE_VIEW_PIC_FILE_MAX_LENGTH);
        // Initialization errors are swallowed so that construction always completes.
        try {
            mFileCache.initialize();
        } catch (Exception e) {
            //DO NOT CRASH when cache file initialize failed
        }
    }

    /**
     * Only the first call's context builds the instance; contexts passed to later calls are
     * ignored.
     */
    public static PanoramaPicLoader getInstance(final Context context) {
        if (instance == null) {
            synchronized (PanoramaPicLoader.class) {
                if (instance == null) {
                    instance = new PanoramaPicLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载全景图
     *
     * @param context 上下文，可以是application也可以是activity
     * @param view    GEView视图
     * @param url     全景图URL地址
     */
    public void loadPanoramaPic(final Context context, final DivaView view,
                                final String url) {
        String logMessage = "[loadPanoramaPic] url:" + url;
        // An empty URL or a null view makes the call do nothing.
        if (!TextUtils.isEmpty(url) && view != null) {
            FileCache.CacheEntry entry = mFileCache.lookup(url);
            File picFile;
            // Cache hit: the code builds or reuses a DivaLoader for the view's context and the
            // cached path and loads it at once. The view is never added to mViewsToBeLoad on this
            // path.
            if (entry != null) {
                logMessage = "[loadPanoramaPic] hit fileCache, cache tag: "
                        + entry.tag + ",path:" + entry.cacheFile;
                picFile = entry.cacheFile;
                if (picFile != null && picFile.exists()) {
                    final Context viewContext = view.getContext();
                    final DivaLoader loader = PanoramaPicProviderManager
                            .getInstance(viewContext).getPanoramaPicProvider(
                                    viewContext, picFile.getAbsolutePath());
                    view.setGEViewLoader(loader).load();

                    return;
                } else {
                    // A cache entry whose file is gone wipes and recreates the whole cache
                    // directory and database. The code then falls through to the download path
                    // below.
                    clearPicCache();
                }
            }

            // Prevent multi Views loading at the same time
            List<WeakReference<DivaView>> viewInLoadingList = mViewsToBeLoad.get(url);
            // A non-empty waiting list means a download for this URL is already running. The view
            // is appended, or ignored if it is already listed, and it loads when that download's
            // message arrives.
            if (viewInLoadingList != null && !viewInLoadingList.isEmpty()) {
                for (WeakReference<DivaView> gViewRef : viewInLoadingList) {
                    if (gViewRef != null && view == gViewRef.get()) {
                        logMessage = "[loadPanoramaPic]: panorama with url "
                                + url + "has been in loading...";
                        return;
                    }
                }
                viewInLoadingList.add(new WeakReference<DivaView>(view));
            } else {
                // First waiter for this URL: it is registered before the only download for the URL
                // is started.
                viewInLoadingList = new ArrayList<WeakReference<DivaView>>();
                mViewsToBeLoad.put(url, viewInLoadingList);
                WeakReference<DivaView> gvWeakRef = new WeakReference<DivaView>(
                        view);
                viewInLoadingList.add(gvWeakRef);

                DegradableNetwork degradableNetwork = new DegradableNetwork(context.getApplicationContext());
                Request request = new RequestImpl(url);
                // The callback carries the URL so that its result message can be matched back to
                // the URL's waiting list.
                degradableNetwork.asyncSend(request, null, null, new PanoramaNetCallback(context.getApplicationContext(), url));
            }
        }
    }

    /**
     * Releases the view's loader and removes only the first weak reference that matches it; the
     * URL key is dropped once its list is empty. A null view returns before the map is touched.
     * Any running download keeps going, and views still listed receive its result.
     */
    public void destroyPanoramaPic(final DivaView view, final String url) {
        if (view != null) {
            view.destroyGEViewLoader();
        } else {
            return;
        }

        if (mViewsToBeLoad.containsKey(url)) {
            List<WeakReference<DivaView>> viewsWithUrl = mViewsToBeLoad.get(url);
            if (viewsWithUrl != null && !viewsWithUrl.isEmpty()) {
                Iterator<WeakReference<DivaView>> iterator = viewsWithUrl.iterator();
                while (iterator.hasNext()) {
                    WeakReference<DivaView> weakRef = iterator.next();
                    if (weakRef != null && view == weakRef.get()) {
                        iterator.remove();
                        break;
                    }
                }
                if (viewsWithUrl.isEmpty()) {
                    mViewsToBeLoad.remove(url);
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String logMessage = "[handleMessage] in mainThread? :"
                        + isInMainThread() + ", load panorama pic from local path";
                Pair<String, String> data = (Pair<String, String>) msg.obj;
                if (data == null) {
                    return false;
                }
                String url = data.first;
                String path = data.second;
                if (TextUtils.isEmpty(path)) {
                    return false;
                }

                List<WeakReference<DivaView>> viewsWithSameUrl = mViewsToBeLoad.get(url);
                if (viewsWithSameUrl == null || viewsWithSameUrl.isEmpty()) {
                    return false;
                } else {
                    logMessage = "[handleMessage] load pic from local path:"
                            + path + ", corresponding url: " + url;

                    Iterator<WeakReference<DivaView>> iterator = viewsWithSameUrl.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<DivaView> geViewWeakRef = iterator.next();
                        // A cleared reference means its view has been garbage-collected, so the
                        // reference is pruned instead of loaded.
                        if (geViewWeakRef == null || geViewWeakRef.get() == null) {
                            iterator.remove();
                            continue;
                        }

                        DivaView geView = geViewWeakRef.get();
                        if (geView != null) {
                            final Context viewContext = geView.getContext();
                            final DivaLoader loader = PanoramaPicProviderManager.getInstance(viewContext).
                                    getPanoramaPicProvider(viewContext, path);
                            geView.setGEViewLoader(loader).load();
                        }
                    }

                    // The entry is removed after dispatch, so a later loadPanoramaPic for this URL
                    // finds no waiting list and goes through the cache instead.
                    mViewsToBeLoad.remove(url);
                }

                return true;
            // Failure: each live waiting view gets dispatchOnLoadError, then the URL's entry is
            // removed so a later call starts a new download.
            case 2:
                url = (String) msg.obj;

                viewsWithSameUrl = mViewsToBeLoad.get(url);
                if (viewsWithSameUrl != null && !viewsWithSameUrl.isEmpty()) {
                    Iterator<WeakReference<DivaView>> iterator = viewsWithSameUrl.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<DivaView> viewRef = iterator.next();
                        if (viewRef == null || viewRef.get() == null) {
                            iterator.remove();
                            continue;
                        }

                        viewRef.get().dispatchOnLoadError();
                    }
                    mViewsToBeLoad.remove(url);
                }
                break;
        }
        return false;
    }

    /**
     * Synchronized on this instance. It deletes the directory's files and database through
     * FileCache.deleteFiles, then rebuilds mFileCache the same way the constructor does.
     */
    public synchronized void clearPicCache() {
        mPanoramaPicDir = getPanoramaPicDir(mContext);
        FileCache.deleteFiles(mContext, mPanoramaPicDir, DB_NAME);
        mFileCache = new FileCache(mContext, mPanoramaPicDir, DB_NAME, GE_VIEW_PIC_FILE_MAX_LENGTH);
        try {
            mFileCache.initialize();
        } catch (Exception e) {
            //DO NOT CRASH when cache file initialize failed
        }
    }

    public File getPanoramaPicDir(Context context) {
        // Prefers the external cache directory and falls back to the external Movies files
        // directory. The subfolder is created when absent.
        File parentDir = context.getExternalCacheDir();
        if (parentDir == null) {
            parentDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }

        File rootDir = new File(parentDir, GE_VIEW_PIC_DIR_NAME);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        String logMessage = "[getPanoramaPicDir] rootDir:" + rootDir;
        return rootDir;
    }

    public boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * One instance serves one download. onResponseCode records the status and Content-Length,
     * onDataReceived appends chunks to the temp file, and onFinished checks the result, caches the
     * file and reports back through mHandler.
     */
    class PanoramaNetCallback implements NetworkCallBack.FinishListener, NetworkCallBack.ProgressListener,
            NetworkCallBack.ResponseCodeListener {
        private String mUrl;
        private OutputStream mBos;
        private File mFile;
        private int mRetCode;
        private long mContentLength;

        @SuppressWarnings("unused")
        public PanoramaNetCallback(Context context, String url) {
            mUrl = url;
            try {
                if (!mPanoramaPicDir.exists()) {
                    mPanoramaPicDir.mkdirs();
                }
                // Each download gets a fresh temp file, so concurrent downloads of different URLs
                // don't share a file. If creation fails, mFile stays null and the cache is
                // cleared.
                mFile = File.createTempFile("panorama", ".mp4",
                        mPanoramaPicDir);
            } catch (IOException e) {
                LogUtils.Loge(TAG, e.toString());
                clearPicCache();
            }
        }

        @Override
        public boolean onResponseCode(int code,
                                      Map<String, List<String>> header, Object c) {
            String logMessage = "[onResponseCode] code:" + code + " header"
                    + header;
            mRetCode = code;
            mContentLength = parseContentLength(header);
            return false;
        }

        /**
         * Reads the first value of the header under this exact key. A missing, empty or
         * non-numeric header gives 0, which onFinished treats as an unknown length.
         */
        private long parseContentLength(Map<String, List<String>> header) {
            long contentLength = 0;
            if (header != null && !header.isEmpty()) {
                List<String> value = header.get("Content-Length");
                if (value != null && !value.isEmpty()) {
                    String maxAge = value.get(0);
                    try {
                        contentLength = Long.parseLong(maxAge);
                    } catch (NumberFormatException e) {
                        contentLength = 0;
                    }
                }
            }
            return contentLength;
        }

        @Override
        public void onDataReceived(NetworkEvent.ProgressEvent event, Object c) {
            String logMessage = "[onDataReceived] event:" + event;
            // The output stream is opened lazily on the first chunk, so a body with no data never
            // opens one and leaves the temp file empty.
            if (mBos == null && mFile != null) {
                try {
                    mBos = new FileOutputStream(mFile);
                } catch (FileNotFoundException e) {
                    LogUtils.Loge(TAG, e.toString());
                }
            }
            try {
                if (mBos != null && event != null) {
                    // Writes only the number of bytes the event reports from its byte array.
                    mBos.write(event.getBytedata(), 0, event.getSize());
                }
            } catch (IOException e) {
                LogUtils.Loge(TAG, e.toString());
            }
        }

        @Override
        public void onFinished(NetworkEvent.FinishEvent event, Object c) {
            String logMessage = "[onFinished] in mainThread? :"
                    + isInMainThread() + ", event" + event;

            // The stream is closed before the checks so that mFile.length() counts every written
            // byte.
            if (mBos != null) {
                try {
                    mBos.flush();
                    mBos.close();
                    mBos = null;
                } catch (IOException e) {
                    LogUtils.Loge(TAG, "[onFinished] " + e.toString());
                }
            }

            if (mFile != null && mFile.exists()) {
                // Any status other than 200 deletes the file and notifies the waiters of failure.
                if (mRetCode != 200) {
                    LogUtils.Loge(TAG, "[onFinished] Error, http respond code "
                            + "is not 200, retCode: " + mRetCode
                            + ", delete tmp file path:" + mFile.getAbsolutePath());
                    mFile.delete();
                    dispatchDownLoadError();
                } else {
                    long fileLength = mFile.length();
                    // Only a short file is rejected. With Content-Length 1,000,000 and 900,000
                    // bytes written, the download fails; with no header (0) or a longer file, it
                    // is accepted.
                    if (mContentLength > 0 && mContentLength > fileLength) {
                        LogUtils.Loge(TAG, "[onFinished] Error, "
                                + "Download file length " + fileLength + " does not "
                                + "equal content-length" + mContentLength);
                        mFile.delete();
                        dispatchDownLoadError();
                    } else {
                        // The file is stored in the cache under lock, then the success message
                        // carries the URL and the absolute path to the main thread.
                        synchronized (lock) {
                            mFileCache.store(mUrl, mFile);
                        }

                        Message message = mHandler.obtainMessage(MSG_CODE_SUCCESS);
                        message.obj = new Pair<String, String>(mUrl, mFile.getAbsolutePath());
                        message.sendToTarget();
                    }
                }
            } else {
                // Reached when the temp file was never created or no longer exists.
                LogUtils.Loge(TAG, "[onFinished] Error, Download file path "
                        + mFile + " not exist.");
                dispatchDownLoadError();
            }
        }

        /**
         * Posts MSG_CODE_FAILED with the URL so handleMessage can notify that URL's waiters.
         */
        private void dispatchDownLoadError() {
            Message message = mHandler.obtainMessage(MSG_CODE_FAILED);
            message.obj = mUrl;
            message.sendToTarget();
        }
    }

}
