package com.alibaba.android.cart.kit.preparator;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.IPreparator;

import java.util.List;

/**
 * 事件订阅者准备器接口
 */
public interface IEventPreparator extends IPreparator<SparseArray<List<AbsEventSubscriber>>, Void> {

    /**
     * 添加一个订阅者
     *
     * @param envTag     环境Tag
     * @param subscriber 订阅者
     */
    public void addSubscriber(int envTag, AbsEventSubscriber subscriber);

    /**
     * 移除一个订阅者
     *
     * @param envTag          环境Tag
     * @param subscriberClass 订阅者类
     */
    public void removeSubscriber(int envTag, @Nullable Class<? extends AbsEventSubscriber> subscriberClass);
}
