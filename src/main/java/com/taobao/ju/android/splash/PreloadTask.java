/*
 * Downloads every URL in the list to a file on the async side of AsyncTaskExt, one after another,
 * through the manager's downloadImageToFile, with no UI work before or after and no result.
 */
package com.taobao.ju.android.splash;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.List;

class PreloadTask extends AsyncTaskExt<Object> {

    final SplashManager manager;
    final List imgUrls;

    PreloadTask(SplashManager manager, List imgUrls) {
        this.manager = manager;
        this.imgUrls = imgUrls;
    }

    @Override
    protected void onUIBefore() throws GenericException {

    }

    @Override
    protected Object onDoAsync() throws GenericException {
        for (Object src : imgUrls) {
            // Each entry is cast to String, so a non-String entry throws ClassCastException and
            // the remaining URLs are not downloaded.
            String url = (String) src;
            manager.downloadImageToFile(url, null);
        }
        return null;
    }

    @Override
    protected void onUIAfter(Object result) throws GenericException {

    }
}
