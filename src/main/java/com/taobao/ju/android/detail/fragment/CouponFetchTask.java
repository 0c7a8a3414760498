/*
 * Runs a coupon fetch once the login check lets the action through. doEvent marks the coupon as
 * loading, builds FetchCouponInfoParams from the fragment, the view holder's request and the
 * coupon, and executes a FetchCouponInfoClient whose callbacks go to a CouponFetchListener. The
 * listener and the client are stored on the CouponInfo and created only when absent, so later
 * calls for the same coupon reuse them. The loading indicator shown here is cleared by the
 * listener.
 */
package com.taobao.ju.android.detail.fragment;

import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.model.coupon.CouponInfoModel;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoParams;
import com.taobao.ju.android.detail.request.FetchCouponInfoClient;
import com.taobao.ju.android.detail.widget.coupon.TMTicket;

class CouponFetchTask implements LoginChecker.IAim {
    final CouponInfoFragment.CouponViewHolder holder;
    final CouponInfoModel.CouponInfo couponInfo;
    final TMTicket ticket;

    CouponFetchTask(CouponInfoFragment.CouponViewHolder viewHolder, CouponInfoModel.CouponInfo info,
                    TMTicket tmTicket) {
        this.holder = viewHolder;
        this.couponInfo = info;
        this.ticket = tmTicket;
    }

    @Override
    public void doEvent() {
        // The flag is set before the request starts, and CouponFetchListener clears it on both
        // success and failure.
        this.couponInfo.isLoading = true;
        FetchCouponInfoParams requestModel = new FetchCouponInfoParams();
        requestModel.setSellerId(this.holder.fragment.mSellerId);
        requestModel.setTtid(CommonUtils.getTTID());
        requestModel.setType(this.holder.request.type);
        requestModel.setUuid(this.couponInfo.uuid);
        requestModel.setAsac(this.holder.request.asac);
        // The from and sellerType fields are sent only outside the Tmall app, and sellerType is
        // skipped when it is null.
        if (!AppUtils.isTmallApp()) {
            requestModel.setFrom("detail");
            if (this.holder.fragment.sellerType != null) {
                requestModel.setSellerType(this.holder.fragment.sellerType);
            }
        }
        requestModel.setDisplayType("" + this.couponInfo.displayType);
        requestModel.setLotteryId(this.holder.request.lotteryId);
        if (this.couponInfo.fetchCouponInfoListener == null) {
            this.couponInfo.fetchCouponInfoListener = new CouponFetchListener(this);
        }
        // mtopUrl is a static field, so every FetchCouponInfoClient sees this fragment's value; it
        // is assigned on each call before execute.
        FetchCouponInfoClient.mtopUrl = this.holder.fragment.fetchMtop;
        // The client is created with the parameters of the first call and reused afterwards;
        // requestModel only reaches a new client.
        if (this.couponInfo.fetchCouponInfoClient == null) {
            this.couponInfo.fetchCouponInfoClient = new FetchCouponInfoClient(requestModel,
                                                                              CommonUtils.getTTID(),
                                                                              this.couponInfo.fetchCouponInfoListener,
                                                                              this.holder.request.type);
        }
        this.couponInfo.fetchCouponInfoClient.execute();
        this.holder.fragment.showFetchLoading();
    }
}
