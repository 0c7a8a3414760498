/*
 * Defines a cross-process contract for queuing uploads: a caller passes a path, optionally a
 * target width and height, and an IUploadCallback, and gets back a string from the service. Stub
 * is the receiving side: onTransact reads the arguments from the incoming Parcel in the same order
 * that Proxy writes them, then calls the abstract addTask methods. Proxy is the calling side: it
 * packs the arguments, blocks on transact, rethrows any exception carried in the reply, then reads
 * the string result. asInterface chooses between them, so the same process gets the local object
 * directly and another process gets a Proxy.
 */
package com.tmall.wireless.aidlservice.interfun;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInterfunUploadService extends IInterface {
   String addTask(String path, IUploadCallback callback) throws RemoteException;

   String addTaskWithTargetSize(String path, int targetWidth, int targetHeight, IUploadCallback callback) throws RemoteException;

   public abstract static class Stub extends Binder implements IInterfunUploadService {
      /**
       * Interface token that Proxy writes and enforceInterface checks; the same literal is
       * repeated inline throughout, so a change must touch every copy or the check throws.
       */
      private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.interfun.IInterfunUploadService";
      /**
       * Transaction codes shared by Stub.onTransact and Proxy; renumbering one side alone would
       * route calls to the wrong method.
       */
      static final int TRANSACTION_addTask = 1;
      static final int TRANSACTION_addTaskWithTargetSize = 2;

      public Stub() {
         this.attachInterface(this, "com.tmall.wireless.aidlservice.interfun.IInterfunUploadService");
      }

      /**
       * Returns null for a null binder, the local object itself when the binder lives in this
       * process and implements this interface, and otherwise a Proxy that forwards every call
       * across the binder.
       */
      public static IInterfunUploadService asInterface(IBinder binder) {
         Object service;
         if(binder == null) {
            service = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.tmall.wireless.aidlservice.interfun.IInterfunUploadService");
            if(localInterface != null && localInterface instanceof IInterfunUploadService) {
               service = (IInterfunUploadService)localInterface;
            } else {
               service = new IInterfunUploadService.Stub.Proxy(binder);
            }
         }

         return (IInterfunUploadService)service;
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each case reads its fields in exactly the order the matching Proxy method wrote them.
       * writeNoException goes before the result so that Proxy's readException finds the header
       * first.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean handled;
         switch(code) {
         case TRANSACTION_addTask:
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.IInterfunUploadService");
            String taskPath = data.readString();
            IUploadCallback taskCallback = IUploadCallback.Stub.asInterface(data.readStrongBinder());
            String taskResult = this.addTask(taskPath, taskCallback);
            reply.writeNoException();
            reply.writeString(taskResult);
            handled = true;
            break;
         case TRANSACTION_addTaskWithTargetSize:
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.IInterfunUploadService");
            String path = data.readString();
            int targetWidth = data.readInt();
            int targetHeight = data.readInt();
            IUploadCallback callback = IUploadCallback.Stub.asInterface(data.readStrongBinder());
            String result = this.addTaskWithTargetSize(path, targetWidth, targetHeight, callback);
            reply.writeNoException();
            reply.writeString(result);
            handled = true;
            break;
         // Answers this code with the descriptor string only; any unknown code falls through to
         // Binder's default handling.
         case 1598968902:
            reply.writeString("com.tmall.wireless.aidlservice.interfun.IInterfunUploadService");
            handled = true;
            break;
         default:
            handled = super.onTransact(code, data, reply, flags);
         }

         return handled;
      }

      private static class Proxy implements IInterfunUploadService {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         /**
          * Both parcels are recycled in finally, so they go back to the pool even when transact or
          * readException throws.
          */
         public String addTask(String path, IUploadCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.IInterfunUploadService");
               data.writeString(path);
               IBinder callbackBinder;
               // A null callback is sent as a null binder rather than failing here.
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               this.remote.transact(IInterfunUploadService.Stub.TRANSACTION_addTask, data, reply, 0);
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Writes width and height between path and callback, which is the order that case
          * TRANSACTION_addTaskWithTargetSize reads them.
          */
         public String addTaskWithTargetSize(String path, int targetWidth, int targetHeight, IUploadCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.IInterfunUploadService");
               data.writeString(path);
               data.writeInt(targetWidth);
               data.writeInt(targetHeight);
               IBinder callbackBinder;
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               this.remote.transact(IInterfunUploadService.Stub.TRANSACTION_addTaskWithTargetSize, data, reply, 0);
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
