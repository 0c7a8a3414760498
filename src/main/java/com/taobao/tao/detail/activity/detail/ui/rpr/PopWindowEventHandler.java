/*
 * Handles event 10 by creating the fragment's gallery popup on first use and wiring the fragment's
 * event handler into it. It then forwards the event and its argument to the popup; all other event
 * types are ignored.
 */
package com.taobao.tao.detail.activity.detail.ui.rpr;

import com.taobao.tao.detail.activity.detail.ui.base.IEventHandler;

/**
 * 创建并显示评论大图弹窗的事件处理
 */
class PopWindowEventHandler implements IEventHandler{
    final DetailCommentFragment fragment;
    
    PopWindowEventHandler(DetailCommentFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void notify(int eventType, Object arg0) {
        switch (eventType) {
            case 10:
                // mPopWinInited makes creation happen once per fragment, so later events reuse the
                // same popup and the handler is not added twice.
                if(!fragment.mPopWinInited){
                    fragment.mBigPopupWindow = fragment.createGalleryDialog();
                    fragment.mBigPopupWindow.addEventHandler(fragment.mEventHandler);
                    fragment.mPopWinInited = true;
                }
                fragment.mBigPopupWindow.onEvent(10, arg0);

                return;
            default:
                return;
        }
    }
    
}
