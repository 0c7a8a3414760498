/*
 * Connects the order event subscribers to an event bus chosen by namespace. init must run first:
 * it gets the bus from EventCenterCluster and builds the HandlerParam that every subscriber
 * shares. Until then the register methods do nothing. registerNormalEvent binds fixed action ids
 * to their subscribers, and registerSpecialEvent adds Handler-backed subscribers for ids 12 and 15
 * only. onDestroy destroys the namespace's bus and clears the reference, so later calls do
 * nothing.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.os.Handler;

import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;

/**
 * 订单事件注册
 *   
 */
public class EventRegister implements IEventRegister {

	private HandlerParam mParam;
    private String mNameSpace;
	private EventBus mEventCenter;
    
    @Override
    public void init(String namespace,Activity act,IActivityHelper actHelper) {
        this.mEventCenter = EventCenterCluster.getInstance(namespace);
        // This one HandlerParam is passed to every subscriber created afterwards.
        this.mParam = new HandlerParam(act, actHelper);
        this.mNameSpace = namespace;
	}
	
	 /**
	 * 普通事件订阅者注册
	 */
	@Override
	public void registerNormalEvent() {
        
		 // Each id is registered with the subscriber that checks for that same action, e.g. 11
		 // with EventLogistic, which acts only on action 11.
		 if(this.mEventCenter != null){
		     //页面back事件
		     this.mEventCenter.register(0, new EventPageBack(mParam));
		     
		     //用户点击操作事件：如取消订单、确认转运、评价等
		     this.mEventCenter.register(8, new EventOperate(mParam));
		     //弹出层事件处理
		     this.mEventCenter.register(10, new EventH5(mParam));
		     //跳转到店铺事件
             this.mEventCenter.register(9, new EventShop(mParam));
             //跳转到商品详情页事件
             this.mEventCenter.register(6, new EventItem(mParam));
		     //跳转到物流查询页事件
		     this.mEventCenter.register(11, new EventLogistic(mParam));
             //商品子项服务事件
             this.mEventCenter.register(7, new EventItemService(mParam));}

		}

	/**
	 * 特殊事件订阅者注册
	 */
	 @Override
	 public void registerSpecialEvent(Handler handler, int actionType){
	     if(this.mEventCenter != null){
             EventSubscriber sub = null;
             switch(actionType){
                 case 12:
                     // 子订单选中事件
                     sub = new EventCheckBox(mParam,handler);
                     break;
                 case 15:
                     //电子凭证安全提示图片浏览关闭事件
                     sub = new EventGalleryCloseBtn(mParam, handler);
                     break;
                 // Any other action type registers nothing.
                 default:
                    break;
             }
             if(sub != null){
                 this.mEventCenter.register(actionType, sub);
             }
         }
	 }

	/**
	 * 页面销毁时需要销毁事件监听，移除所有订阅者
	 */
	 @Override
	 public void onDestroy(){
	     if(this.mEventCenter != null){
	         // The bus is destroyed by namespace through the cluster; clearing the field makes
	         // later register and onDestroy calls do nothing.
	         EventCenterCluster.destroy(this.mNameSpace);
	         this.mEventCenter = null;
	     }
	 }
}
