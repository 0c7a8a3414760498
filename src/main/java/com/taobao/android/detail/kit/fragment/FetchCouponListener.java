/*
 * Handles the reply to a coupon-fetch request and updates the shared coupon state and screen.
 * Either outcome clears the coupon's loading flag and hides the fetch-loading indicator. On
 * success it records a tracking event, then applies the reply's applyDo block to the coupon count
 * and point fields and shows a toast. If the float-window check fails, it shows a plain toast with
 * the title or subtitle. Otherwise it posts a ShowCouponToastTask to the activity's UI thread.
 */
package com.taobao.android.detail.kit.fragment;


import com.taobao.ju.android.detail.R;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.kit.utils.MiuiUtils;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.coupon.FetchCouponInfoModel;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class FetchCouponListener implements MtopRequestListener {
    final CouponOwner owner;

    FetchCouponListener(CouponOwner owner) {
        this.owner = owner;
    }

    public void onSuccess(Object result) {
        handleCouponResult((FetchCouponInfoModel) result);
    }

    public void onFailure(Object resultErr) {
        handleFailure((MtopResponse) resultErr);
    }

    public void handleCouponResult(FetchCouponInfoModel result) {
        // The loading flag is cleared first, so the coupon can be requested again even if the
        // reply has no applyDo and nothing else changes.
        owner.coupon.isLoading = false;

        ClickTracker.trackFetchCoupon(owner.holder.outer.context,
                                      owner.holder.outer.mItemId,
                                      owner.holder.outer.mSellerId,
                                      owner.holder.outer.shopId,
                                      String.valueOf(owner.holder.couponItem.type));
        owner.holder.outer.dismissFetchLoading();
        // A null result or a null applyDo skips every UI update below, although tracking and
        // dismissing the loading indicator have already run.
        if (result != null && result.applyDo != null) {
            if (result.applyDo.success) {
                owner.holder.outer.mAdapter.notifyDataSetChanged();
            }
            Resources resources = owner.holder.outer.getResources();
            // A successful apply picks the check icon and a failed one picks the warn icon. The
            // icon is used only in the three-row toast branch.
            String icon = resources.getString(
                    result.applyDo.success ? R.string.taodetail_iconfont_check
                                           : R.string.taodetail_iconfont_warn);
            if (result.applyDo.count != null) {
                owner.coupon.count = result.applyDo.count;
            }
            // With needNewPoint set, a null point makes the outer object calculate the point
            // itself (useCalculate true). A non-null point is stored and turns calculation off.
            if (result.applyDo.needNewPoint) {
                if (result.applyDo.point == null) {
                    owner.holder.outer.useCalculate = true;
                } else {
                    owner.holder.outer.point = result.applyDo.point;
                    owner.holder.outer.useCalculate = false;
                }
            }
            //需要处理miui 的悬浮窗权限
            if (!MiuiUtils.isMiuiFloatWindowOpAllowed(owner.holder.outer.context)) { //没有权限
                // The title takes precedence over the subtitle. If both are empty, the method
                // returns and no toast is shown at all.
                String desc = "";
                if (!TextUtils.isEmpty(result.applyDo.title)) {
                    desc = result.applyDo.title;
                } else if (!TextUtils.isEmpty(result.applyDo.subtitle)) {
                    desc = result.applyDo.subtitle;
                } else {
                    return;
                }
                CommonUtils.showToast(desc);
            } else {
                owner.holder.outer.getActivity()
                        .runOnUiThread(new ShowCouponToastTask(this, icon, result));
            }
        }
    }

    /**
     * Failure paths reset the same loading state as success and then show the response's retMsg as
     * a short toast. The response is dereferenced, so it must be non-null.
     */
    public void handleFailure(MtopResponse mtopResponse) {
        owner.holder.outer.dismissFetchLoading();
        owner.coupon.isLoading = false;
        Toast.makeText(owner.holder.outer.getActivity(), mtopResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
    }
}
