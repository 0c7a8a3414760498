/*
 * Fetches the shake-activity misc data map and hands it to the owning ShakeHelper, which handles
 * later change notifications the same way.
 */
package com.taobao.ju.android.homepage.support.shake;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;

import java.util.Map;

/**
 * 载入混杂数据
 */
class ShakeActiveLoader implements Runnable {

    final ShakeHelper mOwner;

    ShakeActiveLoader(final ShakeHelper owner) {
        mOwner = owner;
    }

    @Override
    public void run() {
        // 线程加载数据
        Map<String, Object> data = MiscDataUtil
                .getShakeOtherActiveInfo(true);
        // The map is passed on as returned, without a null check here.
        mOwner.getMTopActiveInfo(data);
    }
}
