/*
 * Cross-process callback with a single no-argument onDismiss call. Proxy sends only the interface
 * token and waits for a reply that carries just the exception header. Stub checks the token and
 * runs the abstract onDismiss. BasePlugin holds one of these and invokes it from its own
 * onDismiss.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnDismissCallback extends IInterface {
   void onDismiss() throws RemoteException;

   public abstract static class Stub extends Binder implements IOnDismissCallback {
      private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.interfun.layer.IOnDismissCallback";
      static final int TRANSACTION_onDismiss = 1;

      public Stub() {
         this.attachInterface(this, "com.tmall.wireless.aidlservice.interfun.layer.IOnDismissCallback");
      }

      /**
       * Returns null for null, the same object when it lives in this process, and otherwise a
       * Proxy around the binder.
       */
      public static IOnDismissCallback asInterface(IBinder binder) {
         Object callback;
         if(binder == null) {
            callback = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.tmall.wireless.aidlservice.interfun.layer.IOnDismissCallback");
            if(localInterface != null && localInterface instanceof IOnDismissCallback) {
               callback = (IOnDismissCallback)localInterface;
            } else {
               callback = new Proxy(binder);
            }
         }

         return (IOnDismissCallback)callback;
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean handled;
         switch(code) {
         // The token is checked before onDismiss runs; on a mismatch enforceInterface throws and
         // onDismiss is never called.
         case TRANSACTION_onDismiss:
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IOnDismissCallback");
            this.onDismiss();
            reply.writeNoException();
            handled = true;
            break;
         case 1598968902:
            reply.writeString("com.tmall.wireless.aidlservice.interfun.layer.IOnDismissCallback");
            handled = true;
            break;
         default:
            handled = super.onTransact(code, data, reply, flags);
         }

         return handled;
      }

      private static class Proxy implements IOnDismissCallback {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         /**
          * Returns the wrapped remote binder, so passing this Proxy on sends the original binder
          * rather than a new one.
          */
         public IBinder asBinder() {
            return this.remote;
         }

         public void onDismiss() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IOnDismissCallback");
               // Flags 0 makes this a two-way call, so the caller blocks until the other side's
               // onDismiss returns.
               this.remote.transact(IOnDismissCallback.Stub.TRANSACTION_onDismiss, data, reply, 0);
               // Rethrows any exception that the other side wrote into the reply.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }
}
