/*
 * Handles a tap on a list item's collect button. Without a login it shows a toast, starts login
 * and stops there, leaving LoginCallback to continue after login. With a login it reads the row's
 * item from the view tag and creates the adapter's shared UserCollectBusiness on first use. It
 * then adds or cancels the collection, depending on whether the adapter's list already holds the
 * item, and sends a click track event.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.view.View;

import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

/**
 * 聚投收藏按钮的点击监听器
 * 
 */
class CollectClickListener implements View.OnClickListener {

    final ItemBaseAdapter adapter;

    CollectClickListener(ItemBaseAdapter adapter) {
        this.adapter = adapter;
        // 仅引用 Verifier 类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        // On a missing login this click is dropped: LoginCallback refreshes the collection list
        // but does not repeat the add or cancel.
        if (!LoginHelper.hasLogin()) {
            ToastUtil.showShortToast(adapter.mContext, "要先登录哦");
            LoginHelper.login(new LoginCallback(this), 0);
            return;
        }
        // The view tag must hold this row's UserCollectionItem, or the cast fails.
        UserCollectionItem lastClickedItem = (UserCollectionItem) view.getTag();
        // Created lazily and kept on the adapter so later clicks and the login callback share one
        // instance; the cast needs mContext to be a JuActivity.
        if (adapter.mUserCollectBusiness == null) {
            adapter.mUserCollectBusiness = new UserCollectBusiness(adapter.mContext,
                    (JuActivity) adapter.mContext);
        }
        // contains relies on UserCollectionItem equality: an item not yet in mUserCollectList is
        // added, one already in it is cancelled.
        if (!adapter.mUserCollectList.contains(lastClickedItem)) {
            adapter.handleAddCollection(view, lastClickedItem);
        } else {
            // The track event below checks the list again after the handler has run, so its like
            // or unlike value reflects the list at that moment, not the branch taken here.
            adapter.handleCancelCollection(view, lastClickedItem);
        }

        // 打点参数封装
        TrackFacade.click(view, JParamBuilder.make(UTCtrlParam.JT_LIST_LIKE)
                .add(ParamType.PARAM_ITEM_ID.getName(), lastClickedItem.itemId)
                .add(ParamType.PARAM_ACTION.getName(), !adapter.mUserCollectList.contains(lastClickedItem) ? "like" : "unlike")
                .add(ParamType.PARAM_TITLE.getName(), adapter.getParamFromBundle("categoryName"))
                .add(ParamType.PARAM_PAGER_POS.getName(), adapter.getParamFromBundle("positionInViewPager"))
                .add(ParamType.PARAM_POS.getName(), lastClickedItem.posInList)
                .add(TrackFacade.updateNextAndGetClickParams(lastClickedItem.trackParams)));
    }
}
