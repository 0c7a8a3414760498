/*
 * Routes the detail module's error, debug, info and warning log calls to the app Logger, and drops
 * any call whose tag or message is missing.
 */
package com.taobao.ju.android.detail.provider;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.optional.ILogAdapter;
import com.taobao.ju.android.sdk.util.Logger;

public class LogProvider implements ILogAdapter {

    @Override
    public void Loge(String tag, String msg) {
        // TextUtils.isEmpty treats null and "" alike, so a null or empty tag or message never
        // reaches Logger, and each of the four log methods repeats this check.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg))
            com.taobao.ju.android.sdk.util.Logger.e(tag, msg);
    }

    @Override
    public void Logd(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg))
            com.taobao.ju.android.sdk.util.Logger.d(tag, msg);
    }

    @Override
    public void Logi(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg))
            com.taobao.ju.android.sdk.util.Logger.i(tag, msg);
    }

    @Override
    public void Logw(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg))
            com.taobao.ju.android.sdk.util.Logger.w(tag, msg);

    }

    @Override
    public boolean isOnlineEnv() {
        // Returns whatever Logger.getShowLog reports, with no separate environment check here.
        return com.taobao.ju.android.sdk.util.Logger.getShowLog();
    }

}
