/*
 * Merges the result of a further description request into the description the fragment already
 * shows. onSuccess casts the result to a DescContainer and hands it to appendContents. That method
 * adds the entries to the end of the fragment's stored structure and refreshes the fragment's
 * recycle engine with the grown structure. It then passes the engine back to the adapter and
 * notifies the adapter. The fragment's structure, engine and adapter are shared state and must
 * already be set when content arrives.
 */
package com.taobao.ju.android.detail.fragment;

import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescContainer;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.List;

/**
 * Appends further description content to the structure that BottomDescFragment already shows.
 */
class BottomDescContentListener implements MtopRequestListener {

    private final BottomDescFragment fragment;

    BottomDescContentListener(BottomDescFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A failed request leaves the shown content unchanged.
     */
    @Override
    public void onFailure(final Object error) {
    }

    @Override
    public void onSuccess(Object content) {
        // A null result casts to null, and appendContents then ignores it.
        DescContainer toAppendDesc = (DescContainer) content;
        appendContents(toAppendDesc);
    }

    /**
     * Does nothing with no current detail activity, a detached fragment, or null or empty content.
     * Exceptions are logged, not thrown.
     */
    public void appendContents(final DescContainer toAppendDesc) {

        try {

            if (DetailActivityCache.getCurrent().detailActivity == null) {
                return;
            }

            if (fragment.getActivity() == null) {
                return;
            }

            if (toAppendDesc == null || toAppendDesc.contents == null) {
                return;
            }

            List<BaseDesc> contents = toAppendDesc.contents;
            if (contents.isEmpty()) {
                return;
            }

            //追加
            fragment.mDescStructure.contents.addAll(contents);

            // The refresh runs after addAll so the engine sees the grown list. The adapter gets
            // the engine again before the notify so the list redraws from it.
            fragment.mDescRecyleEngine.refresh(fragment.mDescStructure);
            fragment.mDescAdapter.setDescRecyleEngine(fragment.mDescRecyleEngine);

            fragment.mDescAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.e(BottomDescFragment.TAG, e);
        }
    }



}
