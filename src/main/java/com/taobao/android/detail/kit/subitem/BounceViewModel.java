/*
 * Shows the scroll-limit tip at the end of a media gallery: an arrow image and a text whose color
 * depends on whether the parent model is in popup mode. getViewHolder inflates the tip layout and
 * ties a holder to this object. bindModel must run with a BounceImageModel before
 * reRenderViewHolder, which looks up the image and text views and calls render. Most lifecycle
 * callbacks do nothing, and onDisappeared clears the arrow bitmap.
 */
package com.taobao.android.detail.kit.subitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.container.MultiMediaViewModel;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.sdk.vmodel.main.BounceImageModel;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

public class BounceViewModel implements SubItemViewModel {

    private Context   mContext;
    private ImageView mBackground;
    private TextView  mBounceText;
    private BounceImageModel mModel;
    private View      mBounceView;

    public BounceViewModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public SubItemViewHolder getViewHolder() {
        // Kept in a field so onDisappeared can reach the image even if reRenderViewHolder never
        // runs.
        mBounceView = View.inflate(mContext, R.layout.detail_main_gallery_scroll_limit_tip, null);

        SubItemViewHolder holder = new SubItemViewHolder(mBounceView) {
        };

        holder.setViewModel(this);

        return holder;
    }

    @Override
    public void setParentModelUtils(MultiMediaViewModel.MultiMediaUtils mediaUtils) {

    }

    @Override
    public void willAppear() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause(boolean isPauseByFling, boolean isArrowToTop) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onAppeared() {

    }

    @Override
    public void willDisappear() {

    }

    @Override
    public void onDisappeared() {
        // mBounceView stays null until getViewHolder or reRenderViewHolder runs, so an early
        // disappear is ignored.
        if (mBounceView != null) {
            ((ImageView) mBounceView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image)).setImageBitmap(null);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getType() {
        return 1005;
    }

    @Override
    public void bindModel(SubItemModel model) {
        // The cast throws if any other SubItemModel is passed, and render reads
        // mModel.parentModel, so binding must come before rendering.
        mModel = (BounceImageModel) model;
    }

    @Override
    public void reRenderViewHolder(SubItemViewHolder viewHolder) {
        // The holder's view replaces the field so the lookups below and render act on the view
        // actually being shown.
        mBounceView = viewHolder.getItemView();

        mBackground = (ImageView) mBounceView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image);

        mBounceText = (TextView) mBounceView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_text);

        render();
    }

    @Override
    public void render() {
        mBackground.setImageResource(R.drawable.detail_gallery_scroll_limit_arrow_black);
        int color;
        // For example, with isPopupMode true the text is drawn in detail_white, otherwise in the
        // dark bounce text color.
        if (mModel.parentModel.isPopupMode) {
            color = ContextCompat.getColor(mContext, R.color.detail_white);
        } else {
            color = ContextCompat.getColor(mContext, R.color.detail_bounce_view_text_black);
        }
        mBounceText.setTextColor(color);

        // Width wraps the tip's content while height fills the parent, replacing whatever params
        // the view had.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mBounceView.setLayoutParams(layoutParams);
    }

}
