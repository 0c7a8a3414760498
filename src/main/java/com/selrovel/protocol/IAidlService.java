/*
 * Binder IPC contract for a remote service with six void operations: send a Bundle, logout,
 * disconnect, report a token change, and two cache refreshes. Stub is the receiving side. Its
 * onTransact switches on the transaction code, checks the interface token, unpacks arguments in
 * the order Proxy wrote them, calls the matching method and writes a no-exception reply. Proxy is
 * the calling side. Each of its methods packs arguments into pooled Parcels, makes a blocking
 * transact and rethrows any exception reported back. asInterface chooses between the in-process
 * Stub object and a Proxy around a remote binder.
 */
package com.selrovel.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.taobao.verify.Verifier;

public interface IAidlService extends IInterface {
    /**
     * The condition is constant true, so this field always holds String.class and the Verifier
     * branch is never taken.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public abstract void send(Bundle data) throws RemoteException;

    public abstract void logout() throws RemoteException;

    public abstract void disconnect() throws RemoteException;

    public abstract void tokenChanged(String oldToken, String newToken)
            throws RemoteException;
    
    public abstract void refreshCacheHeader() throws RemoteException;

    public abstract void refreshAladdinCaches() throws RemoteException;

    /**
     * Subclasses implement the six operations. The constructor registers the Stub under
     * DESCRIPTOR, so asInterface hands same-process callers this object directly.
     */
    public static abstract class Stub extends Binder implements IAidlService {
        /**
         * Interface token that every Proxy call writes and every Stub case checks with
         * enforceInterface. Both sides must use the identical string, or enforceInterface throws a
         * SecurityException.
         */
        private static final String DESCRIPTOR = "com.selrovel.protocol.IAidlService";

        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, which is 1, so send is 1 and
         * refreshAladdinCaches is 6. Stub and Proxy share these constants, so renumbering one side
         * alone breaks dispatch.
         */
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_logout = IBinder.FIRST_CALL_TRANSACTION + 1;
        ;
        static final int TRANSACTION_disconnect = IBinder.FIRST_CALL_TRANSACTION + 2;
        ;
        static final int TRANSACTION_tokenChanged = IBinder.FIRST_CALL_TRANSACTION + 3;
        ;
        static final int TRANSACTION_refreshCacheHeader = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_refreshAladdinCaches = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            // Boolean.FALSE unboxes to false, so this body never runs.
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local implementation when the binder
         * belongs to this process, and otherwise a new Proxy that sends every call through
         * transact.
         */
        public static IAidlService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IAidlService)) {
                return ((IAidlService) iin);
            }
            return new IAidlService.Stub.Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for each code it handles so the caller reads the reply. Codes not listed
         * are left to Binder's own onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers an interface-descriptor query without calling enforceInterface, because
                // such a request carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // The leading int is the presence flag written by Proxy.send. A value of 0
                    // means null, and any other value means a Bundle follows.
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.send(_arg0);
                    // Writes the success header that Proxy consumes with readException.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logout: {
                    data.enforceInterface(DESCRIPTOR);
                    this.logout();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disconnect: {
                    data.enforceInterface(DESCRIPTOR);
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_tokenChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the strings in the order Proxy wrote them, old token first and then
                    // new token. A null written by the proxy reads back as null.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.tokenChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refreshCacheHeader: {
                    data.enforceInterface(DESCRIPTOR);
                    this.refreshCacheHeader();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refreshAladdinCaches: {
                    data.enforceInterface(DESCRIPTOR);
                    this.refreshAladdinCaches();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side wrapper around a remote IBinder that holds no state besides that binder.
         * Each call obtains and recycles its own pair of Parcels.
         */
        static class Proxy implements IAidlService {
            private IBinder remote;

            Proxy(IBinder remote) {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public void send(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes flag 1 followed by the Bundle contents, or flag 0 alone for null,
                    // matching the check in onTransact.
                    if ((null != bundle)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags of 0 make this a two-way call that blocks until the Stub has written
                    // its reply.
                    remote.transact(TRANSACTION_send, _data, _reply, 0);
                    // Rethrows an exception recorded in the reply by the receiving side. On
                    // success it only consumes the no-exception header.
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws,
                    // so neither may be used afterwards.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void logout() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_logout, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void disconnect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_disconnect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void tokenChanged(String oldToken, String newToken)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order must match the reads in onTransact: old token before new token.
                    _data.writeString(oldToken);
                    _data.writeString(newToken);
                    remote.transact(TRANSACTION_tokenChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            @Override
			public void refreshCacheHeader() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_refreshCacheHeader, _data, _reply,
                            0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void refreshAladdinCaches() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_refreshAladdinCaches, _data, _reply,
                            0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
