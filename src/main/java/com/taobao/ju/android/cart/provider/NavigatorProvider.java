package com.taobao.ju.android.cart.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.alibaba.android.cart.kit.protocol.navi.IACKNavigator;
import com.taobao.ju.android.common.nav.JuNavigator;

/**
 * The cart kit's navigator: urls open through JuNavigator; a kit page (IACKNavigator.Page) opens through the
 * processor that the showing cart page registered for it.
 */
public class NavigatorProvider implements IACKNavigator {

    public interface NavigatorProcessor {
        void onProcess(Context context, int pageId, Bundle extras);
    }

    private final SparseArray<NavigatorProcessor> processors = new SparseArray<NavigatorProcessor>();

    public void registerNavigatorProcessor(int pageId, NavigatorProcessor processor) {
        processors.put(pageId, processor);
    }

    @Override
    public boolean openUrl(Context context, String url, Bundle extras) {
        JuNavigator navigator = JuNavigator.from(context);
        if (extras != null) {
            navigator.withExtras(extras);
        }
        return navigator.toUri(url);
    }

    @Override
    public boolean openUrlForResult(Context context, String url, int requestCode, Bundle extras) {
        JuNavigator navigator = JuNavigator.from(context);
        if (extras != null) {
            navigator.withExtras(extras);
        }
        if (context instanceof Activity) {
            navigator.forResult(requestCode);
        }
        return navigator.toUri(url);
    }

    @Override
    public boolean openPage(Context context, int pageId, Bundle extras) {
        NavigatorProcessor processor = processors.get(pageId);
        if (processor == null) {
            return false;
        }
        processor.onProcess(context, pageId, extras);
        return true;
    }
}
