/*
 * Loads a Golden Eye picture file into a GEView, going to the network only when a 16 MB disk cache
 * has no copy of the url. On a cache hit, loadGePic hands the cached file path straight to a
 * GEViewLoader. On a miss, it records the view by url in pendingViews and starts a download
 * through GeNetCallback, which writes the body to a temp file. When the download ends with HTTP
 * 200, the callback stores the file in the cache and posts the url and path to a main-looper
 * handler. handleMessage then finds the waiting view and binds the loader. The first Context given
 * to getInstance fixes the cache directory.
 */
package com.taobao.ju.android.detail.ge;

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

public class GePicLoader implements Handler.Callback{

	private static final String logTag = GePicLoader.class.getSimpleName();
	private Context appContext;
	private Handler handler;
	private File picDir;
	private FileCache fileCache;
	/**
	 * Keyed by url with one view per key, so a second load of the same url before its download
	 * ends replaces the first view, and only the latest view is bound.
	 */
	private HashMap<String, WeakReference<GEView>> pendingViews = new HashMap<String, WeakReference<GEView>>();
	private static final int MSG_HANDLE_PIC  = 1;
	

	private GePicLoader(Context context){
		this.appContext = context.getApplicationContext();
		// Bound to the main looper, so handleMessage and view binding run on the main thread
		// whatever thread the network callbacks arrive on.
		this.handler = new Handler(Looper.getMainLooper(), this);
		this.picDir = getGePicDir(context);
		// Caps the cache at 16L * 1024 * 1024 = 16,777,216 bytes; the L keeps the product a long.
		this.fileCache =  new FileCache(context, picDir, "detail_ge_pic_db", 16L * 1024 * 1024);
		
	}
	
    private static volatile GePicLoader instance;
    
    /**
     * Double-checked locking on the volatile field builds one instance; the context argument of
     * every later call is ignored.
     */
    public static GePicLoader getInstance(Context context){
        if(instance == null){
            synchronized (GePicLoader.class){
            	if(instance == null) {
            		instance = new GePicLoader(context);
            	}
            }
        }
        return instance;
    }

	public void loadGePic(Context context, GEView geView, String url){
        if(TextUtils.isEmpty(url) || geView == null) return;
       	// A hit binds the view at once and leaves pendingViews untouched.
       	FileCache.CacheEntry cacheEntry = fileCache.lookup(url);
       	if (cacheEntry != null){
       		new StringBuilder("[loadGePic] hit fileCache, cache tag: ").append(cacheEntry.tag).append(",path:").append(cacheEntry.cacheFile);
			File picFile = cacheEntry.cacheFile;
			requestGePicToGeLoader(geView, picFile.getAbsolutePath());
       	} else{
       		//geView 用弱引用保存，防止泄露
			WeakReference<GEView> weakReference = new WeakReference<>(geView);
       		// The weak reference keeps a pending download from holding the view alive;
       		// handleMessage drops the entry if the view has been collected.
       		pendingViews.put(url, weakReference);
       		//没有缓存， 下载
       		RequestImpl request = new RequestImpl(url);
			DegradableNetwork dn = new DegradableNetwork(context.getApplicationContext());
			// Each miss starts its own download, even when one for the same url is already
			// running.
			dn.asyncSend(request, null, null, new GeNetCallback(context.getApplicationContext(), url));
       	}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		boolean result = false;
		switch (msg.what) {
		case MSG_HANDLE_PIC:
			new StringBuilder("[handleMessage] in mainThread? :").append(isInMainThread()).append(", load Ge pic from local path");
			// Set by onFinished as (url, absolute temp file path).
			Pair<String, String> pair = (Pair<String, String>) msg.obj;
			if (pair == null) {
				break;
			}
			String url = pair.first;
			String path = pair.second;
			WeakReference<GEView> weakReference = pendingViews.get(url);
			// A view that was collected or never registered gets no picture; the entry is dropped
			// and false is returned.
			if (weakReference == null || weakReference.get() == null) {
				//removeWeak
				pendingViews.remove(url);
				break;
			}
			if (TextUtils.isEmpty(path)) {
				pendingViews.remove(url);
				break;
			}
			new StringBuilder("[handleMessage] load pic from local path:").append(path).append(", corresponding url: ").append(url);
			GEView geView = weakReference.get();
			requestGePicToGeLoader(geView, path);
			result = true;
			break;
			default:
		}
		return result;
	}

	/**
	 * Streams the response body into a temp file in picDir, then either caches the file and
	 * notifies the handler, or deletes it.
	 */
	class GeNetCallback implements NetworkCallBack.FinishListener,NetworkCallBack.ProgressListener,NetworkCallBack.ResponseCodeListener{
		private String url;
		private File tempFile;
		private OutputStream outputStream;

		public GeNetCallback(Context context, String url){
			this.url = url;
			try {
				// If creation fails, tempFile and outputStream stay null, so received bytes are
				// discarded and onFinished neither caches nor deletes anything.
				this.tempFile = File.createTempFile("GePic", ".mp4", picDir);
				outputStream = new FileOutputStream(tempFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public boolean onResponseCode(int i, Map<String, List<String>> map, Object o) {
			new StringBuilder("[onResponseCode] code:").append(i).append(" header").append(map);
			return false;
		}

		@Override
		public void onDataReceived(NetworkEvent.ProgressEvent progressEvent, Object o) {
			new StringBuilder("[onDataReceived] event:").append(progressEvent);
			if (outputStream != null) {
				try {
					outputStream.write(progressEvent.getBytedata(), 0, progressEvent.getSize());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}


		@Override
		public void onFinished(NetworkEvent.FinishEvent finishEvent, Object o) {
			new StringBuilder("[onFinished] in mainThread? :").append(isInMainThread()).append(", event").append(finishEvent);
			//写入本地数据
			if (outputStream != null) {
				try {
					outputStream.flush();
					outputStream.close();
					outputStream = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			//GeLoader load pic
			if (finishEvent != null && finishEvent.getHttpCode() == 200 && tempFile != null && tempFile.exists()) {
				fileCache.store(url, tempFile);
				if (handler != null) {
					Message message = handler.obtainMessage(MSG_HANDLE_PIC);
					message.obj = new Pair<>(url, tempFile.getAbsolutePath());
					message.sendToTarget();
				} else {
					//removeWeak
					pendingViews.remove(url);
				}
			} else if (tempFile != null) {
				tempFile.delete();
			}

		}
	}

	
	/**
	 * The loader comes from GePicProviderManager keyed by the view's context and the file path, so
	 * the same path in the same context reuses one loader.
	 */
	private void requestGePicToGeLoader(GEView geView, String picPath){
		Context context = geView.getContext();
		GEViewLoader loader = GePicProviderManager.getInstance(context).getGePicProvider(context, picPath);
		geView.setGEViewLoader(loader).load();
	}

	public File getGePicDir(Context context){
		File pictureDir = context.getExternalCacheDir();
		File picDir = new File(pictureDir, "golden_eye_pics");
		if (!picDir.exists()) {
			picDir.mkdirs();
		}
		return picDir;
	}
	
	public boolean isInMainThread(){
		return Looper.myLooper() == Looper.getMainLooper();
	}


	/**
	 * True on Wi-Fi, or when the mobile network type string equals "4g"; loadGePic does not
	 * consult this itself.
	 */
	public boolean canDownloadGePic() {
		NetworkUtils.ConnectType connectType = NetworkUtils.getConnectType(appContext);
		return NetworkUtils.ConnectType.CONNECT_TYPE_WIFI == connectType
				|| "4g".equals(NetworkUtils.getMobileNetworkTypeInfo(appContext));
	}
	
}
