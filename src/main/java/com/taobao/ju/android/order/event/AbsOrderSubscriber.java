/*
 * Base for order event subscribers that runs on the main thread. The final handleEvent passes
 * events carrying an EventParam to the subclass's onClickHandlerInternal, then reports the
 * tracking code through OrderProfiler. Because reporting comes after handling, a code the subclass
 * sets while handling is the one reported for that same event.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.order.utils.OrderProfiler;

/** 
 * 事件订阅者抽象类。在本类内实现数据统计，功能交给子类实现
 *   
 */
public  abstract class AbsOrderSubscriber implements EventSubscriber {
    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
    private HandlerParam mHandlerParam;
    public AbsOrderSubscriber(HandlerParam handlerParam){
        mHandlerParam = handlerParam;
    }

    @Override
    public final EventResult handleEvent(Event event) {
        // Events whose param is not an EventParam, or that arrive with no HandlerParam, skip the
        // subclass; tracking below still runs.
        if(event !=null && event.getParam() != null && event.getParam() instanceof EventParam && mHandlerParam!=null){
			onClickHandlerInternal(event.getEventId(), (EventParam)event.getParam(),mHandlerParam);
        }
        if (getEventCode() != null) {
			OrderProfiler.onClick(getEventCode());
        }
		// The subclass's handled flag is dropped; this method always returns null.
		return null;
    }

	/**
	 * 子类处理事件，返回是否已处理该事件；打点由父类统一完成
     */
	protected abstract boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam);

	/**
	 * 获取自定义打点属性，子类如果有覆写父类方法自行打点，子类调用父类时提前调用setCode方法。
     */
	protected String[] getEventCode() {
		return mCode;
	}

	/**
	 * 给子类提供设置自定义打点属性，建议在调用父类方法前调用
     */
	protected void setCode(String[] code) {
		this.mCode = code;
	}

	/**
	 * Never reset, so once set, a code is reported again for later events whose handler does not
	 * call setCode.
	 */
	private String[] mCode = null;

}
