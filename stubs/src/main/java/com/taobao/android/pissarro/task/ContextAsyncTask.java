// Stand-in for the photo picker's save task with a screen (com.taobao.android.pissarro.task, not in the tree): saves
// the given picture off the main thread (BitmapSaveTask); its subclasses take the saved path in onPostExecute.
package com.taobao.android.pissarro.task;

import android.content.Context;

public class ContextAsyncTask extends BitmapSaveTask {
    public ContextAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected void onPostExecute(Object result) {
    }
}
