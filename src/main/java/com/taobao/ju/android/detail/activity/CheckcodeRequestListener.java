/*
 * Handles the request that opens a captcha session before joining a group buy. The activity's
 * progress indicator stays on while the request runs. On success, JoinGroupCaptchaActivity is
 * started for a result, with the returned session id and the current item's two ids. A
 * not-logged-in exception starts a login that receives a CheckcodeLoginListener wrapping this
 * listener; other exceptions go to the activity's generic API error handler.
 */
package com.taobao.ju.android.detail.activity;

import android.content.Intent;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.group.imageget.Response;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.ui.trade.JoinGroupCaptchaActivity;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class CheckcodeRequestListener extends INetEventAdapter {

	final ItemDetailActivity activity;

	CheckcodeRequestListener(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUIBefore(int requestCode, Object obj) throws GenericException {
		activity.showProgress(true);
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response, BaseOutDo result, Object obj) throws GenericException {
		if (null != result) {
			// The captcha screen needs both ids from juItem. If the data or the detail state is
			// missing, nothing is launched, and only the progress indicator is hidden when the
			// task ends.
			if (result.getData() != null && activity.mDetailInfoState != null && activity.mDetailInfoState.juItem != null) {
				String sessionId = (((Response.ResponseWrap) result.getData()).sessionId);

				Intent intent = new Intent();
				intent.setClass(activity, JoinGroupCaptchaActivity.class);
				intent.putExtra("CHECKCODE_SESSION_ID", sessionId);
				intent.putExtra("item_id", activity.mDetailInfoState.juItem.itemId.longValue());
				intent.putExtra("ju_id", activity.mDetailInfoState.juItem.id.longValue());
				// The captcha result comes back to the activity under request code 9527, so the
				// activity's result handling must check for that same value.
				activity.startActivityForResult(intent, 9527);
			}
		}
	}

	@Override
	public void onException(int requestCode, Object obj, GenericException e) {
		if (e instanceof JuNotLogonException) {
			ToastUtils.showShortToast(activity, R.string.jhs_tip_need_login);
			// The login listener is handed this listener, and the login call is tagged with
			// request code 9528.
			LoginHelper.login(new CheckcodeLoginListener(this), 9528);
		} else {
			activity.handleApiError(e);
		}

	}

	@Override
	public void onUITaskEnd(int requestType, Object obj) {
		activity.showProgress(false);
	}

}
