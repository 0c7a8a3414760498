/*
 * Supplies a blank placeholder sub-item view. getViewHolder inflates a new view and
 * reRenderViewHolder adopts a recycled one, and both store it in mBounceView, which render then
 * sizes, so render needs one of them to have run first or it fails with a NullPointerException.
 * onDisappeared clears the tip image's bitmap, and every other lifecycle and binding hook is
 * empty.
 */
package com.taobao.android.detail.kit.subitem.sku;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.container.MultiMediaViewModel;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

public class BlankViewModel implements SubItemViewModel{
    private Context mContext;
    private View mBounceView;

    public BlankViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public SubItemViewHolder getViewHolder() {

        // Each call inflates a fresh view and overwrites mBounceView, so only the most recently
        // created holder's view is tracked.
        mBounceView = View.inflate(mContext, R.layout.detail_sku_blank_view, null);

        SubItemViewHolder viewHolder = new SubItemViewHolder(mBounceView) {
        };
        viewHolder.setViewModel(this);
        return viewHolder;
    }

    @Override
    public void reRenderViewHolder(SubItemViewHolder viewHolderOri) {
        // Switching to the recycled holder's view makes render and onDisappeared act on the view
        // actually on screen, not on one inflated earlier.
        mBounceView = (View) viewHolderOri.getItemView();
        render();
    }

    @Override
    public void render() {
        // The width is CommonUtils.getSize(55) and the height matches the parent; the params are
        // rebuilt on every render, replacing any set before.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.getSize(55), RelativeLayout
            .LayoutParams.MATCH_PARENT);
        mBounceView.setLayoutParams(lp);
    }

    @Override
    public int getType() {
        return 1005;
    }

    @Override
    public void willAppear() {

    }

    @Override
    public void onAppeared() {

    }

    @Override
    public void willDisappear() {

    }

    @Override
    public void onDisappeared() {
        // The null check covers a disappearance before any holder was created or rebound; dropping
        // the bitmap releases the image while the view stays reusable.
        if (mBounceView != null) {
            ImageView image = (ImageView) mBounceView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image);
            image.setImageBitmap(null);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause(boolean topPictureLayoutNeedChangeOnPause, boolean scrollToTop) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void bindModel(SubItemModel mModel) {

    }

    @Override
    public void setParentModelUtils(MultiMediaViewModel.MultiMediaUtils utils) {

    }
}
