// Stand-in for the file upload service com.uploader.export.UploaderGlobal: takes its settings; there is no upload server.
package com.uploader.export;

import android.content.Context;

public class UploaderGlobal {

    public static void setContext(Context context) {
    }

    public static void putElement(int environment, String appKey) {
    }

    public static void putDependency(com.uploader.a.a dependency) {
    }
}
