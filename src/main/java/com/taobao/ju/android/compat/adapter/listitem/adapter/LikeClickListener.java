/*
 * Handles a tap on an item's like control. A logged-out user gets a toast and the login popup, and
 * LoginCallback carries on after login. For a logged-in user, the tapped item is collected if the
 * adapter's list does not already hold it, and the tap is logged as a tracking event.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.view.View;

import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.CollectItem;
import api.mtop.ju.service.UserCollectService;

import com.taobao.ju.android.compat.activity.JuActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.popup.LoginPopupWindow;
import com.taobao.ju.android.compat.util.common.JuCommonUtils;
import com.taobao.jusdk.usertrack.UTParamBuilder;
import com.taobao.jusdk.usertrack.UTUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

 /*package */class LikeClickListener implements View.OnClickListener {
	 final ItemBaseAdapter adapter ;
	 LikeClickListener(ItemBaseAdapter adapter){
		 this.adapter =adapter;
	 }
	@Override
	public void onClick(View v) {
		if (!JuApp.getJu().getJuUser().isLogin) {
			com.alibaba.akita.a.e.showShortToast(adapter.mContext, "要先登录哦");
			LoginPopupWindow.LoginStateListener loginListener = new LoginCallback(this);
			JuCommonUtils.showLoginPopup((JuActivity)adapter.mContext, loginListener, 0);  // 在未登录时点击，只弹出登陆的对话框，登录后只刷新UserCollect 的条目
		} else {
			// The tapped view's tag must hold the CollectItem shown on it.
			CollectItem collectItem = (CollectItem) v.getTag();

			// The service is built on first use and kept on the adapter. adapter.mContext must be
			// a JuActivity for the casts to succeed.
			if (adapter.mUserCollectBusiness == null) {
				adapter.mUserCollectBusiness = new UserCollectService(adapter.mContext,
						(JuActivity) adapter.mContext);
			}
			// An item already in the list sends no request, only the tracking event below.
			if (!adapter.mUserCollectList.contains(collectItem)) {
				adapter.ensureNetListener();
				adapter.mUserCollectBusiness.insertUserCollectMsg(collectItem.id,
						collectItem.itemId,adapter.mNetListener);
			}
			
			UTCtrlParam ut = UTCtrlParam.JT_LIST_LIKE;
			// The event is JT_LIST_UNLIKE when the item is in the list at this point, and
			// JT_LIST_LIKE otherwise.
			UTUtil.click(v, UTParamBuilder.make(adapter.mUserCollectList.contains(collectItem)?UTCtrlParam.JT_LIST_UNLIKE:ut)
		    		.add(ParamType.PARAM_ITEM_ID.getName(), collectItem.itemId)
		    		.add(ParamType.PARAM_ACTION.getName(), "click")
					.add(ParamType.PARAM_TITLE.getName(), adapter.getParamFromBundle("categoryName"))
					.add(ParamType.PARAM_PAGER_POS.getName(), UTUtil.getPos((adapter.getParamFromBundle("positionInViewPager"))))
		    		.add(ParamType.PARAM_POS.getName(),UTUtil.getPos(collectItem.posInList))
		    		.add(ParamType.PARAM_LIST_TYPE.getName(),adapter.getAdapterType().getUTListType()));

			
		}
	}
}
