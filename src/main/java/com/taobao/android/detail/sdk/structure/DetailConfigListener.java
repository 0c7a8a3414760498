/*
 * Reacts to Orange config updates. Only the "android_detail" namespace refreshes the detail
 * container baseline, and other namespaces are ignored.
 */
package com.taobao.android.detail.sdk.structure;

import com.taobao.orange.OrangeConfigListener;

final class DetailConfigListener implements OrangeConfigListener {

    /**
     * 详情欧兰配置改变的监听器，当详情配置内容发生变化的时候
     */
    public void onConfigUpdate(String namespace) {
        if ("android_detail".equals(namespace)) {
            ApplicationInfoCallback.updateTaobaoDetailContainerBaseline();
        }
    }
}
