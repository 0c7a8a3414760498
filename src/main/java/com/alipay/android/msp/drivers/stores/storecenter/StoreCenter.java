/*
 * Base for event dispatchers that route an EventAction's events to store handlers under one bizId.
 * The constructor captures the context and its bizId, and the container subclass calls
 * recordEventStatistics before dispatching. That method finds the name of the top template or
 * native window and reports an event start for each event to the per-bizId statistics manager.
 * doCleanBeforeWindowChange is a hook that does nothing here.
 */
package com.alipay.android.msp.drivers.stores.storecenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.core.context.MspContext;
import com.alipay.android.msp.core.context.MspContextManager;
import com.alipay.android.msp.core.frame.MspWindowFrame;
import com.alipay.android.msp.core.frame.MspWindowFrameStack;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.framework.statistics.StatisticManager;
import com.alipay.android.msp.framework.statistics.userfeedback.UserFeedBackUtil;
import com.alipay.android.msp.utils.LogUtil;

/**
 * MSP.event - 仓库引擎
 */
public abstract class StoreCenter {
    /**
     * Copied at construction so the context can be looked up again by bizId if the context field
     * becomes null.
     */
    protected int bizId;
    protected MspContext context;

    StoreCenter(MspContext context) {
        bizId = context.getBizId();
        this.context = context;
    }

    /**
     * 处理一个Event对象，返回处理结果，可能为null。
     */
    @Nullable
    public abstract String handleAction(EventAction eventAction);

    void recordEventStatistics(EventAction eventAction) {

        // Only a null context triggers the lookup, and a found context is stored back into the
        // field so later calls reuse it.
        if (context == null) {
            // 根据bizId,恢复context作用域
            context = MspContextManager.getInstance().getMspContextByBizId(bizId);
        }

        // 确保当前context不为null且eventAction不为null
        if (eventAction == null || context == null) {
            // Nothing is recorded and nothing is thrown when either the action or the restored
            // context is missing.
            return;
        }

        try {
            // 查询最上层Tpl或Native窗口
            MspWindowFrameStack windowStack = context.getWindowStack();
            // Stays empty when there is no window stack, no top frame, or a frame of another type,
            // and statistics are then reported with an empty view name.
            String viewName = "";
            if (windowStack != null) {
                MspWindowFrame windowFrame = windowStack.getTopTplOrNativeFrame();
                if (windowFrame != null) {
                    switch (windowFrame.getWindowType()) {

                        case 11: // 容器Tpl窗口
                            viewName = windowFrame.getTplId();
                            break;
                        case 14: // InternelNative窗口
                            JSONObject windowData = windowFrame.getWindowData();
                            // For a native window the name comes from the "name" key of its window
                            // data. Missing data gives "", and a missing key gives null from
                            // fastjson's getString.
                            viewName = windowData == null ? "" : windowData.getString("name");
                            break;
                        default:
                            viewName = "";
                            break;
                    }
                }
            }

            EventAction.MspEvent[] events = eventAction.getMspEvents();
            if (events != null && events.length > 0) {
                for (EventAction.MspEvent event : events) {
                    // A null manager skips the event-start record for this event but not the
                    // feedback-tag reset below.
                    StatisticManager statisticManager = StatisticManager.getInstance(bizId);

                    // 记录之前，排除continue、log、feedback事件
                    if (!TextUtils.equals(event.getActionName(), "continue")
                            && !TextUtils.equals(event.getActionName(), "log")
                            && !TextUtils.equals(event.getActionName(), "feedback")) {
                        if (statisticManager != null) {
                            statisticManager.onEventStart(viewName,
                                    eventAction.getEventFrom(),
                                    event.getActionName());
                        }
                    }

                    // The feedback tag is cleared for every event except the three names listed. A
                    // "feedback" event therefore clears it even though it is excluded from
                    // statistics above.
                    if (!TextUtils.equals(event.getActionName(), "bncb")
                            && !TextUtils.equals(event.getActionName(), "continue")
                            && !TextUtils.equals(event.getActionName(), "log")) {

                        // 这里进行UserFeedBackTag设置
                        UserFeedBackUtil.getInstance().setUserFeedBackTag(null);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the window lookup or the statistics calls is logged and
            // swallowed, so the caller goes on to dispatch the events.
            LogUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 在window层级改变前，进行清理工作
     */
    public void doCleanBeforeWindowChange(int windowIndex) {

    }
}
