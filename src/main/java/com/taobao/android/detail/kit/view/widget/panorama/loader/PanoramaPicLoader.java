/*
 * Downloads panorama pictures by URL into a file cache on external storage and hands each file to
 * the GEViews that asked for it. loadPanoramaPic serves a cached file at once. Otherwise it
 * records the view in picUrlToViews and, on the first request for that URL, starts one download
 * whose PicDownloadCallback writes a temp file, checks it and stores it in mFileCache. The
 * callback never touches picUrlToViews; it posts a success or error message to mHandler.
 * handleMessage then delivers the file or the error to every live view waiting on that URL and
 * forgets the URL.
 */
package com.taobao.android.detail.kit.view.widget.panorama.loader;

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

import com.taobao.android.detail.kit.view.widget.panorama.base.ILoadPanoramaStrategy;
import com.taobao.android.detail.protocol.facade.LogFacade;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.goldeneye.library.GEView;
import com.taobao.android.trade.template.db.FileCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PanoramaPicLoader implements Handler.Callback {

    private static volatile PanoramaPicLoader sInstance;

    /**
     * Views waiting on each URL, held through weak references so a pending download does not keep
     * a discarded view alive. An entry exists from the first request for its URL until
     * handleMessage, or the last destroyPanoramaPic, removes it.
     */
    private HashMap<String, List<WeakReference<GEView>>> picUrlToViews = new HashMap<>();

    private Context context;

    public File mPanoramaPicDir;

    public FileCache mFileCache;

    public final Object lock = new Object();
    public Handler mHandler;
    private ILoadPanoramaStrategy strategy;


    private PanoramaPicLoader(Context context){
        this.context = context.getApplicationContext();
        // Bound to the main looper with this object as its callback, so handleMessage runs on the
        // main thread whichever thread the network callbacks use.
        mHandler = new Handler(Looper.getMainLooper(), this);

        mPanoramaPicDir = getPanoramaPicDir(this.context);
        mFileCache = new FileCache(this.context, mPanoramaPicDir, "detail_panorama_pic_db", 67108864L);
        try {
            mFileCache.initialize();
        } catch (Exception e) {
        }
    }

    /**
     * Creates the single loader lazily under a class lock, with a second null check inside it. The
     * first caller's application context is the one kept.
     */
    public static PanoramaPicLoader getInstance(Context context){
        if(sInstance == null){
            synchronized (PanoramaLibLoader.class){
                if(sInstance == null){
                    sInstance = new PanoramaPicLoader(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 有缓存文件时直接加载;
     * 否则若该view已在等待此url, 不做什么; 若此url已在下载, 加入等待列表; 否则开始下载
     */
    public void loadPanoramaPic(Context appContext, GEView glView, String url) {
        String logMsg = "[loadPanoramaPic] url:" + url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (glView == null){
            return;
        }

        // A cache entry whose file has vanished wipes the whole picture cache, not just that
        // entry, and the request then continues as a fresh download.
        FileCache.Entry fileCache = mFileCache.lookup(url);
        if (fileCache != null) {
            String hitMsg = "[loadPanoramaPic] hit fileCache, "
                +"cache tag: " + fileCache.tag + ",path:" + fileCache.cacheFile;
            if (fileCache.cacheFile != null && fileCache.cacheFile.exists()) {
                Context context = glView.getContext();
                PanoramaPicProviderFactory geDfacatory = PanoramaPicProviderFactory.getInstance(context);
                glView.setGEViewLoader(geDfacatory.getPanoramaPicProvider(context, fileCache.cacheFile.getAbsolutePath())).load();
                return;
            } else {
                //文件被删除了, 那db也删
                clearPicCache();
            }
        }

        List<WeakReference<GEView>> views = picUrlToViews.get(url);
        // An existing list means a download is already running, so the view is only added, and
        // never twice. An empty list is treated like no list and starts a new download.
        if(views != null && !views.isEmpty()){
            for (WeakReference<GEView> weakRef: views){
                if(weakRef != null && glView == weakRef.get()){
                    String loadingMsg = "[loadPanoramaPic]: panorama with url " + url + "has been in loading...";
                    return;
                }
            }
            views.add(new WeakReference<GEView>(glView));
        } else {
            // The list is registered before the request goes out, so a later call for the same URL
            // joins it instead of downloading again.
            List<WeakReference<GEView>> list = new ArrayList<>();
            picUrlToViews.put(url, list);
            list.add(new WeakReference<GEView>(glView));

            DegradableNetwork network = new DegradableNetwork(appContext.getApplicationContext());
            network.asyncSend(new RequestImpl(url), null, null,
                new PicDownloadCallback(appContext.getApplicationContext(), url));
        }

    }

    /**
     * Detaches one view. Its loader is destroyed even when nothing is pending, and the view leaves
     * the URL's waiting list, which is dropped once empty. The running download is not cancelled:
     * it still stores its file in the cache, and handleMessage then finds no waiting views.
     */
    public void destroyPanoramaPic(GEView glView, String url) {
        if (glView == null) {
            return;
        }
        glView.destroyGEViewLoader();

        if(!picUrlToViews.containsKey(url)){
            return;
        }
        List<WeakReference<GEView>> views = picUrlToViews.get(url);
        if(views == null || views.isEmpty()){
            return;
        }
        Iterator<WeakReference<GEView>> iterator = views.iterator();
        while (iterator.hasNext()) {
            WeakReference<GEView> weakRef = iterator.next();
            if (weakRef != null && glView == weakRef.get()) {
                iterator.remove();
                break;
            }
        }
        if(views.isEmpty()){
            picUrlToViews.remove(url);
        }

    }

    /**
     * Holds the state of one URL's download: the temp file, the lazily opened stream writing to
     * it, and the response code and declared length that onFinished uses to accept or reject the
     * file.
     */
    class PicDownloadCallback implements NetworkCallBack.FinishListener, NetworkCallBack.ProgressListener, NetworkCallBack.ResponseCodeListener {

        private int responseCode;
        private long contentLength;
        private File tempFile;
        private OutputStream outputStream;
        private String url;

        public PicDownloadCallback(Context context, String url){
            this.url = url;
            try {
                if (!mPanoramaPicDir.exists()) {
                    mPanoramaPicDir.mkdirs();
                }
                // If creation fails, tempFile stays null and the picture cache is cleared.
                // Incoming data is then dropped, and onFinished reports an error.
                tempFile = File.createTempFile("panorama", ".mp4", mPanoramaPicDir);
            } catch (IOException e) {
                LogFacade.Loge("PANORAMA", e.toString());
                clearPicCache();
            }
        }


        @Override
        public boolean onResponseCode(int rspCode, Map<String, List<String>> header, Object obj) {
            String logMsg = "[onResponseCode] code:" + rspCode + " header" + header;

            responseCode = rspCode;
            // Both values are kept for onFinished, which rejects any code other than 200 and any
            // file shorter than a positive length.
            contentLength = parseContentLength(header);
            return false;
        }

        /**
         * Reads the first value under the exact key Content-Length. A missing header or a
         * non-numeric value gives 0, which turns the length check off; for example ["2048"] gives
         * 2048 and ["abc"] gives 0.
         */
        private long parseContentLength(Map<String, List<String>> header) {
            if (header == null || header.isEmpty()) {
                return 0;
            }
            long ret = 0;
            List<String> values = header.get("Content-Length");
            if (values != null && !values.isEmpty()) {
                String value = values.get(0);
                try {
                    ret = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    ret = 0;
                }
            }
            return ret;
        }

        @Override
        public void onDataReceived(NetworkEvent.ProgressEvent progressEvent, Object object) {
            String logMsg = "[onDataReceived] event:" + progressEvent;
            // A failed open leaves the stream null, so that chunk is skipped and the next chunk
            // tries to open it again.
            if (outputStream == null && tempFile != null) {
                try {
                    outputStream = new FileOutputStream(tempFile);
                } catch (FileNotFoundException e) {
                    LogFacade.Loge("PANORAMA", e.toString());
                }
            }
            try {
                if (null != outputStream && progressEvent != null) {
                    outputStream.write(progressEvent.getBytedata(), 0, progressEvent.getSize());
                }
            } catch (IOException e) {
                LogFacade.Loge("PANORAMA", e.toString());
            }
        }

        @Override
        public void onFinished(NetworkEvent.FinishEvent finishEvent, Object object) {
            String logMsg = "[onFinished] in mainThread? :" + isInMainThread() + ", event" + finishEvent;
            // Closed before the checks below, so tempFile.length() counts every byte written.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                    outputStream = null;
                } catch (IOException e) {
                    LogFacade.Loge("PANORAMA", "[onFinished] " + e.toString());
                }
            }
            if (tempFile != null && tempFile.exists()) {
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    LogFacade.Loge("PANORAMA", "[onFinished] Error, http respond code is not 200, retCode: " + responseCode
                            + ", delete tmp file path:" + tempFile.getAbsolutePath());
                    tempFile.delete();
                    sendErrorMessage();
                } else {
                    long full = tempFile.length();
                    // Rejects a truncated file: with 5000 declared and 4200 on disk, the file is
                    // deleted and an error is sent. A declared length of 0 skips this check.
                    if (contentLength > 0 && contentLength > full) {
                        LogFacade.Loge("PANORAMA", "[onFinished] Error, Download file length " + full + " does not equal content-length" + contentLength);
                        tempFile.delete();
                        sendErrorMessage();
                    } else {
                        //存到数据库
                        synchronized(lock){
                            mFileCache.store(url, tempFile);
                        }
                        //回调主线程,加载全景图
                        Message message = mHandler.obtainMessage(1);
                        message.obj = new Pair<String, String>(url, tempFile.getAbsolutePath());
                        message.sendToTarget();
                    }
                }
            } else {
                LogFacade.Loge("PANORAMA", "[onFinished] Error, Download file path " + tempFile + " not exist.");
                sendErrorMessage();
            }

        }

        private void sendErrorMessage() {
            Message message = mHandler.obtainMessage(2);
            message.obj = url;
            message.sendToTarget();
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        boolean ret = false;
        switch (msg.what){
            case 1:{
                String logMsg = "[handleMessage] in mainThread? :" + isInMainThread() + ", load panorama pic from local path";
                Pair<String, String> pair = (Pair)msg.obj;
                if(pair == null){
                    return ret;
                }
                String url = pair.first;
                String tmpFilePath = pair.second;
                if(TextUtils.isEmpty(tmpFilePath)){
                    return ret;
                }
                // No list means destroyPanoramaPic already detached every waiting view. The stored
                // cache file is left for later requests.
                List<WeakReference<GEView>> views = picUrlToViews.get(url);
                if(views == null || views.isEmpty()){
                    return ret;
                }
                String loadMsg = "[handleMessage] load pic from local path:"+ tmpFilePath +", corresponding url: " + url;
                Iterator<WeakReference<GEView>> iterator = views.iterator();
                while(iterator.hasNext()){
                    WeakReference<GEView> weakRef = iterator.next();
                    if (weakRef == null || weakRef.get() == null) {
                        iterator.remove();
                        continue;
                    }
                    GEView view = weakRef.get();
                    Context context = view.getContext();
                    PanoramaPicProviderFactory geDfacatory = PanoramaPicProviderFactory.getInstance(context);
                    view.setGEViewLoader(geDfacatory.getPanoramaPicProvider(context, tmpFilePath)).load();
                }
                picUrlToViews.remove(url);
                ret = true;
                break;
            }
            case 2: {
                String url = (String)msg.obj;

                List<WeakReference<GEView>> views = picUrlToViews.get(url);
                if(views == null || views.isEmpty()){
                    return ret;
                }
                Iterator<WeakReference<GEView>> iterator = views.iterator();
                while(iterator.hasNext()){
                    WeakReference<GEView> weakRef = iterator.next();
                    if (weakRef == null || weakRef.get() == null) {
                        iterator.remove();
                        continue;
                    }

                    GEView view = weakRef.get();
                    view.dispatchOnLoadError();

                }
                picUrlToViews.remove(url);
            }
            default:
                break;
        }
        return ret;
    }

    /**
     * Resolves the picture directory again before clearing, so mPanoramaPicDir follows the current
     * storage roots. It then asks FileCache to delete the cache stored there under this name and
     * builds a fresh one.
     */
    public synchronized void clearPicCache() {
        mPanoramaPicDir = getPanoramaPicDir(context);
        FileCache.deleteFiles(context, mPanoramaPicDir, "detail_panorama_pic_db");
        mFileCache = new FileCache(context, mPanoramaPicDir, "detail_panorama_pic_db", 67108864L);
        try {
            mFileCache.initialize();
        } catch (Exception e) {
        }
    }


    /**
     * Prefers the external cache dir, then the external Movies dir, and creates a golden_eye_pics
     * subdirectory there. If both roots are null, File(null, child) gives the relative path
     * golden_eye_pics.
     */
    public File getPanoramaPicDir(Context context) {
        File rootDir = context.getExternalCacheDir();
        if (rootDir == null) {
            rootDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }

        File dir = new File(rootDir, "golden_eye_pics");

        if (!dir.exists()) {
            dir.mkdirs();
        }
        String logMsg = "[getPanoramaPicDir] rootDir:" + dir;
        return dir;
    }


    public boolean isInMainThread(){
        return (Looper.myLooper() == Looper.getMainLooper() );
    }

    /**
     * A strategy set here replaces the built-in network rules in canDownloadPanoramaPic; passing
     * null restores them.
     */
    public void setLoadPanoramaStrategy(ILoadPanoramaStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 如无策略, wifi、流量（4g、3g)
     * 有策略the strategy
     */
    public boolean canDownloadPanoramaPic(){
        boolean ret = false;
        if(strategy != null){
            return  strategy.canLoadPanorama(context);
        }

        if(NetworkUtils.isLowNetworkMode()){
            return false;
        } else {
            NetworkUtils.ConnectType connectType = NetworkUtils.getConnectType(context);
            if(NetworkUtils.ConnectType.CONNECT_TYPE_WIFI == connectType){
                return true;
            } else {
                String mobileNetType = NetworkUtils.getMobileNetworkTypeInfo(context);
                if("4g".equals(mobileNetType) || "3g".equals(mobileNetType)){
                    return true;
                }
            }
        }
        return ret;
    }

}
