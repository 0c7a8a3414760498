/*
 * Contract for a preparator whose prepare yields an IViewHolderIndexer, with methods to map a
 * CartComponent class to the factory that builds its view holder, or to drop that mapping.
 */
package com.alibaba.android.cart.kit.preparator;

import android.view.View;

import com.alibaba.android.cart.kit.core.IPreparator;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.IViewHolderIndexer;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

public interface IViewHolderIndexerPreparator extends IPreparator<IViewHolderIndexer, Void> {

    public void addViewHolderIndex(Class<? extends CartComponent> componentClass,
                                   IViewHolderFactory<? extends View, ? extends CartComponent, ? extends ViewHolder<? extends View, ? extends CartComponent>> factory);

    public void removeViewHolderIndex(Class<? extends CartComponent> componentClass);
}
