/*
 * Renders one product tile with an image, a formatted price and a title. The constructor inflates
 * the views once, and createView returns that same container on every bind. updateView fills the
 * views from the model, then ends with adjustImageWidth so the computed width overrides the
 * layout's sizes. shouldHide hides the tile when any of picUrl, price or title is null.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.model.constant.DetailConstants;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.ItemInfoViewModel;

/**
 * 描述区图文icon上，下布局
 */
public class ItemInfoHolder extends AbstractDescHolder<ItemInfoViewModel> {

    /**
     * Half the screen width less three density units, rounded up. For example, width 1080 and
     * density 3 give (1080 - 9) / 2 = 535.5, which becomes 536. Used as the image request size and
     * as the width fallback.
     */
    private final int defaultImgSize = (int) Math
        .ceil((CommonUtils.screen_width - 3.0F * CommonUtils.screen_density) / 2.0F);
    /**
     * Built once in the constructor and reused for every model bound to this holder.
     */
    private RelativeLayout container;
    private AliImageView   picView;
    private TextView       priceView;
    private TextView       titleView;
    /**
     * jumpUrl, itemId and avType are overwritten from the model on each updateView.
     */
    private String         jumpUrl;
    private String         itemId;
    private String         avType;
    /**
     * Width chosen by the last adjustImageWidth call.
     */
    private int            picWidth;

    public ItemInfoHolder(Activity activity) {
        super(activity);
        container = (RelativeLayout) View.inflate(activity,
            R.layout.detail_desc_iteminfo2, null);
        picView = (AliImageView) container.findViewById(R.id.itemPic);
        priceView = (TextView) container.findViewById(R.id.tvPrice);
        titleView = (TextView) container.findViewById(R.id.tvItemTitle);
    }

    /**
     * Splits the screen by widthRatio, so 1/ratio tiles share one row. With ratio 0.5 there are 2
     * tiles and one gap of ITEM_PADDING_RIGHT, so width = (screen - gap) / 2. A missing or
     * non-numeric ratio is caught, leaves width at 0 and falls back to defaultImgSize. Any other
     * ratio that yields a width of 0 or less also falls back.
     */
    private void adjustImageWidth(ItemInfoViewModel data) {

        int width = 0;
        float ratio = 0;
        if (!TextUtils.isEmpty(data.widthRatio)) {
            try {
                // 按比例扣除间距后平分屏幕宽度
                ratio = Float.parseFloat(data.widthRatio);
                // There are (1/ratio - 1) gaps between 1/ratio tiles.
                int paddingfull = (int) ((1 / ratio - 1) * DetailConstants.ITEM_PADDING_RIGHT);
                width = (CommonUtils.screen_width - paddingfull) / Math.round(1 / ratio);
            } catch (Exception e) {
            }
        }

        if (width <= 0) {
            width = defaultImgSize;
        }

        // The container width is set here but applied only at the end, after the child sizes.
        ViewGroup.LayoutParams picLParems = container.getLayoutParams();
        if (picLParems == null) {
            picLParems = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        picLParems.width = width;

        // The image is kept square at the tile width.
        ViewGroup.LayoutParams picviewLParems = picView.getLayoutParams();
        if (picviewLParems == null) {
            picviewLParems = new ViewGroup.LayoutParams(width, width);
        }
        picWidth = width;

        picviewLParems.width = width;
        picviewLParems.height = width;
        // Image params are applied only when AppUtils' app check returns false.
        if (!AppUtils.isTmallApp()) {
            picView.setLayoutParams(picviewLParems);
        }

        // The title is as wide as the image, so the text wraps within the tile.
        ViewGroup.LayoutParams titleLParams = titleView.getLayoutParams();
        if (titleLParams == null) {
            titleLParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleLParams.width = width;
        titleView.setLayoutParams(titleLParams);
        container.setLayoutParams(picLParems);
    }


    @Override
    protected View createView(ItemInfoViewModel data) {
        return container;
    }

    @Override
    protected void updateView(ItemInfoViewModel desc) {
        String picUrl = desc.picUrl;
        String price = desc.price;
        String title = desc.title;

        jumpUrl = desc.jumpUrl;
        itemId = desc.itemId;
        avType = desc.avType;

        // The tile is clickable only if it has a jump URL or an item ID to open.
        if (TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(itemId)) {
            container.setClickable(false);
        } else {
            container.setClickable(true);
        }

        // The same failure drawable also serves as the loading placeholder.
        DisplayOptions options = new DisplayOptions.Builder()
            .setImageResOnFail(R.drawable.detail_img_load_fail)
            .setImageResOnLoading(R.drawable.detail_img_load_fail)
            .setSuccessImgScaleType(picView.getScaleType()).build();
        // The image is requested at the fixed default square, not at the width computed later.
        loadImage(picView, picUrl, new ImageSize(defaultImgSize, defaultImgSize), null, options);

        // An empty price leaves priceView with its previous text. The text gets a two-char "¥ "
        // prefix, so any "." sits at index 2 or later and split > 0 holds whenever a dot exists.
        if (!TextUtils.isEmpty(price)) {
            int split;
            price = "¥ " + price;
            split = price.indexOf(".");
            // A fraction that parses to zero is dropped. "12.00" becomes "¥ 12.00" with split 4,
            // decimals "00" parse to 0, giving "¥ 12" with split -1.
            if (split > 0) {
                String decimals = price.substring(split + 1);
                try {
                    if (!TextUtils.isEmpty(decimals) && Integer.parseInt(decimals) <= 0) {
                        price = price.substring(0, split);
                        split = -1;
                    }
                } catch (NumberFormatException e) {
                    // ignore
                }

            }
            SpannableString sp = new SpannableString(price);
            // The "¥ " prefix (chars 0-2) is drawn small.
            sp.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_12), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // "¥ 12.50" with split 4: the integer part 2-4 is large and ".50" (4-7) is small.
            if (split > 0) {
                sp.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_18), 2, split,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(
                    new AbsoluteSizeSpan(CommonUtils.SIZE_12),
                    split,
                    price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // With no fraction, everything after the prefix is large.
                sp.setSpan(
                    new AbsoluteSizeSpan(CommonUtils.SIZE_18),
                    2,
                    price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            priceView.setText(sp);
        }

        // An empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // 子控件不获取焦点
        container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // 调整图片的宽度
        adjustImageWidth(desc);

    }

    @Override
    protected boolean shouldHide(ItemInfoViewModel data) {
        // Only null counts here; empty strings still show the tile.
        return data.picUrl == null || data.price == null || data.title == null;
    }
}
