/*
 * Sends logistics requests for a trade through RemoteBusiness using the stored Context, and sends
 * nothing while that Context is null. The first getLogisticDetail sends queryLogisDetailByTradeId
 * as request type 12 and gives the raw result to the caller's listener. The second overload builds
 * on it and reduces the result to one of three callbacks. cancelPickUpSms sends a separate
 * settings request as type 14, with cancel set to 1.
 */
package com.taobao.cainiao.logistic.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.cainiao.logistic.request.MtopCainiaoWirelessTouchSettingUpgradeRequest;
import com.taobao.cainiao.logistic.request.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest;
import com.taobao.cainiao.logistic.response.MtopCainiaoWirelessTouchSettingUpgradeResponse;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.GetLogisticByOrderData;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 获取物流轨迹详情信息 此接口入参转入物流订单的tradeId
 */
public class LogisticDetailFetcher {
	public static final String COME_FROM_SHOUTAO_LD_PAGE = "4";
	public static final String COME_FROM_SHOUTAO_LD_CART_PAGE = "9";

	private Context mContext;

	public LogisticDetailFetcher(Context context) {
		mContext = context;
	}

	/**
	 * 获取物流轨迹详情信息 此接口入参转入物流订单的tradeId
	 */
	public void getLogisticDetail(String logisticTradeId, IRemoteListener listener) {
		// A null or empty trade id also sends nothing, and then no callback of either overload
		// fires.
		if (mContext != null && !TextUtils.isEmpty(logisticTradeId)) {
			MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest logisticsPackageDetailRequest = new MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest();
			logisticsPackageDetailRequest.setOrderId(logisticTradeId);
			RemoteBusiness remoteBusiness = RemoteBusiness.build(logisticsPackageDetailRequest).registeListener(listener);
			remoteBusiness.reqContext(mContext);
			remoteBusiness.startRequest(12,MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse.class);
		}
	}

	/**
	 * The order screens' form: the packages of a trade decide the page. With packages the prefetched page opens,
	 * without them the user is asked to wait; a failed query opens the page that fetches the detail itself.
	 */
	public void getLogisticDetail(final String logisticTradeId, final OnLogisticDetailListener listener) {
		getLogisticDetail(logisticTradeId, new IRemoteListener() {
			@Override
			public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
				// A reply of any other class, or a null one, counts as having no data.
				GetLogisticByOrderData data = outDo instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse
						? ((MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) outDo).data : null;
				// Example: an orderList with one bag calls onPrefetchHasPackage, while a null or
				// empty orderList calls onPrefetchNoPackage.
				if (data != null && data.orderList != null && !data.orderList.isEmpty()) {
					listener.onPrefetchHasPackage(logisticTradeId);
				} else {
					listener.onPrefetchNoPackage(logisticTradeId);
				}
			}

			@Override
			public void onError(int requestType, MtopResponse response, Object context) {
				// Every error reported here leads to this callback, whatever its request type.
				listener.onDynamicalFetchDetail(logisticTradeId);
			}
		});
	}

	/**
	 * Each method receives the trade id that was given to getLogisticDetail, not one read from the
	 * reply.
	 */
	public interface OnLogisticDetailListener {
		void onPrefetchNoPackage(String orderId);

		void onPrefetchHasPackage(String orderId);

		void onDynamicalFetchDetail(String orderId);
	}

	/**
	 * 取消服务通知
	 */
	public void cancelPickUpSms(IRemoteListener listener, String refer) {
		// refer is set as given, null included; only the Context is checked.
		if (mContext != null) {
			MtopCainiaoWirelessTouchSettingUpgradeRequest pickupRequest = new MtopCainiaoWirelessTouchSettingUpgradeRequest();
			pickupRequest.setRefer(refer);
			pickupRequest.setCancel(1);
			RemoteBusiness remoteBusiness = RemoteBusiness.build(pickupRequest).registeListener(listener);
			remoteBusiness.reqContext(mContext);
			remoteBusiness.startRequest(14, MtopCainiaoWirelessTouchSettingUpgradeResponse.class);
		}
	}
}
