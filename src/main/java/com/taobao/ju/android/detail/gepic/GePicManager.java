/*
 * Shows pictures in GEView instances, serving each url from a size-capped file cache or
 * downloading it first. loadGePic hands a cached file straight to a per-context loader from
 * GePicProviderCache. On a miss it records a weak reference to the view under the url and starts
 * an asynchronous request, whose PicDownloadCallback writes the body to a temp file. When the
 * download ends with HTTP 200 and no write error, the file is stored in the cache, and message 1
 * carries the url and path to the main-thread handler, which looks the view up again and loads it.
 * getInstance must be called first so the singleton exists.
 */
package com.taobao.ju.android.detail.gepic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.goldeneye.library.GEView;
import com.taobao.android.goldeneye.library.GEViewLoader;
import com.taobao.android.trade.template.db.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金刚图片加载管理类
 */
public class GePicManager implements Handler.Callback{

    /**
     * volatile is needed so the double-checked lock in getInstance never exposes a half-built
     * instance.
     */
    private volatile static GePicManager sInstance;
    /**
     * Application context taken from the first getInstance caller, so the long-lived singleton
     * keeps no reference to the caller's own context.
     */
    private Context appContext;

    public static final String TAG = GePicManager.class.getSimpleName();

    // 记录要加载金刚图片的 View
    public HashMap<String, WeakReference<GEView>> mViewsToBeLoad = new HashMap<>();

    // 图片文件缓存目录
    public File mGePicDir;
    /**
     * Maps urls to downloaded files; looked up in loadGePic and filled in
     * PicDownloadCallback.onFinished.
     */
    public FileCache mFileCache;
    /**
     * Uses this class as its callback and receives message 1 from finished downloads.
     */
    public Handler mHandler;

    /**
     * Only the first caller's context is used. Contexts passed later are ignored.
     */
    public static GePicManager getInstance(Context context){
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two racing threads from both building an instance.
        if (sInstance == null){
            synchronized (GePicManager.class){
                if (sInstance == null){
                    sInstance = new GePicManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 加载金刚图片
     */
    public void loadGePic(Context context, GEView viewToBeLoad, String url){
        String loadLog = "[loadGePic] url:" + url;
        // An empty url or a null view returns without touching the cache, the pending map or the
        // network.
        if (TextUtils.isEmpty(url) || viewToBeLoad == null){
            return;
        }
        // 在缓存中查找是否有对应url的文件是否存在
        FileCache.CacheEntry fileEntry = mFileCache.lookup(url);
        // A hit loads synchronously on the calling thread and adds no entry to mViewsToBeLoad.
        if (fileEntry != null){
            String hitLog = "[loadGePic] hit fileCache, cache tag: " + fileEntry.tag + ",path:" + fileEntry.cacheFile;
            File gePicFile = fileEntry.cacheFile;

            // Loaders are grouped under the context the view belongs to, not the context argument.
            Context actuallyContext = viewToBeLoad.getContext();
            GEViewLoader gePicProvider = GePicProviderCache.getInstance(actuallyContext).getGePicProvider(actuallyContext, gePicFile.getAbsolutePath());
            viewToBeLoad.setGEViewLoader(gePicProvider).load();

        }else {
            // 将需要加载的 View 加入集合中
            WeakReference<GEView> weakReference = new WeakReference<>(viewToBeLoad);
            // Entries are keyed by url. A second view asking for the same url replaces the first,
            // so only the last one is loaded.
            mViewsToBeLoad.put(url, weakReference);

            // 缓存中没有直接从网络下载
            DegradableNetwork networkAccessTool = new DegradableNetwork(context.getApplicationContext());
            // The url passed to the callback is how onFinished and handleMessage find the pending
            // view again.
            networkAccessTool.asyncSend(new RequestImpl(url), null, null,  new PicDownloadCallback(context.getApplicationContext(), url));
        }
    }

    private GePicManager(Context context){
        appContext = context.getApplicationContext();
        // Bound to the main looper, so handleMessage loads views on the UI thread whatever thread
        // the download finishes on.
        mHandler = new Handler(Looper.getMainLooper(), this);
        // getGePicDir creates the golden_eye_pics folder if needed, and the FileCache below keeps
        // its downloads there.
        mGePicDir = getGePicDir(context);
        // The file cache is capped at 16 * 1024 * 1024 = 16777216 bytes.
        mFileCache = new FileCache(appContext, mGePicDir, "detail_ge_pic_db", 16L * 1024 * 1024);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Stays false for any other what value, a null payload, or a dropped entry; it becomes
        // true only after a live view was handed a loader.
        boolean ret = false;
        switch (message.what){
            case 1:{
                String handleLog = "[handleMessage] in mainThread? :" + isInMainThread() +", load Ge pic from local path";
                // obj is the Pair of url and local path built in onFinished.
                Pair data = (Pair) message.obj;
                if (data == null){
                    break;
                }

                String url = (String) data.first;
                String localPath = (String) data.second;

                // The view is looked up by url at delivery time, so if loadGePic replaced the
                // entry meanwhile, the newer view gets the picture.
                WeakReference<GEView> gevWeakReference = mViewsToBeLoad.get(url);
                if (gevWeakReference == null || gevWeakReference.get() == null || TextUtils.isEmpty(localPath)){
                    // A collected view or an empty path discards the pending entry without
                    // loading.
                    mViewsToBeLoad.remove(url);
                    break;
                }
                String localLoadLog = "[handleMessage] load pic from local path:" + localPath + ", corresponding url: " + url;
                // get() is read again because the referent can be cleared between the check above
                // and here, which the null test covers.
                GEView gev = gevWeakReference.get();
                if (gev != null){
                    Context actuallyContext = gev.getContext();
                    GEViewLoader gePicProvider = GePicProviderCache.getInstance(actuallyContext).getGePicProvider(actuallyContext, localPath);
                    // On this path the entry stays in mViewsToBeLoad after loading; only the
                    // branch above removes it here.
                    gev.setGEViewLoader(gePicProvider).load();
                }
                ret = true;
                break;
            }

        }
        return ret;
    }

    /**
     * 缓存目录：/sdcard/Android/Data/<package-out-name>/cache/golden_eye_pics
     */
    public File getGePicDir(Context ctx){
        // The folder sits under the app's external cache directory; mkdirs also creates any
        // missing parents.
        File cacheDir = ctx.getExternalCacheDir();
        File gePicDir = new File(cacheDir, "golden_eye_pics");
        if (!gePicDir.exists()){
            gePicDir.mkdirs();
        }
        return gePicDir;
    }


    /**
     * 判断是否主线程
     */
    public boolean isInMainThread(){
        // A thread with no looper gets null here and so reports false.
        if (Looper.myLooper() == Looper.getMainLooper()){
            return true;
        }
        return false;
    }

    /**
     * 仅在 WiFi 或 4G 网络下允许下载
     */
    public boolean canDownloadGePic(){
        // Wi-Fi qualifies by connect type, while mobile qualifies only when the type string equals
        // "4g" exactly, so for example "3g" returns false.
        NetworkUtils.ConnectType connectType = NetworkUtils.getConnectType(appContext);
        return NetworkUtils.ConnectType.CONNECT_TYPE_WIFI == connectType
                || "4g".equals(NetworkUtils.getMobileNetworkTypeInfo(appContext));
    }

    /**
     * Streams the response body into a temp file in mGePicDir. On finish the file is stored in
     * mFileCache and a message 1 is posted.
     */
    class PicDownloadCallback implements NetworkCallBack.FinishListener, NetworkCallBack.ProgressListener,
            NetworkCallBack.ResponseCodeListener {


        private File tempFile;
        private OutputStream outputStream;
        private String url;
        /**
         * Set by any IO failure while creating, writing or closing the temp file; once true,
         * onFinished neither stores the file nor notifies the handler.
         */
        private boolean writeFailed;

        public PicDownloadCallback (Context ctx, String url){
            this.url = url;
            try {
                // If creation fails, outputStream stays null and received data is dropped.
                tempFile = File.createTempFile("GePic", ".mp4", mGePicDir);
                this.outputStream = new FileOutputStream(tempFile);
            } catch (IOException e) {
                writeFailed = true;
                e.printStackTrace();
            }
        }

        @Override
        public boolean onResponseCode(int i, Map<String, List<String>> map, Object o) {
            String responseLog = "[onResponseCode] code:" + i + " header" + map;
            // The code and headers do not affect the download; success is decided later from
            // finishEvent's HTTP code.
            return false;
        }

        @Override
        public void onDataReceived(NetworkEvent.ProgressEvent progressEvent, Object o) {
            String dataLog = "[onDataReceived] event:" + progressEvent;
            // Null when the temp file could not be opened, or after onFinished has closed it.
            if (outputStream != null){
                try {
                    // Writes exactly getSize() bytes from the event's buffer.
                    outputStream.write(progressEvent.getBytedata(), 0, progressEvent.getSize());
                } catch (IOException e) {
                    writeFailed = true;
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinished(NetworkEvent.FinishEvent finishEvent, Object o) {
            String finishLog = "[onFinished] in mainThread? :" + isInMainThread() +", event" + finishEvent;

            if (outputStream != null){
                try {
                    // The stream is closed before the file is stored or loaded, so readers see the
                    // complete content.
                    outputStream.flush();
                    outputStream.close();
                    // Nulling the stream makes any later onDataReceived call drop its data instead
                    // of writing to a closed stream.
                    outputStream = null;
                } catch (IOException e) {
                    writeFailed = true;
                    e.printStackTrace();
                }
            }

            // Every condition must hold: for example, a 404 with a fully written file is neither
            // cached nor loaded, and its pending view stays in mViewsToBeLoad.
            if (tempFile != null && tempFile.exists() && !writeFailed
                    && finishEvent != null && finishEvent.getHttpCode() == 200){
                // The url is the cache key, matching the lookup in loadGePic.
                mFileCache.store(url, tempFile);

                if (mHandler != null){
                    Message msg = mHandler.obtainMessage(1);
                    // Read back as data.first and data.second in handleMessage.
                    msg.obj = new Pair<>(url, tempFile.getAbsolutePath());
                    msg.sendToTarget();
                }else {
                    // Without a handler the view would never be loaded, so its pending entry is
                    // dropped.
                    mViewsToBeLoad.remove(url);
                }
            }

        }
    }
}
