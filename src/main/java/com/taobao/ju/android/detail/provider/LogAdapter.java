/*
 * Forwards tagged log calls at error, debug, info and warning level to Logger. A call is dropped
 * silently when either its tag or its message is null or empty. isOnlineEnv returns Logger's
 * show-log flag.
 */
package com.taobao.ju.android.detail.provider;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.optional.ILogAdapter;
import com.taobao.ju.android.sdk.util.Logger;

public class LogAdapter implements ILogAdapter {

    @Override
    public void Loge(String tag, String msg) {
        // TextUtils.isEmpty treats null and "" alike, so both cases skip logging without throwing.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.e(tag, msg);
        }
    }

    @Override
    public void Logd(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.d(tag, msg);
        }
    }

    @Override
    public void Logi(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.i(tag, msg);
        }
    }

    @Override
    public void Logw(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.w(tag, msg);
        }
    }

    @Override
    public boolean isOnlineEnv() {
        return Logger.getShowLog();
    }
}
