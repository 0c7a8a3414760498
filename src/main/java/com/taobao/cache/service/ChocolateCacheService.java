/*
 * Exposes the multi-namespace cache to other processes through a bound service. onCreate builds
 * one binder, and onBind reads the cache directory from the intent and builds a statistics
 * listener before returning that binder. Each binder method passes its arguments unchanged to the
 * static MultiCacheManager and returns its result. Once a client registers an
 * ICacheStatisticsCallBack, the listener is installed in MultiCacheManager and relays each write,
 * read and hit report across the binder to that callback.
 */
package com.taobao.cache.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.taobao.cache.ChocolateCache;
import com.taobao.cache.IMultiCacheService;

import java.lang.ref.WeakReference;

import unnamed.CacheStatisticsListener;
import unnamed.MultiCacheManager;

/**
 * 缓存的服务
 */
public class ChocolateCacheService extends Service {
	private static final String TAG = "ChocolateCacheService";

	/**
	 * Cache directory last supplied by a client, either from the "dir" extra of the bind intent or
	 * through setCacheDri; it is static, so every instance sees the latest value.
	 */
	public static String mCacheDir = null;

    private static ChocolateCacheBinder mChocolateCacheBinder;
    
	/**
	 * Client callback set by registerCallBack; it stays null until then, and the listener skips
	 * each report while it is null.
	 */
	public ICacheStatisticsCallBack mCallBack;

	public CacheStatisticsListener mStatistics;
	/**
	 * 删除文件
	 */
	public static final String FILE_DELETE_ACTION = "ChocolateCache.file.delete";

	@Override
	public void onCreate() {
	    // Building the binder also initialises MultiCacheManager with this service, so the manager
	    // is ready before any client can bind.
	    mChocolateCacheBinder = new ChocolateCacheBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// getStringExtra returns null when the bind intent carries no "dir" extra.
		mCacheDir = arg0.getStringExtra("dir");

		// The listener reads mCallBack at report time, so a callback registered after binding
		// still gets reports; a RemoteException from the client is swallowed and does not reach
		// the cache code that reported it.
		mStatistics = new CacheStatisticsListener() {

			@Override
			public void onWritePerformance(long time, long size) {
				try {
					if (mCallBack != null) {
						mCallBack.writePerformace(time, size);
					}
				} catch (RemoteException e) {
					
				}
			}

			@Override
			public void onReadPerformance(long readTime) {
				try {
					if (mCallBack != null) {
						mCallBack.readPerformace(readTime);
					}
				} catch (RemoteException e) {
					
				}
			}

			@Override
			public void onHitProportion(boolean isHited) {
				try {
					if (mCallBack != null) {
						mCallBack.hitProportion(isHited);
					}
				} catch (RemoteException e) {
					
				}
			}
		};
		
		return mChocolateCacheBinder;
	}

	class ChocolateCacheBinder extends IMultiCacheService.Stub {
		
		/**
		 * Weak reference to the owning service; registerCallBack stores the callback only while
		 * the service is still reachable through it.
		 */
		WeakReference<ChocolateCacheService> mService;
		
		public ChocolateCacheBinder(ChocolateCacheService service) {
			mService = new WeakReference<ChocolateCacheService>(service);
			MultiCacheManager.init(ChocolateCacheService.this);
		}

        @Override
        public void setSdcardFactor(String namespace, float sizeFactor) throws RemoteException {
            MultiCacheManager.setSdcardFactor(namespace, sizeFactor);
        }
        
        @Override
        public void setAppCacheFactor(String namespace, float sizeFactor) throws RemoteException {
            MultiCacheManager.setAppCacheFactor(namespace, sizeFactor);
        }

		@Override
		public ChocolateCache.CacheObject read(String namespace, String key, int cacheType) throws RemoteException {
			return MultiCacheManager.read(namespace, key, cacheType);
		}

		@Override
		public int[] hasCategorys(String namespace, String key) throws RemoteException {
			return MultiCacheManager.hasCategorys(namespace, key);
		}

		@Override
		public boolean remove(String namespace, String key, int cacheType, int removeType) throws RemoteException {
			return MultiCacheManager.remove(namespace, key, cacheType, removeType);
		}

		@Override
		public boolean write(String namespace, String key, int cacheType, byte[] value, byte[] ext, int dstType) throws RemoteException {
			return MultiCacheManager.write(namespace, key, cacheType, value, ext, dstType);
		}

		@Override
		public boolean clear(String namespace) throws RemoteException {
			return MultiCacheManager.clear(namespace);
		}
		
		@Override
		public boolean clearAll() throws RemoteException {
			return MultiCacheManager.clearAll();
		}
		
		@Override
		public long getCacheSize(String namespace) throws RemoteException {
			return MultiCacheManager.getCacheSize(namespace);
		}

		@Override
		public long getAllCacheSize() throws RemoteException {
			return MultiCacheManager.getAllCacheSize();
		}
		
		@Override
		public void close(String namespace) throws RemoteException {
			MultiCacheManager.close(namespace);
		}
		
		@Override
		public void closeAll() throws RemoteException {
			MultiCacheManager.closeAll();
		}

		@Override
		public void registerCallBack(ICacheStatisticsCallBack cb) throws RemoteException {
			if (mService.get() != null) {
				mCallBack = cb;
			}
			// The listener is installed even when the callback was not stored; it then has nothing
			// to forward until a later registration succeeds.
			MultiCacheManager.setStatistics(mStatistics);
		}

		@Override
		public boolean uninstall(String namespace) throws RemoteException {
			return MultiCacheManager.uninstall(namespace);
		}

		@Override
		public boolean uninstallAll() throws RemoteException {
			return MultiCacheManager.uninstallAll();
		}

        @Override
        public void setCacheDri(String dir) throws RemoteException {
            // Updates the shared static field as well as the manager, so later reads of mCacheDir
            // reflect this call.
            mCacheDir = dir;
            MultiCacheManager.setCacheDir(dir);
        }
	}
}
