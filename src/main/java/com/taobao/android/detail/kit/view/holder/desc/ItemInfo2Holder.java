/*
 * Binds a simpler product card with an image, a price formatted with a smaller currency sign and
 * decimals, and a title. The constructor inflates the layout once, and createView returns it every
 * time. bindData calls bindItem, which copies the model's strings, sets clickability, loads the
 * image, formats the price, and ends with layoutItem to size the card from widthRatio. isInvalid
 * rejects models missing a picture URL, price or title.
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
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.model.constants.DescConstants;
import com.taobao.android.detail.kit.utils.TMEnvUtils;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.constants.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ItemInfo2ViewModel;

/**
 * 商品信息卡片
 *
 */
public class ItemInfo2Holder extends BaseDescHolder {

    /**
     * Fallback width: ceil((screen width - 3 density pixels) / 2). For example, 1080 px at density
     * 3 gives 536.
     */
    private final int defaultWidth = (int) Math.ceil((DetailConstants.screen_width
            - 3 * DetailConstants.screen_density) / 2.0f);
    /**
     * Holds the width computed by the most recent layoutItem call.
     */
    private int itemWidth = 0;

    private RelativeLayout container;
    private AliImageView picView;
    private TextView priceView;
    private TextView titleView;

    /**
     * These fields are refreshed on every bindItem. jumpUrl and itemId decide clickability.
     */
    private String jumpUrl;
    private String itemId;
    private String avType;

    @Override
    protected View createView(DescViewModel viewModel) {
        return getRootView((ItemInfo2ViewModel) viewModel);
    }

    @Override
    protected void bindData(DescViewModel viewModel) {
        bindItem((ItemInfo2ViewModel) viewModel);
    }

    @Override
    protected boolean isInvalid(DescViewModel viewModel) {
        return isIncomplete((ItemInfo2ViewModel) viewModel);
    }

    public ItemInfo2Holder(Activity activity) {
        super(activity);
        container = (RelativeLayout) View.inflate(activity, ResourceIds.layout.detail_desc_iteminfo2, null);
        picView = (AliImageView) container.findViewById(ResourceIds.id.itemPic);
        priceView = (TextView) container.findViewById(ResourceIds.id.tvPrice);
        titleView = (TextView) container.findViewById(ResourceIds.id.tvItemTitle);

    }

    // 设置宽度
    private void layoutItem(ItemInfo2ViewModel viewModel) {
        int lWidth = DetailConstants.screen_width;
        int width = 0;
        String ratio = viewModel.widthRatio;
        if (!TextUtils.isEmpty(ratio)) {
            try {
                float value = Float.parseFloat(ratio);
                // Removes the padding of every gap between columns, then splits the rest evenly.
                // For 1080 px at ratio 0.5 this is (1080 - one padding) / 2. At ratio 0.25 it is
                // (1080 - three paddings) / 4. A ratio that cannot be parsed leaves width at 0.
                int totalPadding = (int) ((1f / value - 1f) * DescConstants.ITEM_PADDING_RIGHT);
                lWidth = lWidth - totalPadding;
                width = lWidth / Math.round(1f / value);
            } catch (Exception e) {
            }
        }

        // Any non-positive width, including the unparsed case, falls back to defaultWidth.
        if (width <= 0) {
            width = defaultWidth;
        }

        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;

        ViewGroup.LayoutParams picParams = picView.getLayoutParams();
        if (picParams == null) {
            picParams = new ViewGroup.LayoutParams(width, width);
        }
        // itemWidth is recorded before the Tmall check, so it reflects the computed width even
        // when the picture is not resized.
        itemWidth = width;
        picParams.width = width;
        picParams.height = width;
        // Inside the Tmall app, the picture keeps its inflated size, while the title and container
        // still take the computed width.
        if (!TMEnvUtils.isTmallApp()) {
            picView.setLayoutParams(picParams);
        }

        ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
        if (titleParams == null) {
            titleParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleParams.width = width;
        titleView.setLayoutParams(titleParams);

        // The container's width is applied last, after its children have been resized.
        container.setLayoutParams(lp);

    }

    /**
     * Get the root view
     *
     * @param viewModel
     * @return
     */
    protected View getRootView(ItemInfo2ViewModel viewModel) {
        return container;
    }

    /**
     * 显示商品信息
     *
     * @param viewModel
     */
    protected void bindItem(ItemInfo2ViewModel viewModel) {
        String picUrl = viewModel.picUrl;
        String price = viewModel.price;
        String title = viewModel.title;
        jumpUrl = viewModel.jumpUrl;
        itemId = viewModel.itemId;
        avType = viewModel.avType;

        if (TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(itemId)) {
            container.setClickable(false);
        } else {
            container.setClickable(true);
        }

        // The failure drawable also serves as the loading placeholder. The scale type is copied
        // from the picture view so the loaded image keeps the layout's setting.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setImageResOnFail(ResourceIds.drawable.detail_img_load_fail)
                .setImageResOnLoading(ResourceIds.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(picView.getScaleType())
                .build();

        // The image is decoded at the square defaultWidth, whatever width layoutItem later picks.
        loadImage(picView, picUrl,
                new ImageSize(defaultWidth, defaultWidth), null, imageOptions);


        if (!TextUtils.isEmpty(price)) {
            // "9.00" becomes "¥ 9.00". Its fraction "00" parses to 0, so the text becomes "¥ 9"
            // and dotIndex is cleared. "9.90" keeps its decimals.
            price = "¥ " + price;
            int dotIndex = price.indexOf(".");
            if (dotIndex > 0) {
                String priceAfterDot = price.substring(dotIndex + 1);
                try {
                    if (!TextUtils.isEmpty(priceAfterDot) && Integer.parseInt(priceAfterDot) <= 0) {
                        price = price.substring(0, dotIndex);
                        dotIndex = -1;
                    }
                } catch (NumberFormatException e) {
                }
            }
            SpannableString style = new SpannableString(price);
            style.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_12),
                    0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // "¥ 9.90" gets "¥ " at size 12, "9" at size 18 and ".90" at size 12. Without a dot,
            // everything after index 2 is size 18. An empty price leaves priceView's previous
            // text.
            if (dotIndex > 0) {
                style.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_18),
                        2, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_12),
                        dotIndex, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                style.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_18),
                        2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            priceView.setText(style);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Blocks child focus so the clickable container alone takes focus.
        container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // 重新设置宽度
        layoutItem(viewModel);

    }

    /**
     * Judge whether lack of main data
     *
     * @param viewModel
     * @return
     */
    protected boolean isIncomplete(ItemInfo2ViewModel viewModel) {
        // Only null counts as missing. Empty strings pass this check, and bindItem then skips them
        // when filling the views.
        if (viewModel.picUrl == null
                || viewModel.price == null
                || viewModel.title == null) {
            return true;
        }
        return false;
    }

}
