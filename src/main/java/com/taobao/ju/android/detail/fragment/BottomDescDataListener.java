/*
 * Applies the results of a description request to a BottomDescFragment by writing its fields
 * directly. A static success builds a DescViewAdapter engine, binds it to the native list, posts
 * the model's page actions and asks for recommendations. A static failure degrades to the H5
 * description, but only while the network is connected. A dynamic success refreshes the existing
 * engine, so it relies on mDescRecyleEngine having been set by an earlier static success.
 */
package com.taobao.ju.android.detail.fragment;

import anet.channel.status.NetworkStatusHelper;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.view.holder.DescViewAdapter;
import com.taobao.android.detail.sdk.request.desc.DescRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescContainer;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.Event;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.sdk.util.Logger;

class BottomDescDataListener implements DescRequestListener {

    private final BottomDescFragment fragment;

    BottomDescDataListener(BottomDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStaticRequestSuccess(final DescContainer descModel) {

        try {

            // Nothing is applied once the cached current detail activity is gone.
            if (DetailActivityCache.getCurrent().detailActivity == null) {
                return;
            }

            // A null model, null contents and empty contents are treated alike: the fragment
            // degrades to H5 and keeps no structure.
            if (descModel == null || descModel.contents == null || descModel.contents.isEmpty()) {
                fragment.degradeH5Desc();
                fragment.mDescStructure = null;
                return;
            }

            //初始化数据
            fragment.mDescStructure = descModel;
            // The new engine is handed to mDescAdapter before that adapter is set on lvNativeDesc,
            // so the list binds rows through the fresh engine.
            fragment.mDescRecyleEngine = new DescViewAdapter(fragment.getActivity(), fragment.mDescStructure);
            fragment.mDescAdapter.setDescRecyleEngine(fragment.mDescRecyleEngine);
            fragment.lvNativeDesc.setAdapter(fragment.mDescAdapter);

            fragment.showGotoPc();

            //页面行为事件
            if (descModel.pageActions != null && !descModel.pageActions.isEmpty()) {
                // Events are posted in list order to the current detail activity's bus, and null
                // entries are skipped.
                EventBus eventBus = EventCenter.getInstance(DetailActivityCache.getCurrent().detailActivity);
                for (Event event : descModel.pageActions) {
                    if (event == null) {
                        continue;
                    }
                    eventBus.postEvent(event);
                }
            }

            //更多推荐
            fragment.requestDescRecommend();

        } catch (Exception e) {
            // Exceptions are only logged, so a failure midway leaves whatever fields were already
            // assigned.
            Logger.e(BottomDescFragment.TAG, e);
        }
    }

    @Override
    public void onStaticRequestFailure(Response response) {
        if (DetailActivityCache.getCurrent().detailActivity == null) {
            return;
        }

        // When offline, the structure is cleared without falling back to H5.
        if (!NetworkStatusHelper.isConnected()) {
            fragment.mDescStructure = null;
            return;
        }

        fragment.degradeH5Desc();
    }

    @Override
    public void onDynamicRequestSuccess(final DescContainer dynamicDesc) {
        if (fragment.getActivity() == null) {
            return;
        }
        // A null result or null contents keeps the static content. Empty but non-null contents are
        // accepted here, unlike in the static path.
        if (dynamicDesc != null && dynamicDesc.contents != null) {
            fragment.mDescStructure = dynamicDesc;

            // Reuses the engine built in onStaticRequestSuccess rather than creating a new one.
            fragment.mDescRecyleEngine.refresh(fragment.mDescStructure);
            fragment.mDescAdapter.setDescRecyleEngine(fragment.mDescRecyleEngine);
            // When needSetAdapter is true the adapter is set on the list again. Otherwise it is
            // notified.
            boolean needNotifyDataSet = !fragment.mDescRecyleEngine.needSetAdapter();
            if (needNotifyDataSet) {
                fragment.mDescAdapter.notifyDataSetChanged();
            } else {
                fragment.lvNativeDesc.setAdapter(fragment.mDescAdapter);
            }
            fragment.showGotoPc();
        }
    }

}
