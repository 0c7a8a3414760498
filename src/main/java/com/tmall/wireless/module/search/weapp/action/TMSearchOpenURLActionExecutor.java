/*
 * Opens a URL from a WeApp component, trying three routes in order; the first one that applies
 * ends the call. First, an engine that implements IOreoWeappAction gets an "action_open_url"
 * message with msgId 1. Second, a URL that TMSearchOpenUrlIntercepter treats as a search inner
 * page starts the intent it builds. Third, the URL goes to the registered NavigatorAdapter. A copy
 * of the activity model's statistics record is taken first and sent with the first and third
 * routes. execute defers entirely to OpenURLActionExecutor.
 */
package com.tmall.wireless.module.search.weapp.action;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.defaults.OpenURLActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.weapp.TMSearchOpenUrlIntercepter;
import com.tmall.wireless.module.search.weapp.TMSearchWeAppActionParam;

import java.io.Serializable;
import java.util.Map;

public class TMSearchOpenURLActionExecutor extends OpenURLActionExecutor {
    @Override
    public boolean execute(WeAppComponent weAppComponent, WeAppActionDO actionDO) {
        return super.execute(weAppComponent, actionDO);
    }

    @Override
    public boolean open(WeAppComponent weAppComponent, String url, String title, boolean hideTitleBar, boolean withTTID, Map<String, Serializable> querys, Map<String, Serializable> nativeParams) {
        // A null or empty URL is the only case that returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // 去掉 "link:url=" 前缀
        String realIntentStr = url.replace("link:url=", "");

        final String intentStr = realIntentStr;
        TMStaRecord staRecord = null;
        // The statistics record is read only when the context is a TMActivity; otherwise it stays
        // null and is passed on as null.
        if (TMActivity.class.isInstance(weAppComponent.context)) {
            try {
                // Any exception while reading or cloning the record is swallowed, which leaves
                // staRecord null, and opening continues.
                staRecord = (TMStaRecord) ((TMModel) ((TMActivity) weAppComponent.context).getModel()).getStaDataV2(true).clone();
            } catch (Exception e) {
            }
        }
        WeAppEngine engine = weAppComponent.engine;
        if (engine instanceof IOreoWeappAction) {
            TMSearchWeAppActionParam param = new TMSearchWeAppActionParam();
            param.msgId = 1;
            param.url = intentStr;
            param.staRecord = staRecord;
            ((IOreoWeappAction) engine).onAction("action_open_url", param);
            // Returning here means the interceptor and navigator routes are skipped whenever the
            // engine handles the action.
            return true;
        }

        if (TMSearchOpenUrlIntercepter.isSearchInnerPage(intentStr)) {
            TMBaseIntent intent = TMSearchOpenUrlIntercepter.createIntent(weAppComponent.context, intentStr);
            // If createIntent yields null, control falls through to the navigator route.
            if (null != intent) {
                weAppComponent.context.startActivity(intent);
                return true;
            }
        }
        NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);

        // With no NavigatorAdapter registered nothing is opened, yet the method still returns
        // true.
        if (navigatorAdapter != null) {
            Bundle extras = new Bundle();
            extras.putSerializable("key_intent_sta_data_v2", staRecord);
            navigatorAdapter.toUri(weAppComponent.context, intentStr, extras);
        }
        return true;
    }
}
