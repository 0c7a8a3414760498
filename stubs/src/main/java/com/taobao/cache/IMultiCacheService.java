// Stand-in for the multi-process cache service's binder interface (com.taobao.cache.IMultiCacheService, an AIDL
// interface of the cache SDK): no such service runs beside this app (Services.get finds none), so only its calls exist.
package com.taobao.cache;

import android.os.IInterface;
import android.os.RemoteException;

import com.taobao.cache.service.ICacheStatisticsCallBack;

public interface IMultiCacheService extends IInterface {
    void registerCallBack(ICacheStatisticsCallBack callBack) throws RemoteException;
    void setCacheDri(String dir) throws RemoteException;
    void setSdcardFactor(String key, float factor) throws RemoteException;
    void setAppCacheFactor(String key, float factor) throws RemoteException;
    ChocolateCache.CacheObject read(String category, String key, int field) throws RemoteException;
    int[] hasCategorys(String category, String key) throws RemoteException;
    boolean uninstall(String category) throws RemoteException;
    boolean uninstallAll() throws RemoteException;
    boolean remove(String category, String key, int field, int checkCount) throws RemoteException;
    boolean write(String category, String key, int field, byte[] value, byte[] field2, int expire) throws RemoteException;
    boolean clear(String category) throws RemoteException;
    boolean clearAll() throws RemoteException;
    long getCacheSize(String category) throws RemoteException;
    long getAllCacheSize() throws RemoteException;
    void close(String category) throws RemoteException;
    void closeAll() throws RemoteException;
}
