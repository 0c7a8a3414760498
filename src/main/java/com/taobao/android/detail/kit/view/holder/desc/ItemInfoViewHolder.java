/*
 * Binds an item card in the description area: the constructor inflates the layout once and caches
 * its child views, isInValid rejects models lacking a picture, price or title, and fillData copies
 * the model into those views. fillData shrinks the currency prefix and decimals of the price,
 * shows at most one tag through addTag and createTagView, and gives the title and card one width
 * taken from widthRatio or from the half-screen column width.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.model.constant.DetailConstants;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ItemInfoViewModel;
import com.taobao.android.trade.protocol.ImageLoadOptions;

import java.util.ArrayList;

/**
 * 描述：宝贝信息Holder
 */
public class ItemInfoViewHolder extends DescViewHolder {

    /**
     * Half the screen width after a three-density-unit gutter, rounded up; for 1080 px at density
     * 3 this is ceil((1080 - 9) / 2) = 536. Used as the image request size and as the fallback
     * card width.
     */
    private final int columnWidth = (int) Math.ceil((CommonUtils.screen_width - 3 * CommonUtils.screen_density) / 2);

    private AliImageView itemPic;
    private TextView priceView;
    private TextView titleView;
    private TextView saleCountView;
    private LinearLayout tagContainer;
    /**
     * Copied from the last bound model; fillData makes the card clickable when jumpUrl or itemId
     * is non-empty.
     */
    private String jumpUrl;
    private String itemId;
    private String avType;
    private int itemWidth;
    private RelativeLayout container;

    public ItemInfoViewHolder(Activity activity) {
        super(activity);

        container = (RelativeLayout) View.inflate(activity, R.layout.detail_desc_iteminfo, null);
        itemPic = (AliImageView) container.findViewById(R.id.itemPic);// 宝贝图片
        priceView = (TextView) container.findViewById(R.id.tvPrice);
        titleView = (TextView) container.findViewById(R.id.tvItemTitle);
        saleCountView = (TextView) container.findViewById(R.id.tvSaleCount);
        tagContainer = (LinearLayout) container.findViewById(R.id.tagContainer);// 标签容器
    }


    /**
     * Returns true, so the card is not shown, when the picture URL, price or title is null; empty
     * strings still pass.
     */
    @Override
    protected final boolean isInValid(DescViewModel descModel) {
        ItemInfoViewModel itemInfoModel = (ItemInfoViewModel) descModel;
        return itemInfoModel.picUrl == null ||
                itemInfoModel.price == null ||
                itemInfoModel.title == null;
    }

    @Override
    protected final void fillData(DescViewModel descModel) {
        ItemInfoViewModel itemInfoModel = (ItemInfoViewModel) descModel;
        String picUrl = itemInfoModel.picUrl;
        String price = itemInfoModel.price;
        String title = itemInfoModel.title;
        String saleCount = itemInfoModel.tips;
        jumpUrl = itemInfoModel.jumpUrl;
        itemId = itemInfoModel.itemId;
        avType = itemInfoModel.avType;

        // Clickability is set on every bind, so a reused card loses it when the new model has
        // neither link nor id.
        if (TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(itemId)) {
            container.setClickable(false);
        } else {
            container.setClickable(true);
        }

        // 加载宝贝图片
        ImageLoadingOptions options = new ImageLoadingOptions.Builder()
                .setImageResOnFail(R.drawable.detail_img_load_fail)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(itemPic.getScaleType())
                .setLoadingImgScaleType(itemPic.getScaleType()).build();
        // The image is always requested at columnWidth square, even when widthRatio later makes
        // the card wider or narrower.
        loadImage(itemPic, picUrl, new ImageSize(columnWidth, columnWidth), null, options);

        if (!TextUtils.isEmpty(price)) {
            // The prefix is two characters, the currency sign and a space, so the spans below
            // start at index 2 and any dot found gives n of at least 2.
            price = "￥ " + price;
            int n = price.indexOf(".");
            //无0的小数处理
            if (n > 0) {
                String temp = price.substring(n + 1);
                try {
                    // An all-zero fraction is dropped: "￥ 12.00" has n = 4, and "00" parses to 0,
                    // so the text becomes "￥ 12" and n = -1. Text that does not parse as an
                    // integer, such as "5-20", keeps its decimals and n.
                    if (!TextUtils.isEmpty(temp) && Integer.parseInt(temp) <= 0) {
                        price = price.substring(0, n);
                        n = -1;
                    }
                } catch (NumberFormatException e) {
                }
            }

            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_12), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With decimals, "￥ 12.50" shows "12" at size 18 (2 to 4) and ".50" at size 12 (4 to
            // end); without them, everything after the prefix is size 18.
            if (n > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_18), 2, n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_12), n, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_18), 2, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceView.setText(spannableString);
        }

        // An empty title or sale text leaves the previous text in place on a reused view.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        if (!TextUtils.isEmpty(saleCount))
            saleCountView.setText(saleCount);
        if (null != itemInfoModel.tagList && !itemInfoModel.tagList.isEmpty()) {
            addTag(itemInfoModel.tagList);
        }

        int width = CommonUtils.screen_width;
        int imgPicSize = 0;
        // 按宽度比例计算图片尺寸
        if (!TextUtils.isEmpty(itemInfoModel.widthRatio)) {
            try {
                float widthRatio = Float.parseFloat(itemInfoModel.widthRatio);
                imgPicSize = (int) (width * widthRatio);
                // Subtracts the padding scaled by (1 / ratio - 1); for ratio 0.5 on a 1080 px
                // screen this is 540 minus one ITEM_PADDING_RIGHT. A parse failure resets the size
                // to 0.
                imgPicSize -= (int) ((1 / widthRatio - 1) * DetailConstants.ITEM_PADDING_RIGHT);
            } catch (Exception e) {
                //图片比例错误,需要降级处理
                imgPicSize = 0;
            }
        }

        // A missing, unparsable or non-positive result falls back to columnWidth.
        if (imgPicSize <= 0) {
            imgPicSize = columnWidth;
        }

        // Existing params are reused when present; new ones are made only when the view has none.
        ViewGroup.LayoutParams lpContainer = container.getLayoutParams();
        if (null == lpContainer) {
            lpContainer = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lpContainer.width = imgPicSize;

        ViewGroup.LayoutParams lpPic = itemPic.getLayoutParams();
        if (null == lpPic) {
            lpPic = new ViewGroup.LayoutParams(imgPicSize, imgPicSize);
        }
        itemWidth = imgPicSize;
        lpPic.width = imgPicSize;
        lpPic.height = imgPicSize;
        // When DetailUtils.isTmallApp() returns true, the picture keeps the size from its layout,
        // while the title and card still take imgPicSize.
        if (!DetailUtils.isTmallApp()) {
            itemPic.setLayoutParams(lpPic);
        }
        ViewGroup.LayoutParams lpTxt = titleView.getLayoutParams();
        if (null == lpTxt) {
            lpTxt = new ViewGroup.LayoutParams(imgPicSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lpTxt.width = imgPicSize;

        titleView.setLayoutParams(lpTxt);
        container.setLayoutParams(lpContainer);
    }

    @Override
    protected final View getView(DescViewModel descModel) {
        return container;
    }


    public void addTag(ArrayList<ItemInfoViewModel.TagModel> tagModelList) {
        // Clears earlier tags first so a rebind never stacks them; only the first entry of the
        // list is used.
        tagContainer.removeAllViews();
        if (null == tagModelList || tagModelList.isEmpty()) {
            return;
        }
        View v = createTagView(tagModelList.get(0));

        if (v != null) {
            tagContainer.addView(v);
        }

        // 多个tag只取第一个显示，有tag时标题只显示一行
        if (tagContainer.getChildCount() > 0) {
            titleView.setMaxLines(1);
            tagContainer.setVisibility(View.VISIBLE);
        } else {
            // With no usable tag view, such as a null from createTagView, the container is hidden
            // and the title gets two lines back.
            titleView.setMaxLines(2);
            tagContainer.setVisibility(View.GONE);
        }
    }

    public View createTagView(ItemInfoViewModel.TagModel model) {
        View v = null;

        if (model != null && !TextUtils.isEmpty(model.url)) {

            // Model width and height are halved and scaled by screen density; for 60 x 30 at
            // density 3 this gives 90 x 45 px.
            int w = (int) ((model.width / 2) * CommonUtils.screen_density);
            int h = (int) ((model.height / 2) * CommonUtils.screen_density);

            //高不能超过12dp，按比例缩放宽度
            if (h > CommonUtils.SIZE_12) {
                // Integer division rounds w down; when h is twice SIZE_12, w is halved.
                w = w * CommonUtils.SIZE_12 / h;
                h = CommonUtils.SIZE_12;
            }

            // An empty URL or a zero or negative size yields null, which addTag treats as no tag.
            if (h > 0 && w > 0) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                lp.rightMargin = (int) (3 * CommonUtils.screen_density);

                AliImageView imageView = new AliImageView(activity);
                imageView.setLayoutParams(lp);
                v = imageView;

                ImageLoadOptions opt = new ImageLoadOptions.Builder().setWidth(w).setHeight(h).build();
                // Loaded through the shared adapter at exactly the clamped size.
                DetailAdapterManager.imageLoaderAdapter.loadImage(model.url, imageView, opt);
            }
        }
        return v;
    }

}
