/*
 * Registered through the Implementation annotation as a static injection into ExternalInjectors,
 * it supplies the detail kit's hot-loading hooks. getHotWarmLoader wraps a new blank View only
 * when the context is an ItemDetailActivity, and returns null for any other context. The message
 * notifier it returns has methods that do nothing.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.HotInterceptor;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * 聚划算专用热加载拦截器
 */
@Implementation(injectType = InjectType.STATIC, target = ExternalInjectors.class)
public class DetailHotInterceptor implements HotInterceptor {

    @Override
    public HotWarmLoader getHotWarmLoader(Context mContext) {
        // Stays null unless the context check below passes, so a caller can receive null.
        ViewWarmLoader mWarmUpLoader = null;
        if (mContext instanceof ItemDetailActivity){
            ItemDetailActivity activity = (ItemDetailActivity)mContext;
            // The View is created with the activity as its context and is not added to any layout
            // in this method.
            View warmUpView = new View(activity);
            mWarmUpLoader = new ViewWarmLoader(warmUpView);
        }
        return mWarmUpLoader;
    }

    @Override
    public HotMsgNotifier getMsgNotify() {
        return new NoOpMsgNotifier();
    }


    /**
     * Inner non-static class, so each instance holds a reference to its DetailHotInterceptor; show
     * and dismiss switch the wrapped view between VISIBLE and GONE.
     */
    public class ViewWarmLoader implements HotWarmLoader {

        private View view;

        public ViewWarmLoader(View view) {
            this.view = view;
        }

        @Override
        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void dismiss() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Neither method calls its callback, so code waiting on IMsgCallback or INotifyCallback gets
     * no reply.
     */
    public class NoOpMsgNotifier implements HotMsgNotifier {

        @Override
        public void notifyMsg(Context mContext, com.taobao.android.detail.sdk.event.params.ReminderParams params, IMsgCallback mCallback) {

        }

        @Override
        public void checkNotified(Context mContext, String bizFlag, INotifyCallback mCallback) {

        }
    }
}
