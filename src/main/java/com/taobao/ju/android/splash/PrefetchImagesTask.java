/*
 * Background task that passes each URL in a list, in order, to SplashManager.downloadImage with a
 * null second argument; the pre- and post-execute hooks are empty and the result is null.
 */
package com.taobao.ju.android.splash;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.List;

class PrefetchImagesTask extends AsyncTaskExt<Object> {
    final SplashManager splashManager;
    final List futureImgs;

    PrefetchImagesTask(SplashManager splashManager, List futureImgs) {
        this.splashManager = splashManager;
        this.futureImgs = futureImgs;
    }

    @Override
    protected void onPreExecute() throws GenericException {
    }

    @Override
    protected Object doInBackground() throws GenericException {
        // The raw list is read as strings, so a non-String element throws ClassCastException when
        // the loop reaches it.
        List<String> urls = futureImgs;
        for (String url : urls) {
            splashManager.downloadImage(url, null);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) throws GenericException {
    }
}
