// Stand-in for the host app's upload callback interface (com.tmall.wireless.aidlservice.interfun, generated from an
// AIDL file that is not in the tree): the calls the held UploadCallback answers, on an in-process binder;
// asInterface finds a callback of this process behind its binder (there is no other process to proxy).
package com.tmall.wireless.aidlservice.interfun;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUploadCallback extends IInterface {
    void onFailed(String taskId, String message) throws RemoteException;

    void onProgress(String taskId, int progress) throws RemoteException;

    void onStart(String taskId) throws RemoteException;

    void onSuc(String taskId, String result) throws RemoteException;

    abstract class Stub extends Binder implements IUploadCallback {
        private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.interfun.IUploadCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUploadCallback asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IUploadCallback ? (IUploadCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
