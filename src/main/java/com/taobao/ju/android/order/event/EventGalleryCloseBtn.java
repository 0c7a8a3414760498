/*
 * On action 15, when the extras contain an orderCell key, posts an empty Message with arg1 15 to
 * the Handler. It reports the event as handled for any action.
 */
package com.taobao.ju.android.order.event;

import android.os.Handler;
import android.os.Message;

import com.taobao.android.order.kit.event.EventParam;

/**
 * Description: 
 * 查看凭证图页 Gallery关闭按钮事件.告知凭证图所在的页关闭图片浏览
 */
public class EventGalleryCloseBtn extends AbsOrderSubscriber{
    private Handler mHandler;
    public EventGalleryCloseBtn(HandlerParam param, Handler handler){
        super(param);
        mHandler = handler;
    }
    @Override
    protected boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam) {
        if (action == 15){
            if (ep.extraParams != null && ep.extraParams.containsKey("orderCell")) {
                Message msg = new Message();
                msg.arg1 = 15;
                mHandler.sendMessage(msg);
            }
        }
        return true;
    }
}
