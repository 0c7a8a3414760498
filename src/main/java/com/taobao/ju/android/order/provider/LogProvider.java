/*
 * Forwards the order module's log calls, statically injected into OrderInjectTarget, to class a in
 * the tlog adapter package. Each level method (i, w, v, e, d) passes its tag and message to the
 * same-named logi, logw, logv, loge or logd method there. This holds for both the single-message
 * and the varargs forms. Nothing is filtered or formatted in this class.
 */
package com.taobao.ju.android.order.provider;

import com.taobao.order.protocol.LogProtocol;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.order.core.OrderInjectTarget;

@Implementation(injectType = InjectType.STATIC, target = OrderInjectTarget.class)
public class LogProvider implements LogProtocol {
    @Override
    public void i(String tag, String msg) {
        com.taobao.tlog.adapter.a.logi(tag, msg);
    }

    @Override
    public void i(String tag, String... msg) {
        // The varargs form hands over the String array as it is, without joining its parts here.
        com.taobao.tlog.adapter.a.logi(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        com.taobao.tlog.adapter.a.logw(tag, msg);
    }

    @Override
    public void w(String tag, String... msg) {
        com.taobao.tlog.adapter.a.logw(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        com.taobao.tlog.adapter.a.logv(tag, msg);
    }

    @Override
    public void v(String tag, String... msg) {
        com.taobao.tlog.adapter.a.logv(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        com.taobao.tlog.adapter.a.loge(tag, msg);
    }

    @Override
    public void e(String tag, String... msg) {
        com.taobao.tlog.adapter.a.loge(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        com.taobao.tlog.adapter.a.logd(tag, msg);
    }

    @Override
    public void d(String tag, String... msg) {
        com.taobao.tlog.adapter.a.logd(tag, msg);
    }
}
