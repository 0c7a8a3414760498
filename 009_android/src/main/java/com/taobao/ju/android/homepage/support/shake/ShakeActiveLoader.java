package com.taobao.ju.android.homepage.support.shake;

import com.taobao.ju.android.common.miscdata.MiscDataConfig;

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
        Map<String, Object> data = MiscDataConfig
                .getShakeOtherActiveInfo(true);
        mOwner.getMTopActiveInfo(data);
    }
}
