/*
 * Binds one product card: a cover image or 360° panorama, a price with the currency sign and
 * decimals in smaller text, a title, a tips line, a video badge and at most one tag image. The
 * same inflated container is built once in the constructor and returned by createView every time.
 * bindData routes to bindItem, which copies the view model's strings into fields, fills the views,
 * calls addTag, and finally calls layoutItem to size everything from widthRatio. isInvalid rejects
 * a model that lacks a picture URL, price or title. onPause and onResume stop and start the
 * panorama view.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.model.constants.DescConstants;
import com.taobao.android.detail.kit.utils.TMEnvUtils;
import com.taobao.android.detail.kit.view.widget.panorama.PanoramaView;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.constants.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ItemInfoViewModel;

import java.util.ArrayList;

/**
 * 商品信息卡片，支持全景图与标签
 *
 */
public class ItemInfoHolder extends BaseDescHolder {

    /**
     * Fallback card width: half of the screen width after removing 3 density-scaled pixels,
     * rounded up. For example, 1080 px at density 3 gives ceil((1080 - 9) / 2) = 536.
     */
    private final int defaultWidth = (int) Math.ceil((DetailConstants.screen_width
            - 3 * DetailConstants.screen_density) / 2.0f);

    private RelativeLayout container;
    private PanoramaView panoramaView;
    private AliImageView picView;
    private TextView priceView;
    private TextView titleView;
    private TextView tipsView;
    private AliImageView videoStateView;
    private LinearLayout tagContainer;

    /**
     * These fields are overwritten on every bindItem. layoutItem reads panoramaUrl and addTag
     * reads icons, so both must run after bindItem has set them.
     */
    private String jumpUrl;
    private String itemId;
    private String panoramaUrl;
    private String icons;

    @Override
    protected View createView(DescViewModel viewModel) {

        return getRootView((ItemInfoViewModel) viewModel);

    }

    @Override
    protected void bindData(DescViewModel viewModel) {
        bindItem((ItemInfoViewModel) viewModel);

    }

    @Override
    protected boolean isInvalid(DescViewModel viewModel) {
        return isIncomplete((ItemInfoViewModel) viewModel);
    }

    /**
     * Inflates the card layout once and caches its child views, so every later bind reuses the
     * same view tree.
     */
    public ItemInfoHolder(Activity activity) {
        super(activity);

        container = (RelativeLayout) View.inflate(activity, ResourceIds.layout.detail_desc_iteminfo, null);
        picView = (AliImageView) container.findViewById(ResourceIds.id.normalPic);
        priceView = (TextView) container.findViewById(ResourceIds.id.tvPrice);
        titleView = (TextView) container.findViewById(ResourceIds.id.tvItemTitle);
        tipsView = (TextView) container.findViewById(ResourceIds.id.tvSaleCount);
        tagContainer = (LinearLayout) container.findViewById(ResourceIds.id.tagContainer);
        panoramaView = (PanoramaView) container.findViewById(ResourceIds.id.panoramaPic);
        videoStateView = (AliImageView) container.findViewById(ResourceIds.id.video_state);

    }

    // 设置宽度
    private void layoutItem(ItemInfoViewModel viewModel) {
        int lWidth = DetailConstants.screen_width;
        // Uses the same test as bindItem, so the view sized here is the one bindItem made visible.
        View v = !TMEnvUtils.isTmallApp() && !TextUtils.isEmpty(panoramaUrl) ?
                this.panoramaView : picView;
        int width = 0;

        String ratio = viewModel.widthRatio;
        if (!TextUtils.isEmpty(ratio)) {
            try {
                float value = Float.parseFloat(ratio);
                // Scales the screen width by the ratio and subtracts one ITEM_PADDING_RIGHT per
                // extra column. For a 1080 px screen at ratio 0.5, the result is 540 minus one
                // padding. At ratio 0.25, it is 270 minus three paddings. A ratio that cannot be
                // parsed leaves width at 0.
                width = (int) (lWidth * value) - (int) (DescConstants.ITEM_PADDING_RIGHT * (1f / value - 1f));
            } catch (Exception e) {
            }
        }

        // An empty, unparsable or non-positive result falls back to defaultWidth.
        if (width <= 0) {
            width = defaultWidth;
        }

        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;

        ViewGroup.LayoutParams picParams = v.getLayoutParams();
        if (picParams == null) {
            picParams = new ViewGroup.LayoutParams(width, width);
        }
        // Makes the image or panorama a square of the card width.
        picParams.width = width;
        picParams.height = width;
        v.setLayoutParams(picParams);

        // Integer arithmetic runs before the ceil. For a width of 536: 536 * 40 / 369 = 58, and
        // the top margin below becomes 536 - 174 / 4 = 536 - 43 = 493. This places the badge over
        // the image's lower edge.
        int stateHeight = (int) Math.ceil(width * 40 / 369);
        ViewGroup.LayoutParams stateParams = videoStateView.getLayoutParams();
        if (stateParams == null) {
            stateParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, stateHeight);
        }
        stateParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        stateParams.height = stateHeight;
        // Margins apply only when the parent supplied margin-capable params. A plain LayoutParams
        // created above gets height only.
        if (stateParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) stateParams).topMargin = width - (int) Math.ceil(stateHeight * 3 / 4);
            ((ViewGroup.MarginLayoutParams) stateParams).leftMargin = DetailConstants.getSize(12);
        }
        videoStateView.setLayoutParams(stateParams);
        loadVideoTag(videoStateView, viewModel);

        ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
        if (titleParams == null) {
            titleParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Mutates the RelativeLayout params that bindItem just installed, so their BELOW rule and
        // top margin survive while the width is narrowed.
        titleParams.width = width;
        titleView.setLayoutParams(titleParams);

        container.setLayoutParams(lp);

    }

    /**
     * Hides the badge when the model has no video tag URL. Otherwise it loads that URL at a fixed
     * height and shows it.
     */
    private void loadVideoTag(AliImageView imageView, ItemInfoViewModel viewModel) {
        String ratio = viewModel.videoTagUrl;

        if (TextUtils.isEmpty(ratio)) {
            imageView.setVisibility(View.GONE);
        } else {
            com.taobao.android.trade.protocol.ImageOptions imageOptionsAfterDl = new com.taobao.android.trade.protocol
                    .ImageOptions.Builder().setIsFixHeight(true).build();
            com.taobao.android.detail.protocol.adapter.DetailAdapters.getImageLoaderAdapter().loadImage(ratio, imageView, imageOptionsAfterDl);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows at most one tag. The model's tag list is used first, and the comma-separated icons
     * string is used only when that list is null or empty.
     */
    public void addTag(ArrayList<ItemInfoViewModel.TagModel> tagList) {
        tagContainer.removeAllViews();

        if (tagList != null && tagList.size() > 0) {
            View v = createTagView(tagList.get(0));
            if (v != null) {
                tagContainer.addView(v);
            }
        } else if (!TextUtils.isEmpty(icons)) {
            String[] tags = icons.split(",");
            // A non-null but empty list passed in is appended to in place, so the caller's list
            // gains the parsed icon tags.
            if (tagList == null) {
                tagList = new ArrayList<ItemInfoViewModel.TagModel>();
            }
            // 只显示一条Tag
            for (String tag : tags) {
                ItemInfoViewModel.TagModel viewModel = parseTag(tag);
                if (viewModel != null) {
                    tagList.add(viewModel);
                }
            }

            // Only the first successfully parsed tag is rendered. An icons string of only commas
            // yields no view.
            View v = tagList.isEmpty() ? null : createTagView(tagList.get(0));
            if (v != null) {
                tagContainer.addView(v);
            }
        }

        // With a tag row, the title is limited to one line. Without one, the title is fixed at two
        // lines, so cards keep the same height.
        if (tagContainer.getChildCount() > 0) {
            titleView.setMaxLines(1);
            tagContainer.setVisibility(View.VISIBLE);
        } else {
            titleView.setLines(2);
            titleView.setMaxLines(2);
            tagContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Empty pieces, such as between two adjacent commas, are skipped by returning null.
     */
    private ItemInfoViewModel.TagModel parseTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return new ItemInfoViewModel.TagModel(tag, 0, 0);
    }

    /**
     * 创建Itemtag标签View
     *
     * @param tagModel
     * @return
     */
    public View createTagView(ItemInfoViewModel.TagModel tagModel) {
        AliImageView tagView = null;
        if (tagModel == null || TextUtils.isEmpty(tagModel.url)) {
            return null;
        }

        com.taobao.android.trade.protocol.ImageOptions imageOptions = new com.taobao.android.trade.protocol.ImageOptions.Builder()
                .setIsFixHeight(true)
                .build();

        // Each tag is 12 units high with a 3-density-pixel gap on its right, and its width follows
        // the loaded image.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (DetailConstants.getSize(12)));
        lp.rightMargin = (int) (3 * DetailConstants.screen_density);
        tagView = new AliImageView(context);
        tagView.setLayoutParams(lp);

        DetailAdapters.getImageLoaderAdapter().loadImage(tagModel.url, tagView, imageOptions);
        return tagView;
    }

    /**
     * Get the root view
     *
     * @param viewModel
     * @return
     */
    protected View getRootView(ItemInfoViewModel viewModel) {
        return container;
    }

    /**
     * 显示商品信息
     *
     * @param viewModel
     */
    protected void bindItem(ItemInfoViewModel viewModel) {

        // The fields must be assigned before layoutItem and addTag run, because both read them
        // rather than the arguments.
        String picUrl = viewModel.picUrl;
        String price = viewModel.price;
        String title = viewModel.title;
        String tips = viewModel.tips;
        jumpUrl = viewModel.jumpUrl;
        itemId = viewModel.itemId;
        panoramaUrl = viewModel.panoramaUrl;
        icons = viewModel.icons;

        // The card is clickable only when it has a jump URL or an item id.
        if (TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(itemId)) {
            container.setClickable(false);
        } else {
            container.setClickable(true);
        }

        View v = null;

        // The panorama is used only outside the Tmall app and only when a panorama URL exists.
        // Otherwise the plain picture shows, and the hidden view is set to GONE.
        if (!TMEnvUtils.isTmallApp() && !TextUtils.isEmpty(panoramaUrl)) {
            panoramaView.setVisibility(View.VISIBLE);
            picView.setVisibility(View.GONE);
            v = this.panoramaView;

            panoramaView.setConfigKey("detailSeeMore");
            // This initial full-width by defaultWidth size is replaced by layoutItem at the end of
            // bindItem.
            panoramaView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, defaultWidth));
            panoramaView.setCoverImageUrl(picUrl);
            panoramaView.setNeedGuide(false);
            panoramaView.setPanoramaUrl(panoramaUrl);

        } else {
            picView.setVisibility(View.VISIBLE);
            panoramaView.setVisibility(View.GONE);
            v = picView;

            com.taobao.android.trade.protocol.ImageOptions imageOptions = new com.taobao.android.trade.protocol.ImageOptions.Builder()
                    .setImageResOnFail(ResourceIds.drawable.detail_img_load_fail)
                    .setImageResOnLoading(ResourceIds.drawable.detail_img_load_fail)
                    .setSuccessImgScaleType(picView.getScaleType())
                    .setLoadingImgScaleType(picView.getScaleType())
                    .build();
            loadImage(picView, picUrl,
                    new com.taobao.android.detail.protocol.adapter.image.ImageSize(defaultWidth, defaultWidth), null, imageOptions);
        }

        // Anchors the title below whichever of the two image views is visible.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, DetailConstants.getSize(10), 0, 0);
        titleParams.addRule(RelativeLayout.BELOW, v.getId());
        titleView.setLayoutParams(titleParams);

        // The tag row spans exactly the image's width and sits under the title.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_RIGHT, v.getId());
        lp2.addRule(RelativeLayout.ALIGN_LEFT, v.getId());
        lp2.addRule(RelativeLayout.BELOW, titleView.getId());
        tagContainer.setLayoutParams(lp2);

        // "12.00" becomes "¥ 12.00" with the dot at index 4. The fraction "00" parses to 0, so the
        // text is cut to "¥ 12". An empty price leaves the previous text in priceView.
        if (!TextUtils.isEmpty(price)) {
            price = "¥ " + price;
            int dotIndex = price.indexOf(".");
            if (dotIndex > 0) {
                String priceAfterDot = price.substring(dotIndex + 1);
                try {
                    // A non-numeric fraction throws NumberFormatException and is kept as written.
                    if (!TextUtils.isEmpty(priceAfterDot) && Integer.parseInt(priceAfterDot) <= 0) {
                        price = price.substring(0, dotIndex);
                        dotIndex = -1;
                    }
                } catch (NumberFormatException e) {
                }
            }

            // The first two characters are the currency sign and its space, shown at size 12.
            SpannableString style = new SpannableString(price);
            style.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_12),
                    0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // "¥ 12.50" gets "12" at size 18 and ".50" at size 12. Without a dot, everything after
            // the sign is size 18.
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

        // An empty title or tips value leaves the view's previous text unchanged.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(tips)) {
            tipsView.setText(tips);
        }

        // Tags run before layoutItem, and layoutItem then overrides the title width that was set
        // with the tag-driven line count.
        addTag(viewModel.tagList);

        // 重新设置宽度
        layoutItem(viewModel);
    }

    /**
     * Judge whether lack of main data
     *
     * @param viewModel
     * @return
     */
    protected boolean isIncomplete(ItemInfoViewModel viewModel) {
        // Only null counts as missing. Empty strings pass and are then skipped by bindItem's
        // emptiness checks.
        if (viewModel.picUrl == null
                || viewModel.price == null
                || viewModel.title == null) {
            return true;
        }
        return false;
    }

    /**
     * Stopping the panorama here and restarting it in onResume ties its playback to the host's
     * lifecycle.
     */
    @Override
    public void onPause(boolean fromPop, boolean fromDesO) {
        if (panoramaView != null) {
            panoramaView.onStop();
        }
    }

    @Override
    public void onResume() {
        if (panoramaView != null) {
            panoramaView.onStart();
        }
    }
}
