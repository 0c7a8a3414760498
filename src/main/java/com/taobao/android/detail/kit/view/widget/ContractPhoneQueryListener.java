/*
 * Takes the reply to a contract-phone number query and fills the plan view's number grid. Both
 * failure callbacks share one handler, which closes loading and shows a network toast. A success
 * always closes loading first. It then either clears the grid and sets an empty-view message, or
 * builds a new grid adapter from the returned numbers. A null result changes nothing else. The
 * listener writes straight into the plan view's adapter, grid, empty view and refresh button, so
 * these must exist before a query is sent.
 */
package com.taobao.android.detail.kit.view.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.android.detail.kit.view.adapter.contractphone.PhoneNumberGridViewAdapter;
import com.taobao.android.detail.sdk.request.contractphone.QueryContractPhoneNumberRequestResult;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class ContractPhoneQueryListener implements MtopRequestListener {
    final ContractPhonePlanView planView;

    ContractPhoneQueryListener(ContractPhonePlanView planView) {
        this.planView = planView;
    }

    @Override // com.taobao.android.trade.boost.request.mtop.MtopRequestListener
    public void onFailure(Object obj) {
        handleQueryFailure((MtopResponse) obj);
    }

    @Override // com.taobao.android.trade.boost.request.mtop.MtopRequestListener
    public void onSuccess(Object obj) {
        handleQueryResult((QueryContractPhoneNumberRequestResult) obj);
    }

    @Override // com.taobao.android.trade.boost.request.mtop.MtopRequestListener
    public void onSystemFailure(MtopResponse mtopResponse) {
        handleQueryFailure(mtopResponse);
    }

    public void handleQueryResult(QueryContractPhoneNumberRequestResult queryContractPhoneNumberRequestResult) {
        this.planView.closeLoading();
        if (queryContractPhoneNumberRequestResult != null) {
            // The list counts as empty when it is null, has no items, or its first item has no
            // phone number. Only the first item is checked, so later items go to the adapter as
            // they are.
            if (queryContractPhoneNumberRequestResult.module == null || queryContractPhoneNumberRequestResult.module.size() <= 0 || TextUtils.isEmpty(queryContractPhoneNumberRequestResult.module.get(0).phoneNum)) {
                this.planView.phoneNumberGridViewAdapter = null;
                this.planView.phoneNumberGV.setAdapter(null);
                // Message order: the server's errorMsg first, then a no-match message if the user
                // typed search text, otherwise a message asking them to try another plan or area.
                if (!TextUtils.isEmpty(queryContractPhoneNumberRequestResult.errorMsg)) {
                    this.planView.mEmptyView.setText(queryContractPhoneNumberRequestResult.errorMsg);
                    return;
                } else if (!TextUtils.isEmpty(this.planView.mPhoneNumberET.getText().toString())) {
                    this.planView.mEmptyView.setText("亲！好可惜，没有找到匹配的号码噢");
                    return;
                } else {
                    this.planView.mEmptyView.setText("号码被抢光了，请尝试更换套餐或者地区再查找号码吧。");
                    return;
                }
            }
            // fewer than a full page of numbers: nothing more to refresh
            if (queryContractPhoneNumberRequestResult.module.size() < 20) {
                // 8 is View.GONE and 0 is View.VISIBLE. For example, 12 results hide the refresh
                // button, while 20 or more show it.
                this.planView.mRefushBtn.setVisibility(8);
            } else {
                this.planView.mRefushBtn.setVisibility(0);
            }
            this.planView.phoneNumberGridViewAdapter = new PhoneNumberGridViewAdapter(this.planView.getContext(), queryContractPhoneNumberRequestResult.module);
            this.planView.phoneNumberGV.setAdapter(this.planView.phoneNumberGridViewAdapter);
            this.planView.phoneNumberGV.setOnItemClickListener(new ContractPhonePlanView$7$1(this));
        }
    }

    public void handleQueryFailure(MtopResponse mtopResponse) {
        this.planView.closeLoading();
        Toast.makeText(this.planView.getContext(), "网络异常，请稍后重试~", 0).show();
    }
}
