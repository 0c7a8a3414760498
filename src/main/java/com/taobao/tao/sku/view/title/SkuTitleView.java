/*
 * Binds the header of a SKU selection panel: price text, subtitle, stock quantity, chosen-option
 * tip, a product thumbnail and a close button. The constructor finds each child view in the given
 * layout and sends taps to the inherited presenter, which fills the views through setters such as
 * setPrice and setPreviewPicUrl. The thumbnail's tag holds one SkuImageVO. setPreviewPicUrl writes
 * it and the photo click handler passes it to the presenter. Close and large-image requests go to
 * the inherited main view when one is set.
 */
package com.taobao.tao.sku.view.title;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.sku.R;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.presenter.title.ITitlePresenter;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.base.BaseSkuView;

public class SkuTitleView extends BaseSkuView<ITitlePresenter> implements ISkuTitleView {

    private Context mContext;
    private View mRootView;
    private TextView mSkuPrice;
    private TextView mSkuQuantity;
    private TextView mSkuChoosed;
    private AliImageView mSkuPhoto;
    private TextView mSubTitle;
    /**
     * Edge length in pixels of the square thumbnail request. It stays 0 until the constructor
     * resolves it.
     */
    private int photo_width = 0;

    public SkuTitleView(ViewGroup titleView, Context context) {
        mContext = context;
        this.mRootView = titleView;

        mSkuPrice = (TextView) titleView.findViewById(R.id.tv_skucard_price);
        mSubTitle = (TextView) titleView.findViewById(R.id.tv_skucard_subtitle);
        mSkuQuantity = (TextView) titleView.findViewById(R.id.tv_skucard_quantity);
        mSkuChoosed = (TextView) titleView.findViewById(R.id.tv_sku_choosed);
        mSkuPhoto = (AliImageView) titleView.findViewById(R.id.img_skucard_photo);
        mSkuPhoto.setDrawingCacheEnabled(true);
        mSkuPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSkuPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
                // A tap forwards the image only after setPreviewPicUrl has attached a SkuImageVO
                // as the tag. Before that, a tap only hides the keyboard.
                if (v.getTag() instanceof SkuImageVO
                        && mPresenter != null) {
                    SkuImageVO imageVO = (SkuImageVO) v.getTag();
                    mPresenter.onTitlePicClicked(imageVO);
                }
            }
        });

        titleView.findViewById(R.id.btn_skucard_closecard).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onCloseBtnClicked();
                }
            }
        });
        // If the dimension resource cannot be read, this falls back to CommonUtils.getSize(118),
        // so the image request always gets a size.
        try {
            photo_width = mContext.getResources().getDimensionPixelOffset(
                    R.dimen.taosku_title_photo_width);
        } catch (Throwable e) {
            photo_width = CommonUtils.getSize(118);
        }
        // Sets the price view's base text color; the spans built in setPrice paint over it.
        setColorStyle();
    }

    @Override
    public void viewLargeImage(SkuImageVO skuImageVO) {
        if (mMainView != null) {
            mMainView.viewLargeImage(skuImageVO);
        }
    }


    @Override
    public void setPreviewPicUrl(String picUrl, String picTips) {
        SkuImageVO imageVO = null;
        // Reuses the existing tag object so the click handler sees updates without re-tagging.
        // Only the first call creates and attaches one.
        if (mSkuPhoto.getTag() instanceof SkuImageVO) {
            imageVO = (SkuImageVO) mSkuPhoto.getTag();
        } else {
            imageVO = new SkuImageVO();
            mSkuPhoto.setTag(imageVO);
        }
        // An empty URL leaves the current image and URL as they are. The one exception is a tag
        // that never received a URL: it gets the default description.
        if (!TextUtils.isEmpty(picUrl)) {
            imageVO.mImgUrl = picUrl;
            imageVO.mDesc = TextUtils.isEmpty(picTips) ? "商品款式" : picTips;
            // Loading errors are swallowed. The tag already holds the new URL even if the image
            // never appears.
            try {
                ImageLoadOptions imageOption = new ImageLoadOptions.Builder()
                        .setHeight(photo_width).setWidth(photo_width)
                        .setSuccessImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setLoadingPlaceholderResId(R.drawable.ic_taosku_empty_tip_taobao)
                        .setFailurePlaceholderResId(R.drawable.ic_taosku_empty_tip_taobao).build();
                DetailAdapterManager.imageLoaderAdapter.loadImage(
                        picUrl, mSkuPhoto, imageOption);
            } catch (Throwable e) {

            }
        } else if (TextUtils.isEmpty(imageVO.mImgUrl)) {
            imageVO.mDesc = "商品款式";
        }
    }

    @Override
    public void setQuantity(String quantityText) {
        // Hides the quantity line for null or empty text instead of showing a blank row.
        if (TextUtils.isEmpty(quantityText)) {
            mSkuQuantity.setVisibility(View.GONE);
        } else {
            mSkuQuantity.setText(quantityText);
            mSkuQuantity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setChoiceTip(String tip) {
        mSkuChoosed.setText(tip);
    }

    @Override
    public void setPrice(TitlePriceVO priceVO) {
        // A null priceVO leaves the previous price text on screen. An empty price or subPrice
        // drops only that line.
        if (priceVO != null) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(priceVO.price)) {
                String mainPrice = SkuUtils.beautyMoney(priceVO.price);
                String name = priceVO.priceName;
                String mainPriceText = name + priceVO.monetary + mainPrice;
                SpannableString spannable = new SpannableString(mainPriceText);
                int color = SkuUtils.getCurrentStyleColor(mContext);
                ForegroundColorSpan span = new ForegroundColorSpan(
                        color);
                spannable.setSpan(span, 0, mainPriceText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The two bold spans skip one character, the one at index name.length(). For name
                // "AB", monetary "¥" and formatted price "12.00", the text "AB¥12.00" is bold on
                // [0,2) and [3,8), so only the currency sign stays regular.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), name.length() + 1, mainPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spannable);
            }

            if (!TextUtils.isEmpty(priceVO.subPrice)) {
                // The sub price goes on its own line, in the normal text color and without bold.
                stringBuilder.append("\n");
                String subMoney = SkuUtils.beautyMoney(priceVO.subPrice);
                String subName = priceVO.subPriceName;
                String subPriceText = subName + priceVO.subMonetary + subMoney;
                SpannableString spannable = new SpannableString(subPriceText);
                int color = mContext.getResources().getColor(R.color.taosku_text_nor_fg);
                ForegroundColorSpan span = new ForegroundColorSpan(
                        color);
                spannable.setSpan(span, 0, subPriceText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spannable);
            }
            mSkuPrice.setText(stringBuilder);
        }
    }

    @Override
    public void setSubTitle(String subtitle, String subTitleColor) {
        if (TextUtils.isEmpty(subtitle)) {
            mSubTitle.setVisibility(View.GONE);
        } else {
            mSubTitle.setText(subtitle);
            mSubTitle.setVisibility(View.VISIBLE);
            // Without a color string, the subtitle keeps the color it already had, which may come
            // from an earlier call.
            if (!TextUtils.isEmpty(subTitleColor)) {
                mSubTitle.setTextColor(ColorUtils.parseColor(subTitleColor));
            }
        }
    }

    @Override
    public void dismiss() {
        // Closing is handed to the main view; nothing happens when none is attached.
        if (mMainView != null) {
            mMainView.requestClose();
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    private void setColorStyle() {
        int color = SkuUtils.getCurrentStyleColor(mContext);
        mSkuPrice.setTextColor(color);
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token. HIDE_NOT_ALWAYS hides the keyboard unless it was
        // shown with SHOW_FORCED.
        if(imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    mRootView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
