/*
 * Handles the coupon info request for a CouponInfoFragment. It casts the generic success or
 * failure payload, and both paths dismiss loading first. Results are written into the fragment's
 * fields and its adapter is refreshed; otherwise an empty-view or error-view task is posted to the
 * UI thread.
 */
package com.taobao.ju.android.detail.fragment;

import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.model.coupon.CouponInfoModel;

import mtopsdk.mtop.domain.MtopResponse;

class CouponInfoRequestListener implements MtopRequestListener {

    /**
     * Left package-visible because EmptyViewTask and ErrorViewTask reach the fragment through it.
     */
    final CouponInfoFragment fragment;

    CouponInfoRequestListener(CouponInfoFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onFailure(Object error) {
        // Any payload that is not an MtopResponse makes this cast throw ClassCastException.
        MtopResponse mtopResponse = (MtopResponse) error;
        onCouponInfoFailed(mtopResponse);
    }

    @Override
    public void onSuccess(Object content) {

        CouponInfoModel model = (CouponInfoModel) content;
        onCouponInfoLoaded(model);
    }

    public void onCouponInfoLoaded(CouponInfoModel model) {
        fragment.dismissLoading();
        // A null model only dismisses loading and leaves the fragment unchanged.
        if (model != null) {
            fragment.fullItems = model.coupons;
            // With no coupons, the empty view is shown and pointText, point and fetchMtop keep
            // their old values.
            if (fragment.fullItems == null || fragment.fullItems.size() == 0) {
                fragment.getActivity().runOnUiThread(new EmptyViewTask(this));
                return;
            }
            fragment.pointText = model.pointText;
            fragment.point = model.point;
            // Outside the Tmall app a fixed API name is used; inside it, the model supplies the
            // name.
            if (!AppUtils.isTmallApp()) {
                fragment.fetchMtop = "mtop.macao.market.activity.applycoupon.applycouponsfordetail";
            } else {
                fragment.fetchMtop = model.mtop;
            }
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

    public void onCouponInfoFailed(MtopResponse response) {
        fragment.dismissLoading();
        // An external fragment closes itself on an invalid session or a cancelled login; every
        // other failure shows the error view.
        if (fragment.isExternal && response != null && (response.isSessionInvalid() || "ANDROID_SYS_LOGIN_CANCEL".equals(response.getRetCode()))) {
            fragment.externalClose();
        } else {
            fragment.getActivity().runOnUiThread(new ErrorViewTask(this));
        }
    }

}
