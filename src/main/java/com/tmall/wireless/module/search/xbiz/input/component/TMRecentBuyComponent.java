/*
 * Hosts the recent-purchase module of the search input page by handing rendering to an
 * OreoViewManager. updateRecentBuyData builds the manager and its data model from a history
 * response and adds the created view on success. The resume, pause and destroy hooks forward to
 * that manager once it exists. init does nothing, so the component stays empty until data arrives.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.entity.TMSearchCmMessage;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;

import java.util.Map;

/**
 * 搜索输入页最近购买 component
 *
 */
public class TMRecentBuyComponent extends LinearLayout implements ITMInputComponent {

    private Context mContext;
    private OreoViewManager mOreoProxy;
    //external component
    private ITMUIEventListener componentListener = new ITMUIEventListener() {
        @Override
        public TriggerResult onTrigger(int event, Object triggerInfo) {
            // Numbers at or past the enum size are ignored instead of indexing past values().
            if (event < TMSearchCmMessage.values().length) {
                switch (TMSearchCmMessage.values()[event]) {
                    default:
                        break;
                }
            }
            return null;
        }

    };

    public TMRecentBuyComponent(Context context) {
        this(context, null);
    }

    public TMRecentBuyComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMRecentBuyComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void init(Bundle args) {

    }

    /**
     * Before updateRecentBuyData runs there is no manager, so resume, pause and destroy do
     * nothing.
     */
    public void onResume() {
        if (mOreoProxy != null) {
            mOreoProxy.onActivityResume();
        }
    }

    public void onPause() {
        if (mOreoProxy != null) {
            mOreoProxy.onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mOreoProxy != null) {
            mOreoProxy.onActivityDestroy();
        }
    }

    /**
     * resp must not be null. Each call builds a fresh manager, which the lifecycle hooks then
     * address.
     */
    public void updateRecentBuyData(Activity activity, SearchHistoryResponse resp) {
        mOreoProxy = new OreoViewManager(activity, componentListener);
        final OreoDataModel data = new OreoDataModel();
        data.moduleName = resp.getModuleName();
        data.moduleContent = resp.getModuleContent();
        // When the response has no recent item list, data.data keeps the model's default.
        if (resp.getRecentItemList() != null) data.data = resp.getRecentItemList();
        data.height = resp.getModuleHeight();

        mOreoProxy.syncCreateOreoView(data, new XOreoCallback() {
            @Override
            public void onSuccess(View view, OreoDataModel data, Map<String, Object> params) {
                // The new view is appended and earlier children are not removed, so repeated calls
                // add further views.
                addView(view);
            }

            // Failures are ignored and nothing is added.
            @Override
            public void onException(String arg0, Exception arg1, Map<String, Object> arg2) {

            }
        });
    }
}
