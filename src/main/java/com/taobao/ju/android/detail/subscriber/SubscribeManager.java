/*
 * Connects the item detail screen to its event handling. run gets the EventCenter for the given
 * ItemDetailActivity and registers 25 subscribers, each under its own numeric event code. All but
 * OpenUrlSubscriber are built with the activity and keep it to reach its controller or start
 * navigation when their event arrives. OpenUrlSubscriber instead looks up its context through
 * DetailActivityCache at event time. Nothing is returned or stored here, so the registrations are
 * the only effect of a call.
 */
package com.taobao.ju.android.detail.subscriber;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.subscriber.basic.GoBackSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.GoCartSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.JoinJhsSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.MarketingSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.OpenCommentViewSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.OpenUrlSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.PopPicGallerySubscriber;
import com.taobao.ju.android.detail.subscriber.basic.SetRemindSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.ShareSubscriber;
import com.taobao.ju.android.detail.subscriber.basic.ShowToastSubscriber;
import com.taobao.ju.android.detail.subscriber.contract.OpenContractSubscriber;
import com.taobao.ju.android.detail.subscriber.contract.OpenPhoneNumberSaleSubscriber;
import com.taobao.ju.android.detail.subscriber.marketing.OpenCouponInfoSubscriber;
import com.taobao.ju.android.detail.subscriber.marketing.OpenCouponViewSubscriber;
import com.taobao.ju.android.detail.subscriber.marketing.OpenShopPromotionSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.AreaChangedSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.CheckSkuEventSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.OpenSkuSubscriber;
import com.taobao.ju.android.detail.subscriber.sku.QuerySkuChoiceSubScriber;
import com.taobao.ju.android.detail.subscriber.trade.AddCartClickedSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.AddCartSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.BuyNowClickedSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.BuyNowSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.HotAnswerSubscriber;
import com.taobao.ju.android.detail.subscriber.trade.HotBuySubscriber;

/**
 * 事件订阅管理类，集中注册事件订阅
 * 
 */
public class SubscribeManager {

	/**
	 * Called with the detail activity. Every subscriber given this reference keeps it for as long
	 * as it stays registered, so the activity passed must be the one that will handle these
	 * events.
	 */
	public static void run(ItemDetailActivity activity) {
		// All registrations below go to the single instance obtained for this activity. Only two
		// of them pass a third argument, a PreventRepetitionFilter: the URL one with no
		// constructor argument and the SKU-opening one with 200L.
		EventCenter eventCenter = EventCenter.getInstance(activity);
		//加载大图
		eventCenter.register(20014, new PopPicGallerySubscriber(activity));
		//跳转URL
		eventCenter.register(20001, new OpenUrlSubscriber(), new PreventRepetitionFilter());
		//sku检查请求
		eventCenter.register(20906, new CheckSkuEventSubscriber(activity));
		//选择SKU
		eventCenter.register(20015, new QuerySkuChoiceSubScriber(activity));
		//拉起SKU
		eventCenter.register(20401, new OpenSkuSubscriber(activity), new PreventRepetitionFilter(200L));
		//加购
		eventCenter.register(20009, new AddCartSubscriber(activity));
		//加购点击
		eventCenter.register(20604, new AddCartClickedSubscriber(activity));
		// This line has no label. It pairs 26003 with ShowToastSubscriber, which shows a centred
		// toast when the message is not empty.
		eventCenter.register(26003, new  ShowToastSubscriber(activity));
		//购买点击
		eventCenter.register(20605, new BuyNowClickedSubscriber(activity));
		//购买
		eventCenter.register(20007, new BuyNowSubscriber(activity));

		//返回
		eventCenter.register(20002, new GoBackSubscriber(activity));
		//点击分享
		eventCenter.register(26004, new ShareSubscriber(activity));
		//开启优惠券视图
		eventCenter.register(20020, new OpenCouponViewSubscriber(activity));
		//打开营销视图
		eventCenter.register(26005, new MarketingSubscriber(activity));
		//点击购物车
		eventCenter.register(26006, new GoCartSubscriber(activity));
		//打开评论视图
		eventCenter.register(20501, new OpenCommentViewSubscriber(activity));
		//加入聚划算
		eventCenter.register(20703, new JoinJhsSubscriber(activity));
		//查看底部组件
		eventCenter.register(21001, new HotBuySubscriber(activity));
		//查看热点回答
		eventCenter.register(20016, new HotAnswerSubscriber(activity));
		//设置提醒
		eventCenter.register(26007, new SetRemindSubscriber(activity));
		//切换地址
		eventCenter.register(26008, new AreaChangedSubscriber(activity));
		//打开合约机
		eventCenter.register(29912, new OpenContractSubscriber(activity));
		//打开号码销售
		eventCenter.register(29915, new OpenPhoneNumberSaleSubscriber(activity));
        //打开优惠券领取的信息介绍
        eventCenter.register(20030, new OpenCouponInfoSubscriber(activity));
		//打开店铺优惠视图
		eventCenter.register(20022, new OpenShopPromotionSubscriber(activity));
	}

}
