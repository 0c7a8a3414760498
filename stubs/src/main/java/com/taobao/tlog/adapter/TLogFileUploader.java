// Stand-in for the log service's uploader (com.taobao.tlog.adapter.TLogFileUploader; also called d): there is no log server here, so nothing is sent.
package com.taobao.tlog.adapter;

import android.content.Context;

public class TLogFileUploader {

    public static void uploadLogFile(Context context, Object extra) {
    }
}
