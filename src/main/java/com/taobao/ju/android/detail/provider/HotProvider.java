/*
 * Supplies the detail kit's hot-path hooks, a warm loader and a message notifier. getHotWarmLoader
 * returns a loader only when the context is an ItemDetailActivity and null for any other context,
 * so callers must handle null. The loader shows and hides a View it was given, and here that View
 * is created fresh from the activity on each call.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.HotInterceptor;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.sdk.event.params.ReminderParams;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * Registered with ExternalInjectors statically through the Implementation annotation.
 */
@Implementation(target=ExternalInjectors.class,injectType = InjectType.STATIC)
public class HotProvider implements HotInterceptor{

    @Override
    public HotWarmLoader getHotWarmLoader(Context c) {
        TBDetailLoaderView loader = null;
        if(c instanceof ItemDetailActivity){
            ItemDetailActivity activity = (ItemDetailActivity)c;
            loader = new TBDetailLoaderView(new View(activity));
        }

        return loader;
  
    }

    @Override
    public HotMsgNotifier getMsgNotify() {
        // A new notifier is built on every call.
        return new TBMsgNotifier();
    }

    /**
     * Shows and hides its mask by switching its visibility between VISIBLE and GONE, and keeps no
     * state beyond the view.
     */
    public class TBDetailLoaderView implements HotWarmLoader {
        private View mMask;
        public TBDetailLoaderView(View view) {
            mMask = view;
        }
        @Override
        public void show() {
            mMask.setVisibility(View.VISIBLE);
        }
        @Override
        public void dismiss() {
            mMask.setVisibility(View.GONE);
        }
    }

    public class TBMsgNotifier implements HotMsgNotifier {
        @Override
        public void notifyMsg(Context context, ReminderParams msgParams, IMsgCallback callback) {
        }

        @Override
        public void checkNotified(Context context, String itemId, INotifyCallback notifyCallback) {
        }
    }

}
