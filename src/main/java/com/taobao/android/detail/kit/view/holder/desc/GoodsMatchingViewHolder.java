/*
 * Shows a goods-matching block: a full-width main picture, an optional title, and a row of smaller
 * recommended-item thumbnails that navigate when tapped. The constructor inflates the layout,
 * sizes the main image to the screen width at a 1.2 height ratio, and prepares display options
 * that all thumbnails share. createView calls bindGoodsMatching, which resizes the main image to
 * the model's aspect ratio, loads the images and appends one item view per child. Each thumbnail
 * carries its jump URL and position as tags, and onClick reads them back to record the click with
 * the model's spm and scm, then navigates. updateView does nothing.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.view.widget.base.uikit.TIconFontTextView;
import com.taobao.android.detail.kit.view.widget.desc.WavingSymbolView;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.config.Navigator;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.GoodsMatchingViewModel;

public class GoodsMatchingViewHolder extends AbstractDescHolder implements View.OnClickListener {


    /**
     * Main image size in pixels; bindGoodsMatching recomputes the height from the model's aspect
     * ratio.
     */
    private int imageWidth;
    private int imageHeight;
    private RelativeLayout rootLayout;
    private AliImageView mainImage;
    private LinearLayout matchingContainer;
    /**
     * Side length in pixels of each square thumbnail, read from a dimension resource.
     */
    private int itemWidth;
    private DisplayOptions imageOptions;
    private TextView titleText;
    /**
     * Context passed to the click tracker, kept from the constructor argument.
     */
    private Activity activity2;

    public GoodsMatchingViewHolder(Activity activity) {
        super(activity);
        this.activity2 = activity;
        rootLayout = (RelativeLayout) View.inflate(activity, R.layout.detail_desc_goodsmatching, null);
        mainImage = (AliImageView) rootLayout.findViewById(R.id.mainImg);
        matchingContainer = (LinearLayout) rootLayout.findViewById(R.id.matchingContainer);
        titleText = (TextView) rootLayout.findViewById(R.id.tvTitle);
        imageWidth = CommonUtils.screen_width;
        // Default 1.2 height ratio, used until a model supplies a width and height; for example, a
        // 1080-pixel-wide screen gives 1296.
        imageHeight = (int) (imageWidth * 1.2);
        itemWidth = resources.getDimensionPixelOffset(R.dimen.detail_desc_goodsmatching_itempicwidth);
        ViewGroup.LayoutParams originParams = mainImage.getLayoutParams();
        // Reuses the inflated layout's params when present, and the cast succeeds only if they are
        // RelativeLayout params.
        RelativeLayout.LayoutParams params = originParams == null ? new RelativeLayout.LayoutParams(imageWidth, imageHeight) : (RelativeLayout.LayoutParams) originParams;
        params.width = imageWidth;
        params.height = imageHeight;
        mainImage.setLayoutParams(params);
        Drawable brandLayout = matchingContainer.getBackground();
        // Half opacity: 0.5 * 255 = 127.5, cast to 127. This changes the alpha of the container's
        // background drawable itself.
        brandLayout.setAlpha((int) (0.5 * 255));
        // Shared by all thumbnails: on failure the placeholder is centered inside the square, and
        // a loaded image is cropped to fill it.
        imageOptions = new DisplayOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail)
                .setFailImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setLoadingImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
    }

    @Override
    protected boolean shouldHide(BaseDesc data) {
        return isValid((GoodsMatchingViewModel) data);
    }

    @Override
    protected void updateView(BaseDesc data) {
    }

    @Override
    protected View createView(BaseDesc data) {
        return bindGoodsMatching((GoodsMatchingViewModel) data);
    }


    /**
     * Builds one thumbnail: a square image in a RelativeLayout with a WavingSymbolView pinned to
     * its lower-left corner. When showDivider is true, the thumbnail goes into a vertical
     * LinearLayout under a white add glyph.
     */
    private View createItemView(GoodsMatchingViewModel.RecommendItem2 recommendItem2, boolean showDivider, Integer position) {

        RelativeLayout itemView = new RelativeLayout(activity);

        AliImageView imageView = new AliImageView(activity);
        // The image needs an id so the symbol's ALIGN_LEFT and ALIGN_BOTTOM rules can refer to it;
        // the item's hash code serves as that id.
        imageView.setId(recommendItem2.hashCode());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        imageView.setLayoutParams(params);
        // The default tag holds the jump URL and a keyed tag holds the position, and onClick reads
        // both back.
        imageView.setTag(recommendItem2.jumpUrl);
        loadImage(imageView, recommendItem2.picUrl, new ImageSize(itemWidth, itemWidth), null, imageOptions);
        imageView.setTag(R.id.goodsmatching_position, position);
        imageView.setOnClickListener(this);
        itemView.addView(imageView);

        WavingSymbolView wavingSymbolView = new WavingSymbolView(activity);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_LEFT, imageView.getId());
        params2.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
        params2.leftMargin = CommonUtils.SIZE_12;
        params2.bottomMargin = CommonUtils.SIZE_12;
        itemView.addView(wavingSymbolView, params2);
        if (showDivider) {
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TIconFontTextView iconTextView = new TIconFontTextView(activity);
            iconTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            iconTextView.setIncludeFontPadding(false);
            iconTextView.setText(resources.getString(R.string.taodetail_iconfont_add));
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconTextView.setTextColor(Color.WHITE);
            iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // Nine density-independent units above and below the glyph, which is 27 pixels each at
            // density 3.0.
            iconTextView.setPadding(0, (int) (9 * CommonUtils.screen_density), 0, (int) (9 * CommonUtils.screen_density));
            linearLayout.addView(iconTextView, params1);
            linearLayout.addView(itemView);
            return linearLayout;
        }
        return itemView;
    }

    @Override
    public void onClick(View v) {
        // Only the thumbnail images register this listener, so other views are ignored.
        if (v instanceof ImageView) {
            Object positionObj = v.getTag(R.id.goodsmatching_position);
            // A missing or non-Integer position tag leaves -1, and the click is then tracked with
            // the bare spm. Otherwise the spm gets "." and the index appended; for example, spm
            // "a.b" with position 2 gives "a.b.2".
            int position = -1;
            if (positionObj != null && positionObj instanceof Integer) {
                position = (int) positionObj;
            }
            if (position != -1) {
                ActionTracker.trackClickGoodsMatching(activity2, ((GoodsMatchingViewModel) data).spm + "." + position, ((GoodsMatchingViewModel) data).scm);
            } else {
                ActionTracker.trackClickGoodsMatching(activity2, ((GoodsMatchingViewModel) data).spm, ((GoodsMatchingViewModel) data).scm);
            }

            Object urlTag = v.getTag();
            String url = urlTag == null ? null : urlTag.toString();
            // Tracking always happens, but navigation happens only when the tag gives a non-empty
            // URL.
            if (!TextUtils.isEmpty(url)) {
                Navigator.navigateTo(activity, url);
            }
        }
    }

    /**
     * 渲染商品搭配
     *
     * @param goodsMatching 搭配数据
     */
    protected View bindGoodsMatching(GoodsMatchingViewModel goodsMatching) {
        // A null model returns the layout as inflated, without loading anything.
        if (goodsMatching == null) {
            return rootLayout;
        }

        if (goodsMatching.width > 0 && goodsMatching.height > 0) {
            // Keeps the model's aspect ratio at full width. For example, width 750 and height 1000
            // on a 1080-pixel screen gives 1080 * 1000 / 750 = 1440. The multiplication comes
            // first, so the integer division truncates only the final result.
            imageHeight = imageWidth * goodsMatching.height / goodsMatching.width;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainImage.getLayoutParams();
            layoutParams.height = imageHeight;
            mainImage.setLayoutParams(layoutParams);
        }

        // Unlike the thumbnail options, a loaded main image keeps whatever scale type the image
        // view already has.
        DisplayOptions options = new DisplayOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail)
                // 加载图片时的图片
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(mainImage.getScaleType())
                // 创建配置过的DisplayOptions对象
                .build();

        loadImage(mainImage, goodsMatching.picUrl, new ImageSize(imageWidth, imageHeight), null, options);

        // An empty title hides the title view, but a non-empty title only sets the text and does
        // not make the view visible again.
        if (TextUtils.isEmpty(goodsMatching.title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(goodsMatching.title);
        }

        // The first child is added without the add glyph and every later child with it, so the row
        // reads item, plus, item.
        for (GoodsMatchingViewModel.RecommendItem2 recommendItem2 : goodsMatching.childrenItem) {
            // indexOf returns the position of the first equal element, so an item equal to an
            // earlier one gets that earlier index, and both its glyph and its tracked position
            // follow from it.
            int index = goodsMatching.childrenItem.indexOf(recommendItem2);
            if (index == 0) {
                matchingContainer.addView(createItemView(recommendItem2, false, index));
            } else {
                matchingContainer.addView(createItemView(recommendItem2, true, index));
            }
        }

        return rootLayout;
    }


    /**
     * Always false, so shouldHide never hides this block.
     */
    protected boolean isValid(GoodsMatchingViewModel goodsMatching) {
        return false;
    }

}
