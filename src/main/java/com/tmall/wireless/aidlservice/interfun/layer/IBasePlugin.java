/*
 * Cross-process contract with one call, setOnDestroyListener, which hands the plugin an
 * IOnDismissCallback. Stub unpacks the callback binder in onTransact and calls the abstract
 * method. Proxy writes the token and the callback binder, transacts synchronously and rethrows any
 * exception from the reply. asInterface returns the local object in the same process and a Proxy
 * otherwise.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBasePlugin extends IInterface {
   void setOnDestroyListener(IOnDismissCallback callback) throws RemoteException;

   public abstract static class Stub extends Binder implements IBasePlugin {
      private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.interfun.layer.IBasePlugin";
      static final int TRANSACTION_setOnDestroyListener = 1;

      public Stub() {
         this.attachInterface(this, "com.tmall.wireless.aidlservice.interfun.layer.IBasePlugin");
      }

      /**
       * A null binder gives null; a local IBasePlugin is returned as it is; anything else is
       * wrapped in a Proxy.
       */
      public static IBasePlugin asInterface(IBinder binder) {
         Object plugin;
         if(binder == null) {
            plugin = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.tmall.wireless.aidlservice.interfun.layer.IBasePlugin");
            if(localInterface != null && localInterface instanceof IBasePlugin) {
               plugin = (IBasePlugin)localInterface;
            } else {
               plugin = new Proxy(binder);
            }
         }

         return (IBasePlugin)plugin;
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean handled;
         switch(code) {
         // The raw binder is turned into an IOnDismissCallback before the call, so the
         // implementation receives an object it can call onDismiss on.
         case TRANSACTION_setOnDestroyListener:
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IBasePlugin");
            IOnDismissCallback callback = IOnDismissCallback.Stub.asInterface(data.readStrongBinder());
            this.setOnDestroyListener(callback);
            reply.writeNoException();
            handled = true;
            break;
         // Replies with the descriptor string only; other codes go to Binder.
         case 1598968902:
            reply.writeString("com.tmall.wireless.aidlservice.interfun.layer.IBasePlugin");
            handled = true;
            break;
         default:
            handled = super.onTransact(code, data, reply, flags);
         }

         return handled;
      }

      private static class Proxy implements IBasePlugin {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public void setOnDestroyListener(IOnDismissCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IBasePlugin");
               IBinder callbackBinder;
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               // Code 1 is TRANSACTION_setOnDestroyListener, the case that onTransact handles. The
               // reply carries no value, only the exception header read next.
               this.remote.transact(1, data, reply, 0);
               reply.readException();
            } finally {
               // Recycled in finally, so the pooled parcels are returned even if transact throws.
               reply.recycle();
               data.recycle();
            }

         }
      }
   }
}
