// Stand-in for the host app's message dispatcher interface (com.tmall.wireless.aidlservice.powermsg, generated from an
// AIDL file that is not in the tree), on an in-process binder.
package com.tmall.wireless.aidlservice.powermsg;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.tmall.wireless.aidlservice.powermsg.data.MessageData;

public interface IMessageDispatcher extends IInterface {
    void onDispatch(MessageData msgData) throws RemoteException;

    abstract class Stub extends Binder implements IMessageDispatcher {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
