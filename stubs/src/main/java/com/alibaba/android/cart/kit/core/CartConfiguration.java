// Stand-in for the cart kit's engine configuration (com.alibaba.android.cart.kit.core.CartConfiguration): the page, its
// view and the parts the page sets before the engine is made: view holders by component class (the kit's empty-cart
// and shop rows by default), interceptors, event
// subscribers (by default the kit's delete, clear-invalid, count change and count dialog, share,
// promotion-change, similar-items, shop, shop coupon and check subscribers), containers, the page
// parameter reader and the track listener.
package com.alibaba.android.cart.kit.core;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.android.cart.kit.core.container.ContainerManager;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.event.subscriber.CheckSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ClearInvalidSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.DeleteDirectlySubscriber;
import com.alibaba.android.cart.kit.event.subscriber.DeleteSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.GotoShopSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.OpenUrlSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShareCartItemsSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowCouponSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowPromotionChangedDialogSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowQuantityDialogSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.UpdateQuantitySubscriber;
import com.alibaba.android.cart.kit.holder.EmptyViewHolder;
import com.alibaba.android.cart.kit.holder.ShopViewHolder;
import com.alibaba.android.cart.kit.model.EmptyModel;
import com.alibaba.android.cart.kit.preparator.IEventPreparator;
import com.alibaba.android.cart.kit.track.CartTrackListener;
import com.taobao.android.trade.cart.ui.CartShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

public class CartConfiguration {

    public final Activity activity;
    public final ICartView view;
    public ContainerManager.IContainerConfig containerConfig;
    public CartTrackListener userTrackListener;
    public ICartExtractor cartExtractor;
    public IViewHolderHelper viewHolderHelper;
    public final IViewHolderInterceptorIndexer interceptorIndexerProvider = new IViewHolderInterceptorIndexer();

    private final EnumMap<ComponentTag, SplitJoinRule> splitJoinRules = new EnumMap<ComponentTag, SplitJoinRule>(ComponentTag.class);
    private final IViewHolderIndexer indexer = new IViewHolderIndexer.DefaultIndexer(0);

    public final IPreparator<EnumMap<ComponentTag, SplitJoinRule>, Void> splitJoinRuleProvider =
            new IPreparator<EnumMap<ComponentTag, SplitJoinRule>, Void>() {
                @Override
                public EnumMap<ComponentTag, SplitJoinRule> prepare(Void input) {
                    return splitJoinRules;
                }
            };

    public final IPreparator<IViewHolderIndexer, Void> viewHolderIndexerProvider = new IPreparator<IViewHolderIndexer, Void>() {
        @Override
        public IViewHolderIndexer prepare(Void input) {
            return indexer;
        }
    };

    public final IPreparator<IComposer, BaseCartCore> composerProvider = new IPreparator<IComposer, BaseCartCore>() {
        @Override
        public IComposer prepare(BaseCartCore input) {
            return IComposer.DEFAULT;
        }
    };

    public final IEventPreparator subscriberProvider = new IEventPreparator() {
        private final SparseArray<List<AbsEventSubscriber>> subscribers = new SparseArray<List<AbsEventSubscriber>>();

        @Override
        public void addSubscriber(int eventType, AbsEventSubscriber subscriber) {
            removeSubscriber(eventType, subscriber.getClass());
            if (subscribers.get(eventType) == null) {
                subscribers.put(eventType, new ArrayList<AbsEventSubscriber>());
            }
            subscribers.get(eventType).add(subscriber);
        }

        @Override
        public void removeSubscriber(int eventType, @Nullable Class<? extends AbsEventSubscriber> subscriberClass) {
            List<AbsEventSubscriber> list = subscribers.get(eventType);
            for (Iterator<AbsEventSubscriber> it = list == null ? null : list.iterator(); it != null && it.hasNext(); ) {
                if (it.next().getClass() == subscriberClass) {
                    it.remove();
                }
            }
        }

        @Override
        public SparseArray<List<AbsEventSubscriber>> prepare(Void input) {
            return subscribers;
        }
    };

    public CartConfiguration(Activity activity, ICartView view) {
        this.activity = activity;
        this.view = view;
        indexer.add(EmptyModel.class, EmptyViewHolder.FACTORY);
        indexer.add(CartShopComponent.class, ShopViewHolder.FACTORY);
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_DELETE, new DeleteSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_DELETE_DIRECTLY, new DeleteDirectlySubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_CLEAR_INVALID, new ClearInvalidSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_SHARE_GOODS, new ShareCartItemsSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_SHOW_PROMOTION_CHANGED_TIPS, new ShowPromotionChangedDialogSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_UPDATE_QUANTITY, new UpdateQuantitySubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_SHOW_QUANTITY_DIALOG, new ShowQuantityDialogSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_SHOW_SIMILAR, new OpenUrlSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_GOTO_SHOP, new GotoShopSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_CHECK, new CheckSubscriber());
        subscriberProvider.addSubscriber(CartEventType.EVENT_BIZ_SHOW_COUPON, new ShowCouponSubscriber());
    }

    public CartConfiguration addViewHolderIndex(Class<?> componentClass, IViewHolderFactory<? extends View, ?, ?> factory) {
        indexer.add(componentClass, factory);
        return this;
    }

    public CartConfiguration removeViewHolderIndex(Class<?> componentClass) {
        indexer.remove(componentClass);
        return this;
    }

    public CartConfiguration addViewHolderInterceptor(Class<? extends ViewHolder> holderClass, IViewHolderInterceptor<?, ?> interceptor) {
        interceptorIndexerProvider.add(holderClass, interceptor);
        return this;
    }

    public CartConfiguration setCartExtractor(ICartExtractor extractor) {
        cartExtractor = extractor;
        return this;
    }

    public CartConfiguration setContainerConfig(ContainerManager.IContainerConfig config) {
        containerConfig = config;
        return this;
    }

    public CartConfiguration setUserTrackListener(CartTrackListener listener) {
        userTrackListener = listener;
        return this;
    }

    public CartConfiguration addSubscriber(int eventType, AbsEventSubscriber subscriber) {
        subscriberProvider.addSubscriber(eventType, subscriber);
        return this;
    }

    public CartConfiguration removeSubscriber(int eventType, Class<? extends AbsEventSubscriber> subscriberClass) {
        subscriberProvider.removeSubscriber(eventType, subscriberClass);
        return this;
    }
}
