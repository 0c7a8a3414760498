// Stand-in for the image url strategy (com.taobao.tao.image), under the short name its callers use: image urls are loaded as given, so the host's hooks are not consulted.
package com.taobao.tao.image;

import android.app.Application;

public class a {
    public static a newInstance(Application application, IImageStrategySupport support) {
        return new a();
    }

    public void notifyConfigsChange() {
    }
}
