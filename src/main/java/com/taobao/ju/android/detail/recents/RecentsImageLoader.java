/*
 * Lazily created singleton that passes image loading to Phenix, binding each request to the
 * application context rather than to the caller's view or activity.
 */
package com.taobao.ju.android.detail.recents;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.phenix.intf.Phenix;

public class RecentsImageLoader {
    private static RecentsImageLoader instance;

    public static RecentsImageLoader getInstance() {
        if (instance == null)
            instance = new RecentsImageLoader();
        return instance;
    }

    private RecentsImageLoader() {
    }

    public void loadBitmap(String uri, JuImageView imageView) {
        Phenix.instance().with(AppContext.getApplication()).load(uri).into(imageView);
    }
}
