/*
 * Event whose parameter is the bottom bar view model given at construction; getParam hands back
 * that same reference, not a copy.
 */
package com.taobao.android.detail.sdk.event.remind;

import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarWgtViewModel;
import com.taobao.android.trade.event.Event;

public class NotifyCheckRemindEvent implements Event {
    /**
     * 底部栏视图模型，作为事件参数
     */
    private BottomBarWgtViewModel mViewModel;

    public NotifyCheckRemindEvent(BottomBarWgtViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getEventId() {
        return 29907;
    }

    @Override
    public Object getParam() {
        return mViewModel;
    }
}
