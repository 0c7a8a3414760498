/*
 * Shows a tip page made of an arrow image and a text label, with the text white in popup mode and
 * black otherwise. getViewHolder inflates the layout, and reRenderViewHolder looks up the image
 * and text views and then calls render. render needs the model stored by bindModel, so binding
 * must come first. onDisappeared drops the image, and render sets it again on the next rebind.
 */
package com.taobao.android.detail.kit.subitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.container.MultiMediaViewModel;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ScrollLimitTipModel;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

// 此类只用于横向滑动提示，支持 popupWindow 提示文字展示
@SuppressWarnings("unchecked")
public class ScrollLimitTipViewModel implements SubItemViewModel{

    private Context context;
    private ScrollLimitTipModel model;
    private View rootView;
    private ImageView tipImage;
    private TextView tipText;

    public ScrollLimitTipViewModel(Context context){
        this.context = context;
    }

    /**
     * Inflates a new root on every call, so each holder gets its own views.
     */
    @Override
    public SubItemViewHolder getViewHolder() {
        rootView = View.inflate(context,
                ResourceIds.layout.detail_main_gallery_scroll_limit_tip, null);
        SubItemViewHolder viewHolder = new SubItemViewHolder(rootView) {};
        viewHolder.setViewModel(this);
        return viewHolder;
    }

    /**
     * Caches the image and text views before render, which uses them.
     */
    @Override
    public void reRenderViewHolder(SubItemViewHolder viewHolder) {
        rootView = viewHolder.getItemView();
        tipImage = (ImageView) rootView.findViewById(
                ResourceIds.id.detail_main_gallery_scroll_limit_tip_image);
        tipText = (TextView) rootView.findViewById(
                ResourceIds.id.detail_main_gallery_scroll_limit_tip_text);
        render();
    }

    @Override
    public void render() {
        tipImage.setImageResource(ResourceIds.
                drawable.detail_gallery_scroll_limit_arrow_black);

        int textColor = model.parentModel.isPopupMode ?
                ContextCompat.getColor(context, ResourceIds.color.
                        detail_white)
                        :ContextCompat.getColor(context, ResourceIds.color.
                        detail_bounce_view_text_black);
        tipText.setTextColor(textColor);
        // Width wraps the content and height fills the parent.
        rootView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                )
        );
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

    /**
     * Frees the arrow image when the page leaves view; the next reRenderViewHolder restores it
     * through render.
     */
    @Override
    public void onDisappeared() {
        if (rootView != null) {
            ImageView imageView = (ImageView) rootView.findViewById(
                    ResourceIds.id.detail_main_gallery_scroll_limit_tip_image);
            imageView.setImageBitmap(null);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause(boolean isFinishing, boolean isSwitching) {

    }

    @Override
    public void onResume() {

    }

    /**
     * Only stores the model; render reads model.parentModel.isPopupMode, so this must run before
     * reRenderViewHolder.
     */
    @Override
    public void bindModel(SubItemModel subItemModel) {
        this.model = (ScrollLimitTipModel) subItemModel;
    }

    /**
     * The parent utilities are not used by this page, so the argument is ignored.
     */
    @Override
    public void setParentModelUtils(MultiMediaViewModel.ParentModelUtils parentModelUtils) {

    }
}
