// Stand-in for Phenix's network loader over the app's network stack (com.taobao.phenix.compat.mtop): a url's bytes come from the server stand-in.
package com.taobao.phenix.compat.mtop;

import android.content.Context;

import localserver.LocalServer;

public class MtopHttpLoader {
    public MtopHttpLoader(Context context) {
    }

    public byte[] fetch(String url) throws Exception {
        return LocalServer.get().fetch(url);
    }
}
