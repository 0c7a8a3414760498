/*
 * Bottom-bar favorite button holder. createRootView inflates the layout and builds a
 * BottomBarHolder around its waiting view, and bindView passes the item, shop and seller ids to
 * it. Page resume and pause call flushImage and reloadImage, and destroy unregisters the helper
 * from event 20303.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.sdk.vmodel.widget.SimpleComponentViewModel;
import com.taobao.android.trade.event.EventCenter;

public class FavViewHolder extends BottomBarBaseViewHolder<SimpleComponentViewModel> {

    protected WaitingView favWaiting;

    protected BottomBarHolder favHelper;

    public FavViewHolder(Context context) {

        super(context);
    }


    @Override
    protected View createRootView(Context context) {
        View rootView = View.inflate(context, R.layout.detail_bottombar_fav_view, null);
        favWaiting = (WaitingView) rootView.findViewById(R.id.fav_waiting);
        // onResume and onPause use favHelper without a null check, so createRootView must have run
        // before the page lifecycle callbacks arrive.
        favHelper = new BottomBarHolder(this.context, rootView, favWaiting);
        return rootView;
    }

    @Override
    protected void bindView(SimpleComponentViewModel data) {
        super.bindView(data);
        if (favHelper != null) {
            favHelper.setIds(data.itemId, data.shopId, data.sellerId);
        }
    }


    /**
     * 页面可见的时候回调
     */
    @Override
    public void onResume() {
        super.onResume();

        favHelper.flushImage();
    }

    /**
     * 当页面不可见的时候回调
     */
    @Override
    public void onPause(boolean byAction, boolean isStart) {
        super.onPause(byAction, isStart);
        favHelper.reloadImage();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes favHelper as a subscriber for event id 20303 on this context's event center.
        EventCenter.getInstance(context).unregister(20303, favHelper);
    }
}
