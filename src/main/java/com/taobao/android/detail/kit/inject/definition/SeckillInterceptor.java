package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.tao.purchase.inject.Definition;

/**
 * 秒杀
 */
public interface SeckillInterceptor extends Definition {
    /**
     * 获取点击秒杀按钮后的监听
     *
     * @return 监听
     */
    BottomBarSeckillViewHolder.SecKillListener getSeckillProvider(Context activity);

    /**
     * 获取秒杀方式的loadingMask
     */
    ILoaderMask getLoaderMask(Context activity);
}
