/*
 * Binds the detail page's subscribers to the object returned by e.getInstance for the given
 * activity. Each register call pairs one numeric event id with a new subscriber instance, and
 * every subscriber except NavigateSubscriber receives the activity. Two registrations pass a
 * PreventRepetitionFilter as a third argument to throttle repeats. The ids here must match the ids
 * the subscribers check themselves; ContractPhoneSubscriber and PhoneNumSaleSubscriber return
 * early on any other id.
 */
package com.taobao.ju.android.detail.subscriber;

import com.taobao.android.trade.event.c;
import com.taobao.android.trade.event.e;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.subscriber.basic.BackKeySubscriber;
import com.taobao.ju.android.detail.subscriber.basic.CartSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.CollectSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.CommentSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.GallerySubscriber;
import com.taobao.ju.android.detail.subscriber.basic.JoinJhsSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.MarketingSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.MessageToastSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.NavigateSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.ShareSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.ShareSubscriber2;
import com.taobao.ju.android.detail.subscriber.contract.ContractPhoneSubscriber;
import com.taobao.ju.android.detail.subscriber.contract.PhoneNumSaleSubscriber;
import com.taobao.ju.android.detail.subscriber.promotion.CouponEntrySubscriber;
import com.taobao.ju.android.detail.subscriber.promotion.LoginCouponSubscriber;
import com.taobao.ju.android.detail.subscriber.promotion.ShopPromotionSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.AreaChangedSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.SkuChoiceSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.SkuDialogSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.SkuValueSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.AddCartSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.ForwardSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.RefreshContentSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.ShareDetailSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.SkuRefreshSubscriber;

/**
 * 详情页面事件注册类
 * 
 */
public class ItemDetailSubscriberRegistry {
    public static void run(final ItemDetailActivity activity) {

		c eventBus = e.getInstance(activity);

		eventBus.register(20014, new GallerySubscriber(activity));
		// This filter uses the default 300 ms window. Each registration gets its own filter
		// instance, so navigate events and SKU dialog events never throttle each other.
		eventBus.register(20001, new NavigateSubscriber(), new PreventRepetitionFilter());
		eventBus.register(20906, new SkuValueSubscriber(activity));
		eventBus.register(20015, new SkuChoiceSubscriber(activity));
		// A 200 ms window: a repeated SKU dialog event, or one with an equal parameter, is dropped
		// if it comes sooner than that after the previous one.
		eventBus.register(20401, new SkuDialogSubscriber(activity), new PreventRepetitionFilter(200));
		eventBus.register(20009, new AddCartSubscriber(activity));
		eventBus.register(20604, new RefreshContentSubscriber(activity));
		eventBus.register(26003, new MessageToastSubscriber(activity));
        eventBus.register(20605, new SkuRefreshSubscriber(activity));
        eventBus.register(20007, new ShareDetailSubscriber(activity));
        eventBus.register(20002, new BackKeySubscriber(activity));
        eventBus.register(26004, new ShareSubscriber(activity));
        eventBus.register(20020, new LoginCouponSubscriber(activity));

		eventBus.register(26005, new MarketingSubscriber(activity));

		eventBus.register(26006, new CartSubscriber(activity));
		eventBus.register(20501, new CommentSubscriber(activity));
        eventBus.register(20703, new JoinJhsSubscriber(activity));
        eventBus.register(21001, new ForwardSubscriber(activity));
        eventBus.register(26007, new CollectSubscriber(activity));
        eventBus.register(26008, new AreaChangedSubscriber(activity));
        // 29912 and 29915 must stay in step with the ids hard-coded in these two subscribers'
        // handleEvent checks; otherwise each subscriber does nothing for every event.
        eventBus.register(29912, new ContractPhoneSubscriber(activity));
        eventBus.register(29915, new PhoneNumSaleSubscriber(activity));
        
        eventBus.register(20030, new CouponEntrySubscriber(activity));
        eventBus.register(20022, new ShopPromotionSubscriber(activity));
        // ShareSubscriber and ShareSubscriber2 are separate classes registered on separate ids,
        // 26004 and 20201.
        eventBus.register(20201, new ShareSubscriber2(activity));
	}

}
