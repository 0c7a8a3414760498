/*
 * Handles taps on a list row's like control. A logged-out user gets a toast and a login prompt
 * whose success callback reloads the user's collections; the tap itself is not replayed. For a
 * logged-in user, the row's UserCollectionItem is read from the view tag. It is then toggled
 * through the adapter's add or cancel handler, depending on whether it is already in
 * mUserCollectList, and a tracking click event is recorded.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.view.View;

import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.track.param.JParamBuilder;

class LikeClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;

    LikeClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (!LoginHelper.hasLogin()) {
            ToastUtils.showShortToast(adapter.mContext, "要先登录哦");
            LoginHelper.login(new LoginSuccessListener(this), 0);
        } else {
            // The clicked view's tag must hold a UserCollectionItem; any other tag type throws
            // ClassCastException here.
            UserCollectionItem userCollectionItem = (UserCollectionItem)v.getTag();
            //收藏业务处理
            if (adapter.mUserCollectBusiness == null) {
                // The business object is created lazily on first use, and the adapter context must
                // be a JuActivity or the cast throws.
                adapter.mUserCollectBusiness = new UserCollectBusiness(adapter.mContext, (JuActivity)adapter.mContext);
            }
            if (!adapter.mUserCollectList.contains(userCollectionItem)) {
                adapter.handleAddCollection(v, userCollectionItem);
            } else {
                adapter.handleCancelCollection(v, userCollectionItem);
            }

            JParamBuilder builder =
                JParamBuilder
                    .make(UTCtrlParam.JT_LIST_LIKE)
                    .add(ParamType.PARAM_ITEM_ID.getName(), userCollectionItem.itemId)
                    .add(ParamType.PARAM_ACTION.getName(), !adapter.mUserCollectList.contains(userCollectionItem) ? "like" : "unlike")
                    .add(ParamType.PARAM_TITLE.getName(), adapter.getParamFromBundle("categoryName"))
                    .add(ParamType.PARAM_PAGER_POS.getName(), adapter.getParamFromBundle("positionInViewPager"))
                    .add(ParamType.PARAM_POS.getName(), userCollectionItem.posInList)
                    .add(TrackFacade.updateNextAndGetClickParams(userCollectionItem.trackParams));
            TrackFacade.click(v, builder);
        }
    }
}
