/*
 * Drives the title area of a SKU card. The constructor finds the preview image, price, subtitle,
 * quantity, choice-tip and close views under the given root, sizes the image request and attaches
 * PicClickListener and CloseClickListener, which read the inherited presenter from this object.
 * Each setter then fills, hides or recolors only its own view. The SkuImageVO kept as the preview
 * image's tag links setPreviewPicUrl to the click listener. viewLargeImage and dismiss are passed
 * to the inherited mainView when one is set.
 */
package com.taobao.tao.sku.view.title;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.tao.sku.presenter.title.ITitlePresenter;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.base.BaseSkuView;

public class SkuTitleViewImpl extends BaseSkuView<ITitlePresenter> implements ISkuTitleView {

    private AliImageView                 previewImage;
    private TextView                     priceView;
    private TextView                     subTitleView;
    private TextView                     quantityView;
    private TextView                     choiceTipView;
    /**
     * Pixel size used for both the width and the height of the preview image request; it is 0 only
     * until the constructor resolves it.
     */
    private int                          imageWidth = 0;
    private Context                      context;
    private View                         rootView;

    public SkuTitleViewImpl(ViewGroup rootView, final Context c) {
        this.context = c;
        this.rootView = rootView;

        priceView = (TextView) rootView.findViewById(R.id.tv_skucard_price);
        subTitleView = (TextView) rootView.findViewById(R.id.tv_skucard_subtitle);
        quantityView = (TextView) rootView.findViewById(R.id.tv_skucard_quantity);
        choiceTipView = (TextView) rootView.findViewById(R.id.tv_sku_choosed);

        /**
         * previewImage
         */
        previewImage = (AliImageView) rootView.findViewById(R.id.img_skucard_photo);
        previewImage.setDrawingCacheEnabled(true);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewImage.setOnClickListener(new PicClickListener(this));

        /**close*/
        rootView.findViewById(R.id.btn_skucard_closecard).setOnClickListener(new CloseClickListener(this));

        try {
            // Falls back to CommonUtils.getSize(118) if the dimension can't be resolved. The result
            // sizes both sides of the image request.
            imageWidth = context.getResources().getDimensionPixelOffset(R.dimen.taosku_title_photo_width);
        } catch (Throwable e) {
            // Any failure while reading the dimension lands here, not just a missing resource,
            // because Throwable is caught.
            imageWidth = CommonUtils.getSize(118);
        }
        // Sets only the view's default text color; setPrice later lays explicit color spans over
        // it.
        applyPriceColor();
    }

    @Override
    public void setPreviewPicUrl(String previewPicUrl, String picDesc) {
        SkuImageVO largeImageDTO;
        // The view tag holds one SkuImageVO that is reused across calls. PicClickListener reads
        // it, so updating its fields changes what a click opens.
        if (previewImage.getTag() instanceof SkuImageVO) {
            largeImageDTO = ((SkuImageVO) previewImage.getTag());
        } else {
            largeImageDTO = new SkuImageVO();
            previewImage.setTag(largeImageDTO);
        }
        // A null or empty url leaves the stored url and the shown image as they were; only the
        // description may change in the else branch.
        if (!TextUtils.isEmpty(previewPicUrl)) {
            largeImageDTO.mImgUrl = previewPicUrl;
            /**
             * update desc only image url is specified
             */
            largeImageDTO.mDesc = TextUtils.isEmpty(picDesc) ? "\u5546\u54c1\u6b3e\u5f0f" : picDesc;
            // The url and description are already stored on the tag, so a click opens the new
            // image even if building the options or loading throws; such errors are dropped here.
            try {
                ImageOptions.ImageOptionsBuilder builder = new ImageOptions.ImageOptionsBuilder();
                ImageOptions options = builder.setHeight(imageWidth).setWidth(imageWidth).setSuccessImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setLoadingPlaceholderResId(R.drawable.ic_taosku_empty_tip_taobao)
                        .setFailurePlaceholderResId(R.drawable.ic_taosku_empty_tip_taobao)
                        .build();
                DetailAdapterManager.imageLoaderAdapter.loadImage(previewPicUrl, previewImage, options);

            } catch (Throwable e) {
            }
        } else {
            /**
             * without a new image url, fall back to the default desc if no image was set before
             */
            if(TextUtils.isEmpty(largeImageDTO.mImgUrl)){
                // Runs only while no url has ever been stored on this tag, so a click before any
                // image was set carries the default description and no url.
                largeImageDTO.mDesc = "\u5546\u54c1\u6b3e\u5f0f";
            }
        }

    }

    @Override
    public void setQuantity(String quantity) {
        // Null or empty hides the view with GONE, so it takes no layout space; a later non-empty
        // value shows it again.
        if (TextUtils.isEmpty(quantity)) {
            quantityView.setVisibility(View.GONE);
        } else {
            quantityView.setText(quantity);
            quantityView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setChoiceTip(String tip) {
        // Unlike the other setters, this one never hides the view; a null or empty tip just leaves
        // the text empty.
        choiceTipView.setText(tip);
    }
    
    @Override
    public void setPrice(TitlePriceVO price) {
        SpannableStringBuilder stringBuilder;
        // A null price leaves the previous price text untouched.
        if (price != null) {
            stringBuilder = new SpannableStringBuilder();
            StyleSpan styleSpan;

            //price section
            if (!TextUtils.isEmpty(price.price)) {
                //money
                String money = SkuUtils.beautyMoney(price.price);
                String priceName = price.priceName;
                String priceNameAndMeney = priceName + price.monetary + money;
                SpannableString sp = new SpannableString(priceNameAndMeney);
                int color = SkuUtils.getCurrentStyleColor(context);
                // The whole main line, made of name, currency symbol and formatted amount joined
                // with no separator, gets the current style color.
                sp.setSpan(new ForegroundColorSpan(color), 0, priceNameAndMeney.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //加粗
                styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                sp.setSpan(styleSpan, 0, priceName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                // The second bold span starts one past the name, so the first character after it
                // stays regular. With "abc" + "$" + "12.00" = "abc$12.00", bold covers 0–3 and
                // 4–9, which leaves "$" at index 3 not bold.
                sp.setSpan(styleSpan, priceName.length() + 1, priceNameAndMeney.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(sp);
            }
            
            //subPrice section
            if (!TextUtils.isEmpty(price.subPrice)) {
                String subMoney = SkuUtils.beautyMoney(price.subPrice);
                String priceName = price.subPriceName;
                String priceNameAndMeney = priceName + price.subMonetary + subMoney;
                // The newline is added even when the main price section was skipped, so a sub
                // price shown on its own starts after a blank first line.
                stringBuilder.append("\n");
                SpannableString spString = new SpannableString(priceNameAndMeney);
                // The sub price gets a fixed resource color and no bold spans.
                int priceColor = context.getResources().getColor(R.color.taosku_text_nor_fg);
                spString.setSpan(new ForegroundColorSpan(priceColor), 0, priceNameAndMeney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                
                stringBuilder.append(spString);
            }
            
            // If both price strings are empty, the builder stays empty and the price view is
            // cleared.
            priceView.setText(stringBuilder);
        }

    }

    @Override
    public void viewLargeImage(SkuImageVO dto) {
        // Without a mainView the request is silently dropped.
        if (mainView != null) {
            mainView.viewLargeImage(dto);
        }
    }
    
    @Override
    public void setSubTitle(String subTitle, String limitTip) {
        if (TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(limitTip)) {
                // limitTip is parsed as a color string, not shown as text. An empty limitTip keeps
                // the view's current text color, including one set by an earlier call.
                int color = ColorUtils.parseColor(limitTip);
                subTitleView.setTextColor(color);
            }
        }
    }
    
    @Override
    public void dismiss() {
        // If mainView is null, nothing happens and the card stays open.
        if (mainView != null) {
            mainView.requestClose();
        }
    }
    
    @Override
    public View getRootView() {
        return rootView;
    }

    // 统一定制价格颜色
    private void applyPriceColor() {
        int color = SkuUtils.getCurrentStyleColor(context);
        priceView.setTextColor(color);
    }
    
    
    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks to hide only when the input method is active; HIDE_NOT_ALWAYS leaves a keyboard
        // that was shown with SHOW_FORCED on screen.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
