// Stand-in for the host app's add-to-cart callback interface (com.tmall.wireless.aidlservice.cart, generated from an
// AIDL file that is not in the tree): the calls the held AddCartCallback answers, on an in-process binder.
package com.tmall.wireless.aidlservice.cart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAddCartCallback extends IInterface {
    void onSucess() throws RemoteException;

    void onFailure(String errorCode, String errorMsg) throws RemoteException;

    abstract class Stub extends Binder implements IAddCartCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
