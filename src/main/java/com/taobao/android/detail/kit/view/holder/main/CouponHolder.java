/*
 * Renders a coupon entry as an EntranceList. fillData copies the coupon node, seller id and item
 * id into fields, adds a right-hand view, builds one entrance item per main item, loads the icons
 * and applies theme styles. The right-hand view is a text button built from rightButton in one app
 * branch and an icon-font arrow in the other. A click is ignored unless a coupon is bound and the
 * context is a FragmentActivity. Otherwise it goes to LoginChecker with a CouponLoginAim, which
 * reads this holder's fields to post a CouponEvent.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.EntranceList;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.CouponNode;
import com.taobao.android.detail.sdk.vmodel.main.CouponModel;
import com.tmall.stylekit.util.StyleDimensionParser;

import java.util.ArrayList;
import java.util.List;

public class CouponHolder extends DetailViewHolder<CouponModel> implements View.OnClickListener {

    private EntranceList entranceList;
    /**
     * Screen density used to turn dp into pixels; an 8dp padding at density 3.0 becomes 24 pixels.
     */
    private float density;
    /**
     * These three fields are package-private because CouponLoginAim reads them when it posts the
     * coupon event.
     */
    CouponNode coupon;
    String sellerId;
    String itemId;

    public CouponHolder(Context context) {
        super(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
    }

    @Override
    protected View createRootView(Context context) {
        EntranceList entranceList = new EntranceList(context);

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        entranceList.setLayoutParams(layoutParams);
        this.entranceList = entranceList;
        this.entranceList.setOnClickListener(this);

        return entranceList;
    }

    @Override
    protected void fillData(CouponModel couponModel) {
        // The fields are set before the null check. Binding a model with no coupon node therefore
        // clears the old coupon and makes later clicks return early.
        coupon = couponModel.couponNode;
        sellerId = couponModel.sellerId;
        itemId = couponModel.itemId;

        if (coupon == null) {
            return;
        }

        if (AppUtils.isTmallApp()) {
            // In this branch a right-hand view is added only when rightButton has text, while the
            // other branch always adds the arrow.
            if (!TextUtils.isEmpty(coupon.rightButton)) {
                TextView rightTextView = new TextView(context);
                rightTextView.setBackgroundResource(R.drawable.detail_main_coupon_get);
                rightTextView.setPadding((int) (density * 8), (int) (2 * density), (int) (density * 8), (int) (density * 2));
                final ViewGroup.LayoutParams rightLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                rightTextView.setSingleLine();
                rightTextView.setEllipsize(TextUtils.TruncateAt.END);
                rightTextView.setLayoutParams(rightLayoutParams);
                rightTextView.setText(coupon.rightButton);
                ThemeStyler.renderView(rightTextView, data, "EntranceIcon");
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                entranceList.setRightView(rightTextView);
            }
        } else {
            DetailIconFontTextView rightArrowText = new DetailIconFontTextView(entranceList.getContext());
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rightArrowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // A single icon-font character drawn by DetailIconFontTextView.
            rightArrowText.setText("\ud05a");
            ThemeStyler.renderView(rightArrowText, data, "EntranceIcon");
            rightArrowText.setLayoutParams(layoutParams);
            entranceList.setRightView(rightArrowText);
        }

        if (coupon.mainItems != null) {
            List<EntranceList.EntranceItem> items = new ArrayList<EntranceList.EntranceItem>();
            for (CouponNode.MainItem mainItem : coupon.mainItems) {
                items.add(new EntranceList.EntranceItem(mainItem.iconUrl,mainItem.title));
            }
            entranceList.setData(items, 2);

            List<View> iconViews = entranceList.getIcons();

            // Icon height comes from the "EntranceLg" theme height. A missing value or any parse
            // failure keeps CommonUtils.SIZE_42.
            Object sizeDim = ThemeStyler.getViewStyleAttribute(data, "EntranceLg", "height");
            int height = CommonUtils.SIZE_42;
            if (sizeDim != null) {
                try {
                    height = StyleDimensionParser.getDimensionPixelOffset(sizeDim.toString());
                } catch (Throwable ignore) {

                }
            }

            ImageSize imageSize = new ImageSize();
            // Fixed-height sizing with the original picture, so every icon is requested at the
            // themed height.
            imageSize.isFixHeight = true;
            imageSize.height = height;
            imageSize.isOriginalPic = true;
            for (View view : iconViews) {
                if (AppUtils.isTmallApp()) {
                    ThemeStyler.renderView(view, data, "EntranceLg");
                } else {
                    // Outside the themed branch, each icon view is cast to ImageView, stretched to
                    // fit, and given a wrap-content width with a height of CommonUtils.SIZE_12.
                    ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            CommonUtils.SIZE_12);
                    view.setLayoutParams(layoutParams);
                }
                // The view tag is cast to String and used as the image URL. getIcons must
                // therefore return AliImageView instances tagged with their icon URL.
                ImageLoaders.getLoader(context).loadImage((AliImageView) view, (String) view.getTag(), imageSize);
            }

            List<TextView> texts = entranceList.getTexts();
            if (texts != null) {
                for (TextView t : texts) {
                    ThemeStyler.renderView(t, data, "EntranceTlt");
                }
            }

            // The whole list gets the "Entrance" style only when main items exist.
            ThemeStyler.renderView(entranceList, data, "Entrance");
        }

        // The listener is set again on every bind, including binds where mainItems is null.
        entranceList.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (coupon == null || !(context instanceof FragmentActivity)) {
            return;
        }

        // The event is not posted here. CouponLoginAim posts it from doEvent, reading this
        // holder's fields at that moment.
        LoginChecker.execute(new CouponLoginAim(this));
    }

}
