// Stand-in for com.uploader.a.d: the upload service's log settings.
package com.uploader.a;

public class d {
    public boolean enableTLog;

    public void setEnableTLog(boolean enable) {
        enableTLog = enable;
    }
}
