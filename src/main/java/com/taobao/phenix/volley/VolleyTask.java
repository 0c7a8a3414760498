/*
 * Wraps a Volley ImageContainer, copying its request URL into the inherited url field; cancel
 * delegates to the container and always returns true.
 */
package com.taobao.phenix.volley;

import com.android.volley.toolbox.ImageLoader;
import com.taobao.phenix.intf.ITaskDispatcher;

public class VolleyTask extends ITaskDispatcher.DispatchTask {
    ImageLoader.ImageContainer container;
    VolleyTask(ImageLoader.ImageContainer c){
        container = c;
        url = c.getRequestUrl();
    }
    @Override
    public boolean cancel() {
        container.cancelRequest();
        return true;
    }
}
