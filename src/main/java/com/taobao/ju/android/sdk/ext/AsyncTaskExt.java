/*
 * Runs a task in three phases: onUIBefore on the UI thread, onDoAsync in the background, then
 * onUIAfter back on the UI thread. A GenericException thrown by any phase is stored in
 * mGenericException, later phases are skipped, and the exception goes to onHandleGenericException
 * instead. onUITaskStart and onUITaskEnd bracket the run, and the end hook also fires on
 * cancellation.
 */
package com.taobao.ju.android.sdk.ext;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;

public abstract class AsyncTaskExt<T> extends AsyncTask<Integer, Integer, T>
{
    
    private final static String TAG = "AsyncTaskExt<T>";

    /**
     * Set by the first failing phase and read by the later ones; once it is non-null, onDoAsync
     * and onUIAfter are both skipped.
     */
    protected GenericException mGenericException = null;
    
    public AsyncTaskExt() {
        super();
    }
    
    protected void onUITaskStart()
    {
        
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        
        if (isCancelled()) {
            return;
        }
        
        onUITaskStart();
        
        try {
            onUIBefore();
        }
        catch (GenericException e) {
            // Recording the failure here makes doInBackground skip onDoAsync and makes
            // onPostExecute report the failure.
            mGenericException = e;
            return;
        }
    }
    
    protected abstract void onUIBefore()  throws GenericException;

    protected abstract T onDoAsync()  throws GenericException;
    
    protected abstract void onUIAfter(T t) throws GenericException ;
        
    public AsyncTask<Integer, Integer, T> fire() {
        return execute(0);
    }

    public AsyncTask<Integer, Integer, T> fireOnParallel() {
        AsyncTask<Integer, Integer, T> task = this;

        try {
            // executeOnExecutor exists only from API 11, so older versions fall back to plain
            // execute.
            if (Build.VERSION.SDK_INT >= 11 /* Build.VERSION_CODES.HONEYCOMB */) {
                task = executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
            }
            else {
                task = execute(0);
            }
        }
        catch (Exception e) {
            // If starting the task fails, for example because it was already executed, the error
            // is only logged and this unstarted task is returned.
            Logger.e("AsyncTaskExt", e);
        }

        return task;
    }

    /**
     * The Context is ignored.
     */
    public AsyncTask<Integer, Integer, T> fire(Context ctx) {
        return fire();
    }

    public AsyncTask<Integer, Integer, T> fireOnParallel(Context ctx) {
        return fireOnParallel();
    }
    
    @Override
    protected T doInBackground(Integer... params)
    {
        if (isCancelled()) {
            return null;
        }
        
        try {
            if (mGenericException == null) {
                return onDoAsync();
            }
        }
        catch (GenericException ex) {
            mGenericException = ex;
        }
        
        // On failure this null is never passed to onUIAfter, because onPostExecute checks
        // mGenericException first.
        return null;

    }
  
    protected void onHandleGenericException(GenericException ex) {
        Logger.w(TAG, ex.toString(), ex);
    }
    
    protected void onUITaskEnd() throws GenericException {
       
    }
    
    @Override
    protected void onPostExecute(T t) {
        
        // When the task is cancelled every hook here is skipped, and onCancelled runs onUITaskEnd
        // instead.
        if (isCancelled()) {
            return;
        }
        
        super.onPostExecute(t);
        
        if (mGenericException != null) {
            try {
                onHandleGenericException(mGenericException);
            }
            catch(Exception e) { 
                //IGNORE; 
            }
        }
        else
        {
            try {
                onUIAfter(t);
            }
            catch(GenericException ex) {
              // A failure in onUIAfter reaches the same handler as earlier failures, while any
              // other exception is only logged.
              mGenericException = ex;
              try {
                  onHandleGenericException(mGenericException);
              }
              catch(Exception e2) { 
                  //IGNORE;
              }
            }
            catch(Exception e1) {
              Logger.e(TAG, e1);
            }
        }
        
        // This runs after both success and failure.
        try {
            onUITaskEnd();
        }
        catch(Exception ne) {
            Logger.e(TAG, ne);
        }
       
        
    }
    
    @Override
    protected void onCancelled(T t)
    {
        try {
            onUITaskEnd();
        }
        catch(Exception e1) {
            Logger.e(TAG, e1);
        }
    }
}
