/*
 * Receives the result of a detail request on behalf of a DetailController. A failure shows an
 * alert on the owner's activity and commits a failure performance record. A success stores the
 * NodeBundle on the owner, signals the owner's handler and commits a success record. Both paths
 * read and write the owner's package-visible fields directly.
 */
package com.taobao.ju.android.detail.controller;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.util.Logger;

import mtopsdk.mtop.domain.MtopResponse;

class MtopResultListener implements MtopRequestListener{

	final DetailController owner;

	MtopResultListener(DetailController controller) {
		this.owner = controller;
	}

	@Override
	public void onFailure(Object errorData) {
		// The raw object is cast, so anything other than an MtopResponse or null throws
		// ClassCastException here.
		showFailure((MtopResponse)errorData);
	}

	@Override
	public void onSuccess(Object result) {
		handleSuccess((NodeBundle)result);
	}
	
	public void showFailure(MtopResponse errorData) {
		// A null response skips the dialog, but the failure record below is still committed.
		if (errorData != null) {
			String msg = errorData.getRetMsg();
			if(TextUtils.isEmpty(msg)){
				msg = "获取商品信息失败";
			}
			if (!owner.activity.isFinishing()) {
				JuDialog.showAlert(owner.activity,
						"提示", msg);
				// The pending flag lets only the first failure switch the activity to its no-data
				// view; later failures only show the alert while the flag stays true.
				if (!owner.detailRequestPending) {
					owner.activity.showNoData();
					owner.detailRequestPending = true;
				}
			}
		}
		JUTPerformance.commitFail(JUTPermanceParam.JU_DETAIL.getValue(),
				JUTPermanceParam.IMAGE_TEXT_DETAIL.getValue(),
				JUTPermanceParam.ERROR_30007.getValue(),
				JUTPermanceParam.ERROR_30007_MSG.getValue());
	}

	public void handleSuccess(NodeBundle result) {
		Logger.d("DetailController", new Object[]{result.toString()});
		owner.nodeBundle = result;
		// The bundle is stored before message 105 is sent, so the handler sees it when the message
		// arrives.
		owner.handler.sendEmptyMessage(105);
		JUTPerformance.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(),
				JUTPermanceParam.IMAGE_TEXT_DETAIL.getValue());
	}
}
