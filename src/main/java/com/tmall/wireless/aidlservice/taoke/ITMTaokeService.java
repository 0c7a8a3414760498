/*
 * Defines a Binder IPC contract with five calls and its two sides: Stub, which a service
 * subclasses to receive calls, and Proxy, which a client gets from Stub.asInterface to send them.
 * Each Proxy method writes the interface token and its arguments into a data Parcel, calls
 * transact with the method's code, and reads any exception and result from the reply.
 * Stub.onTransact reads the same values in the same order, calls the abstract method and writes
 * the reply, so Proxy's write order and Stub's read order must stay in step. Only commitCpmEvent
 * returns a value; the other four carry data one way.
 */
package com.tmall.wireless.aidlservice.taoke;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service 接口定义
 */
public interface ITMTaokeService extends IInterface {
    /**
     * Stub
     */
    abstract class Stub extends Binder implements com.tmall.wireless.aidlservice.taoke.ITMTaokeService {
        /**
         * Interface token written first by every Proxy call and checked by enforceInterface in
         * onTransact; it is also registered by attachInterface so local lookups find this object.
         * Changing it makes enforceInterface reject callers still sending the old value.
         */
        private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.taoke.ITMTaokeService";
        /**
         * Transaction codes are offsets 0 through 4 from FIRST_CALL_TRANSACTION; both sides use
         * these constants, so renumbering or reordering changes which method a call reaches.
         */
        static final int TRANSACTION_commitTaokeInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_commitCpmEvent = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getParaEFromUrl = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getCpsEFromServerTask = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_appLinkRedirect = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface hand back this
            // object directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process and implements the interface, and otherwise a Proxy that marshals each call
         * across the process boundary.
         */
        public static com.tmall.wireless.aidlservice.taoke.ITMTaokeService asInterface(IBinder obj) {
            com.tmall.wireless.aidlservice.taoke.ITMTaokeService in = null;
            if (obj != null) {
                IInterface iinterface = obj.queryLocalInterface(DESCRIPTOR);
                if ((iinterface != null) && (iinterface instanceof com.tmall.wireless.aidlservice.taoke.ITMTaokeService)) {
                    in = ((com.tmall.wireless.aidlservice.taoke.ITMTaokeService) iinterface);
                } else {
                    in = new Proxy(obj);
                }
            }

            return in;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel param1Parcel1, Parcel param1Parcel2, int param1Int2)
            throws RemoteException {
            // Recognised codes return true once the reply is written; unknown codes fall through
            // to Binder.onTransact, whose result is passed back.
            boolean value = true;
            switch (i) {
                case TRANSACTION_commitTaokeInfo:
                    param1Parcel1.enforceInterface(DESCRIPTOR);
                    // Reads must follow Proxy.commitTaokeInfo's write order exactly: one string,
                    // three longs, then the flag.
                    String param11 = param1Parcel1.readString();
                    long param12 = param1Parcel1.readLong();
                    long param13 = param1Parcel1.readLong();
                    long param14 = param1Parcel1.readLong();
                    // The boolean travels as an int: Proxy writes 1 for true and 0 for false, and
                    // any nonzero value reads back as true.
                    boolean param15 = param1Parcel1.readInt() != 0;
                    this.commitTaokeInfo(param11, param12, param13, param14, param15);
                    // writeNoException puts the success header in the reply; Proxy's readException
                    // consumes it, so any result, as in commitCpmEvent, must be written after it.
                    param1Parcel2.writeNoException();
                    break;
                case TRANSACTION_commitCpmEvent:
                    param1Parcel1.enforceInterface(DESCRIPTOR);
                    String return1 = this.commitCpmEvent(param1Parcel1.readString());
                    param1Parcel2.writeNoException();
                    param1Parcel2.writeString(return1);
                    break;
                case TRANSACTION_getParaEFromUrl:
                    param1Parcel1.enforceInterface(DESCRIPTOR);
                    this.getParaEFromUrl(param1Parcel1.readString());
                    param1Parcel2.writeNoException();
                    break;
                case TRANSACTION_getCpsEFromServerTask:
                    param1Parcel1.enforceInterface(DESCRIPTOR);
                    this.getCpsEFromServerTask();
                    param1Parcel2.writeNoException();
                    break;
                case TRANSACTION_appLinkRedirect:
                    param1Parcel1.enforceInterface(DESCRIPTOR);
                    this.appLinkRedirect(param1Parcel1.readString());
                    param1Parcel2.writeNoException();
                    break;
                // This code is answered with the descriptor alone, with no interface check and no
                // exception header, so the caller reads the name straight from the reply.
                case 1598968902:
                    param1Parcel2.writeString(DESCRIPTOR);
                    break;
                default:
                    value = super.onTransact(i, param1Parcel1, param1Parcel2, param1Int2);
                    break;
            }

            return value;
        }

        private static class Proxy implements com.tmall.wireless.aidlservice.taoke.ITMTaokeService {
            private IBinder remote;

            /**
             * Holds the remote binder; asBinder returns it so the proxy can be turned back into
             * the same binder.
             */
            Proxy(IBinder obj) {
                this.remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void commitTaokeInfo(String unionId, long code, long origCode, long timeStamp, boolean checkEffective)
                throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(unionId);
                    data.writeLong(code);
                    data.writeLong(origCode);
                    data.writeLong(timeStamp);
                    data.writeInt((!checkEffective) ? 0 : 1);
                    // Flags 0 makes this a blocking two-way call: the calling thread waits until
                    // the remote side has filled the reply.
                    this.remote.transact(TRANSACTION_commitTaokeInfo, data, reply, 0);
                    // Rethrows any exception the service side wrote to the reply; on success it
                    // only consumes the header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String commitCpmEvent(String eventType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventType);
                    this.remote.transact(TRANSACTION_commitCpmEvent, data, reply, 0);
                    reply.readException();
                    // The result is read only after readException succeeds, matching Stub's
                    // writeNoException-then-writeString order; a null string written by the
                    // service reads back as null.
                    ret = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public void getParaEFromUrl(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    this.remote.transact(TRANSACTION_getParaEFromUrl, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getCpsEFromServerTask() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token, so Stub reads nothing before calling the
                    // method, and the reply carries only the success header.
                    this.remote.transact(TRANSACTION_getCpsEFromServerTask, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void appLinkRedirect(String data) throws RemoteException {
                Parcel src = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    src.writeInterfaceToken(DESCRIPTOR);
                    // The single string argument is read back by Stub's readString for
                    // TRANSACTION_appLinkRedirect before appLinkRedirect is called.
                    src.writeString(data);
                    this.remote.transact(TRANSACTION_appLinkRedirect, src, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    src.recycle();
                }
            }
        }
    }

    /**
     * 提交淘客数据
     */
    void commitTaokeInfo(String url, long startTime, long endTime, long refTime, boolean isAutoBack)
        throws RemoteException;

    String commitCpmEvent(String eventType) throws RemoteException;

    void getParaEFromUrl(String url) throws RemoteException;

    void getCpsEFromServerTask() throws RemoteException;

    /**
     * AppLink跳转
     */
    void appLinkRedirect(String data) throws RemoteException;
}
