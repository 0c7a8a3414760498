// Stand-in for the FIDO service's binder interface (com.garletra.android.framework.service, not in the tree): the
// service is another app's, which this device doesn't have (the client finds it by this name and reports
// NOT_INSTALLED).
package com.garletra.android.framework.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IFidoService extends IInterface {
    int processXmlCommand(List<String> message) throws RemoteException;

    abstract class Stub {
        public static IFidoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IFidoService.class.getName());
            return local instanceof IFidoService ? (IFidoService) local : null;
        }
    }
}
