// Stand-in for the remote config service interface com.taobao.orange.aidl.IOrangeApiService (only local binders are answered).
package com.taobao.orange.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface IOrangeApiService extends IInterface {

    void init() throws RemoteException;

    void addFail(String namespace) throws RemoteException;

    void registerListener(String[] groupNames, OrangeConfigListenerStub listener) throws RemoteException;

    void registerListenerV1(String[] groupNames, OrangeConfigListenerStubV1 listener) throws RemoteException;

    void unregisterListener(String[] groupNames) throws RemoteException;

    String getConfig(String groupName, String key, String defaultValue) throws RemoteException;

    Map<String, String> getConfigs(String groupName) throws RemoteException;

    void enterForeground() throws RemoteException;

    void enterBackground() throws RemoteException;

    abstract class Stub extends Binder implements IOrangeApiService {
        private static final String DESCRIPTOR = "com.taobao.orange.aidl.IOrangeApiService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOrangeApiService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOrangeApiService ? (IOrangeApiService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
