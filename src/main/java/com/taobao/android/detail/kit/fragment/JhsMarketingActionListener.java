/*
 * Handles the reply to a marketing action request. On success it updates the button of the
 * matching marketing item, refreshes the fragment's adapter and shows any popup text as a long
 * toast. Business failures and system failures both go to handleFailure, which shows a fixed
 * query-error message.
 */
package com.taobao.android.detail.kit.fragment;


import com.taobao.ju.android.detail.R;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.sdk.request.jhs.marketing.JhsMarkegingResult;
import com.taobao.android.detail.sdk.request.jhs.marketingaction.JhsMarkegingActionResult;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class JhsMarketingActionListener implements MtopRequestListener {
    final JhsMarketingFragment fragment;

    JhsMarketingActionListener(JhsMarketingFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(Object o) {
        handleActionResult((JhsMarkegingActionResult) o);
    }

    public void onFailure(Object o) {
        handleFailure((MtopResponse) o);
    }

    public void onSystemFailure(MtopResponse mtopResponse) {
        handleFailure(mtopResponse);
    }

    /**
     * A null result is dropped silently, with no list change and no toast.
     */
    public void handleActionResult(JhsMarkegingActionResult result) {
        if (result == null) {
            return;
        }
        // Only the first item with a non-null button and an id equal to result.id is updated, and
        // then the loop stops. Items whose button is null are skipped, and an empty result.id
        // matches no item.
        for (int i = 0; i < fragment.mMarketingItems.size(); i++) {
            JhsMarkegingResult.JhsMarketingItem marketingItem = fragment.mMarketingItems.get(i);
            if (marketingItem != null && marketingItem.button != null) {
                if (TextUtils.isEmpty(result.id) || !TextUtils.equals(result.id, marketingItem.id)) {
                    continue;
                }
                // isEnabled is copied into the button status and buttonText into msgDisplay. The
                // adapter is refreshed only if it exists.
                marketingItem.button.status = result.isEnabled;
                marketingItem.button.msgDisplay = result.buttonText;
                if (fragment.mAdapter != null) {
                    fragment.mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
        // The popup toast does not depend on whether an item matched. It is skipped when the
        // fragment has no activity.
        if (!TextUtils.isEmpty(result.popUpText)) {
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), result.popUpText, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void handleFailure(MtopResponse error) {
        // The getActivity null check keeps a detached fragment from showing a toast.
        if(fragment.getActivity() != null){
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.detail_query_error), Toast.LENGTH_LONG).show();
        }
    }
}
