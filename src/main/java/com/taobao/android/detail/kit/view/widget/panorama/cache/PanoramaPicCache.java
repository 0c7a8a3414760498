/*
 * Downloads panoramic media by URL into a disk-backed FileCache and gives each DivaView a loader
 * from PanoramaLoaderProvider for the local file. loadPanoramaPic serves a cached file at once;
 * otherwise it records the view under the URL in loadingViews, and only the first caller for that
 * URL starts an async request. PanoramaDownloadCallback writes the response to a temp file, checks
 * it, stores it in the cache and posts LOAD_COMPLETED or LOAD_ERROR to a main-looper Handler.
 * handleMessage then loads the file into, or signals an error to, every waiting view that is still
 * alive, and removes the URL. destroyPanoramaPic takes one view out of the waiting list.
 */
package com.taobao.android.detail.kit.view.widget.panorama.cache;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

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

import static com.taobao.android.detail.protocol.utils.LogUtils.Loge;

public class PanoramaPicCache implements Handler.Callback {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static     volatile     PanoramaPicCache                              instance;

    /**
     * Message codes posted by the download callback and switched on in handleMessage.
     */
    private static final int LOAD_COMPLETED = 1;
    private static final int LOAD_ERROR = 2;

    /**
     * Held around fileCache.store in the download callback.
     */
    private final Object lock = new Object();

    private Context    appContext;
    private FileCache  fileCache;
    /**
     * Temp downloads are created here; clearPicCache recomputes it.
     */
    private File       picDir;
    /**
     * Bound to the main looper with this object as its callback, so download results reach
     * handleMessage on the main thread.
     */
    private Handler handler;

    /**
     * 正在加载的DivaView的映射，使用弱引用，不持有View对象
     */
    private HashMap<String, List<WeakReference<DivaView>>> loadingViews = new HashMap<>();

    private PanoramaPicCache(Context context) {
        appContext = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper(), this);
        picDir = getPanoramaPicDir(appContext);
        // The size argument is 64 * 1024 * 1024 = 67,108,864 bytes; the database name must match
        // the one clearPicCache deletes.
        fileCache = new FileCache(appContext, picDir, "detail_panorama_pic_db", 64 * 1024 * 1024);
        // Initialization errors are swallowed, so construction always completes.
        try {
            fileCache.initialize();
        } catch (Exception e) {
        }
    }

    public static PanoramaPicCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PanoramaPicCache.class) {
                if (instance == null) {
                    instance = new PanoramaPicCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载全景图片
     *
     * @param context 上下文，用于发起网络请求
     * @param gdView    DivaView
     * @param url     对应url
     */
    public void loadPanoramaPic(Context context, DivaView gdView, String url) {
        if (TextUtils.isEmpty(url) || gdView == null) {
            return;
        }
        // Looked up by URL, the same key onFinished stores under.
        FileCache.CacheEntry tag = fileCache.lookup(url);

        if (tag != null) {
            File picFile = tag.cacheFile;
            if (picFile != null && picFile.exists()) {
                // Loaders are keyed by the view's own context so
                // PanoramaLoaderProvider.destroyPanoramaPicProvider for that context can release
                // them.
                Context applicationContext = gdView.getContext();
                gdView.setGEViewLoader(PanoramaLoaderProvider.getInstance(applicationContext).getPanoramaPicProvider(applicationContext, picFile.getAbsolutePath())).load();
                return;
            } else {
                clearPicCache();
            }
        }
        List<WeakReference<DivaView>> views = loadingViews.get(url);

        if (views != null && !views.isEmpty()) {
            //如果正在加载请求，就缓存 view，避免重复请求
            boolean isLoading = false;
            for (WeakReference<DivaView> viewRef : views) {
                // Identity match on live references; a view already waiting for this URL is not
                // added twice.
                if (viewRef != null && gdView == viewRef.get()) {
                    isLoading = true;
                    break;
                }
            }
            if (!isLoading) {
                views.add(new WeakReference<>(gdView));
            }

        } else {
            // The list is registered before the request is sent, so later calls for the same URL
            // join it instead of sending another request.
            views = new ArrayList<>();
            loadingViews.put(url, views);
            views.add(new WeakReference<>(gdView));
            DegradableNetwork mDegradableNetwork = new DegradableNetwork(context.getApplicationContext());
            RequestImpl request = new RequestImpl(url);
            // The callback carries the URL so its result can be matched back to this loadingViews
            // entry.
            mDegradableNetwork.asyncSend(request, null, null, new PanoramaDownloadCallback(context.getApplicationContext(), url));
        }
    }

    /**
     * 销毁 view 的加载器，并将其从等待加载的列表中移除
     *
     * @param gdView DivaView
     * @param url  对应url
     */
    public void destroyPanoramaPic(DivaView gdView, String url) {

        if (gdView == null) {
            return;
        }

        // The view's loader is destroyed even when the view is not waiting on any download.
        gdView.destroyGEViewLoader();

        if (loadingViews.containsKey(url)) {
            List<WeakReference<DivaView>> views = loadingViews.get(url);

            if (views == null || views.isEmpty()) {
                return;
            }
            Iterator<WeakReference<DivaView>> iterator = views.iterator();
            while (iterator.hasNext()) {
                WeakReference<DivaView> viewRef = iterator.next();
                if (viewRef != null && gdView == viewRef.get()) {
                    iterator.remove();
                    // Only the first matching reference is removed; loadPanoramaPic adds at most
                    // one per view.
                    break;
                }
            }

            // Once the last waiter leaves, the URL entry is dropped; a download still in flight
            // then finds no views in handleMessage, but its file is still stored in the cache.
            if (views.isEmpty()) {
                loadingViews.remove(url);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        List<WeakReference<DivaView>> views = null;

        switch (msg.what) {
            case LOAD_COMPLETED:
                // The pair is (url, absolute temp file path), built in onFinished.
                Pair<String, String> pair = (Pair<String, String>) msg.obj;

                if (pair == null) {
                    return false;
                }

                String url = pair.first;
                String picPath = pair.second;

                if (TextUtils.isEmpty(picPath)) {
                    return false;
                }

                views = loadingViews.get(url);
                if (views == null || views.isEmpty()) {
                    return false;
                }
                Iterator<WeakReference<DivaView>> iterator = views.iterator();
                while (iterator.hasNext()) {
                    WeakReference<DivaView> viewRef = iterator.next();
                    // Cleared references are pruned; each live view gets a loader for the
                    // downloaded path and starts loading.
                    if (viewRef != null && viewRef.get() != null) {
                        DivaView gdView = viewRef.get();
                        if (gdView != null) {
                            Context applicationContext = gdView.getContext();
                            gdView.setGEViewLoader(PanoramaLoaderProvider.getInstance(applicationContext).getPanoramaPicProvider(applicationContext, picPath)).load();
                        }
                    } else {
                        iterator.remove();
                    }
                }

                // Removing the entry means a later loadPanoramaPic for this URL goes to the cache
                // lookup instead of joining a finished list.
                loadingViews.remove(url);

                // True only for a completion that reached waiting views; every other path,
                // LOAD_ERROR included, returns false.
                return true;
            case LOAD_ERROR:
                String url1 = (String) msg.obj;
                views = loadingViews.get(url1);
                if (views == null || views.isEmpty()) {
                    return false;
                }
                Iterator<WeakReference<DivaView>> iterator1 = views.iterator();
                while (iterator1.hasNext()) {
                    WeakReference<DivaView> viewRef = iterator1.next();
                    if (viewRef != null && viewRef.get() != null) {
                        // Each live waiting view is told the download failed.
                        viewRef.get().dispatchOnLoadError();
                    } else {
                        iterator1.remove();
                    }
                }

                loadingViews.remove(url1);

                break;
        }

        return false;
    }



    /**
     * One instance per request; its fields carry state between the response-code, data and finish
     * callbacks.
     */
    class PanoramaDownloadCallback implements NetworkCallBack.FinishListener, NetworkCallBack.ProgressListener, NetworkCallBack.ResponseCodeListener {

        private String url;
        private OutputStream output;
        private int          responseCode;
        private long         contentLength;
        private File         tempFile;

        public PanoramaDownloadCallback(Context context, String url) {
            this.url = url;
            try {
                if (!picDir.exists()) {
                    picDir.mkdirs();
                }
                // If this throws, tempFile stays null, the cache is wiped, and onFinished later
                // reports an error.
                tempFile = File.createTempFile("panorama", ".mp4", picDir);
            } catch (IOException e) {
                Loge("PANORAMA", e.toString());
                clearPicCache();
            }
        }

        @Override
        public boolean onResponseCode(int i, Map<String, List<String>> map, Object priv) {
            // Saved for the status and length checks in onFinished.
            responseCode = i;
            contentLength = parseContentLength(map);
            return false;
        }

        /**
         * Returns 0 when the header is absent, empty or not a number, and 0 turns off the length
         * check; "1048576" gives 1048576. The lookup uses the exact key "Content-Length".
         */
        private long parseContentLength(Map<String, List<String>> headers) {
            long length = 0;
            if (headers != null && !headers.isEmpty()) {
                List<String> contentLengthValue = headers.get("Content-Length");
                if (contentLengthValue != null && !contentLengthValue.isEmpty()) {
                    try {
                        length = Long.parseLong(contentLengthValue.get(0));
                    } catch (NumberFormatException e) {
                        //ignore
                    }
                }
            }
            return length;
        }

        @Override
        public void onDataReceived(NetworkEvent.ProgressEvent event, Object priv) {
            // The stream is opened on the first chunk; with no chunks the temp file stays empty
            // but exists.
            if (output == null && tempFile != null) {
                try {
                    output = new FileOutputStream(tempFile);
                } catch (FileNotFoundException e) {
                    Loge("PANORAMA", e.toString());
                }
            }

            try {
                if (output != null && event != null) {
                    output.write(event.getBytedata(), 0, event.getSize());
                }
            } catch (IOException e) {
                Loge("PANORAMA", e.toString());
            }
        }

        @Override
        public void onFinished(NetworkEvent.FinishEvent event, Object priv) {
            // Closed before the checks so tempFile.length() counts every written byte.
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                    output = null;
                } catch (IOException e) {
                    Loge("PANORAMA", "[onFinished] " + e.toString());
                }
            }

            if (tempFile == null || !tempFile.exists()) {
                Loge("PANORAMA", "[onFinished] Error, Download file path " + tempFile + " not exist.");
                sendLoadError();
                return;
            }

            // responseCode is 0 if onResponseCode never ran, which also fails this check.
            if (responseCode != 200) {
                //响应码不是200，删除临时文件
                Loge("PANORAMA", "[onFinished] Error, http respond code is not 200, retCode: " + responseCode + ", delete tmp file path:" + tempFile.getAbsolutePath());
                tempFile.delete();
                sendLoadError();
                return;
            }

            long downloadLength = tempFile.length();

            //文件大小对不上号，删除临时文件
            if (contentLength > 0 && contentLength > downloadLength) {
                Loge("PANORAMA", "[onFinished] Error, Download file length " + downloadLength + " does not equal content-length" + contentLength);
                tempFile.delete();
                sendLoadError();
                return;
            }

            synchronized (lock) {
                fileCache.store(url, tempFile);
            }

            Message msg = handler.obtainMessage(LOAD_COMPLETED);
            // Sends the URL and the temp file's path, the file just given to fileCache.store.
            msg.obj = new Pair<>(url, tempFile.getAbsolutePath());
            msg.sendToTarget();
        }

        /**
         * The error message carries only the URL, which handleMessage uses to find the waiting
         * views.
         */
        private void sendLoadError() {
            Message message = handler.obtainMessage(LOAD_ERROR);
            message.obj = url;
            message.sendToTarget();
        }
    }


    /**
     * Deletes the files and database named "detail_panorama_pic_db" in the recomputed directory,
     * then starts a new empty FileCache; errors from initialize are swallowed.
     */
    public synchronized void clearPicCache() {
        picDir = getPanoramaPicDir(appContext);
        FileCache.deleteFiles(appContext, picDir, "detail_panorama_pic_db");
        fileCache = new FileCache(appContext, picDir, "detail_panorama_pic_db", 64 * 1024 * 1024);
        try {
            fileCache.initialize();
        } catch (Exception e) {
        }
    }

    public File getPanoramaPicDir(Context context) {

        File dir = context.getExternalCacheDir();
        if (dir == null) {
            // Falls back to the external Movies files directory when no external cache directory
            // is returned.
            dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }
        // Files live in a "golden_eye_pics" subdirectory, created if missing.
        dir = new File(dir, "golden_eye_pics");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public boolean isInMainThread() {
        // True when the calling thread runs the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
