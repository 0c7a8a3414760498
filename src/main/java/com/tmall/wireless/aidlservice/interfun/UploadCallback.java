/*
 * Receives upload events over binder and relays each one to an abstract handler on the main
 * thread. Each on* method calls its handler directly when it is already on the main thread.
 * Otherwise it posts a Runnable to a main-looper Handler and returns at once, so the handler runs
 * later, in the order the events were posted.
 */
package com.tmall.wireless.aidlservice.interfun;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public abstract class UploadCallback extends IUploadCallback.Stub {
   /**
    * Bound to the main looper, so posted Runnables run on the UI thread whatever thread the binder
    * call arrived on.
    */
   private Handler mHandler = new Handler(Looper.getMainLooper()) {
   };

   public UploadCallback() {
   }

   public void onFailed(final String taskId, final String message) throws RemoteException {
      if(this.isMainThread()) {
         this.failed(taskId, message);
      } else {
         this.mHandler.post(new Runnable() {
            public void run() {
               UploadCallback.this.failed(taskId, message);
            }
         });
      }

   }

   public void onProgress(final String taskId, final int progress) throws RemoteException {
      if(this.isMainThread()) {
         this.progress(taskId, progress);
      } else {
         this.mHandler.post(new Runnable() {
            public void run() {
               UploadCallback.this.progress(taskId, progress);
            }
         });
      }

   }

   public void onStart(final String taskId) throws RemoteException {
      if(this.isMainThread()) {
         this.start(taskId);
      } else {
         this.mHandler.post(new Runnable() {
            public void run() {
               UploadCallback.this.start(taskId);
            }
         });
      }

   }

   public void onSuc(final String taskId, final String result) throws RemoteException {
      if(this.isMainThread()) {
         this.success(taskId, result);
      } else {
         this.mHandler.post(new Runnable() {
            public void run() {
               UploadCallback.this.success(taskId, result);
            }
         });
      }

   }

   /**
    * Subclasses implement these four; when reached through the on* methods they run only on the
    * main thread.
    */
   public abstract void failed(String taskId, String message);

   public abstract void progress(String taskId, int progress);

   public abstract void start(String taskId);

   public abstract void success(String taskId, String result);

   /**
    * Compares the main looper's thread with the current thread by identity.
    */
   private boolean isMainThread() {
      boolean mainThread;
      if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
         mainThread = true;
      } else {
         mainThread = false;
      }

      return mainThread;
   }
}
