// Stand-in for ZCache's binder interface (com.taobao.zcachecorewrapper.model, an AIDL interface): a resource's record
// asked of the main process. The stub answers within this process.
package com.taobao.zcachecorewrapper.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IZCacheInterface extends IInterface {
    ResourceInfo getZCacheInfo(String resId) throws RemoteException;

    abstract class Stub extends Binder implements IZCacheInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IZCacheInterface asInterface(IBinder binder) {
            return binder instanceof IZCacheInterface ? (IZCacheInterface) binder : null;
        }
    }
}
