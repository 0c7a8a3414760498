// Stand-in for the network SDK's remote body stream (anetwork.channel.aidl): the calls a reader makes.
package anetwork.channel.aidl;

import android.os.RemoteException;

public interface ParcelableInputStream {
    int read(byte[] buffer) throws RemoteException;

    void close() throws RemoteException;
}
