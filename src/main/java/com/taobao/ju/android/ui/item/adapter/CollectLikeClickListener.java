/*
 * Click handler for the like icon in an item list. It requires a login, reads the item from the
 * clicked view's tag, and then asks the adapter to either cancel or add the collection. Whether it
 * cancels or adds depends on whether mUserCollectList already contains the item. Finally it
 * reports the click to user tracking with the item, the action and the list position.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.view.View;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

class CollectLikeClickListener implements View.OnClickListener {
	final ItemBaseAdapter adapter;

	CollectLikeClickListener(ItemBaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(android.view.View view) {
		// With no login, the handler shows a toast and starts login with the adapter's login
		// listener, then returns. The click itself is not replayed after login.
		if (!LoginManager.hasLogin()) {
			ToastUtil.showShortToast(adapter.mContext, "要先登录哦");
			LoginManager.login(adapter.mLoginStateListener, 0);
			return;
		}

		// The tag must hold a UserCollectionItem. ItemViewHelper.initView stores one on the
		// sold-count view and refreshes its fields on every bind.
		UserCollectionItem collectionItem = (UserCollectionItem) view.getTag();

		// The business object is created lazily and shared through the adapter. The cast requires
		// mContext to be a JuActivity, otherwise a ClassCastException is thrown here.
		if (adapter.mUserCollectBusiness == null) {
			adapter.mUserCollectBusiness = new UserCollectBusiness(adapter.mContext,
					(JuActivity) adapter.mContext);
		}
		// The contains check relies on UserCollectionItem equality, and the handler chosen from it
		// receives both the view and the item.
		if (adapter.mUserCollectList.contains(collectionItem)) {// 在收藏里，取消收藏
			adapter.handleCancelCollection(view, collectionItem);
		} else {
			adapter.handleAddCollection(view, collectionItem);
		}
		
		// The action parameter re-runs contains after the add or cancel handler above has been
		// called.
		UserTrack.click(
				view,
				TrackBuilder2.make(UTCtrlParam.JT_LIST_LIKE)// 列表中小爱心点击
				.add(ParamType.PARAM_ITEM_ID.getName(),
						collectionItem.itemId)
				.add(ParamType.PARAM_ACTION.getName(),
						adapter.mUserCollectList.contains(collectionItem) ? "unlike"
								: "like")
				.add(ParamType.PARAM_TITLE.getName(),
						adapter.getParamFromBundle("categoryName"))
				.add(ParamType.PARAM_PAGER_POS.getName(),
						adapter.getParamFromBundle("positionInViewPager"))
				.add(ParamType.PARAM_POS.getName(), collectionItem.posInList)
				.add(UserTrack.updateNextAndGetClickParams(collectionItem.trackParams)),
				true);
	};
}
