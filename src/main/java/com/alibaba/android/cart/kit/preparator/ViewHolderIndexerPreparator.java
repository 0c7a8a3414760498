/*
 * Builds one IViewHolderIndexer in its constructor, registering a view holder factory for each
 * cart component class the kit renders, from goods, bundle and shop rows to the action bar and
 * bottom charge bar. addViewHolderIndex and removeViewHolderIndex forward straight to that same
 * indexer, letting callers register extra mappings or drop defaults. prepare returns that one
 * instance on every call, so mappings changed after prepare are seen by whoever already holds it.
 */
package com.alibaba.android.cart.kit.preparator;

import android.view.View;

import com.alibaba.android.cart.kit.component.ActionBarComponent;
import com.alibaba.android.cart.kit.component.BottomChargeComponent;
import com.alibaba.android.cart.kit.component.BundleComponent;
import com.alibaba.android.cart.kit.component.BundleLineComponent;
import com.alibaba.android.cart.kit.component.CouponComponent;
import com.alibaba.android.cart.kit.component.EmptyComponent;
import com.alibaba.android.cart.kit.component.GoodsComponent;
import com.alibaba.android.cart.kit.component.InvalidTipCell;
import com.alibaba.android.cart.kit.component.ShopComponent;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.IViewHolderIndexer;
import com.alibaba.android.cart.kit.holder.ActionBarViewHolder;
import com.alibaba.android.cart.kit.holder.BannerViewHolder;
import com.alibaba.android.cart.kit.holder.BottomChargeViewHolder;
import com.alibaba.android.cart.kit.holder.BundleBottomViewHolder;
import com.alibaba.android.cart.kit.holder.BundleLineViewHolder;
import com.alibaba.android.cart.kit.holder.ClearInvalidViewHolder;
import com.alibaba.android.cart.kit.holder.CouponViewHolder;
import com.alibaba.android.cart.kit.holder.EmptyViewHolder;
import com.alibaba.android.cart.kit.holder.FoldingBarViewHolder;
import com.alibaba.android.cart.kit.holder.GoodsViewHolder;
import com.alibaba.android.cart.kit.holder.GroupViewHolder;
import com.alibaba.android.cart.kit.holder.PromotionBarViewHolder;
import com.alibaba.android.cart.kit.holder.ShopViewHolder;
import com.alibaba.android.cart.kit.holder.TipViewHolder;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BannerComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GenericComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionBarComponent;
import com.taobao.wireless.trade.mcart.sdk.co.tip.TipComponent;

public class ViewHolderIndexerPreparator implements IViewHolderIndexerPreparator {

    /**
     * The single indexer owned by this preparator; every add, remove and prepare call works on
     * this one object.
     */
    private IViewHolderIndexer indexer = new IViewHolderIndexer.DefaultIndexer(0);

    /**
     * Each line pairs a component class with the static FACTORY of the view holder that renders
     * it.
     */
    public ViewHolderIndexerPreparator() {
        indexer.add(BundleComponent.class, BundleBottomViewHolder.FACTORY);
        indexer.add(GoodsComponent.class, GoodsViewHolder.FACTORY);
        indexer.add(CouponComponent.class, CouponViewHolder.FACTORY);
        indexer.add(BundleLineComponent.class, BundleLineViewHolder.FACTORY);
        // InvalidTipCell rows are drawn by ClearInvalidViewHolder, not by TipViewHolder, which
        // serves TipComponent below.
        indexer.add(InvalidTipCell.class, ClearInvalidViewHolder.FACTORY);
        indexer.add(TipComponent.class, TipViewHolder.FACTORY);
        indexer.add(EmptyComponent.class, EmptyViewHolder.FACTORY);
        indexer.add(GroupComponent.class, GroupViewHolder.FACTORY);

        indexer.add(ShopComponent.class, ShopViewHolder.FACTORY);
        indexer.add(BannerComponent.class, BannerViewHolder.FACTORY);

        indexer.add(ActionBarComponent.class, ActionBarViewHolder.FACTORY);
        indexer.add(BottomChargeComponent.class, BottomChargeViewHolder.FACTORY);
        // GenericComponent is bound to FoldingBarViewHolder's factory, so generic components
        // render as the folding bar by default.
        indexer.add(GenericComponent.class, FoldingBarViewHolder.FACTORY);
        indexer.add(PromotionBarComponent.class, PromotionBarViewHolder.FACTORY);
    }

    /**
     * input is ignored; the shared indexer is returned itself, not a copy.
     */
    @Override
    public IViewHolderIndexer prepare(Void input) {
        return indexer;
    }

    /**
     * Delegates to the shared indexer, so a mapping added here also reaches any indexer already
     * returned by prepare.
     */
    @Override
    public void addViewHolderIndex(Class<? extends CartComponent> componentClass,
                                   IViewHolderFactory<? extends View, ? extends CartComponent, ? extends ViewHolder<? extends View, ? extends CartComponent>> factory) {
        indexer.add(componentClass, factory);
    }

    /**
     * Also able to drop one of the constructor's default mappings, for example
     * GoodsComponent.class.
     */
    @Override
    public void removeViewHolderIndex(Class<? extends CartComponent> componentClass) {
        indexer.remove(componentClass);
    }
}
