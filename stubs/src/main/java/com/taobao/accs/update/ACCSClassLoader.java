// Stand-in for the push SDK's (ACCS) update class loader: no SDK update is loaded, so it is the app's own loader.
package com.taobao.accs.update;

import android.content.Context;

public class ACCSClassLoader {
    private static final ACCSClassLoader instance = new ACCSClassLoader();

    public static ACCSClassLoader getInstance() {
        return instance;
    }

    public ClassLoader getClassLoader(Context context) {
        return context.getClassLoader();
    }
}
