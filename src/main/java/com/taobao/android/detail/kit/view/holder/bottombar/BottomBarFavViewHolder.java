/*
 * Builds the bottom-bar favourite button by inflating a layout and handing it and its waiting view
 * to an ItemFavouriteView, which gets the item, shop and seller ids on each bind. Resume calls
 * flushImage, pause calls reloadImage, and destroy unregisters the view from EventCenter for event
 * id 20303.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarFavViewModel;
import com.taobao.android.trade.event.EventCenter;

public class BottomBarFavViewHolder extends BottomBarWgtViewHolder<BottomBarFavViewModel> {

    protected ItemFavouriteView mBottomItemFavouriteView;

    protected WaitingView mFavWaiting;

    public BottomBarFavViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View view = View.inflate(context, R.layout.detail_bottombar_fav_view, null);
        mFavWaiting = view.findViewById(R.id.fav_waiting);
        // The lifecycle methods below use this field without a null check, so they rely on getView
        // having run first.
        mBottomItemFavouriteView = new ItemFavouriteView(mContext, view, mFavWaiting);
        return view;
    }

    @Override
    protected void fillData(BottomBarFavViewModel viewModel) {
        super.fillData(viewModel);

        if (mBottomItemFavouriteView != null) {
            // Only fillData passes the ids, so the favourite view has none until a model is bound.
            mBottomItemFavouriteView.setIds(viewModel.itemId, viewModel.shopId, viewModel.sellerId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBottomItemFavouriteView.flushImage();
    }

    @Override
    public void onPause(boolean isScrollPause, boolean arrowTop) {
        super.onPause(isScrollPause, arrowTop);
        mBottomItemFavouriteView.reloadImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance(mContext).unregister(20303, mBottomItemFavouriteView);
    }

}
