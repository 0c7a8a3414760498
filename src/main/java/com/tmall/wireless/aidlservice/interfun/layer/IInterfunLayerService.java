/*
 * Defines a cross-process contract for showing components in layers and changing layer visibility.
 * Stub runs in the service process: it takes each incoming transaction, checks the interface
 * token, reads the arguments and calls its own abstract implementation. Proxy runs in the caller:
 * it writes the arguments into a Parcel, sends it through transact with flags 0 so every call
 * waits for the reply, and then reads the result back. Both sides must agree on the descriptor
 * text, each transaction code, and the order and type of every field. Plugin results travel as
 * binders and are rewrapped with IBasePlugin.Stub.asInterface, and PluginInfo travels as a
 * presence int followed by its own parcelled form.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for showing components in layers and toggling layer visibility. showComponent
 * and showInternalComponent return a live binder to the created plugin, or null.
 */
public interface IInterfunLayerService extends IInterface {
   void hideLayer(String layerId) throws RemoteException;

   void invisibleLayer(String layerId) throws RemoteException;

   /**
    * Through the Proxy, any nonzero reply int counts as true and only 0 counts as false.
    */
   boolean showBatchComponents(PluginInfo info) throws RemoteException;

   boolean showBatchComponentsInTargetLayer(String layerId, PluginInfo info) throws RemoteException;

   /**
    * The caller gets back a wrapper rebuilt from the binder the service replied with, so a null
    * plugin on the service side is null here too.
    */
   IBasePlugin showComponent(String layerId, String componentName, String url, String extra) throws RemoteException;

   boolean showComponentByName(String layerId, String componentName) throws RemoteException;

   /**
    * componentType is sent as a raw int, and neither side checks it against any range.
    */
   IBasePlugin showInternalComponent(String layerId, int componentType, String componentName, String extra) throws RemoteException;

   void visibleLayer(String layerId) throws RemoteException;

   public abstract static class Stub extends Binder implements IInterfunLayerService {
      /**
       * Same text as the interface token that every Proxy method writes and every Stub case
       * checks.
       */
      private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService";
      /**
       * Codes are not in declaration order. Only the numbers matter on the wire, and both
       * processes must agree on each one.
       */
      static final int TRANSACTION_hideLayer = 6;
      static final int TRANSACTION_invisibleLayer = 7;
      static final int TRANSACTION_showBatchComponents = 4;
      static final int TRANSACTION_showBatchComponentsInTargetLayer = 5;
      static final int TRANSACTION_showComponent = 2;
      static final int TRANSACTION_showComponentByName = 3;
      static final int TRANSACTION_showInternalComponent = 1;
      static final int TRANSACTION_visibleLayer = 8;

      public Stub() {
         // Registering this object under the descriptor makes queryLocalInterface return the Stub
         // itself, which is what lets asInterface skip parcelling inside one process.
         this.attachInterface(this, "com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
      }

      /**
       * A null binder gives null. A same-process binder gives the Stub itself, so calls skip
       * parcelling; any other binder gets a Proxy.
       */
      public static IInterfunLayerService asInterface(IBinder binder) {
         Object service;
         if(binder == null) {
            service = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            // A local interface that is not an IInterfunLayerService falls through to a Proxy, so
            // a mismatched registration cannot cause a bad cast here.
            if(localInterface != null && localInterface instanceof IInterfunLayerService) {
               service = (IInterfunLayerService)localInterface;
            } else {
               service = new Proxy(binder);
            }
         }

         return (IInterfunLayerService)service;
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Every case follows the same steps: check the token, read the arguments in the Proxy's
       * write order, call the implementation, write the no-exception header, then write the
       * result, if there is one. Returning true tells Binder that the code was handled.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean handled;
         switch(code) {
         case TRANSACTION_showInternalComponent: {
            // Parcel.enforceInterface throws SecurityException when the caller's token does not
            // match, so the implementation is never reached with a mismatched parcel.
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            String layerId = data.readString();
            // Reads follow the Proxy's write order: layerId, the componentType int, componentName,
            // extra. Reordering any of them corrupts every later field.
            int componentType = data.readInt();
            String componentName = data.readString();
            String extra = data.readString();
            IBasePlugin plugin = this.showInternalComponent(layerId, componentType, componentName, extra);
            // The header must come before the binder, because the Proxy calls readException before
            // readStrongBinder.
            reply.writeNoException();
            IBinder pluginBinder;
            // A null plugin is sent as a null binder, and the Proxy's asInterface turns it back
            // into null.
            if(plugin != null) {
               pluginBinder = plugin.asBinder();
            } else {
               pluginBinder = null;
            }

            reply.writeStrongBinder(pluginBinder);
            handled = true;
            break;
         }
         case TRANSACTION_showComponent: {
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            String layerId = data.readString();
            String componentName = data.readString();
            String url = data.readString();
            String extra = data.readString();
            // showComponent differs from showInternalComponent only in its second and third
            // fields: here they are componentName and a url string, with no int.
            IBasePlugin plugin = this.showComponent(layerId, componentName, url, extra);
            reply.writeNoException();
            IBinder pluginBinder;
            if(plugin != null) {
               pluginBinder = plugin.asBinder();
            } else {
               pluginBinder = null;
            }

            reply.writeStrongBinder(pluginBinder);
            handled = true;
            break;
         }
         case TRANSACTION_showComponentByName: {
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            // Java evaluates arguments left to right, so the first readString is layerId and the
            // second is componentName, matching the Proxy's write order.
            boolean shown = this.showComponentByName(data.readString(), data.readString());
            reply.writeNoException();
            // The boolean travels as an int, 1 for true and 0 for false; the byte is widened by
            // writeInt.
            byte resultFlag;
            if(shown) {
               resultFlag = 1;
            } else {
               resultFlag = 0;
            }

            // Example: shown true gives resultFlag 1, and the Proxy reads 1, which is nonzero,
            // back as true.
            reply.writeInt(resultFlag);
            handled = true;
            break;
         }
         case TRANSACTION_showBatchComponents: {
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            PluginInfo info;
            // A leading int marks presence: 0 means a null PluginInfo, and nonzero means a
            // parcelled PluginInfo follows.
            if(data.readInt() != 0) {
               // PluginInfo's CREATOR reads the fields that follow the marker, so it runs only
               // when the marker is nonzero.
               info = PluginInfo.CREATOR.createFromParcel(data);
            } else {
               info = null;
            }

            // The implementation can receive null here when the caller passed null, so it must
            // handle a missing PluginInfo.
            boolean shown = this.showBatchComponents(info);
            reply.writeNoException();
            byte resultFlag;
            if(shown) {
               resultFlag = 1;
            } else {
               resultFlag = 0;
            }

            reply.writeInt(resultFlag);
            handled = true;
            break;
         }
         case TRANSACTION_showBatchComponentsInTargetLayer: {
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            // layerId comes before the presence marker, the same order the Proxy writes.
            String layerId = data.readString();
            PluginInfo info;
            if(data.readInt() != 0) {
               info = PluginInfo.CREATOR.createFromParcel(data);
            } else {
               info = null;
            }

            boolean shown = this.showBatchComponentsInTargetLayer(layerId, info);
            reply.writeNoException();
            byte resultFlag;
            if(shown) {
               resultFlag = 1;
            } else {
               resultFlag = 0;
            }

            reply.writeInt(resultFlag);
            handled = true;
            break;
         }
         case TRANSACTION_hideLayer:
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            // hideLayer, invisibleLayer and visibleLayer return nothing, so their reply holds only
            // the no-exception header.
            this.hideLayer(data.readString());
            reply.writeNoException();
            handled = true;
            break;
         case TRANSACTION_invisibleLayer:
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            this.invisibleLayer(data.readString());
            reply.writeNoException();
            handled = true;
            break;
         case TRANSACTION_visibleLayer:
            data.enforceInterface("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            this.visibleLayer(data.readString());
            reply.writeNoException();
            handled = true;
            break;
         // Descriptor-only reply, with no exception header.
         case 1598968902:
            reply.writeString("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
            handled = true;
            break;
         default:
            // Codes not listed here go to Binder's own handling, and its answer about whether the
            // code was handled is passed back unchanged.
            handled = super.onTransact(code, data, reply, flags);
         }

         return handled;
      }

      /**
       * Client-side wrapper around a remote binder. Each method takes two Parcels from the pool
       * and recycles them in finally, so they go back to the pool even when transact or
       * readException throws.
       */
      private static class Proxy implements IInterfunLayerService {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            // Returns the remote binder, not this wrapper, so passing the Proxy on to another
            // process sends the service's own binder.
            return this.remote;
         }

         public void hideLayer(String layerId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               data.writeString(layerId);
               // hideLayer, invisibleLayer and visibleLayer each send one string and get back only
               // the exception header.
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_hideLayer, data, reply, 0);
               // If the service reported an exception in the header, readException rethrows it
               // here in the caller's thread.
               reply.readException();
            } finally {
               // The Parcels are recycled on every path; using either one after this point is not
               // allowed.
               reply.recycle();
               data.recycle();
            }

         }

         public void invisibleLayer(String layerId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               data.writeString(layerId);
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_invisibleLayer, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public boolean showBatchComponents(PluginInfo info) throws RemoteException {
            // Starts true and only an explicit 0 clears it, so any nonzero reply, not just 1,
            // counts as true.
            boolean result = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               // The 1 or 0 marker must come before writeToParcel so the Stub knows whether to
               // call CREATOR.
               if(info != null) {
                  data.writeInt(1);
                  // The flags value 0 is passed on to PluginInfo.writeToParcel.
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Flags 0 make this a blocking call that waits for the service's reply.
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_showBatchComponents, data, reply, 0);
               reply.readException();
               // Example: a reply int of 0 sets result to false, while 1, or any other nonzero
               // value, leaves it true.
               if(reply.readInt() == 0) {
                  result = false;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean showBatchComponentsInTargetLayer(String layerId, PluginInfo info) throws RemoteException {
            boolean result = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               // layerId is written before the 1 or 0 marker, matching the Stub, which reads
               // layerId first.
               data.writeString(layerId);
               if(info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Blocks until the service has run showBatchComponentsInTargetLayer and written its
               // reply.
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_showBatchComponentsInTargetLayer, data, reply, 0);
               reply.readException();
               // Follows the same rule as showBatchComponents: only an explicit 0 gives false.
               if(reply.readInt() == 0) {
                  result = false;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean showComponentByName(String layerId, String componentName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Starts false and becomes true for any nonzero int.
            boolean result = false;

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               data.writeString(layerId);
               // Two strings and no marker, so a null layerId or componentName is written directly
               // by writeString.
               data.writeString(componentName);
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_showComponentByName, data, reply, 0);
               reply.readException();
               int resultFlag = reply.readInt();
               // Example: resultFlag 0 keeps false, and 1 sets true.
               if(resultFlag != 0) {
                  result = true;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public IBasePlugin showComponent(String layerId, String componentName, String url, String extra) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            // Declared outside the try block. If transact or readException throws, the exception
            // propagates and the return is never reached.
            IBasePlugin plugin;
            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               data.writeString(layerId);
               data.writeString(componentName);
               data.writeString(url);
               data.writeString(extra);
               // The service side writes the plugin's binder with writeStrongBinder, or a null
               // binder when it has no plugin.
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_showComponent, data, reply, 0);
               reply.readException();
               // A null binder gives null. A binder from this same process comes back as the local
               // plugin object, not a Proxy.
               plugin = IBasePlugin.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return plugin;
         }

         public IBasePlugin showInternalComponent(String layerId, int componentType, String componentName, String extra) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            IBasePlugin plugin;
            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               data.writeString(layerId);
               // Here the second field is an int, unlike showComponent, whose second field is a
               // string.
               data.writeInt(componentType);
               data.writeString(componentName);
               data.writeString(extra);
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_showInternalComponent, data, reply, 0);
               reply.readException();
               // This unwraps the reply the same way showComponent does, so a null plugin binder
               // becomes null.
               plugin = IBasePlugin.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return plugin;
         }

         public void visibleLayer(String layerId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService");
               data.writeString(layerId);
               // Like hideLayer and invisibleLayer, this sends only layerId, and its one possible
               // failure is an exception rethrown by readException.
               this.remote.transact(IInterfunLayerService.Stub.TRANSACTION_visibleLayer, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }
}
