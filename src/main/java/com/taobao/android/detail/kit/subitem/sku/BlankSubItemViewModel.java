/*
 * Supplies a fixed-width empty placeholder view as one kind of sub-item. getViewHolder inflates
 * the layout and binds a new holder back to this model. reRenderViewHolder adopts a recycled
 * holder's view, and render then sizes that view. The blankView field is state shared by render
 * and onDisappeared, so one of the two holder methods must run before render. Most binding and
 * lifecycle callbacks here do nothing.
 */
package com.taobao.android.detail.kit.subitem.sku;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.container.MultiMediaViewModel;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

/**
 * 空白占位的子项视图模型
 */
public class BlankSubItemViewModel implements SubItemViewModel {
    private Context context;
    private View blankView;

    public BlankSubItemViewModel(Context context) {
        this.context = context;
    }

    @Override
    public SubItemViewHolder getViewHolder() {
        // The view is inflated with no parent, so any root layout params in the XML are dropped;
        // render supplies them instead.
        blankView = View.inflate(context, R.layout.detail_sku_blank_view, null);
        SubItemViewHolder holder = new SubItemViewHolder(blankView){};
        holder.setViewModel(this);
        return holder;
    }

    @Override
    public void reRenderViewHolder(SubItemViewHolder viewHolder) {
        // Adopting the recycled holder's view makes later render and onDisappeared calls act on
        // the view actually on screen, not on one inflated earlier.
        blankView = viewHolder.getItemView();
        render();
    }

    @Override
    public void render() {
        // Width is 55 passed through CommonUtils.getSize; height fills the parent.
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(CommonUtils.getSize(55), ViewGroup.LayoutParams.MATCH_PARENT);
        // This replaces whatever layout params the view already had.
        blankView.setLayoutParams(layoutParams);
    }


    @Override
    public void bindModel(SubItemModel subItemModel) {

    }

    @Override
    public void setParentModelUtils(MultiMediaViewModel.MultiMediaUtils multiMediaUtils) {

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
        // blankView stays null until getViewHolder or reRenderViewHolder has run, so a disappear
        // before any view exists does nothing.
        if (blankView != null) {
            // 释放图片引用。
            ImageView scrollLimitTipImage = (ImageView) blankView.findViewById(
                    R.id.detail_main_gallery_scroll_limit_tip_image);
            scrollLimitTipImage.setImageBitmap(null);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause(boolean b, boolean b1) {

    }

    @Override
    public void onResume() {

    }
}
