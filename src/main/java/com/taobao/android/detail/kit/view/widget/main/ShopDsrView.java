/*
 * Builds a block of shop rating rows. The constructor inflates a container layout into the given
 * ViewGroup, and bindData accepts only a ShopInfoViewModel, rebuilding one TextView per rating
 * entry. Each row's text comes from buildScoreText, which colours the score by level and adds a
 * small ScoreLevelImageSpan badge after it. Call destroy last, because it nulls the container that
 * bindData fills.
 */
package com.taobao.android.detail.kit.view.widget.main;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.android.detail.kit.R;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.ju.android.detail.vmodel.ShopInfoViewModel;

/**
 * 组件view ：shopdsr
 */
public class ShopDsrView {

    /**
     * One instance is shared by every row this class builds. It sets an 11 dip text size on the
     * level label range.
     */
    private static final AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(11, true);
    private ViewGroup container;
    private Application application;
    private LinearLayout dsrContainer;
    private View dsrInfoView;
    private int highBgColor;
    private int lowBgColor;
    /**
     * Package-private so that ScoreLevelImageSpan can read it when choosing its label colour.
     */
    int whiteColor;

    public ShopDsrView(ViewGroup receiver) {
        container = receiver;
        application = DetailAdapterManager.appAdapter.getApplication();
        // Colours are read once here. buildScoreText uses the low colour for level -1 and the high
        // colour for every other level.
        lowBgColor = application.getResources().getColor(R.color.detail_shop_low_bg);
        highBgColor = application.getResources().getColor(R.color.detail_shop_high_bg);
        whiteColor = application.getResources().getColor(R.color.detail_white);
        // The layout is inflated with a null root, so its root layout params are not applied;
        // addView attaches it next.
        dsrContainer = (LinearLayout) LayoutInflater.from(application).inflate(R.layout.detail_main_shop_dsr, null);
        container.addView(dsrContainer);
        dsrInfoView = dsrContainer.findViewById(R.id.detail_main_seller_dsr_info);
    }

    /**
     * This toggles the outer receiver rather than dsrContainer, so the whole receiver is shown or
     * hidden.
     */
    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    private void fillDsrItems(ShopInfoViewModel shopInfoViewModel) {
        // Old rows are cleared first, so repeated binds replace the rows instead of stacking them.
        dsrContainer.removeAllViews();
        // With no model or no rating list, no rows are added and the info view is hidden if it was
        // found.
        if ((shopInfoViewModel == null) || (shopInfoViewModel.shopDsrInfoList == null)) {
            if (dsrInfoView != null)
                dsrInfoView.setVisibility(View.GONE);
        } else {
            Iterator iterator = shopInfoViewModel.shopDsrInfoList.iterator();
            while (iterator.hasNext()) {
                SellerNode.ShopDsrInfo dsrSrc = (SellerNode.ShopDsrInfo) iterator.next();
                // Each entry is looked up again by its type through the model, and the row text
                // comes from that looked-up entry rather than the iterated one.
                SellerNode.ShopDsrInfo dsrDst = shopInfoViewModel.getShopDsrInfoByType(dsrSrc.type);
                TextView tv = (TextView) LayoutInflater.from(application).inflate(R.layout.detail_main_shop_dsr_item, null);
                tv.setText(buildScoreText(dsrDst.title, dsrDst.score, dsrDst.level));
                dsrContainer.addView(tv);
            }
        }
    }

    /**
     * Returns "title score label". For example, with title "Desc", score "4.8" and level 1, sb is
     * "Desc " (length 5), the text is "Desc 4.8高", the colour span covers 5 to 8 and the badge
     * span covers 8 to 9.
     */
    private SpannableString buildScoreText(String title, String score, int level) {
        int color = 0;
        String level_str = null;
        int resId = 0;

        try {
            // Level -1 means low, with a green badge and "低". Level 1 means high, with "高". Any
            // other value, 0 included, gets "平" with the high colour and the regular badge.
            if (level == -1) {
                color = lowBgColor;
                level_str = "低";
                resId = R.drawable.detail_shop_hl_green_bg;
            } else if (level == 1) {
                color = highBgColor;
                level_str = "高";
                resId = R.drawable.detail_shop_hl_bg;
            } else {
                color = highBgColor;
                level_str = "平";
                resId = R.drawable.detail_shop_hl_bg;
            }
        } catch (Exception e) {
            score = "--";
            color = highBgColor;
            level_str = "";
            resId = R.drawable.detail_shop_hl_bg;
        }

        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(color);

        SpannableString spannableString = null;

        String sb = title + " ";

        // Only the catch fallback leaves the label empty, so this branch adds no badge, only the
        // coloured score.
        if (TextUtils.isEmpty(level_str)) {
            spannableString = new SpannableString(sb + score);
            int start = sb.length();
            spannableString.setSpan(textColorSpan, start, start + score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(sb + score + level_str);
            int start = sb.length();
            spannableString.setSpan(textColorSpan, start, start + score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The badge range is exactly the label characters that follow the score.
            int imgStart = start + score.length();
            int imgEnd = imgStart + level_str.length();

            Drawable drawable1 = application.getResources().getDrawable(resId);
            // The badge drawable must have bounds before the image span can draw it. Here it is a
            // CommonUtils.SIZE_14 square.
            drawable1.setBounds(0, 0, CommonUtils.SIZE_14, CommonUtils.SIZE_14);

            spannableString.setSpan(smallSizeSpan, imgStart, imgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans cover the label range. The image span draws the badge and then writes the
            // label text itself in its draw method.
            spannableString.setSpan(new ScoreLevelImageSpan(this, drawable1, 0, color, level_str), imgStart, imgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Returns false when the model is null or not a ShopInfoViewModel, leaving the existing rows
     * untouched. Otherwise it rebuilds the rows and returns true.
     */
    public boolean bindData(ComponentViewModel componentViewModel) {
        boolean bindSuccess = true;
        ShopInfoViewModel shopInfoViewModel = null;
        if ((componentViewModel != null) && ((componentViewModel instanceof ShopInfoViewModel))) {
            shopInfoViewModel = (ShopInfoViewModel) componentViewModel;
        }

        if (shopInfoViewModel == null) {
            bindSuccess = false;
        } else {
            fillDsrItems(shopInfoViewModel);
        }

        return bindSuccess;
    }

    /**
     * 销毁方法
     */
    public void destroy() {
        // The null check makes a second destroy call do nothing.
        if (dsrContainer != null) {
            dsrContainer.removeAllViews();
            dsrContainer = null;
        }
    }
}
