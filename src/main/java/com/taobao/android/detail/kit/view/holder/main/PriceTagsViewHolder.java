/*
 * Renders a row of promotion tags, each either a bordered text label or a small image. getView
 * builds a padded RelativeLayout holding an AutoWrapLineLayout and reuses it on later calls.
 * fillData clears that layout and appends one view per tag from the model, in list order, through
 * createTag. Tags with neither text nor icon produce no view.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.PriceTagsViewModel;

/**
 * 活动促销标签栏
 * <ul>
 * <li>支持显示文字和图片类标签</li>
 * </ul>
 *
 */
public class PriceTagsViewHolder extends DetailViewHolder<PriceTagsViewModel> {

    /**
     * Resolved once when the class is initialised, so CommonUtils.getResources must already be
     * usable by then. It is the text and border colour for text tags that have no bgColor.
     */
    private static final int DEFAULT_TAG_BGCOLOR = CommonUtils.getResources().getColor(R.color.detail_orange);

    private RelativeLayout mContainer;
    private AutoWrapLineLayout mPriceTagsContainer;

    public PriceTagsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        // The container and wrap layout are built only on the first call and returned unchanged
        // afterwards.
        if ( mContainer == null ){
            mContainer = new RelativeLayout(context);
            int hPadding = context.getResources().getDimensionPixelOffset(R.dimen.taodetail_main_view_horizontal_margin);
            mContainer.setPadding(hPadding, 0, hPadding, 0);

            mPriceTagsContainer = new AutoWrapLineLayout(context);
            mPriceTagsContainer.setLineGravity(Gravity.BOTTOM);
            mPriceTagsContainer.setItemSpacing(CommonUtils.SIZE_4);
            mContainer.addView(mPriceTagsContainer);
        }
        return mContainer;
    }

    @Override
    protected void fillData(PriceTagsViewModel viewObject) {
        // Tags from an earlier bind are cleared, then appended to the container in list order.
        mPriceTagsContainer.removeAllViews();
        drawPriceTags(viewObject, mPriceTagsContainer);
    }

    private void drawPriceTags(PriceTagsViewModel viewObject, ViewGroup parent){
        // A null or empty tag list leaves the cleared container empty.
        if ( viewObject.priceTags == null || viewObject.priceTags.isEmpty() ){
            return;
        }
        for (PriceNode.PriceTag tagItem : viewObject.priceTags) {
            View tag = createTag(tagItem);
            if ( tag != null ){
                parent.addView(tag);
            }
        }
    }

    private View createTag(PriceNode.PriceTag tagData){
        if ( tagData == null ){
            return null;
        }
        View tag = null;
        // Text wins when a tag has both text and icon; the image branch runs only for tags with no
        // text.
        if ( !TextUtils.isEmpty(tagData.text) ) { // 文字类
            tag = new TextView(mContext);
            TextView tagView = (TextView) tag;
            tagView.setText(tagData.text);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            int color;
            if ( TextUtils.isEmpty(tagData.bgColor) ){
                color = DEFAULT_TAG_BGCOLOR;
            } else {
                color = ColorUtils.parseColor(tagData.bgColor);
            }
            // One colour drives both the text and the 2 px border on a white background with a 4
            // px corner radius, so bgColor sets the outline, not the fill.
            tagView.setTextColor(color);
            GradientDrawable mGd = new GradientDrawable();
            mGd.setColor(Color.WHITE);
            mGd.setCornerRadius(4.0f);
            mGd.setStroke(2, color);
            // setBackground exists only from API 16, so older devices fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                tagView.setBackgroundDrawable(mGd);
            } else {
                tagView.setBackground(mGd);
            }
            // Horizontal padding is SIZE_2 plus 2 px and vertical padding is 2 px. Font padding is
            // turned off so the border hugs the glyphs.
            tagView.setPadding(CommonUtils.SIZE_2 +2, 2, CommonUtils.SIZE_2 +2, 2 );
            tagView.setIncludeFontPadding(false);
        } else if ( !TextUtils.isEmpty(tagData.icon)) { // 图片类
            WidthVariableImageView iv = new WidthVariableImageView(mContext);
            iv.setWidthRange(CommonUtils.getSize(6), CommonUtils.getSize(60));
            iv.setHeight(CommonUtils.getSize(12));
            ImageLoaderCenter.getLoader(mContext).loadImage(iv,tagData.icon);
            tag = iv;
        }
        return tag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the container also detaches the wrap layout from it.
        if ( mContainer != null ){
            mContainer.removeAllViews();
        }
    }
}
