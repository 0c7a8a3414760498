/*
 * Shows a fixed tip, an arrow image and a text label, as a gallery sub-item. getViewHolder
 * inflates the tip layout; reRenderViewHolder finds the image and text in the holder's view and
 * then calls render. render sets the arrow, uses white text in popup mode and black otherwise, and
 * makes the root wrap its width and fill its height. bindModel must run before render, because
 * render reads the bound model's parent.
 */
package com.taobao.android.detail.kit.subitem;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.container.MultiMediaViewModel.MultiMediaUtils;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ItemIndexModel;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

public class ScrollLimitViewModel implements SubItemViewModel {

    private Context context;

    private View rootView;

    private ImageView tipImage;

    private TextView tipText;

    private ItemIndexModel tipModel;

    public ScrollLimitViewModel(Context context) {
        this.context = context;
    }

    @Override
    public SubItemViewHolder getViewHolder() {
        rootView = View.inflate(context, R.layout.detail_main_gallery_scroll_limit_tip, null);
        SubItemViewHolder holder = new SubItemViewHolder(rootView) {
        };
        holder.setViewModel(this);
        return holder;
    }

    @Override
    public void reRenderViewHolder(SubItemViewHolder viewHolder) {
        this.rootView = viewHolder.getItemView();
        // render uses these references, so it must come after this lookup; calling it before any
        // rebind hits null fields.
        tipImage = (ImageView) rootView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image);
        tipText = (TextView) rootView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_text);
        render();
    }

    @Override
    public void render() {

        tipImage.setImageResource(R.drawable.detail_gallery_scroll_limit_arrow_black);

        int tipTextColor;

        if (tipModel.parentModel.isPopupMode) {
            tipTextColor = ContextCompat.getColor(context, R.color.detail_white);
        } else {
            tipTextColor = ContextCompat.getColor(context, R.color.detail_bounce_view_text_black);
        }
        tipText.setTextColor(tipTextColor);

        // -1 is MATCH_PARENT, so the tip fills the parent's height and is only as wide as its
        // content.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1);

        rootView.setLayoutParams(params2);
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
        // Looks the image view up again instead of using tipImage, so it also works when
        // getViewHolder ran but reRenderViewHolder did not; render sets the arrow again on the
        // next rebind.
        if (rootView != null) {
            ((ImageView) rootView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image)).setImageBitmap(null);
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause(boolean isFinish, boolean isSwitchTab) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void bindModel(SubItemModel vmodel) {
        // A model that is not an ItemIndexModel throws ClassCastException.
        this.tipModel = (ItemIndexModel) vmodel;
    }

    @Override
    public void setParentModelUtils(MultiMediaUtils multiMediaUtils) {
    }


}
