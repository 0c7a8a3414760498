/*
 * Sets up event handling for the item detail page. run takes the activity, fetches its EventBus
 * and binds twenty-six numeric event ids, one subscriber each. Every subscriber except
 * NavigationSubscriber is built with the activity. The contract phone pair on 29912 and 29915 hand
 * their results back through callback classes that write into each subscriber's own cache.
 */
package com.taobao.ju.android.detail.subscriber;

import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.f;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.subscriber.basic.CartNavigationSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.CollectSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.CommentSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.FinishActivitySubscriber;
import com.taobao.ju.android.detail.subscriber.basic.GallerySubscriber;
import com.taobao.ju.android.detail.subscriber.basic.JoinJhsSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.MarketingSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.NavigationSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.ShareSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.ShareSubscriber2;
import com.taobao.ju.android.detail.subscriber.basic.ToastSubscriber;
import com.taobao.ju.android.detail.subscriber.changes.AreaChangedSubscriber;
import com.taobao.ju.android.detail.subscriber.changes.SkuChangeSubscriber;
import com.taobao.ju.android.detail.subscriber.changes.SkuChoiceSubscriber;
import com.taobao.ju.android.detail.subscriber.changes.SkuShowSubscriber;
import com.taobao.ju.android.detail.subscriber.contract.ContractPhoneSubscriber;
import com.taobao.ju.android.detail.subscriber.contract.PhoneNumSaleSubscriber;
import com.taobao.ju.android.detail.subscriber.promotion.LoginCouponSubscriber;
import com.taobao.ju.android.detail.subscriber.promotion.ShopCouponSubscriber;
import com.taobao.ju.android.detail.subscriber.promotion.ShopPromotionSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.AddCartSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.HotKillTradeSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.BuyNowSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.HotAnswerSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.AddCartClickedSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.BuyNowClickedSubscriber;

/**
 * 订阅者注册
 * 
 * 
 */
public class SubscriberRegistry {

	/**
	 * Binds each literal event id to one subscriber on the bus fetched for this activity. Each
	 * subscriber gets its own activity reference, and each filter instance keeps its own last
	 * event.
	 */
	public static void run(ItemDetailActivity activity) {
		// Every registration below goes to this one bus, and each id appears only once in this
		// method.
		EventBus bus = f.getInstance(activity);
		
		bus.register(20014, new GallerySubscriber(activity));
		// Only 20001 and 20401 are rate-limited: 20001 with the default 300 ms, 20401 with 200 ms.
		bus.register(20001, new NavigationSubscriber(), new PreventRepetitionFilter());
		// The two SKU subscribers here use separate ids, 20906 and 20015, and have no filter,
		// unlike SkuShowSubscriber on 20401.
		bus.register(20906, new SkuChangeSubscriber(activity));
		bus.register(20015, new SkuChoiceSubscriber(activity));
		bus.register(20401, new SkuShowSubscriber(activity), new PreventRepetitionFilter(200L));
		// Add-to-cart has two registrations, 20009 and 20604, and buy-now has two more below,
		// 20007 and 20605, each on its own subscriber class.
		bus.register(20009, new AddCartSubscriber(activity));
		bus.register(20604, new AddCartClickedSubscriber(activity));
		bus.register(26003, new ToastSubscriber(activity));
		bus.register(20605, new BuyNowClickedSubscriber(activity));
		bus.register(20007, new BuyNowSubscriber(activity));
		bus.register(20002, new FinishActivitySubscriber(activity));
		// ShareSubscriber on 26004 and ShareSubscriber2 on 20201 are separate classes bound to
		// separate ids.
		bus.register(26004, new ShareSubscriber(activity));
		bus.register(20020, new LoginCouponSubscriber(activity));
		bus.register(26005, new MarketingSubscriber(activity));
		bus.register(26006, new CartNavigationSubscriber(activity));
		bus.register(20501, new CommentSubscriber(activity));
		bus.register(20703, new JoinJhsSubscriber(activity));
		bus.register(21001, new HotKillTradeSubscriber(activity));
		bus.register(20016, new HotAnswerSubscriber(activity));
		bus.register(26007, new CollectSubscriber(activity));
		bus.register(26008, new AreaChangedSubscriber(activity));

		//补充套餐和选号套餐订阅者
		bus.register(29912, new ContractPhoneSubscriber(activity));
		// 29912 and 29915 must stay equal to the ids that ContractPhoneSubscriber and
		// PhoneNumSaleSubscriber check in handleEvent. With any other id, those subscribers return
		// at once and do nothing.
		bus.register(29915, new PhoneNumSaleSubscriber(activity));

		// These last three have no filter, so every event with a matching id reaches them.
		bus.register(20030, new ShopCouponSubscriber(activity));
		bus.register(20022, new ShopPromotionSubscriber(activity));
		bus.register(20201, new ShareSubscriber2(activity));
	}

}
