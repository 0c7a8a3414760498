/*
 * Shows one item as a card with picture, price and title, sized to fit a column grid in a
 * description list. isInValid rejects models missing any of the three. fillData records link data
 * in fields, sets clickability, loads the picture, formats the price with a smaller currency sign
 * and fraction, then computes a card width from widthRatio and applies it to the root, picture and
 * title. The constructor inflates the layout once and getView returns that root.
 */
package com.taobao.android.detail.kit.view.holder.desc;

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
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.model.constant.DetailConstants;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ItemInfo2ViewModel;

public class ItemInfo2ViewHolder extends DescViewHolder {

    private RelativeLayout rootLayout;
    private TextView priceView;
    private TextView titleView;
    private AliImageView picView;
    private int itemWidth;
    /**
     * Fallback square size: half the screen width minus three density units, rounded up; a 1080px
     * screen at density 3 gives ceil(1071 / 2) = 536.
     */
    private final int imageSize = (int) Math.ceil((CommonUtils.screen_width - 3 * CommonUtils.screen_density) / 2);
    private String jumpUrl;
    private String itemId;
    private String avType;

    @Override
    protected final boolean isInValid(DescViewModel viewModel) {
        ItemInfo2ViewModel vm = (ItemInfo2ViewModel) viewModel;
        // All three fields must be non-null; empty strings still pass.
        if (null == vm.picUrl || null == vm.price || null == vm.title) {
            return true;
        }
        return false;
    }

    @Override
    protected final void fillData(DescViewModel viewModel) {
        ItemInfo2ViewModel vm = (ItemInfo2ViewModel) viewModel;
        String _picUrl = vm.picUrl, _price = vm.price, _title = vm.title;
        jumpUrl = vm.jumpUrl;
        itemId = vm.itemId;
        avType = vm.avType;

        // The root is clickable only when jumpUrl or itemId is non-empty.
        if (TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(itemId)) {
            rootLayout.setClickable(false);
        } else {
            rootLayout.setClickable(true);
        }

        // 图片
        ImageLoadingOptions options = new ImageLoadingOptions.Builder()
                .setImageResOnFail(R.drawable.detail_img_load_fail)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(picView.getScaleType())
                .build();
        // Options are rebuilt on each bind, taking the success scale type from picView's current
        // one.
        loadImage(picView, _picUrl, new ImageSize(imageSize, imageSize), null, options);

        // 图片以外的别的
        if (!TextUtils.isEmpty(_price)) {
            // The prefix is two characters, so indices 0 to 2 cover the sign and its space, and
            // any dot in the number lands at index 2 or later.
            _price = "￥ " + _price;
            int dotIndex = _price.indexOf(".");
            // 如果有小数点，并且小数点后面不是 0 ，就分两段
            if (dotIndex > 0) { // 默认x.00 变成 x
                String cent = _price.substring(dotIndex + 1);
                try {
                    // A zero fraction is dropped: 12.00 becomes "￥ 12" with dotIndex -1. A
                    // fraction that is not an integer, such as 5x, throws, is ignored, and keeps
                    // the split.
                    if (!TextUtils.isEmpty(cent) && Integer.parseInt(cent) <= 0) {
                        _price = _price.substring(0, dotIndex);
                        dotIndex = -1;
                    }
                } catch (NumberFormatException e) {
                    //do nothing
                }
            }
            SpannableString ss = new SpannableString(_price);
            // The sign gets SIZE_12, the whole part SIZE_18, and the part from the dot onward
            // SIZE_12; "￥ 12.50" gets spans 0-2, 2-4 and 4-7.
            ss.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_12), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (dotIndex > 0) {// 默认x.00 变成 x
                ss.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_18), 2, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_12), dotIndex, _price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_18), 2, _price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceView.setText(ss);
        }
        // As with the price, an empty title leaves the text from an earlier bind in place.
        if (!TextUtils.isEmpty(_title)) {
            titleView.setText(_title);
        }
        // Children cannot take focus, so focus stays on the root.
        rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        int width = CommonUtils.screen_width;
        int newWidth = 0;

        String widthRatio = vm.widthRatio;
        if (!TextUtils.isEmpty(widthRatio)) {
            try {
                // For ratio 0.5, colsWidth is 2, cols is 2 and the width is (screen - P) / 2, with
                // P the ITEM_PADDING_RIGHT gap. A ratio above 2 rounds cols to 0, so the integer
                // division throws and is caught; a parse error is caught the same way, and both
                // leave newWidth at 0.
                float ratio = Float.parseFloat(widthRatio);
                float colsWidth = 1 / ratio;
                int cols = Math.round(colsWidth);
                // 间距。
                int spaceTotalWith = (int) ((colsWidth - 1) * DetailConstants.ITEM_PADDING_RIGHT);
                int totalWith = width - spaceTotalWith;
                newWidth = totalWith / cols;
            } catch (Exception e) {
                //do nothing
            }
        }
        // Zero or negative widths fall back to the half-screen imageSize.
        if (newWidth <= 0) {
            newWidth = imageSize;
        }

        ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
        if (null == rootParams) {
            rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rootParams.width = newWidth;

        ViewGroup.LayoutParams imageParams = picView.getLayoutParams();
        if (null == imageParams) {
            imageParams = new ViewGroup.LayoutParams(newWidth, newWidth);
        }

        // Records the card width chosen for this bind.
        itemWidth = newWidth;

        imageParams.width = newWidth;
        imageParams.height = newWidth;

        // The square picture params are set only when DetailUtils.isTmallApp() is false.
        if (!DetailUtils.isTmallApp()) {
            picView.setLayoutParams(imageParams);
        }

        ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
        if (null == titleParams) {
            titleParams = new ViewGroup.LayoutParams(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleParams.width = newWidth;
        titleView.setLayoutParams(titleParams);
        rootLayout.setLayoutParams(rootParams);
    }

    @Override
    protected final View getView(DescViewModel viewModel) {
        return rootLayout;
    }

    public ItemInfo2ViewHolder(Activity activity) {
        super(activity);
        // Views are inflated and looked up once, then reused by each bind.
        rootLayout = (RelativeLayout) View.inflate(activity, R.layout.detail_desc_iteminfo2, null);
        picView = (AliImageView) rootLayout.findViewById(R.id.itemPic);
        priceView = (TextView) rootLayout.findViewById(R.id.tvPrice);
        titleView = (TextView) rootLayout.findViewById(R.id.tvItemTitle);
    }
}
