/*
 * Loads an image from a URL into a JuImageView through the Phenix library, using the application
 * context and a lazily created singleton that holds no state.
 */
package com.taobao.ju.android.detail.recents;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.Global;
import com.taobao.phenix.intf.Phenix;

public class FileBitmapLoader {

    private static FileBitmapLoader sInstance;
    public static FileBitmapLoader getInstance(){
        if(sInstance == null){
            sInstance = new FileBitmapLoader();
        }
        return sInstance;
    }

    private FileBitmapLoader() {
    }

    public void loadBitmap(String url, JuImageView iv) {
        Phenix.instance().with(Global.getApplication()).load(url).into(iv);
    }
}
