// Stand-in for the host app's second add-to-cart callback interface (com.tmall.wireless.aidlservice.cart.v2,
// generated from an AIDL file that is not in the tree): the calls the held AddCartCallback2 answers, on an
// in-process binder.
package com.tmall.wireless.aidlservice.cart.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAddCartCallback2 extends IInterface {
    void onSuccess(String jsonStringResponse) throws RemoteException;

    void onFailure(String errorCode, String errorMsg, String jsonStringErrorResponse) throws RemoteException;

    abstract class Stub extends Binder implements IAddCartCallback2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
