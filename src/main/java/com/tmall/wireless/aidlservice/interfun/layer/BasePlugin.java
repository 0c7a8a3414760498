/*
 * Base plugin that stores one dismiss listener and forwards onDismiss to it across binder.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.RemoteException;

public abstract class BasePlugin extends IBasePlugin.Stub {
   private IOnDismissCallback mDismissCallback;
   public String mPluginId;

   public BasePlugin() {
   }

   public void clear() {
      this.mDismissCallback = null;
   }

   public void setOnDestroyListener(IOnDismissCallback dismissCallback) {
      this.mDismissCallback = dismissCallback;
   }

   /**
    * Does nothing when no listener is set or after clear; a RemoteException is printed and
    * swallowed.
    */
   public void onDismiss() {
      if(this.mDismissCallback != null) {
         try {
            this.mDismissCallback.onDismiss();
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

   }
}
