/*
 * Builds the row of small price tags for a price model. The root is a padded RelativeLayout
 * holding one AutoWrapLineLayout, which wraps tags onto new lines, aligns them to the bottom and
 * spaces them by a fixed gap. Each bind empties that layout and adds one view per price entry. An
 * entry with text becomes a bordered text label; an entry with only an icon URL becomes a
 * width-limited image; an entry with neither adds nothing. onDestroy clears the container.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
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

import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode.PriceExtra;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.PriceVModel;

/**
 * 价格相关的各种小标签和小图标
 */
public class PriceTagHolder extends DetailViewHolder<PriceVModel> {
    /**
     * Default tag color, read once when the class loads and used for entries without a bgColor.
     */
    private final static int orangeColor = CommonUtils.getResources().getColor(R.color.detail_orange);

    private RelativeLayout container;
    private AutoWrapLineLayout tagLayout;

    public PriceTagHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        // Builds the view tree once; later calls return the same container.
        if (container == null) {
            container = new RelativeLayout(context);
            int hmarginDimen = context.getResources().getDimensionPixelOffset(R.dimen.taodetail_main_view_horizontal_margin);
            container.setPadding(hmarginDimen, 0, hmarginDimen, 0);

            tagLayout = new AutoWrapLineLayout(context);
            tagLayout.setLineGravity(Gravity.BOTTOM);
            tagLayout.setItemSpacing(CommonUtils.SIZE_4);
            container.addView(tagLayout);
        }

        return container;
    }

    @Override
    protected void bindData(PriceVModel data) {
        // Clears tags from an earlier binding, then adds the current ones.
        tagLayout.removeAllViews();
        addPriceTags(data, tagLayout);
    }

    private void addPriceTags(PriceVModel data, ViewGroup container) {
        // A null or empty tag list leaves the freshly cleared layout empty.
        if (data.priceTags == null || data.priceTags.isEmpty()) {
            return;
        }

        for (PriceExtra pe : data.priceTags) {
            View view = createPriceTagView(pe);
            if (view != null) {
                container.addView(view);
            }
        }
    }

    private View createPriceTagView(PriceExtra priceExtra) {
        if (priceExtra == null) {
            return null;
        }
        View v = null;
        // Text takes priority, so an entry with both text and an icon becomes a text label only.
        if (!TextUtils.isEmpty(priceExtra.text)) {
            TextView tv = new TextView(context);
            tv.setText(priceExtra.text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

            // One color drives both the text and the 2 px stroke, giving an outlined tag on a
            // white fill.
            int borderColor;
            if (TextUtils.isEmpty(priceExtra.bgColor)) {
                borderColor = orangeColor;
            } else {
                borderColor = ColorUtils.parseColor(priceExtra.bgColor);
            }

            tv.setTextColor(borderColor);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.WHITE);
            gd.setCornerRadius(4);
            gd.setStroke(2, borderColor);
            // setBackground exists only from API 16 on; older versions use setBackgroundDrawable
            // instead.
            if (Build.VERSION.SDK_INT < 16) {
                tv.setBackgroundDrawable(gd);
            } else {
                tv.setBackground(gd);
            }
            // Horizontal padding is 2 px plus CommonUtils.SIZE_2 and vertical padding is only 2
            // px; font padding is turned off to keep the tag compact.
            tv.setPadding(2 + CommonUtils.SIZE_2, 2, 2 + CommonUtils.SIZE_2, 2);
            tv.setIncludeFontPadding(false);
            v = tv;
        } else if (!TextUtils.isEmpty(priceExtra.icon)) {
            WidthVariableImageView iv = new WidthVariableImageView(context);
            // Icon width is held between getSize(6) and getSize(60), and the height is fixed at
            // getSize(12).
            iv.setWidthRange(CommonUtils.getSize(6), CommonUtils.getSize(60));
            v = iv;
            iv.setHeight(CommonUtils.getSize(12));
            ImageLoaders.getLoader(context).loadImage(iv, priceExtra.icon);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // container is still null if no root was ever created.
        if (container != null) {
            container.removeAllViews();
        }
    }
}
