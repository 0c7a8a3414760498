/*
 * Handles the reply to a coupon-fetch request started by CouponFetchTask. Both outcomes first
 * clear the coupon's isLoading flag and dismiss the fragment's fetch loading indicator. On success
 * it copies the returned count and point settings into the coupon and fragment. It then shows
 * either a plain toast or, when the MIUI float-window check passes, posts a CouponToastRunnable to
 * the activity's UI thread. On failure it toasts the server's message, or a fixed fallback text
 * when that message is empty.
 */
package com.taobao.ju.android.detail.fragment;


import com.taobao.ju.android.detail.R;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.android.detail.kit.utils.MiuiUtils;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoModel;

import mtopsdk.mtop.domain.MtopResponse;

class CouponFetchListener implements MtopRequestListener {
    final CouponFetchTask parent;

    CouponFetchListener(CouponFetchTask task) {
        this.parent = task;
    }

    @Override
    public void onFailure(Object result) {
        handleFetchFailure((MtopResponse) result);
    }

    @Override
    public void onSuccess(Object result) {
        handleFetchSuccess((FetchCouponInfoModel) result);
    }

    public void handleFetchSuccess(FetchCouponInfoModel model) {
        this.parent.couponInfo.isLoading = false;
        this.parent.holder.fragment.dismissFetchLoading();
        // With a null model or a null applyDo, only the loading state is cleared and no message is
        // shown.
        if ((model != null) && (model.applyDo != null)) {
            // The icon text is the check icon when applyDo.success is true and the warn icon
            // otherwise; only the three-row toast path uses it.
            String icon = parent.holder.fragment.getResources().getString(
                    model.applyDo.success ? R.string.taodetail_iconfont_check
                            : R.string.taodetail_iconfont_warn);
            // The count is copied only when present, so a reply without a count keeps the coupon's
            // earlier count.
            if (model.applyDo.count != null) {
                parent.couponInfo.count = model.applyDo.count;
            }
            // When needNewPoint is false, neither point nor useCalculate changes; when it is true,
            // a null point sets useCalculate, and a non-null point is stored with useCalculate
            // cleared.
            if (model.applyDo.needNewPoint) {
                if (model.applyDo.point == null) {
                    parent.holder.fragment.useCalculate = true;
                } else {
                    parent.holder.fragment.point = model.applyDo.point;
                    parent.holder.fragment.useCalculate = false;
                }
            }
            if (!MiuiUtils.isMiuiFloatWindowOpAllowed(parent.holder.fragment.context)) {
                // The text is built as "title", "title:subtitle" or ":subtitle"; for example,
                // title "A" and subtitle "B" give "A:B", and when both are empty the fixed
                // fallback text is shown.
                String msg = "";
                if (!TextUtils.isEmpty(model.applyDo.title)) {
                    msg += model.applyDo.title;
                }
                if (!TextUtils.isEmpty(model.applyDo.subtitle)) {
                    msg = msg + ":" + model.applyDo.subtitle;
                }
                CommonUtils.showToast("".equals(msg) ? "小二很忙，系统很累，请稍后重试" : msg);
            } else {
                parent.holder.fragment.getActivity().runOnUiThread(new CouponToastRunnable(this, model, icon));
            }
        }
    }

    public void handleFetchFailure(MtopResponse response) {
        parent.holder.fragment.dismissFetchLoading();
        this.parent.couponInfo.isLoading = false;
        // A null or empty retMsg is replaced by the fallback text, so the toast never shows an
        // empty message.
        String msg = response.getRetMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = "小二很忙，系统很累，请稍后重试";
        }
        Toast.makeText(this.parent.holder.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
