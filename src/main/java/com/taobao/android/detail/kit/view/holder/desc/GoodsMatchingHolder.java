/*
 * Builds a description-section view with one large main picture, an optional title and a strip of
 * matching-item thumbnails. The constructor inflates the layout once, sizes the main image to the
 * screen width and 1.2 times that height, and prepares image options for the thumbnails.
 * bindGoodsMatching then resizes the main image to the model's aspect ratio, loads the pictures
 * and appends one child view per item. Each thumbnail keeps its jump URL in its view tag, so the
 * one onClick handler can track the click and navigate without a listener per item.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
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
import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.kit.view.widget.base.uikit.TIconFontTextView;
import com.taobao.android.detail.kit.view.widget.desc.WavingSymbolView;
import com.taobao.android.detail.protocol.adapter.helper.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.facade.NavFacade;
import com.taobao.android.detail.sdk.vmodel.desc.DescModel;
import com.taobao.android.detail.sdk.vmodel.desc.GoodsMatchingModel;

/**
 * 配搭单品
 */
public class GoodsMatchingHolder extends DescHolder implements View.OnClickListener {

    private RelativeLayout goodsMatchingView;
    private LinearLayout itemContainer;
    private AliImageView mainImage;
    private TextView titleView;
    private ImageOptions imageOptions;
    private int screenWidth;
    private int itemPicSize;
    /**
     * Starts at 1.2 times the screen width and is replaced in bindGoodsMatching when the model
     * gives both dimensions; it is also the height requested when loading the main picture.
     */
    private int imageHeight;
    private Activity hostActivity;

    public GoodsMatchingHolder(Activity activity) {
        super(activity);
        hostActivity = activity;
        goodsMatchingView = (RelativeLayout) View.inflate(activity, R.layout.detail_desc_goodsmatching, null);
        mainImage = (AliImageView) goodsMatchingView.findViewById(R.id.mainImg);
        itemContainer = (LinearLayout) goodsMatchingView.findViewById(R.id.matchingContainer);
        titleView = (TextView) goodsMatchingView.findViewById(R.id.tvTitle);

        screenWidth = CommonUtils.screen_width;
        // For example, a 1080 px wide screen gives 1296 px.
        imageHeight = (int)(CommonUtils.screen_width * 1.2);
        itemPicSize = resources.getDimensionPixelOffset(R.dimen.detail_desc_goodsmatching_itempicwidth);

        // The inflated image may carry no layout params; in that case new ones are made with the
        // computed size, otherwise the existing ones are resized in place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainImage.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(screenWidth, imageHeight);
        } else {
            params.width = screenWidth;
            params.height = imageHeight;
        }
        mainImage.setLayoutParams(params);
        // Alpha 127 of 255 makes the container background about half transparent; this relies on
        // the layout giving the container a background.
        itemContainer.getBackground().setAlpha(127);
        // Thumbnails show the fail drawable centered while loading or on failure, and are cropped
        // once loaded; these options are shared by every child item.
        imageOptions = new ImageOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail)
                .setFailImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setLoadingImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP).build();
    }

    /**
     * Builds one thumbnail cell: a square image of itemPicSize with a waving symbol in its
     * lower-left corner. When addLine is true, the cell is wrapped in a vertical layout below a
     * white "add" icon glyph, which acts as a separator between items.
     */
    private View createChildItem(GoodsMatchingModel.ChildItem childItem, boolean addLine) {
        RelativeLayout itemView = new RelativeLayout(activity);

        AliImageView itemImage = new AliImageView(activity);
        // The id gives the RelativeLayout rules below an anchor for aligning the symbol to the
        // image.
        itemImage.setId(childItem.hashCode());
        itemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemImage.setLayoutParams(new ViewGroup.LayoutParams(itemPicSize, itemPicSize));
        // onClick reads this tag back as the URL to open.
        itemImage.setTag(childItem.jumpUrl);
        loadImage(itemImage, childItem.picUrl, new ImageSize(itemPicSize, itemPicSize), null, imageOptions);
        itemImage.setOnClickListener(this);
        itemView.addView(itemImage);

        WavingSymbolView wavingSymbolView = new WavingSymbolView(activity);
        RelativeLayout.LayoutParams symbolParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        symbolParams.addRule(RelativeLayout.ALIGN_LEFT, itemImage.getId());
        symbolParams.addRule(RelativeLayout.ALIGN_BOTTOM, itemImage.getId());
        // The 12-unit margins inset the symbol from the image's left and bottom edges.
        symbolParams.leftMargin = CommonUtils.SIZE_12;
        symbolParams.bottomMargin = CommonUtils.SIZE_12;
        itemView.addView(wavingSymbolView, symbolParams);

        if (addLine) {
            LinearLayout containerView = new LinearLayout(activity);
            containerView.setOrientation(LinearLayout.VERTICAL);
            TIconFontTextView lineText = new TIconFontTextView(activity);
            lineText.setGravity(Gravity.CENTER_HORIZONTAL);
            lineText.setIncludeFontPadding(false);
            lineText.setText(resources.getString(R.string.taodetail_iconfont_add));
            ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineText.setTextColor(0xffffffff);
            lineText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // 9 dp of vertical padding is converted to pixels by the screen density, for example
            // 27 px at density 3.
            lineText.setPadding(0, (int)(CommonUtils.screen_density * 9), 0, (int) (CommonUtils.screen_density * 9));
            containerView.addView(lineText, itemParams);
            containerView.addView(itemView);
            return containerView;
        }

        return itemView;
    }

    @Override
    public void onClick(View v) {
        // Only the thumbnail images have this holder as their listener and carry a URL tag.
        if (v instanceof ImageView) {
            // The click is tracked with the bound model's spm and scm before navigation, even when
            // the URL turns out to be empty.
            ClickTracker.trackClickGoodsMatching(hostActivity, ((GoodsMatchingModel)data).spm, ((GoodsMatchingModel)data).scm);
            String url = v.getTag() == null ? null : v.getTag().toString();
            // A missing or empty tag skips navigation.
            if (!TextUtils.isEmpty(url)) {
                NavFacade.navigateTo(activity, url);
            }
        }
    }

    @Override
    protected boolean accepts(DescModel data) {
        return isAvailable((GoodsMatchingModel)data);
    }

    @Override
    protected View createView(DescModel data) {
        return bindGoodsMatching((GoodsMatchingModel)data);
    }

    /**
     * Left empty because the content is bound in createView through bindGoodsMatching.
     */
    @Override
    protected void bindData(DescModel data) {

    }

    protected View bindGoodsMatching(GoodsMatchingModel model) {
        if (model != null && model.width > 0 && model.height > 0) {
            // Keeps the model's aspect ratio at full screen width. For example, a 750×1000 model
            // on a 1080 px screen gives 1080*1000/750 = 1440; integer division truncates.
            imageHeight = screenWidth * model.height / model.width;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainImage.getLayoutParams();
            params.height = imageHeight;
            mainImage.setLayoutParams(params);
        }
        // Unlike the thumbnail options, these keep whatever scale type the main image already has.
        ImageOptions options = new ImageOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(mainImage.getScaleType())
                .build();
        loadImage(mainImage, model.picUrl, new ImageSize(screenWidth, imageHeight), null, options);
        // An empty title hides the title view; a non-empty one only sets the text and leaves
        // visibility unchanged.
        if (TextUtils.isEmpty(model.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(model.title);
        }

        // Child views are appended to the existing contents of itemContainer.
        for (GoodsMatchingModel.ChildItem childItem : model.childrenItem) {
            // The item at index 0 gets no plus separator and every later item is preceded by one,
            // giving item + item + item.
            if (model.childrenItem.indexOf(childItem) == 0) {
                View childItemView = createChildItem(childItem, false);
                itemContainer.addView(childItemView);
                } else {
                 View childItemView = createChildItem(childItem, true);
                 itemContainer.addView(childItemView);
                }
        }
        return goodsMatchingView;
    }

    protected boolean isAvailable(GoodsMatchingModel model) {
        return false;
    }
}
