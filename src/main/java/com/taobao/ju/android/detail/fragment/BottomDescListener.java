/*
 * Receives the results of a product-description request and drives BottomDescFragment from them. A
 * static result builds the native description list or falls back to the H5 page. A failure either
 * falls back or clears the held structure. A later dynamic result refreshes the list that the
 * static result built. All three callbacks write straight into the fragment's fields.
 */
package com.taobao.ju.android.detail.fragment;

import anetwork.channel.Response;
import anetwork.channel.http.NetworkStatusHelper;

import com.taobao.android.detail.kit.view.holder.DescAdapter;
import com.taobao.android.detail.sdk.request.desc.DescRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescStructure;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.ActivityRegistry;
import com.taobao.ju.android.sdk.util.Logger;

class BottomDescListener implements DescRequestListener {

    /**
     * The fragment whose description fields, adapter and list view every callback reads and
     * writes; it is set once, at construction.
     */
    final BottomDescFragment fragment;

    BottomDescListener(BottomDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStaticRequestSuccess(DescStructure mDescStructure) {

        try {
            // Results are ignored when ActivityRegistry has no current detail activity.
            if (null != ActivityRegistry.getCurrent().detailActivity) {

                // A structure counts as usable only if it has at least one content entry; null or
                // empty contents go to the H5 fallback below.
                if (null != mDescStructure && null != mDescStructure.contents && !mDescStructure.contents.isEmpty()) {
                    fragment.mDescStructure = mDescStructure;
                    // The new DescAdapter is stored so that onDynamicRequestSuccess can refresh it
                    // later. It is then handed to the fragment's list adapter, and that adapter is
                    // attached to the list view.
                    fragment.mDescRecyleEngine = new DescAdapter(fragment.getActivity(), fragment.mDescStructure);
                    fragment.mDescAdapter.setDescRecyleEngine(fragment.mDescRecyleEngine);
                    fragment.lvNativeDesc.setAdapter(fragment.mDescAdapter);
                    fragment.showGotoPc();
                    // desc的request接口返回事件
                    if (null != mDescStructure.pageActions
                            && !mDescStructure.pageActions.isEmpty()) {
                        EventBus eventBus = EventCenter.getInstance(ActivityRegistry.getCurrent().detailActivity);
                        // Each page action is posted to the event bus of the current detail
                        // activity; null entries are skipped.
                        for (Event event : mDescStructure.pageActions) {
                            if (null != event) {
                                eventBus.postEvent(event);
                            }
                        }
                    }

                } else {
                    fragment.degradeH5Desc();
                    // The structure is cleared after degrading, so the fragment holds no native
                    // description.
                    fragment.mDescStructure = null;

                }
            }
        } catch (Exception e) {
            // Any exception while building the list is logged and swallowed, leaving the fragment
            // in whatever state the failed step reached.
            Logger.e(BottomDescFragment.TAG, e);
        }
    }

    @Override
    public void onStaticRequestFailure(Response result) {

        if (null != ActivityRegistry.getCurrent().detailActivity) {

            // When offline, only the structure is cleared and there is no H5 fallback; with a
            // network, the failure degrades to H5.
            if (!NetworkStatusHelper.isNetworkAvailable()) {
                fragment.mDescStructure = null;
            } else {
                fragment.degradeH5Desc();
            }
        }
    }

    @Override
    public void onDynamicRequestSuccess(DescStructure mDescStructure) {

        if (null != fragment.getActivity()) {
            // Unlike the static path, empty contents are accepted here; only a null structure or
            // null contents are ignored. The refresh needs mDescRecyleEngine, which only
            // onStaticRequestSuccess creates.
            if (null != mDescStructure && null != mDescStructure.contents) {
                fragment.mDescStructure = mDescStructure;
                fragment.mDescRecyleEngine.refresh(fragment.mDescStructure);
                fragment.mDescAdapter.setDescRecyleEngine(fragment.mDescRecyleEngine);
                // needSetAdapter() chooses between notifying the existing adapter of changed data
                // and attaching the adapter to the list view again.
                if (fragment.mDescRecyleEngine.needSetAdapter()) {
                    fragment.mDescAdapter.notifyDataSetChanged();
                } else {
                    fragment.lvNativeDesc.setAdapter(fragment.mDescAdapter);
                }
                fragment.showGotoPc();
            }
        }

    }
}
